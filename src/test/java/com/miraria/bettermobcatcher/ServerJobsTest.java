/*
 * Exercises capture and release on the server through the host stub. A right-click with the
 * catcher opens the confirm screen, or catches at once in instant mode. A confirm payload stores
 * the mob's saved data in the player's list, and a release payload puts a mob back by where the
 * player looks. Tests also cover refused targets, hands and distances, the favourite flag on a
 * released mob, and a save and codec round trip.
 */
package com.miraria.bettermobcatcher;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.miraria.bettermobcatcher.client.screen.CaptureConfirmScreen;
import com.miraria.bettermobcatcher.client.screen.ReleaseScreen;
import com.miraria.bettermobcatcher.data.MobCatcherData;
import com.miraria.bettermobcatcher.data.MobCatcherState;
import com.miraria.bettermobcatcher.network.ReleaseMobPayload;
import com.miraria.bettermobcatcher.network.ToggleFavoritePayload;
import com.miraria.bettermobcatcher.network.ToggleModePayload;

import example.Main;

import java.util.List;
import java.util.UUID;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_2338;
import net.minecraft.class_2487;
import net.minecraft.class_2561;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3417;
import net.minecraft.server.MinecraftServer;

import org.junit.jupiter.api.Test;

class ServerJobsTest extends HostTest {
    @Test
    void confirmedCaptureStoresTheMob() {
        class_1309 cow = this.cow();
        // field_5812 is what a handled right-click returns; field_5811, the value
        // UseEntityCallback falls back to, marks the uses the mod passes on.
        assertEquals(class_1269.field_5812, Main.rightClick(this.player, class_1268.field_5808, cow));
        assertInstanceOf(CaptureConfirmScreen.class, this.client.currentScreen);
        assertTrue(Main.frame(0, 0).contains("Entity Detected: Cow"));

        class_2487 entry = this.capture(cow, "Bessie");
        // The confirmed cow leaves the world: it is no longer alive and its id no longer finds it.
        assertFalse(cow.method_5805());
        assertNull(this.world.method_8469(cow.method_5628()));
        assertEquals("Bessie", entry.method_68564("DisplayName", ""));
        assertEquals("minecraft:cow", entry.method_68564("EntityType", ""));
        assertEquals(false, entry.method_10577("Favorited").orElseThrow());
        // EntityData holds the mob's own saved data with the typed name as its custom name.
        class_2487 entityData = entry.method_10562("EntityData").orElseThrow();
        assertEquals("minecraft:cow", entityData.method_68564("id", ""));
        assertEquals("Bessie", entityData.method_68564("CustomName", ""));
        assertEquals(List.of(class_3417.field_14627), this.world.sounds);
        assertEquals(List.of("§aCaptured: Bessie"), this.player.messages);
        // The type's own name is not put on the mob as a custom name.
        assertFalse(this.capture(this.cow(), "Cow").method_10562("EntityData").orElseThrow().method_10545("CustomName"));
    }

    @Test
    void confirmIsRefused() {
        class_1309 gone = this.cow();
        gone.method_31472();
        class_3222 otherPlayer = Main.spawn(new class_3222(this.world), 2);
        class_1297 minecart = Main.spawn(new class_1297(class_1299.MINECART, this.world), 2);
        class_1309 inOtherWorld = Main.spawn(new class_1309(class_1299.COW, new class_3218(this.server, new class_2487())), 2);
        class_1309 tooFar = Main.spawn(new class_1309(class_1299.COW, this.world), 6.6);
        // Each of these five is refused: a removed cow, another player, a minecart, a cow in a
        // second world and a cow at z 6.6.
        for (class_1297 target : List.of(gone, otherPlayer, minecart, inOtherWorld, tooFar)) this.capture(target, "x");
        // This cow differs from the refused one only in standing at z 6.4, not 6.6, so the range
        // limit lies between those spots.
        this.capture(Main.spawn(new class_1309(class_1299.COW, this.world), 6.4), "x");
        assertEquals(1, this.data().getCapturedCount());
        this.data().removeMob(0);
        // With the list emptied, an empty main hand alone refuses the confirm.
        this.player.setStackInHand(class_1268.field_5808, class_1799.EMPTY);
        this.capture(this.cow(), "x");
        assertEquals(0, this.data().getCapturedCount());
    }

    @Test
    void instantModeCatchesAtOnce() {
        // Instant mode is a per-player flag the payload flips; from then on a right-click catches
        // without a screen.
        ClientPlayNetworking.send(new ToggleModePayload());
        assertTrue(this.data().isInstantMode());
        class_1309 named = this.cow();
        named.method_5665(class_2561.method_43470("Daisy"));
        Main.rightClick(this.player, class_1268.field_5808, named);
        Main.rightClick(this.player, class_1268.field_5808, this.golem());
        assertNull(this.client.currentScreen);
        assertFalse(named.method_5805());
        // A custom name already on the mob is kept as the stored name; without one, the type name
        // is used.
        assertEquals("Daisy", this.name(0));
        assertEquals("Iron Golem", this.name(1));
    }

