/*
 * Registers two global client receivers, one for each payload type, each of which builds a screen
 * from the payload's fields. The screen is built inside context.client().execute and passed to
 * class_310.method_1551().method_1507, so that work is scheduled on the client rather than run
 * directly in the receiver callback.
 */
package com.miraria.bettermobcatcher.client;

import com.miraria.bettermobcatcher.client.screen.CaptureConfirmScreen;
import com.miraria.bettermobcatcher.client.screen.ReleaseScreen;
import com.miraria.bettermobcatcher.network.OpenCaptureScreenPayload;
import com.miraria.bettermobcatcher.network.OpenReleaseScreenPayload;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.class_310;

@Environment(EnvType.CLIENT)
public class BetterMobCatcherClient implements ClientModInitializer {
    @Override
    public void onInitializeClient() {
        ClientPlayNetworking.registerGlobalReceiver(OpenCaptureScreenPayload.TYPE, (payload, context) -> {
            context.client().execute(() -> {
                // The entity id, shortType and tamed flag travel unchanged from the payload into
                // the screen, which keeps them for its Capture button.
                class_310.method_1551().method_1507(new CaptureConfirmScreen(payload.entityId(), payload.shortType(), payload.isTamed()));
            });
        });

        ClientPlayNetworking.registerGlobalReceiver(OpenReleaseScreenPayload.TYPE, (payload, context) -> {
            context.client().execute(() -> {
                class_310.method_1551().method_1507(new ReleaseScreen(payload.playerData()));
            });
        });
    }
}
