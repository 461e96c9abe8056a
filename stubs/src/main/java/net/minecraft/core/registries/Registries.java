package net.minecraft.core.registries;

import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.CreativeModeTab;

/** Stand-in for Minecraft 1.20.1 (the host): registry keys. */
public final class Registries {
    public static final ResourceKey<CreativeModeTab> f_279569_ = new ResourceKey<>(new ResourceLocation("minecraft", "creative_mode_tab"));

    private Registries() {
    }
}
