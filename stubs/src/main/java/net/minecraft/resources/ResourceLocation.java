package net.minecraft.resources;

/** Stand-in for Minecraft 1.20.1 (the host): a namespaced id. */
public record ResourceLocation(String namespace, String path) {
    @Override
    public String toString() {
        return namespace + ":" + path;
    }
}
