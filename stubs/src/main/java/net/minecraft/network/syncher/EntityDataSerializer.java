package net.minecraft.network.syncher;

/** Stand-in for Minecraft 1.20.1 (the host): the kind of a synced value. */
public interface EntityDataSerializer<T> {
}
