package net.minecraft.world.entity.ai.navigation;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.phys.Vec3;

/**
 * Stand-in for Minecraft 1.20.1 (the host): walks a mob straight toward a point or an entity.
 * Each tick the mob faces the target and is given speed x MOVEMENT_SPEED; the path ends when the
 * target is reached or stop is called.
 */
public class PathNavigation {
    private final Mob mob;
    private Vec3 target;
    private Entity targetEntity;
    private double speedModifier;

    public PathNavigation(Mob mob) {
        this.mob = mob;
    }

    public boolean m_26572_() {
        return target != null || targetEntity != null;
    }

    public void m_26573_() {
        target = null;
        targetEntity = null;
    }

    public boolean m_26519_(double x, double y, double z, double speed) {
        m_26573_();
        target = new Vec3(x, y, z);
        speedModifier = speed;
        return true;
    }

    public boolean m_5624_(Entity entity, double speed) {
        m_26573_();
        targetEntity = entity;
        speedModifier = speed;
        return true;
    }

    public void tick() {
        mob.setZza(0.0F);
        if (targetEntity != null && !targetEntity.m_6084_()) {
            m_26573_();
        }
        if (!m_26572_()) {
            return;
        }
        Vec3 goal = targetEntity != null ? targetEntity.m_20182_() : target;
        double dx = goal.f_82479_ - mob.m_20185_();
        double dz = goal.f_82481_ - mob.m_20189_();
        if (dx * dx + dz * dz < 0.25) {
            m_26573_();
            return;
        }
        float yaw = (float) Math.toDegrees(Math.atan2(dz, dx)) - 90.0F;
        mob.m_146922_(yaw);
        mob.m_5618_(yaw);
        mob.setSpeed(speedModifier * mob.getAttributeValue(Attributes.f_22279_));
        mob.setZza(1.0F);
    }
}
