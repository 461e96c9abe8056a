package net.minecraft.world;

/** Stand-in for Minecraft 1.20.1 (the host): the local difficulty (always normal here). */
public class DifficultyInstance {
}
