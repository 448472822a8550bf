/*
 * Lists the captured mobs held in playerData and lets the player release one, toggle its favourite
 * flag, switch capture mode or filter the list by text. method_25426 rebuilds parallel per-row
 * lists and a map of preview entities, with favourites sorted first. updatePositions lays out the
 * matching rows in a six-row window and recomputes maxScroll. The mouse wheel, scrollbar drag and
 * search box all change scrollOffset and then call updatePositions again. Render draws the
 * scrollbar and a spinning preview of the hovered row's entity.
 */
package com.miraria.bettermobcatcher.client.screen;

import com.miraria.bettermobcatcher.item.MobCatcherItem;
import com.miraria.bettermobcatcher.network.ReleaseMobPayload;
import com.miraria.bettermobcatcher.network.ToggleFavoritePayload;
import com.miraria.bettermobcatcher.network.ToggleModePayload;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.class_11909;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_2487;
import net.minecraft.class_2499;
import net.minecraft.class_2561;
import net.minecraft.class_332;
import net.minecraft.class_342;
import net.minecraft.class_3730;
import net.minecraft.class_4185;
import net.minecraft.class_437;
import net.minecraft.class_490;

@Environment(EnvType.CLIENT)
public class ReleaseScreen extends class_437 {
    private final class_2487 playerData;
    private class_342 searchBox;

    /**
     * These three lists are parallel: position i in each refers to the same row, and
     * updatePositions reads all three by that shared index, so rows must always be added to all
     * three together.
     */
    private final List<class_4185> releaseButtons = new ArrayList<>();
    private final List<class_4185> favButtons = new ArrayList<>();
    private final List<String> mobSearchStrings = new ArrayList<>();
    /**
     * Keyed by row position, not by the index into CapturedMobs. A row has no entry when its
     * preview could not be built.
     */
    private final Map<Integer, class_1309> cachedEntities = new HashMap<>();

    /**
     * Pixels scrolled from the top of the list, kept within 0..maxScroll.
     */
    private double scrollOffset = 0.0D;
    private int maxScroll = 0;
    /**
     * True only while a left press that began on the scrollbar column is being dragged.
     */
    private boolean scrolling = false;

    private static final int VISIBLE_ITEMS = 6;
    private static final int ITEM_HEIGHT = 24;
    /**
     * 6 rows × 24 px = a 144 px tall visible window.
     */
    private static final int LIST_HEIGHT = VISIBLE_ITEMS * ITEM_HEIGHT;

    public ReleaseScreen(class_2487 playerData) {
        super(class_2561.method_43470("Better Mob Catcher"));
        this.playerData = playerData;
    }

