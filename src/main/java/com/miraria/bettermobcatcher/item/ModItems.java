/*
 * Sets up a deferred item register under the bettermobcatcher namespace with a single entry,
 * mob_catcher, whose MobCatcherItem is built lazily by the supplier. register must be given the
 * mod event bus, or the entry is never added.
 */
package com.miraria.bettermobcatcher.item;

import net.minecraft.world.item.Item;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModItems {
    public static final DeferredRegister<Item> ITEMS = DeferredRegister.create(ForgeRegistries.ITEMS, "bettermobcatcher");

    public static final RegistryObject<Item> MOB_CATCHER = ITEMS.register("mob_catcher",
            () -> new MobCatcherItem(new Item.Properties().m_41487_(1)));

    public static void register(IEventBus eventBus) {
        ITEMS.register(eventBus);
    }
}
