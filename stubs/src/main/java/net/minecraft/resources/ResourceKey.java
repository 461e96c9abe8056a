package net.minecraft.resources;

import java.util.LinkedHashMap;
import java.util.Map;

/** Stand-in for Minecraft 1.20.1 (the host): the key of a registry, holding that registry's entries. */
public class ResourceKey<T> {
    private final ResourceLocation location;
    private final Map<ResourceLocation, T> entries = new LinkedHashMap<>();

    public ResourceKey(ResourceLocation location) {
        this.location = location;
    }

    public void register(ResourceLocation id, T value) {
        if (entries.putIfAbsent(id, value) != null) {
            throw new IllegalStateException("Duplicate registration " + id + " in " + location);
        }
    }

    public T get(ResourceLocation id) {
        return entries.get(id);
    }

    @Override
    public String toString() {
        // Gives just the id, while the host's key prints ResourceKey[registry / id].
        return location.toString();
    }
}
