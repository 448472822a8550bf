/*
 * Drives the mod's client screens through the host stub and checks the frames they draw against
 * the player's data on the server. A right-click opens the confirm screen, whose name box sets the
 * stored name. Sneaking in the air opens the release list, whose rows, buttons, scrolling,
 * scrollbar dragging and search are exercised. Most tests first capture mobs through the confirm
 * payload.
 */
package com.miraria.bettermobcatcher;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.miraria.bettermobcatcher.client.screen.ReleaseScreen;
import com.miraria.bettermobcatcher.client.screen.ReleaseScreenTest;
import com.miraria.bettermobcatcher.network.ToggleFavoritePayload;

import example.Main;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.class_11909;
import net.minecraft.class_1268;
import net.minecraft.class_1299;
import net.minecraft.class_1321;
import net.minecraft.class_339;
import net.minecraft.class_342;
import net.minecraft.class_437;

import org.junit.jupiter.api.Test;

class ClientJobsTest extends HostTest {
    /**
     * Sneaking plus a use in the air opens ReleaseScreen; without sneaking the same use passes and
     * opens nothing.
     */
    private void openList() {
        this.player.sneaking = true;
        Main.useInAir(this.player);
    }

    /**
     * Only list rows have a parenthesis in their label, as in 'Ann (Cow)', so the search box and
     * buttons drop out; the stream keeps the screen's child order.
     */
    private List<class_339> rows() {
        return this.client.currentScreen.children.stream().filter(child -> child.message.getString().contains("(")).toList();
    }

    @Test
    void confirmScreenSendsTheName() {
        class_1321 wolf = Main.spawn(new class_1321(class_1299.WOLF, this.world), 2);
        wolf.tamed = true;
        Main.rightClick(this.player, class_1268.field_5808, wolf);
        // A tamed wolf adds the '[Tamed]' line, and with nothing typed the name box draws 'No
        // Name'.
        assertEquals(List.of("fill 0 0 320 240", "No Name", "Capture", "Cancel", "Capture Mob", "Entity Detected: Wolf", "[Tamed]"), Main.frame(0, 0));
        Main.click("Cancel");
        assertNull(this.client.currentScreen);
        assertTrue(wolf.method_5805());

        Main.rightClick(this.player, class_1268.field_5808, wolf);
        ((class_342) Main.widget("Name")).method_1852("  Rex ");
        Main.click("Capture");
        assertNull(this.client.currentScreen);
        assertEquals("Rex", this.name(0));

        Main.rightClick(this.player, class_1268.field_5808, this.cow());
        assertFalse(Main.frame(0, 0).contains("[Tamed]"));
        ((class_342) Main.widget("Name")).method_1852(" ");
        Main.click("Capture");
        assertEquals("Cow", this.name(1));
    }

    @Test
    void rowReleasesItsOwnMob() {
        this.capture(this.cow(), "Ann");
        this.capture(this.cow(), "Bob");
        this.capture(this.golem(), "Cid");
        // Favouriting Cid, stored third, lifts its row above Ann and Bob, who keep capture order.
        ClientPlayNetworking.send(new ToggleFavoritePayload(2));
        this.openList();
        assertEquals(List.of("[Fav]", "Cid (Iron Golem)", "[   ]", "Ann (Cow)", "[   ]", "Bob (Cow)"), Main.frame(0, 0).subList(3, 9));
        // Bob's row is third on screen but second in storage, and the click still releases Bob.
        Main.click("Bob (Cow)");
        assertNull(this.client.currentScreen);
        assertTrue(this.player.messages.contains("§eReleased: Bob"));
        assertEquals(List.of("Ann", "Cid"), List.of(this.name(0), this.name(1)));
    }