    @Test
    void otherUsesPassAndCatchNothing() {
        // Instant mode is on, so any accepted right-click would catch at once; the count of zero
        // at the end shows none did.
        ClientPlayNetworking.send(new ToggleModePayload());
        assertEquals(class_1269.field_5811, Main.rightClick(this.player, class_1268.field_5808, Main.spawn(new class_1297(class_1299.MINECART, this.world), 2)));
        Main.rightClick(this.player, class_1268.field_5808, Main.spawn(new class_3222(this.world), 2));
        // Sneaking, the off hand even with a catcher in it, and a different item in the main hand
        // each catch nothing.
        this.player.sneaking = true;
        Main.rightClick(this.player, class_1268.field_5808, this.cow());
        this.player.sneaking = false;
        this.player.setStackInHand(class_1268.OFF_HAND, Main.catcher().method_7854());
        Main.rightClick(this.player, class_1268.OFF_HAND, this.cow());
        this.player.setStackInHand(class_1268.field_5808, new class_1799(new class_1792(new class_1792.class_1793())));
        assertEquals(class_1269.field_5811, Main.rightClick(this.player, class_1268.field_5808, this.cow()));
        assertEquals(0, this.data().getCapturedCount());
    }

    @Test
    void sneakingInTheAirOpensTheList() {
        this.capture(this.cow(), "Bessie");
        // Without sneaking the use passes and opens nothing; sneaking gives field_5812 and the
        // release list.
        assertEquals(class_1269.field_5811, Main.useInAir(this.player));
        assertNull(this.client.currentScreen);
        this.player.sneaking = true;
        assertEquals(class_1269.field_5812, Main.useInAir(this.player));
        assertInstanceOf(ReleaseScreen.class, this.client.currentScreen);
        assertTrue(Main.frame(0, 0).containsAll(List.of("[*] Safe Capture", "Bessie (Cow)")));
    }

    @Test
    void releaseBringsTheMobBack() {
        class_1309 cow = this.cow();
        cow.method_5780("Herd");
        UUID caught = cow.method_5667();
        this.capture(cow, "Bessie");
        this.capture(this.cow(), "Cow");
        // Index 2 is past the end of a two-mob list, so it is ignored and sends no message.
        ClientPlayNetworking.send(new ReleaseMobPayload(2));
        assertEquals(2, this.data().getCapturedCount());

        // Looking south at a block: the mob stands on its north face.
        this.world.solidBlocks.add(new class_2338(0, 1, 3));
        ClientPlayNetworking.send(new ReleaseMobPayload(0));
        class_1297 released = this.world.entities.values().iterator().next();
        // The released mob has a new UUID but keeps its name and 'Herd' tag from the saved data.
        assertNotEquals(caught, released.method_5667());
        assertEquals("Bessie", released.method_5797().getString());
        assertTrue(released.method_5752().contains("Herd"));
        // The block at z 3 puts the mob at z 2; messages 0 and 1 are the two capture messages.
        assertEquals(new class_2338(0, 1, 2), released.method_24515());
        assertEquals(List.of("§eReleased: Bessie"), this.player.messages.subList(2, 3));
        assertEquals(1, this.data().getCapturedCount());

        // Looking at nothing: the mob stands on the block in front of the player.
        this.world.solidBlocks.clear();
        this.world.entities.clear();
        ClientPlayNetworking.send(new ReleaseMobPayload(0));
        assertEquals(new class_2338(0, 0, 1), this.world.entities.values().iterator().next().method_24515());
        assertEquals(0, this.data().getCapturedCount());
    }

    @Test
    void favouriteFlagFollowsTheMob() {
        this.capture(this.cow(), "Bessie");
        // With one mob stored, index 1 is out of range, so only the toggle of index 0 counts and
        // sets Favorited true.
        ClientPlayNetworking.send(new ToggleFavoritePayload(1));
        ClientPlayNetworking.send(new ToggleFavoritePayload(0));
        assertEquals(true, this.data().getMob(0).method_10577("Favorited").orElseThrow());
        ClientPlayNetworking.send(new ReleaseMobPayload(0));
        class_1309 released = (class_1309) this.world.entities.values().iterator().next();
        // On release the flag becomes the 'MobCatcherFavorited' tag, and catching the mob again
        // turns it back into Favorited true.
        assertTrue(released.method_5752().contains("MobCatcherFavorited"));
        assertEquals(true, this.capture(released, "Bessie").method_10577("Favorited").orElseThrow());
    }

    @Test
    void listsAndModesSurviveASave() {
        this.capture(this.cow(), "Bessie");
        ClientPlayNetworking.send(new ToggleModePayload());
        class_3222 other = new class_3222(this.world);
        MobCatcherState.getServerState(this.world).getPlayerData(other).addMob(new class_2487());

        // The reloaded server is built from the saved state; a new player with the same UUID finds
        // the old data and only its own mob.
        MinecraftServer reloaded = new MinecraftServer(this.world.method_17983().save());
        class_3222 again = new class_3222(reloaded.method_30002());
        again.setUuid(this.player.method_5667());
        MobCatcherData data = MobCatcherState.getServerState(reloaded.method_30002()).getPlayerData(again);
        assertTrue(data.isInstantMode());
        assertEquals("Bessie", data.getMob(0).method_68564("DisplayName", ""));
        assertEquals(1, data.getCapturedCount());

        // The codec round trip keeps the list and the mode without a server.
        MobCatcherData decoded = MobCatcherData.CODEC.decode(MobCatcherData.CODEC.encode(this.data()));
        assertEquals("Bessie", decoded.getMob(0).method_68564("DisplayName", ""));
        assertTrue(decoded.isInstantMode());
    }
}
