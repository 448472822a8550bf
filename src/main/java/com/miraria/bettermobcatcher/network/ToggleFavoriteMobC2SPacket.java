/*
 * Client-to-server message that flips the favorite flag of one captured mob, chosen by its index
 * in the CapturedMobs list of the player's mod data. On the server thread, handle loads that data
 * through MobCatcherItem.getModData and flips the flag in two places. It then stores the data with
 * saveModData and sends OpenReleaseScreenS2CPacket carrying the updated data back to the player.
 */
package com.miraria.bettermobcatcher.network;

import com.miraria.bettermobcatcher.item.MobCatcherItem;

import java.util.function.Supplier;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkEvent;

public class ToggleFavoriteMobC2SPacket {
    private final int mobIndex;

    public ToggleFavoriteMobC2SPacket(int mobIndex) {
        this.mobIndex = mobIndex;
    }

    public ToggleFavoriteMobC2SPacket(FriendlyByteBuf buf) {
        this.mobIndex = buf.readInt();
    }

    public void toBytes(FriendlyByteBuf buf) {
        buf.writeInt(mobIndex);
    }

    public boolean handle(Supplier<NetworkEvent.Context> supplier) {
        NetworkEvent.Context context = supplier.get();
        context.enqueueWork(() -> {
            ServerPlayer player = context.getSender();
            if (player != null) {
                CompoundTag dataTag = MobCatcherItem.getModData(player);

                if (dataTag.m_128441_("CapturedMobs")) {
                    ListTag mobsList = dataTag.m_128437_("CapturedMobs", 10);

                    // A negative or too-large index from the client is ignored, so nothing is
                    // saved and no screen is sent.
                    if (mobIndex >= 0 && mobIndex < mobsList.size()) {
                        CompoundTag mobTag = mobsList.m_128728_(mobIndex);

                        // Toggle the favorite status
                        boolean currentStatus = mobTag.m_128471_("Favorited");
                        mobTag.m_128379_("Favorited", !currentStatus);

                        // Also update the ForgeData/MobCatcherFavorited key
                        CompoundTag entityData = mobTag.m_128469_("EntityData");
                        CompoundTag forgeData = entityData.m_128469_("ForgeData");
                        // Both flags are set from the same currentStatus, so they end up equal
                        // even if they differed before. For example, Favorited false with
                        // MobCatcherFavorited true makes both true.
                        forgeData.m_128379_("MobCatcherFavorited", !currentStatus);
                        entityData.m_128365_("ForgeData", forgeData);

                        // Save changes and refresh screen
                        MobCatcherItem.saveModData(player, dataTag);
                        // The whole data tag goes back to the client, so the release screen
                        // reopens showing the new state.
                        ModMessages.sendToPlayer(new OpenReleaseScreenS2CPacket(dataTag), player);
                    }
                }
            }
        });
        return true;
    }
}
