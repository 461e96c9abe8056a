/*
 * Registers one creative-mode tab under the bridezo_mobs namespace, using the DrPig spawn egg as
 * both its icon and its only entry.
 */
package com.bridezo.delarosamobs.registry;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.RegistryObject;

public class ModCreativeTabs {
    /**
     * Entries declared on this register only take effect once it is added to the mod event bus.
     */
    public static final DeferredRegister<CreativeModeTab> REGISTRY = DeferredRegister.create(Registries.f_279569_, "bridezo_mobs");

    /**
     * The tab is built inside the supplier, and the icon and contents are lambdas too, so
     * ModItems.DRPIG_SPAWN_EGG.get() is only called after items have been registered.
     */
    public static final RegistryObject<CreativeModeTab> MAIN = REGISTRY.register("main", () -> CreativeModeTab.builder()
            .m_257941_(Component.m_237115_("creativetab.bridezo_mobs.main"))
            .m_257737_(() -> new ItemStack(ModItems.DRPIG_SPAWN_EGG.get()))
            .m_257501_((itemDisplayParameters, output) -> {
                // The only item listed in the tab, so any new item must be added here to appear in
                // it.
                output.m_246326_(ModItems.DRPIG_SPAWN_EGG.get());
            })
            .m_257652_())
    ;
}
