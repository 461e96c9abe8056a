package net.minecraft.nbt;

import java.util.HashMap;
import java.util.Map;

/** Stand-in for Minecraft 1.20.1 (the host): saved entity data, by key. */
public class CompoundTag {
    private final Map<String, Object> values = new HashMap<>();

    public void m_128379_(String key, boolean value) {
        values.put(key, value);
    }

    /** False when the key is missing. */
    public boolean m_128471_(String key) {
        return Boolean.TRUE.equals(values.get(key));
    }
}
