package net.minecraft.world.entity.ai.goal;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;

import java.util.Comparator;
import java.util.EnumSet;

/** Stand-in for Minecraft 1.20.1 (the host): now and then looks at the nearest entity of a class for a while. */
public class LookAtPlayerGoal extends Goal {
    private final Mob mob;
    private final Class<? extends LivingEntity> lookAtType;
    private final float distance;
    private LivingEntity lookAt;
    private int lookTime;

    public LookAtPlayerGoal(Mob mob, Class<? extends LivingEntity> lookAtType, float distance) {
        this.mob = mob;
        this.lookAtType = lookAtType;
        this.distance = distance;
        this.m_7021_(EnumSet.of(Flag.LOOK));
    }

    @Override
    public boolean m_8036_() {
        if (mob.m_217043_().m_188501_() >= 0.02F) {
            return false;
        }
        lookAt = mob.m_9236_().m_45976_(lookAtType, mob.m_20191_().m_82377_(distance, 3.0, distance)).stream()
                .min(Comparator.comparingDouble(entity -> entity.m_20280_(mob)))
                .orElse(null);
        return lookAt != null;
    }

    @Override
    public boolean m_8045_() {
        // Minecraft also stops once the target is beyond the distance; here only death or the
        // timer ends the look.
        return lookAt.m_6084_() && lookTime > 0;
    }

    @Override
    public void m_8056_() {
        lookTime = 40 + mob.m_217043_().m_188503_(40);
    }

    @Override
    public void m_8037_() {
        mob.m_21563_().m_24960_(lookAt, 10.0F, 10.0F);
        lookTime--;
    }
}