    @Override
    protected void method_25426() {
        super.method_25426();
        // Emptying everything first means that if method_25426 runs again on this instance, rows
        // are not duplicated and the parallel indices stay aligned.
        this.releaseButtons.clear();
        this.favButtons.clear();
        this.mobSearchStrings.clear();
        this.cachedEntities.clear();
        this.scrollOffset = 0.0D;

        int centerX = this.field_22789 / 2;
        int centerY = this.field_22790 / 2;

        // A missing InstantMode key counts as false, which selects the Safe label.
        boolean isInstant = this.playerData.method_10577("InstantMode").orElse(false);
        String modeLabel = isInstant ? "§6[!] Instant Capture" : "§a[*] Safe Capture";

        // The label is not changed locally; the button sends the toggle and then passes null to
        // method_1507.
        this.method_37063(class_4185.method_46430(class_2561.method_43470(modeLabel), (button) -> {
            ClientPlayNetworking.send(new ToggleModePayload());
            this.field_22787.method_1507(null);
        }).method_46434(centerX - 100, centerY - 80, 200, 20).method_46431());

        // Search Bar
        this.searchBox = new class_342(this.field_22793, centerX - 100, centerY - 55, 200, 20, class_2561.method_43470("Search..."));
        // Fires on every text change and sends the new text to updateSearch.
        this.searchBox.method_1863(this::updateSearch);
        this.method_37063(this.searchBox);

        // Populate List
        if (this.playerData.method_10545("CapturedMobs")) {
            class_2499 capturedMobs = this.playerData.method_68569("CapturedMobs");

            // Indices are sorted rather than the entries themselves, so each row still knows its
            // original CapturedMobs index for the payloads. Boolean.compare(favB, favA) puts
            // favourites first, and List.sort is stable, so the order within each group is kept;
            // for example, flags [false, true, false] give the order 1, 0, 2. Missing entries
            // count as not favourited.
            List<Integer> sortedIndices = new ArrayList<>();
            for (int i = 0; i < capturedMobs.size(); i++) sortedIndices.add(i);

            sortedIndices.sort((indexA, indexB) -> {
                boolean favA = capturedMobs.method_10602(indexA).orElse(new class_2487()).method_10577("Favorited").orElse(false);
                boolean favB = capturedMobs.method_10602(indexB).orElse(new class_2487()).method_10577("Favorited").orElse(false);
                return Boolean.compare(favB, favA); // Put true at the top
            });

            for (int index : sortedIndices) {
                class_2487 entry = capturedMobs.method_10602(index).orElse(new class_2487());
                String name = entry.method_10545("DisplayName") ? entry.method_68564("DisplayName", "Unknown") : "Unknown";
                String typeStr = entry.method_68564("EntityType", "Unknown");
                String type = MobCatcherItem.formatEntityName(typeStr);
                boolean isFav = entry.method_10577("Favorited").orElse(false);

                // The toggle sends the original index, flips Favorited on this entry, and opens a
                // new ReleaseScreen built from the same playerData, which re-sorts the rows.
                class_4185 favBtn = class_4185.method_46430(class_2561.method_43470(isFav ? "§e[Fav]" : "§8[   ]"), (button) -> {
                    ClientPlayNetworking.send(new ToggleFavoritePayload(index));
                    entry.method_10556("Favorited", !isFav); // Instant visual feedback
                    this.field_22787.method_1507(new ReleaseScreen(this.playerData)); // Refresh UI
                }).method_46434(centerX - 125, 0, 20, 20).method_46431();

                class_4185 btn = class_4185.method_46430(
                        class_2561.method_43470("§l§f" + name + " §r§7(§b" + type + "§7)"),
                        (button) -> {
                            // The payload carries the original CapturedMobs index, not the sorted
                            // row position.
                            ClientPlayNetworking.send(new ReleaseMobPayload(index));
                            this.field_22787.method_1507(null);
                        }
                ).method_46434(centerX - 100, 0, 200, 20).method_46431();

                this.method_37063(favBtn);
                this.method_37063(btn);
                this.favButtons.add(favBtn);
                this.releaseButtons.add(btn);
                // Joining the name and type lets one search match either part; for example, "Rex"
                // and "Wolf" give "rex wolf".
                this.mobSearchStrings.add((name + " " + type).toLowerCase());

                // Build a preview entity from the stored data for the hover render
                if (this.field_22787 != null && this.field_22787.field_1687 != null && !typeStr.isEmpty() && entry.method_10545("EntityData")) {
                    class_2487 entityData = entry.method_10562("EntityData").orElse(new class_2487());
                    class_1297 entity = class_1299.method_71371(entityData, this.field_22787.field_1687, class_3730.field_52444, e -> e);

                    if (entity instanceof class_1309 living) {
                        living.method_5838(1000 + index);
                        // releaseButtons.size() - 1 is the row just added, which ties the preview
                        // to its row position.
                        this.cachedEntities.put(this.releaseButtons.size() - 1, living);
                    }
                }
            }
        }
        // Layout runs once, after every row exists, so the parallel lists are complete when they
        // are read.
        this.updatePositions();
    }

