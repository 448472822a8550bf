/*
 * Carries a client's capture request, the target's entity id and the chosen name, to the server.
 * There, ModPayloads checks the target and calls captureEntity. The stream codec writes entityId
 * and then customName, and the constructor reads them back in that order.
 */
package com.miraria.bettermobcatcher.network;

import io.netty.buffer.ByteBuf;

import net.minecraft.class_2960;
import net.minecraft.class_8710;
import net.minecraft.class_9135;
import net.minecraft.class_9139;

/**
 * entityId is looked up in the player's level when the request is handled, so it must be the id
 * sent in OpenCaptureScreenPayload.
 */
public record CaptureConfirmPayload(int entityId, String customName) implements class_8710 {
    public static final class_8710.class_9154<CaptureConfirmPayload> TYPE = new class_8710.class_9154<>(
            class_2960.method_60655("bettermobcatcher", "capture_confirm"));
    
    public static final class_9139<ByteBuf, CaptureConfirmPayload> STREAM_CODEC = class_9139.method_56435(
            class_9135.field_48550,
            CaptureConfirmPayload::entityId,
            class_9135.field_48554,
            CaptureConfirmPayload::customName,
            CaptureConfirmPayload::new
    );
    
    @Override
    public class_8710.class_9154<? extends class_8710> method_56479() {
        return TYPE;
    }
}
