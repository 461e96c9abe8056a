package net.minecraft.nbt;

/** Stand-in for Minecraft 1.20.1 (the host): saved entity data (none is kept here). */
public class CompoundTag {
}