    private void updatePositions() {
        // The window runs from centerY - 25 down to 144 px below that. Rows start shifted up by
        // scrollOffset, and a null searchBox gives "", which matches every row.
        int startY = this.field_22790 / 2 - 25;
        int endY = startY + LIST_HEIGHT;
        int currentY = startY - (int) this.scrollOffset;
        int visibleCount = 0;
        String lowerText = this.searchBox != null ? this.searchBox.method_1882().toLowerCase() : "";

        for (int i = 0; i < this.releaseButtons.size(); i++) {
            class_4185 btn = this.releaseButtons.get(i);
            class_4185 favBtn = this.favButtons.get(i);
            String searchString = this.mobSearchStrings.get(i);

            if (searchString.contains(lowerText)) {
                visibleCount++;
                btn.method_46419(currentY);
                favBtn.method_46419(currentY);

                // A row is shown only if all 20 px fit inside the window. For example, with a
                // height of 240 the window is 95..239; with scrollOffset 10 the rows sit at 85,
                // 109, …, 229, so only the five rows from 109 to 205 are shown.
                if (currentY >= startY && (currentY + 20) <= endY) {
                    btn.field_22764 = true; btn.field_22763 = true;
                    favBtn.field_22764 = true; favBtn.field_22763 = true;
                } else {
                    btn.field_22764 = false; btn.field_22763 = false;
                    favBtn.field_22764 = false; favBtn.field_22763 = false;
                }
                // Only matching rows advance currentY, so filtered-out rows leave no gaps.
                currentY += ITEM_HEIGHT;
            } else {
                btn.field_22764 = false; btn.field_22763 = false;
                favBtn.field_22764 = false; favBtn.field_22763 = false;
            }
        }
        // Matching rows beyond six become scrollable; for example, 10 matches give 240 - 144 = 96,
        // and six or fewer give 0.
        this.maxScroll = Math.max(0, (visibleCount * ITEM_HEIGHT) - LIST_HEIGHT);
        // Clamping is needed because a narrower filter can shrink maxScroll below the current
        // offset.
        if (this.scrollOffset > this.maxScroll) this.scrollOffset = this.maxScroll;
    }

    private void updateSearch(String text) {
        // Every text change jumps back to the top before relaying out the rows.
        this.scrollOffset = 0.0D;
        this.updatePositions();
    }

    @Override
    public void method_25394(class_332 pGuiGraphics, int pMouseX, int pMouseY, float pPartialTick) {
        this.method_52752(pGuiGraphics);
        super.method_25394(pGuiGraphics, pMouseX, pMouseY, pPartialTick);
        int centerX = this.field_22789 / 2;
        int centerY = this.field_22790 / 2;
        pGuiGraphics.method_27534(this.field_22793, this.field_22785, centerX, centerY - 105, 0xFFFFFF);

        // The scrollbar is drawn only when the matching rows overflow the window.
        if (this.maxScroll > 0) {
            int startY = centerY - 25;
            int scrollX = centerX + 105;
            pGuiGraphics.method_25294(scrollX, startY, scrollX + 6, startY + LIST_HEIGHT, 0x80000000);
            // The thumb height is proportional to the visible share, with a minimum of 20; for
            // example, maxScroll 96 gives 144 / 240 × 144 = 86.
            int thumbHeight = Math.max(20, (int) ((float) LIST_HEIGHT / (LIST_HEIGHT + this.maxScroll) * LIST_HEIGHT));
            // The thumb moves across the remaining track; for example, scrollOffset 48 of 96 gives
            // 0.5 × (144 - 86) = 29 px below startY.
            int thumbY = startY + (int) (this.scrollOffset / this.maxScroll * (LIST_HEIGHT - thumbHeight));
            pGuiGraphics.method_25294(scrollX, thumbY, scrollX + 6, thumbY + thumbHeight, 0xFFC0C0C0);
        }

        // A grey text is drawn right-aligned 5 px from the right edge and 10 px above the bottom.
        pGuiGraphics.method_27535(this.field_22793, class_2561.method_43470("@miraria").method_27694(style -> style.method_36139(0x555555)), this.field_22789 - this.field_22793.method_1727("@miraria") - 5, this.field_22790 - 10, 0xFFFFFF);

        for (int i = 0; i < this.releaseButtons.size(); i++) {
            class_4185 btn = this.releaseButtons.get(i);
            // Only the first hovered visible row is handled, and the loop stops there even when
            // that row has no cached preview.
            if (btn.method_25367() && btn.field_22764) {
                class_1309 entity = cachedEntities.get(i);
                if (entity != null) {
                    int renderX = centerX + 150;
                    int renderY = centerY + 40;
                    int size = 30;
                    float maxDimension = Math.max(entity.method_17681(), entity.method_17682());
                    // Mobs larger than 2 are scaled down; for example, a largest dimension of 4
                    // gives 30 / (4 / 1.5) = 11.25, which becomes 11.
                    if (maxDimension > 2.0F) {
                        size = (int) (30 / (maxDimension / 1.5F));
                    }

                    long time = System.currentTimeMillis();
                    // spinAngle cycles from 0 to 359.9 every 3.6 seconds, and xAngle follows it
                    // from 0 up to just under 18.
                    float spinAngle = (time % 3600) / 10f;
                    float xAngle = spinAngle / 20f;

                    class_490.method_2486(pGuiGraphics, renderX - 25, renderY - 60, renderX + 25, renderY + 10, size, 0.0625F, xAngle, 0.0F, entity);
                }
                break;
            }
        }
    }

