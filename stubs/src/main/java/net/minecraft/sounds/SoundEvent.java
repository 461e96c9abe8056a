package net.minecraft.sounds;

import net.minecraft.resources.ResourceLocation;

/** Stand-in for Minecraft 1.20.1 (the host): a sound by id. */
public record SoundEvent(ResourceLocation location) {
}
