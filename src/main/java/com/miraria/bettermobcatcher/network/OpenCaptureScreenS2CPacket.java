/*
 * Server-to-client message that tells the client to open CaptureConfirmScreen for one entity,
 * passing its id, a short type string and a tamed flag. The buffer constructor reads an int, a
 * string and a boolean in the same order toBytes writes them, so the two must change together.
 */
package com.miraria.bettermobcatcher.network;

import com.miraria.bettermobcatcher.client.screen.CaptureConfirmScreen;

import java.util.function.Supplier;

import net.minecraft.client.Minecraft;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.DistExecutor;
import net.minecraftforge.network.NetworkEvent;

public class OpenCaptureScreenS2CPacket {
    private final int entityId;
    private final String shortType;
    private final boolean isTamed;

    public OpenCaptureScreenS2CPacket(int entityId, String shortType, boolean isTamed) {
        this.entityId = entityId;
        this.shortType = shortType;
        this.isTamed = isTamed;
    }

    public OpenCaptureScreenS2CPacket(FriendlyByteBuf buf) {
        this.entityId = buf.readInt();
        this.shortType = buf.m_130277_();
        this.isTamed = buf.readBoolean();
    }

    public void toBytes(FriendlyByteBuf buf) {
        buf.writeInt(this.entityId);
        buf.m_130070_(this.shortType);
        buf.writeBoolean(this.isTamed);
    }

    public boolean handle(Supplier<NetworkEvent.Context> supplier) {
        NetworkEvent.Context context = supplier.get();
        context.enqueueWork(() -> {
            // This code only runs on the client
            DistExecutor.unsafeRunWhenOn(Dist.CLIENT, () -> () ->
                    Minecraft.m_91087_().m_91152_(new CaptureConfirmScreen(entityId, shortType, isTamed))
            );
        });
        return true;
    }
}