    @Override
    public boolean method_25401(double pMouseX, double pMouseY, double pScrollX, double pScrollY) {
        if (this.maxScroll > 0) {
            // Each wheel step moves one row (24 px). A positive pScrollY lowers the offset, and
            // the result is clamped to 0..maxScroll.
            this.scrollOffset -= pScrollY * ITEM_HEIGHT;
            if (this.scrollOffset < 0) this.scrollOffset = 0;
            if (this.scrollOffset > this.maxScroll) this.scrollOffset = this.maxScroll;
            this.updatePositions();
            return true;
        }
        return super.method_25401(pMouseX, pMouseY, pScrollX, pScrollY);
    }

    @Override
    public boolean method_25402(class_11909 event, boolean pSystem) {
        // This is re-evaluated on every press: it is true only for button 0 with comp_4798 inside
        // the 6 px column at the centre + 105 where the bar is drawn. The vertical position is not
        // checked.
        this.scrolling = event.method_74245() == 0 && event.comp_4798() >= this.field_22789 / 2 + 105 && event.comp_4798() < this.field_22789 / 2 + 111;
        return super.method_25402(event, pSystem);
    }

    @Override
    public boolean method_25406(class_11909 event) {
        // A left release ends any drag and is consumed here, so it is not passed on.
        if (event.method_74245() == 0) {
            this.scrolling = false;
            return true;
        }
        return super.method_25406(event);
    }

    @Override
    public boolean method_25403(class_11909 event, double pDragX, double pDragY) {
        if (this.scrolling && this.maxScroll > 0) {
            // This turns thumb travel into list travel: the ratio is maxScroll / (144 -
            // thumbHeight), so with maxScroll 96 and a thumb of 86, each dragged pixel scrolls
            // about 1.66 px.
            int thumbHeight = Math.max(20, (int) ((float) LIST_HEIGHT / (LIST_HEIGHT + this.maxScroll) * LIST_HEIGHT));
            int maxThumbY = (this.field_22790 / 2 - 25) + LIST_HEIGHT - thumbHeight;
            double scrollRatio = (float) this.maxScroll / (maxThumbY - (this.field_22790 / 2 - 25));
            this.scrollOffset += pDragY * scrollRatio;
            this.scrollOffset = Math.max(0, Math.min(this.scrollOffset, this.maxScroll));
            this.updatePositions();
            return true;
        }
        return super.method_25403(event, pDragX, pDragY);
    }

    @Override
    public boolean method_25421() { return false; }
}
