package net.minecraft.world.item;

/** Stand-in for Minecraft 1.20.1 (the host): how an item is placed when drawn. */
public enum ItemDisplayContext {
    NONE
}
