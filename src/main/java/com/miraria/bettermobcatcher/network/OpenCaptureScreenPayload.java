/*
 * Tells the client to open the naming screen for a capture outside instant mode. It carries the
 * entity id, its formatted type name and whether it is tamed. The server later looks the entity up
 * by this id when a CaptureConfirmPayload arrives.
 */
package com.miraria.bettermobcatcher.network;

import io.netty.buffer.ByteBuf;

import net.minecraft.class_2960;
import net.minecraft.class_8710;
import net.minecraft.class_9135;
import net.minecraft.class_9139;

public record OpenCaptureScreenPayload(int entityId, String shortType, boolean isTamed) implements class_8710 {
    public static final class_8710.class_9154<OpenCaptureScreenPayload> TYPE = new class_8710.class_9154<>(
            class_2960.method_60655("bettermobcatcher", "open_capture_screen"));
    
    /**
     * Encodes entityId, shortType and isTamed in that order, and decoding passes them to the
     * constructor in the same order.
     */
    public static final class_9139<ByteBuf, OpenCaptureScreenPayload> STREAM_CODEC = class_9139.method_56436(
            class_9135.field_48550,
            OpenCaptureScreenPayload::entityId,
            class_9135.field_48554,
            OpenCaptureScreenPayload::shortType,
            class_9135.field_48547,
            OpenCaptureScreenPayload::isTamed,
            OpenCaptureScreenPayload::new
    );
    
    @Override
    public class_8710.class_9154<? extends class_8710> method_56479() {
        return TYPE;
    }
}
