package net.minecraft.world.entity.ai.control;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Mob;

/** Stand-in for Minecraft 1.20.1 (the host): turns a mob's head toward what it looks at. */
public class LookControl {
    private final Mob mob;
    private Entity lookAt;

    public LookControl(Mob mob) {
        this.mob = mob;
    }

    public void m_24960_(Entity entity, float maxYaw, float maxPitch) {
        this.lookAt = entity;
    }

    public void tick() {
        if (lookAt != null) {
            double dx = lookAt.m_20185_() - mob.m_20185_();
            double dz = lookAt.m_20189_() - mob.m_20189_();
            mob.m_5616_((float) Math.toDegrees(Math.atan2(dz, dx)) - 90.0F);
            lookAt = null;
        }
    }
}
