package net.minecraft.network.syncher;

/** Stand-in for Minecraft 1.20.1 (the host): the key of one synced value. */
public record EntityDataAccessor<T>(int id, EntityDataSerializer<T> serializer) {
}
