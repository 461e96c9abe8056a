package net.minecraft.world;

/** Stand-in for Minecraft 1.20.1 (the host). */
public enum InteractionResult {
    SUCCESS,
    CONSUME,
    PASS,
    FAIL
}
