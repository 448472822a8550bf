/*
 * Sets up the mod at load time: it builds one MobCatcherItem (with method_7889(1) applied to its
 * settings) and a creative tab that lists only that item. onInitialize then registers both under
 * the bettermobcatcher namespace, adds the item to a second, existing group, and runs the event
 * and payload setup. The registry key passed into the item settings uses the same "mob_catcher" id
 * that onInitialize registers the item under, so the two ids must be changed together.
 */
package com.miraria.bettermobcatcher;

import com.miraria.bettermobcatcher.event.ModEvents;
import com.miraria.bettermobcatcher.item.MobCatcherItem;
import com.miraria.bettermobcatcher.network.ModPayloads;
import com.mojang.logging.LogUtils;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.itemgroup.v1.FabricItemGroup;
import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.minecraft.class_1761;
import net.minecraft.class_1792;
import net.minecraft.class_2378;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_5321;
import net.minecraft.class_7706;
import net.minecraft.class_7923;
import net.minecraft.class_7924;

import org.slf4j.Logger;

public class BetterMobCatcher implements ModInitializer {
    public static final String MODID = "bettermobcatcher";
    public static final Logger LOGGER = LogUtils.getLogger();

    /**
     * Built when the class loads, before onInitialize runs, so the tab's icon and entry lambdas
     * below can refer to it.
     */
    public static final MobCatcherItem MOB_CATCHER = new MobCatcherItem(
            new class_1792.class_1793()
                    .method_63686(class_5321.method_29179(class_7924.field_41197, class_2960.method_60655(MODID, "mob_catcher")))
                    .method_7889(1)
    );

    public static final class_1761 MOB_CATCHER_TAB = FabricItemGroup.builder()
            .method_47321(class_2561.method_43470("Better Mob Catcher"))
            .method_47320(() -> MOB_CATCHER.method_7854())
            .method_47317((displayContext, entries) -> {
                entries.method_45421(MOB_CATCHER);
            })
            .method_47324();

    @Override
    public void onInitialize() {
        class_2378.method_10230(class_7923.field_41178, class_2960.method_60655(MODID, "mob_catcher"), MOB_CATCHER);
        class_2378.method_10230(class_7923.field_44687, class_2960.method_60655(MODID, "mob_catcher_tab"), MOB_CATCHER_TAB);
        // Also lists the catcher in an existing group, class_7706.field_41060, so it shows up
        // there as well as in its own tab.
        ItemGroupEvents.modifyEntriesEvent(class_7706.field_41060)
                .register((entries) -> {
                    entries.method_45421(MOB_CATCHER);
                });
        ModEvents.initialize();
        ModPayloads.initialize();
    }
}
