package net.minecraft.world.entity.ai.attributes;

/** Stand-in for Minecraft 1.20.1 (the host): a named attribute. */
public record Attribute(String name) {
}