    @Test
    void favouriteAndModeButtons() {
        this.capture(this.cow(), "Ann");
        this.capture(this.cow(), "Bob");
        ClientPlayNetworking.send(new ToggleFavoritePayload(1));
        this.openList();
        // Only Ann's row still shows '[   ]'; the click favourites her, and the list stays open
        // with two '[Fav]' markers.
        Main.click("[   ]");
        assertTrue(this.data().getMob(0).method_10577("Favorited").orElseThrow());
        assertTrue(this.data().getMob(1).method_10577("Favorited").orElseThrow());
        assertInstanceOf(ReleaseScreen.class, this.client.currentScreen);
        assertEquals(2, Collections.frequency(Main.frame(0, 0), "[Fav]"));

        // The mode button switches to instant mode and closes the list.
        Main.click("[*] Safe Capture");
        assertNull(this.client.currentScreen);
        assertTrue(this.data().isInstantMode());
        this.openList();
        assertTrue(Main.frame(0, 0).contains("[!] Instant Capture"));
    }

    @Test
    void listSearchScrollAndPreview() {
        for (int i = 0; i < 7; i++) this.capture(this.cow(), "c" + i);
        this.capture(this.golem(), "Goliath");
        // Goliath, stored at index 7, is favourited, so its row comes before c0 to c6.
        ClientPlayNetworking.send(new ToggleFavoritePayload(7));
        this.openList();
        class_437 screen = this.client.currentScreen;
        List<class_339> rows = this.rows();
        // With eight rows, rows 0 to 5 show and row 6 does not, and the scrollbar fill at x 265 to
        // 271 is drawn.
        assertTrue(Main.frame(0, 0).contains("fill 265 95 271 239"));
        assertTrue(rows.get(5).field_22764);
        assertFalse(rows.get(6).field_22764);
        // Each row previews its own mob; one over 2 blocks is drawn smaller.
        assertTrue(Main.frame(rows.get(0).x + 1, 96).contains("entity Goliath size 16"));
        assertTrue(Main.frame(rows.get(1).x + 1, 120).contains("entity c0 size 30"));

        // After one notch down the first row is hidden, and a click where it was catches nothing.
        screen.method_25401(0, 0, 0, -1);
        assertFalse(rows.get(0).field_22764);
        screen.method_25402(new class_11909(rows.get(0).x + 1, rows.get(0).y + 1, 0), false);
        assertEquals(8, this.data().getCapturedCount());
        // Scrolling clamps: after six notches the offset is two rows, the most eight rows in a
        // six-row view allow, so row 2 sits at y 95.
        screen.method_25401(0, 0, 0, -5);
        assertEquals(95, rows.get(2).y);
        assertTrue(rows.get(7).field_22764);

        // A press on the bar at x 266 and a drag up scroll back to the top; after the release, a
        // drag down moves nothing.
        screen.method_25402(new class_11909(266, 100, 0), false);
        screen.method_25403(new class_11909(266, 0, 0), 0, -100);
        assertEquals(95, rows.get(0).y);
        screen.method_25406(new class_11909(266, 0, 0));
        screen.method_25403(new class_11909(266, 100, 0), 0, 100);
        assertEquals(95, rows.get(0).y);

        // Search ignores case, and with a single match the bar goes away and the match shows
        // despite the earlier scroll.
        screen.method_25401(0, 0, 0, -1);
        ((class_342) Main.widget("Search")).method_1852("GOLIATH");
        assertEquals(List.of(true, false), List.of(rows.get(0).field_22764, rows.get(1).field_22764));
        assertFalse(Main.frame(0, 0).contains("fill 265 95 271 239"));
        ((class_342) Main.widget("Search")).method_1852("cow");
        assertFalse(rows.get(0).field_22764);
        assertEquals(95, rows.get(1).y);
    }

    @Test
    void tooltipAddsThreeLines() {
        List<String> lines = new ArrayList<>();
        // Collects the catcher's tooltip lines as strings with their § codes kept.
        Main.catcher().method_67187(Main.catcher().method_7854(), null, null, line -> lines.add(line.getString()), null);
        assertEquals(List.of("§7Bound to your soul.", "§8Shift + Right-Click to open menu", "§dBy Tobren"), lines);
    }

    @Test
    void releaseScreenTestDrawsTheBackgroundOnly() {
        // Opened directly, ReleaseScreenTest draws only the 320 by 240 background fill.
        this.client.method_1507(new ReleaseScreenTest());
        assertEquals(List.of("fill 0 0 320 240"), Main.frame(0, 0));
    }
}
