/*
 * Registers the DrPig spawn egg item, which ModCreativeTabs uses as its tab icon and entry.
 */
package com.bridezo.delarosamobs.registry;

import net.minecraft.world.item.Item;
import net.minecraftforge.common.ForgeSpawnEggItem;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModItems {
    public static final DeferredRegister<Item> REGISTRY = DeferredRegister.create(ForgeRegistries.ITEMS, "bridezo_mobs");

    /**
     * The entity type is passed as a supplier and resolved only on use; the hex values are the
     * egg's base and spot colours.
     */
    public static final RegistryObject<Item> DRPIG_SPAWN_EGG = REGISTRY.register("drpig_spawn_egg", () ->
            new ForgeSpawnEggItem(ModEntities.DRPIG, 0x4E7AB5, 0xE4C46A, new Item.Properties())
    )
    ;
}
