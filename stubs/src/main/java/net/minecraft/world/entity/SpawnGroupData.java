package net.minecraft.world.entity;

/** Stand-in for Minecraft 1.20.1 (the host): data shared by a spawned group. */
public interface SpawnGroupData {
}
