package net.minecraft.world.entity.ai.goal;

import net.minecraft.world.entity.Mob;

import java.util.EnumSet;

/** Stand-in for Minecraft 1.20.1 (the host): rises while in water. */
public class FloatGoal extends Goal {
    private final Mob mob;

    public FloatGoal(Mob mob) {
        this.mob = mob;
        this.m_7021_(EnumSet.of(Flag.JUMP));
    }

    @Override
    public boolean m_8036_() {
        return mob.m_20072_();
    }

    @Override
    public void m_8037_() {
        // Minecraft instead jumps on 80% of ticks.
        mob.m_20256_(mob.m_20184_().m_82520_(0.0, 0.04, 0.0));
    }
}
