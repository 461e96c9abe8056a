package net.minecraft.util;

/** Stand-in for Minecraft 1.20.1 (the host): math helpers. */
public final class Mth {
    private Mth() {
    }

    /** Wraps an angle in degrees to -180..180. */
    public static float m_14177_(float degrees) {
        float wrapped = degrees % 360.0F;
        if (wrapped >= 180.0F) {
            wrapped -= 360.0F;
        }
        if (wrapped < -180.0F) {
            wrapped += 360.0F;
        }
        return wrapped;
    }
}
