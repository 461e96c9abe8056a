package net.minecraft.world.entity.ai.goal;

import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.util.DefaultRandomPos;
import net.minecraft.world.phys.Vec3;

import java.util.EnumSet;

/** Stand-in for Minecraft 1.20.1 (the host): now and then (1 in 120 ticks) walks to a random spot. */
public class RandomStrollGoal extends Goal {
    protected final PathfinderMob mob;
    private final double speed;
    private Vec3 target;

    public RandomStrollGoal(PathfinderMob mob, double speed) {
        this.mob = mob;
        this.speed = speed;
        this.m_7021_(EnumSet.of(Flag.MOVE));
    }

    protected Vec3 getPosition() {
        return mob.m_217043_().m_188503_(120) == 0 ? DefaultRandomPos.m_148403_(mob, 10, 7) : null;
    }

    @Override
    public boolean m_8036_() {
        target = getPosition();
        return target != null;
    }

    @Override
    public boolean m_8045_() {
        // Unlike Minecraft, which also ends this goal once the mob carries a passenger, this stub
        // only asks whether navigation still has a target.
        return mob.m_21573_().m_26572_();
    }

    @Override
    public void m_8056_() {
        mob.m_21573_().m_26519_(target.f_82479_, target.f_82480_, target.f_82481_, speed);
    }
}
