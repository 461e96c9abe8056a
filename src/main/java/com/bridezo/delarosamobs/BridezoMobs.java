package com.bridezo.delarosamobs;

import com.bridezo.delarosamobs.registry.ModCreativeTabs;
import com.bridezo.delarosamobs.registry.ModEntities;
import com.bridezo.delarosamobs.registry.ModItems;

import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

/**
 * The mod's entry point. The loader constructs it; it puts the three registers on the mod bus.
 */
@Mod("bridezo_mobs")
public class BridezoMobs {
    public BridezoMobs() {
        IEventBus modEventBus = FMLJavaModLoadingContext.get().getModEventBus();
        ModEntities.REGISTRY.register(modEventBus);
        ModItems.REGISTRY.register(modEventBus);
        ModCreativeTabs.REGISTRY.register(modEventBus);
    }
}
