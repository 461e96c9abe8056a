package net.minecraft.sounds;

import net.minecraft.resources.ResourceLocation;

/** Stand-in for Minecraft 1.20.1 (the host): the pig sounds. */
public final class SoundEvents {
    public static final SoundEvent f_12233_ = pig("ambient");
    public static final SoundEvent f_12235_ = pig("hurt");
    public static final SoundEvent f_12234_ = pig("death");
    public static final SoundEvent f_12237_ = pig("step");

    private SoundEvents() {
    }

    private static SoundEvent pig(String name) {
        return new SoundEvent(new ResourceLocation("minecraft", "entity.pig." + name));
    }
}
