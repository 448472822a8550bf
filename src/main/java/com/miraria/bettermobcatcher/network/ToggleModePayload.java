/*
 * Signals the server to flip the player's instant-capture mode, and has no fields. Its codec is
 * built around one instance, so the payload's type alone carries the request.
 */
package com.miraria.bettermobcatcher.network;

import io.netty.buffer.ByteBuf;

import net.minecraft.class_2960;
import net.minecraft.class_8710;
import net.minecraft.class_9139;

public record ToggleModePayload() implements class_8710 {
    public static final class_8710.class_9154<ToggleModePayload> TYPE = new class_8710.class_9154<>(
            class_2960.method_60655("bettermobcatcher", "toggle_mode"));
    
    public static final class_9139<ByteBuf, ToggleModePayload> STREAM_CODEC = class_9139.method_56431(
            new ToggleModePayload()
    );
    
    @Override
    public class_8710.class_9154<? extends class_8710> method_56479() {
        return TYPE;
    }
}
