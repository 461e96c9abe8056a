package net.minecraft.world.entity.ai.attributes;

/** Stand-in for Minecraft 1.20.1 (the host). */
public final class Attributes {
    /**
     * Only these three exist here; Minecraft defines many more.
     */
    public static final Attribute f_22276_ = new Attribute("generic.max_health");
    public static final Attribute f_22279_ = new Attribute("generic.movement_speed");
    public static final Attribute f_22277_ = new Attribute("generic.follow_range");

    private Attributes() {
    }
}
