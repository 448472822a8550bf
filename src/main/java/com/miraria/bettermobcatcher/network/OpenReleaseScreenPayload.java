/*
 * Sends the player's full stored collection, as built by MobCatcherData.toCompoundTag, to the
 * client for the release screen. The codec works on a class_2540 buffer rather than a plain
 * ByteBuf and writes the whole tag as one value. Positions in its CapturedMobs list are the
 * indices that release and favourite requests refer to.
 */
package com.miraria.bettermobcatcher.network;

import net.minecraft.class_2487;
import net.minecraft.class_2540;
import net.minecraft.class_2960;
import net.minecraft.class_8710;
import net.minecraft.class_9135;
import net.minecraft.class_9139;

public record OpenReleaseScreenPayload(class_2487 playerData) implements class_8710 {
    public static final class_8710.class_9154<OpenReleaseScreenPayload> TYPE = new class_8710.class_9154<>(
            class_2960.method_60655("bettermobcatcher", "open_release_screen"));

    public static final class_9139<class_2540, OpenReleaseScreenPayload> STREAM_CODEC = class_9139.method_56434(
            class_9135.field_48556, // Use the NBT codec directly
            OpenReleaseScreenPayload::playerData,
            OpenReleaseScreenPayload::new
    );

    @Override
    public class_8710.class_9154<? extends class_8710> method_56479() {
        return TYPE;
    }
}
