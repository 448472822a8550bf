/*
 * Carries the index of a stored mob whose Favorited flag the server flips. The index is encoded as
 * the payload's single field. An index outside the stored list changes nothing, because getMob
 * returns null and the handler skips the update.
 */
package com.miraria.bettermobcatcher.network;

import io.netty.buffer.ByteBuf;

import net.minecraft.class_2960;
import net.minecraft.class_8710;
import net.minecraft.class_9135;
import net.minecraft.class_9139;

public record ToggleFavoritePayload(int index) implements class_8710 {
    public static final class_8710.class_9154<ToggleFavoritePayload> TYPE = new class_8710.class_9154<>(
            class_2960.method_60655("bettermobcatcher", "toggle_favorite"));
    
    public static final class_9139<ByteBuf, ToggleFavoritePayload> STREAM_CODEC = class_9139.method_56434(
            class_9135.field_48550,
            ToggleFavoritePayload::index,
            ToggleFavoritePayload::new
    );
    
    @Override
    public class_8710.class_9154<? extends class_8710> method_56479() {
        return TYPE;
    }
}
