package net.minecraft.world.entity.ai.goal;

import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.util.DefaultRandomPos;
import net.minecraft.world.phys.Vec3;

/** Stand-in for Minecraft 1.20.1 (the host): runs to a random spot after being hurt. */
public class PanicGoal extends RandomStrollGoal {
    public PanicGoal(PathfinderMob mob, double speed) {
        super(mob, speed);
    }

    @Override
    protected Vec3 getPosition() {
        return mob.wasHurtRecently() ? DefaultRandomPos.m_148403_(mob, 5, 4) : null;
    }
}
