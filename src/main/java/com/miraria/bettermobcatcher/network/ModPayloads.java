/*
 * Registers each custom payload type with its stream codec, then installs server receivers for the
 * four client-to-server payloads. Each receiver defers its work with context.server().execute, so
 * state and world changes run on the server thread. Capture requests must pass isCapturable and a
 * main-hand item check; release and favourite requests rely on MobCatcherData's bounds checks.
 * initialize has to run before any of these payloads are sent or received.
 */
package com.miraria.bettermobcatcher.network;

import com.miraria.bettermobcatcher.data.MobCatcherData;
import com.miraria.bettermobcatcher.data.MobCatcherState;
import com.miraria.bettermobcatcher.item.MobCatcherItem;

import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_2487;
import net.minecraft.class_3218;
import net.minecraft.class_3222;

public class ModPayloads {
    
    public static void initialize() {
        // Register Payload Types (S2C)
        PayloadTypeRegistry.playS2C().register(
                OpenCaptureScreenPayload.TYPE, 
                OpenCaptureScreenPayload.STREAM_CODEC
        );
        PayloadTypeRegistry.playS2C().register(
                OpenReleaseScreenPayload.TYPE, 
                OpenReleaseScreenPayload.STREAM_CODEC
        );
        
        // Register Payload Types (C2S)
        PayloadTypeRegistry.playC2S().register(
                CaptureConfirmPayload.TYPE, 
                CaptureConfirmPayload.STREAM_CODEC
        );
        PayloadTypeRegistry.playC2S().register(
                ReleaseMobPayload.TYPE, 
                ReleaseMobPayload.STREAM_CODEC
        );
        PayloadTypeRegistry.playC2S().register(
                ToggleModePayload.TYPE, 
                ToggleModePayload.STREAM_CODEC
        );
        PayloadTypeRegistry.playC2S().register(
                ToggleFavoritePayload.TYPE, 
                ToggleFavoritePayload.STREAM_CODEC
        );

        // Server-Side Payload Handlers
        ServerPlayNetworking.registerGlobalReceiver(CaptureConfirmPayload.TYPE, (payload, context) -> {
            context.server().execute(() -> {
                class_3222 player = context.player();
                class_3218 level = player.method_51469();
                // The entity is looked up again by id, and it may have died or gone since the
                // screen opened, hence the null and liveness checks.
                class_1297 target = level.method_8469(payload.entityId());

                if (target != null && target.method_5805() && isCapturable(player, target)) {
                    class_1799 stack = player.method_6047();
                    // A capture goes ahead only if a catcher is in the main hand when the
                    // confirmation arrives.
                    if (stack.method_7909() instanceof MobCatcherItem) {
                        MobCatcherItem.captureEntity(level, player, target, payload.customName());
                    }
                }
            });
        });

        ServerPlayNetworking.registerGlobalReceiver(ReleaseMobPayload.TYPE, (payload, context) -> {
            context.server().execute(() -> {
                class_3222 player = context.player();
                // releaseEntity checks the index bounds itself through getMob.
                MobCatcherItem.releaseEntity(player.method_51469(), player, payload.index());
            });
        });
        
        ServerPlayNetworking.registerGlobalReceiver(ToggleModePayload.TYPE, (payload, context) -> {
            context.server().execute(() -> {
                class_3222 player = context.player();
                class_3218 serverLevel = player.method_51469();
                
                MobCatcherState state = MobCatcherState.getServerState(serverLevel);
                MobCatcherData data = state.getPlayerData(player);
                // Flips the stored mode, which the next handleInteraction reads.
                data.toggleMode();
                state.method_80();
            });
        });
        
        ServerPlayNetworking.registerGlobalReceiver(ToggleFavoritePayload.TYPE, (payload, context) -> {
            context.server().execute(() -> {
                class_3222 player = context.player();
                class_3218 serverLevel = player.method_51469();
                
                MobCatcherState state = MobCatcherState.getServerState(serverLevel);
                MobCatcherData data = state.getPlayerData(player);
                
                class_2487 entry = data.getMob(payload.index());
                if (entry != null) {
                    boolean current = entry.method_10577("Favorited").orElse(false);
                    // The entry is changed in place, and updateMob then writes that same object
                    // back at the index.
                    entry.method_10556("Favorited", !current);
                    data.updateMob(payload.index(), entry);
                    state.method_80();
                }
            });
        });
    }

    private static boolean isCapturable(class_3222 player, class_1297 target) {
        // Only living, non-player entities qualify, the same targets handleInteraction accepts.
        if (!(target instanceof class_1309) || target instanceof class_1657) {
            return false;
        }
        // Reference comparison: the target must be in the very same level object as the player.
        if (target.method_73183() != player.method_73183()) {
            return false;
        }
        // Allows three blocks beyond the player's interaction range and compares squared
        // distances. If method_55755 returns 3.0, the range is 6.0, so a squared distance of 36
        // passes and 36.01 fails.
        double range = player.method_55755() + 3.0;
        return player.method_5858(target) <= range * range;
    }
}
