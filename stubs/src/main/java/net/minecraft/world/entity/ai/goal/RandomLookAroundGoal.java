package net.minecraft.world.entity.ai.goal;

import net.minecraft.world.entity.Mob;

import java.util.EnumSet;

/** Stand-in for Minecraft 1.20.1 (the host): now and then turns the head to a random side for a while. */
public class RandomLookAroundGoal extends Goal {
    private final Mob mob;
    private int lookTime;

    public RandomLookAroundGoal(Mob mob) {
        this.mob = mob;
        this.m_7021_(EnumSet.of(Flag.MOVE, Flag.LOOK));
    }

    @Override
    public boolean m_8036_() {
        return mob.m_217043_().m_188501_() < 0.02F;
    }

    @Override
    public boolean m_8045_() {
        return lookTime >= 0;
    }

    @Override
    public void m_8056_() {
        lookTime = 20 + mob.m_217043_().m_188503_(20);
        mob.m_5616_(mob.m_146908_() + (mob.m_217043_().m_188501_() - 0.5F) * 180.0F);
    }

    @Override
    public void m_8037_() {
        lookTime--;
    }
}
