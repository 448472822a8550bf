/*
 * Client-to-server message that confirms capturing a mob, carrying the entity id and the name the
 * player chose. The buffer constructor must read an int and then a string, in the same order
 * toBytes writes them. handle runs on the server thread through enqueueWork. It looks up the
 * entity by id in the sender's level and, once the checks pass, hands it and the name to
 * MobCatcherItem.captureEntity.
 */
package com.miraria.bettermobcatcher.network;

import com.miraria.bettermobcatcher.item.MobCatcherItem;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.network.NetworkEvent;

public class CaptureConfirmC2SPacket {
    private final int entityId;
    private final String customName;

    public CaptureConfirmC2SPacket(int entityId, String customName) {
        this.entityId = entityId;
        this.customName = customName;
    }

    public CaptureConfirmC2SPacket(FriendlyByteBuf buf) {
        this.entityId = buf.readInt();
        this.customName = buf.m_130277_();
    }

    public void toBytes(FriendlyByteBuf buf) {
        buf.writeInt(this.entityId);
        buf.m_130070_(this.customName);
    }

    public boolean handle(Supplier<NetworkEvent.Context> supplier) {
        NetworkEvent.Context context = supplier.get();
        context.enqueueWork(() -> {
            ServerPlayer player = context.getSender();
            if (player != null) {
                ServerLevel level = player.m_284548_();
                // An unknown id gives no living entity, so the instanceof test below fails and
                // nothing happens.
                Entity targetEntity = level.m_6815_(entityId);

                // The id comes from the client, so the target is re-checked on the server: it must
                // be a living mob, not a player, pass the check and be within reach, with 3.0 padding.
                if (targetEntity instanceof LivingEntity && !(targetEntity instanceof Player)
                        && targetEntity.m_6084_() && player.canReach(targetEntity, 3.0D)) {
                    ItemStack mainHand = player.m_21205_();
                    // Only the main hand counts, so a catcher held in the off hand has no effect.
                    if (mainHand.m_41720_() instanceof MobCatcherItem) {
                        // Capture the mob with the custom name
                        MobCatcherItem.captureEntity(level, player, targetEntity, customName);
                    }
                }
            }
        });
        // Returns true to mark the packet as handled, whatever the checks inside decided.
        return true;
    }
}
