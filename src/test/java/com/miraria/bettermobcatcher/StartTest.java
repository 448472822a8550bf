/*
 * Checks what starting the mod registers: the catcher item with a stack limit of one, a creative
 * tab of its own holding only that item, the item in a vanilla tab too, and exactly two
 * server-to-client and four client-to-server payload types.
 */
package com.miraria.bettermobcatcher;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.miraria.bettermobcatcher.network.CaptureConfirmPayload;
import com.miraria.bettermobcatcher.network.OpenCaptureScreenPayload;
import com.miraria.bettermobcatcher.network.OpenReleaseScreenPayload;
import com.miraria.bettermobcatcher.network.ReleaseMobPayload;
import com.miraria.bettermobcatcher.network.ToggleFavoritePayload;
import com.miraria.bettermobcatcher.network.ToggleModePayload;

import example.Main;

import java.util.List;
import java.util.Set;

import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.minecraft.class_2960;
import net.minecraft.class_7706;
import net.minecraft.class_7923;

import org.junit.jupiter.api.Test;

class StartTest {
    @Test
    void startRegistersItemTabsAndPayloads() throws Exception {
        // If another test already started the mod, this returns at once and the checks see those
        // registrations.
        Main.start();
        assertEquals(BetterMobCatcher.MOB_CATCHER, class_7923.field_41178.get(class_2960.method_60655("bettermobcatcher", "mob_catcher")));
        assertEquals(1, BetterMobCatcher.MOB_CATCHER.getMaxCount());
        assertEquals(List.of(BetterMobCatcher.MOB_CATCHER), class_7923.field_44687.get(class_2960.method_60655("bettermobcatcher", "mob_catcher_tab")).getEntries());
        assertTrue(class_7923.field_44687.get(class_7706.field_41060.value()).getEntries().contains(BetterMobCatcher.MOB_CATCHER));
        // Set equality fails on any extra payload type or one registered in the wrong direction.
        assertEquals(Set.of(OpenCaptureScreenPayload.TYPE, OpenReleaseScreenPayload.TYPE), PayloadTypeRegistry.playS2C().codecs.keySet());
        assertEquals(Set.of(CaptureConfirmPayload.TYPE, ReleaseMobPayload.TYPE, ToggleModePayload.TYPE, ToggleFavoritePayload.TYPE), PayloadTypeRegistry.playC2S().codecs.keySet());
    }
}
