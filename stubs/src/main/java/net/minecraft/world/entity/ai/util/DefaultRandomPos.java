package net.minecraft.world.entity.ai.util;

import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.phys.Vec3;

/**
 * Stand-in for Minecraft 1.20.1 (the host): picks a random spot on the surface within the
 * horizontal range whose height is within the vertical range of the mob, or null after ten tries.
 */
public final class DefaultRandomPos {
    private DefaultRandomPos() {
    }

    public static Vec3 m_148403_(PathfinderMob mob, int horizontal, int vertical) {
        return pick(mob, vertical, mob.m_217043_().m_188500_() * Math.PI * 2.0, Math.PI * 2.0, horizontal);
    }

    /** A spot in the half-plane that faces away from the given point. */
    public static Vec3 m_148407_(PathfinderMob mob, int horizontal, int vertical, Vec3 awayFrom) {
        double heading = Math.atan2(mob.m_20189_() - awayFrom.f_82481_, mob.m_20185_() - awayFrom.f_82479_);
        return pick(mob, vertical, heading, Math.PI / 2.0, horizontal);
    }

    /** A spot within the given angle of the direction toward the point, and no farther than it. */
    public static Vec3 m_148412_(PathfinderMob mob, int horizontal, int vertical, Vec3 toward, double angle) {
        double dx = toward.f_82479_ - mob.m_20185_();
        double dz = toward.f_82481_ - mob.m_20189_();
        return pick(mob, vertical, Math.atan2(dz, dx), angle, Math.min(horizontal, Math.hypot(dx, dz)));
    }

    private static Vec3 pick(PathfinderMob mob, int vertical, double heading, double angle, double reach) {
        RandomSource random = mob.m_217043_();
        for (int attempt = 0; attempt < 10; attempt++) {
            double direction = heading + (random.m_188500_() - 0.5) * angle;
            double distance = reach * (0.5 + random.m_188500_() * 0.5);
            BlockPos column = BlockPos.m_274561_(mob.m_20185_() + Math.cos(direction) * distance, mob.m_20186_(), mob.m_20189_() + Math.sin(direction) * distance);
            BlockPos surface = mob.m_9236_().m_5452_(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, column);
            if (Math.abs(surface.y() - mob.m_20186_()) <= vertical) {
                return new Vec3(surface.x() + 0.5, surface.y(), surface.z() + 0.5);
            }
        }
        return null;
    }
}
