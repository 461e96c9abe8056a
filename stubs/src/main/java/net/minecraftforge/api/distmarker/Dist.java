package net.minecraftforge.api.distmarker;

/** Stand-in for Forge 47 (the host): the physical side. */
public enum Dist {
    CLIENT,
    DEDICATED_SERVER
}
