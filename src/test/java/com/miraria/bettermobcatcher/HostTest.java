/*
 * Each test gets a new server whose overworld holds a player at 0.5, 0, 0.5 with the catcher in
 * the main hand, while the client, shared by all tests, gets a new world object and no open
 * screen. The helpers spawn cows and golems at z 2, read the player's list from the server's saved
 * state on every call, and capture by sending the confirm payload.
 */
package com.miraria.bettermobcatcher;

import com.miraria.bettermobcatcher.data.MobCatcherData;
import com.miraria.bettermobcatcher.data.MobCatcherState;
import com.miraria.bettermobcatcher.network.CaptureConfirmPayload;

import example.Main;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1937;
import net.minecraft.class_2487;
import net.minecraft.class_310;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.server.MinecraftServer;

import org.junit.jupiter.api.BeforeEach;

// A fresh server, world and player for each test, the mod started once from fabric.mod.json.
abstract class HostTest {
    protected final class_310 client = class_310.method_1551();
    protected MinecraftServer server;
    protected class_3218 world;
    protected class_3222 player;

    @BeforeEach
    void join() throws Exception {
        // Only the first call does anything, so registrations persist from test to test.
        Main.start();
        this.server = new MinecraftServer(new class_2487());
        this.world = this.server.method_30002();
        this.player = Main.join(this.server);
        this.player.method_5814(0.5, 0, 0.5);
        this.client.field_1687 = new class_1937(true);
        this.client.method_1507(null);
    }

    protected MobCatcherData data() {
        return MobCatcherState.getServerState(this.world).getPlayerData(this.player);
    }

    protected class_1309 cow() {
        return Main.spawn(new class_1309(class_1299.COW, this.world), 2);
    }

    protected class_1309 golem() {
        return Main.spawn(new class_1309(class_1299.IRON_GOLEM, this.world), 2);
    }

    protected String name(int index) {
        return this.data().getMob(index).method_68564("DisplayName", "");
    }

    // Catches the mob as the confirm screen would, and returns its entry.
    protected class_2487 capture(class_1297 mob, String name) {
        ClientPlayNetworking.send(new CaptureConfirmPayload(mob.method_5628(), name));
        // The entry is read as the last in the list, so it is the new mob only when the capture
        // was accepted.
        return this.data().getMob(this.data().getCapturedCount() - 1);
    }
}
