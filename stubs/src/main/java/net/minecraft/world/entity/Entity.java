package net.minecraft.world.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

/**
 * Stand-in for Minecraft 1.20.1 (the host): an entity with a position, motion, synced data and a
 * plain ground physics (gravity, solid blocks, one-block steps).
 */
public abstract class Entity {
    private static final EntityDataAccessor<Boolean> SPRINTING = SynchedEntityData.m_135353_(Entity.class, EntityDataSerializers.f_135035_);
    public int f_19797_;
    public double f_19854_;
    public double f_19856_;
    public boolean f_19862_;
    protected final SynchedEntityData f_19804_ = new SynchedEntityData();
    protected final RandomSource f_19796_;
    private final EntityType<?> type;
    private final Level level;
    private double x;
    private double y;
    private double z;
    private float yRot;
    private float yBodyRot;
    private float yHeadRot;
    private Vec3 deltaMovement = Vec3.f_82478_;
    private boolean onGround;
    private boolean removed;
    private double walkedDistance;
    private double nextStep = 1.0;

    protected Entity(EntityType<?> type, Level level) {
        this.type = type;
        this.level = level;
        // Minecraft gives each entity a fresh random of its own; here it is seeded from the
        // level's random, so runs repeat for one level seed.
        this.f_19796_ = new RandomSource(level.f_46441_.nextLong());
        this.f_19804_.m_135372_(SPRINTING, false);
        this.m_8097_();
    }

    protected abstract void m_8097_();

    /** One tick: the position at its start is kept (xo, zo) and the tick count goes up. */
    public void m_8119_() {
        this.f_19854_ = x;
        this.f_19856_ = z;
        this.f_19797_++;
    }

    public SynchedEntityData m_20088_() {
        return f_19804_;
    }

    public Level m_9236_() {
        return level;
    }

    public EntityType<?> m_6095_() {
        return type;
    }

    public double m_20185_() {
        return x;
    }

    public double m_20186_() {
        return y;
    }

    public double m_20189_() {
        return z;
    }

    public Vec3 m_20182_() {
        return new Vec3(x, y, z);
    }

    public BlockPos m_20183_() {
        return BlockPos.m_274561_(x, y, z);
    }

    public void setPos(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public void m_7678_(double x, double y, double z, float yRot, float xRot) {
        setPos(x, y, z);
        this.f_19854_ = x;
        this.f_19856_ = z;
        m_146922_(yRot);
        m_5618_(yRot);
        m_5616_(yRot);
    }

    public Vec3 m_20184_() {
        return deltaMovement;
    }

    public void m_20256_(Vec3 motion) {
        this.deltaMovement = motion;
    }

    public boolean m_20096_() {
        return onGround;
    }

    public boolean m_20072_() {
        // Minecraft tracks water contact from fluid heights around the body; here only the block
        // at the feet being water counts.
        return level.m_8055_(m_20183_()).m_60713_(Blocks.WATER);
    }

    public boolean m_20142_() {
        return f_19804_.m_135370_(SPRINTING);
    }

    public void m_6858_(boolean sprinting) {
        f_19804_.m_135381_(SPRINTING, sprinting);
    }

    public float m_146908_() {
        return yRot;
    }

    public void m_146922_(float yRot) {
        this.yRot = yRot;
    }

    public void m_5618_(float yBodyRot) {
        this.yBodyRot = yBodyRot;
    }

    public void m_5616_(float yHeadRot) {
        this.yHeadRot = yHeadRot;
    }

    public double m_20280_(Entity other) {
        return m_20182_().m_82546_(other.m_20182_()).m_82556_();
    }

    public AABB m_20191_() {
        double half = type.getWidth() / 2.0;
        return new AABB(x - half, y, z - half, x + half, y + type.getHeight(), z + half);
    }

    public boolean m_6084_() {
        return !removed;
    }

    public boolean isRemoved() {
        return removed;
    }

    public boolean m_5833_() {
        return false;
    }

    public void m_146870_() {
        this.removed = true;
    }

    /**
     * Volume and pitch are ignored and the sound is only added to the level's list; Minecraft
     * plays it at the entity unless the entity is silent.
     */
    public void m_5496_(SoundEvent sound, float volume, float pitch) {
        if (sound != null) {
            level.playedSounds.add(sound);
        }
    }

    /**
     * Empty here; Minecraft plays the block's step sound.
     */
    protected void m_7355_(BlockPos pos, BlockState state) {
    }

    /**
     * Moves by the given motion. A solid block at the feet is climbed when the block above it is
     * free and the entity stands on ground; otherwise the entity stays put and f_19862_ is set.
     * Falling ends on the first solid block; in water nothing counts as ground.
     */
    protected void move(Vec3 motion) {
        // Minecraft's move also takes a mover type and collides with block shapes using a step
        // height; here only whole solid blocks count.
        double nx = x + motion.f_82479_;
        double nz = z + motion.f_82481_;
        double ny = y + motion.f_82480_;
        BlockPos feet = BlockPos.m_274561_(nx, y + 0.01, nz);
        f_19862_ = false;
        if (solid(feet)) {
            if (onGround && !solid(feet.m_7918_(0, 1, 0))) {
                ny = feet.y() + 1;
            } else {
                nx = x;
                nz = z;
                f_19862_ = true;
            }
        }
        int top = (int) Math.floor(Math.max(ny, y) + 0.01);
        while (top > -64 && !solid(BlockPos.m_274561_(nx, top - 1, nz))) {
            top--;
        }
        onGround = ny <= top;
        if (onGround) {
            ny = top;
            deltaMovement = new Vec3(deltaMovement.f_82479_, 0.0, deltaMovement.f_82481_);
        }
        walkedDistance += Math.hypot(nx - x, nz - z);
        setPos(nx, ny, nz);
        if (m_20072_()) {
            onGround = false;
        } else if (onGround && walkedDistance > nextStep) {
            nextStep = walkedDistance + 1.0;
            m_7355_(m_20183_().m_7495_(), level.m_8055_(m_20183_().m_7495_()));
        }
    }

    private boolean solid(BlockPos pos) {
        return level.m_8055_(pos).getBlock().isSolid();
    }
}
