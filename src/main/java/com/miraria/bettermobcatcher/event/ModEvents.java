/*
 * Hooks the catcher into right-clicks on entities. Any other held item, or a target that is not a
 * class_1309, returns early with a separate result. A catcher use on the server with the hand
 * class_1268.field_5808 is passed to MobCatcherItem.handleInteraction.
 * BetterMobCatcher.onInitialize calls initialize once to register the callback.
 */
package com.miraria.bettermobcatcher.event;

import com.miraria.bettermobcatcher.item.MobCatcherItem;

import net.fabricmc.fabric.api.event.player.UseEntityCallback;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1309;
import net.minecraft.class_1799;
import net.minecraft.class_3222;

public class ModEvents {
    public static void initialize() {
        UseEntityCallback.EVENT.register((player, world, hand, entity, hitResult) -> {
            class_1799 stack = player.method_5998(hand);
            if (!(stack.method_7909() instanceof MobCatcherItem) || !(entity instanceof class_1309)) {
                return class_1269.field_5811;
            }
            // Only the server handles the catch; the client still reports success
            if (!world.method_8608() && hand == class_1268.field_5808) {
                // The cast to class_3222 relies on the world check above, since only the server
                // side gets here.
                MobCatcherItem.handleInteraction((class_3222) player, stack, (class_1309) entity);
            }
            return class_1269.field_5812;
        });
    }
}
