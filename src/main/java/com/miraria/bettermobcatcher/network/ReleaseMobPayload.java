/*
 * Carries the list index of a stored mob to release, and the server receiver passes it straight to
 * releaseEntity. An index outside the stored list is ignored because getMob returns null for it.
 */
package com.miraria.bettermobcatcher.network;

import io.netty.buffer.ByteBuf;

import net.minecraft.class_2960;
import net.minecraft.class_8710;
import net.minecraft.class_9135;
import net.minecraft.class_9139;

public record ReleaseMobPayload(int index) implements class_8710 {
    public static final class_8710.class_9154<ReleaseMobPayload> TYPE = new class_8710.class_9154<>(
            class_2960.method_60655("bettermobcatcher", "release_mob"));
    
    public static final class_9139<ByteBuf, ReleaseMobPayload> STREAM_CODEC = class_9139.method_56434(
            class_9135.field_48550,
            ReleaseMobPayload::index,
            ReleaseMobPayload::new
    );
    
    @Override
    public class_8710.class_9154<? extends class_8710> method_56479() {
        return TYPE;
    }
}
