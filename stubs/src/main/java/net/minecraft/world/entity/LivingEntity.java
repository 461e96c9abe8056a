package net.minecraft.world.entity;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

/**
 * Stand-in for Minecraft 1.20.1 (the host): an entity with attributes, health, hands and walking
 * travel. It cannot be made without the attributes its type was given.
 */
public abstract class LivingEntity extends Entity {
    private final AttributeSupplier attributes;
    private float health;
    private int deathTime;
    private ItemStack mainHand = ItemStack.EMPTY;
    private ItemStack offHand = ItemStack.EMPTY;
    private int lastHurtTick = -1000;
    /** Forward input and speed, set by the mob's navigation. */
    protected float zza;
    protected double speed;
    private double lerpX;
    private double lerpY;
    private double lerpZ;
    private int lerpSteps;

    protected LivingEntity(EntityType<? extends LivingEntity> type, Level level) {
        super(type, level);
        this.attributes = type.getAttributes();
        if (attributes == null) {
            throw new IllegalStateException("No attributes were registered for " + type);
        }
        this.health = (float) getAttributeValue(Attributes.f_22276_);
    }

    @Override
    protected void m_8097_() {
    }

    /** Adds this entity's own values to the data saved with it. */
    public void m_7380_(CompoundTag tag) {
    }

    /** Reads back what m_7380_ saved. */
    public void m_7378_(CompoundTag tag) {
    }

    public double getAttributeValue(Attribute attribute) {
        return attributes.getValue(attribute);
    }

    @Override
    public boolean m_6084_() {
        return super.m_6084_() && health > 0.0F;
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        if (health <= 0.0F) {
            if (++deathTime >= 20) {
                m_146870_();
            }
            return;
        }
        aiStep();
    }

    /**
     * Moves by the travel input; subclasses think before it. On a client the entity instead moves
     * a share of the way to the position the server sent.
     */
    protected void aiStep() {
        if (!m_9236_().f_46443_) {
            m_7023_(new Vec3(0.0, 0.0, zza));
        } else if (lerpSteps > 0) {
            setPos(m_20185_() + (lerpX - m_20185_()) / lerpSteps, m_20186_() + (lerpY - m_20186_()) / lerpSteps,
                    m_20189_() + (lerpZ - m_20189_()) / lerpSteps);
            lerpSteps--;
        }
    }

    /** On a client: the server's position, reached over the given number of ticks. */
    public void m_6453_(double x, double y, double z, float yRot, float xRot, int steps, boolean teleport) {
        lerpX = x;
        lerpY = y;
        lerpZ = z;
        lerpSteps = steps;
        m_146922_(yRot);
    }

    /**
     * Walks along the facing by the forward input at the current speed (x1.3 while sprinting);
     * the delta movement keeps 0.6 of the last motion, gravity pulls when airborne and water
     * slows the fall.
     */
    public void m_7023_(Vec3 input) {
        double rad = Math.toRadians(m_146908_());
        double step = speed * (m_20142_() ? 1.3 : 1.0) * 0.2;
        double mx = (input.f_82479_ * Math.cos(rad) - input.f_82481_ * Math.sin(rad)) * step;
        double mz = (input.f_82481_ * Math.cos(rad) + input.f_82479_ * Math.sin(rad)) * step;
        Vec3 dm = m_20184_();
        double vy = m_20072_() ? dm.f_82480_ * 0.8 - 0.01 : dm.f_82480_ - 0.08;
        m_20256_(new Vec3(dm.f_82479_ * 0.6 + mx, vy, dm.f_82481_ * 0.6 + mz));
        move(m_20184_());
    }

    public boolean wasHurtRecently() {
        return f_19797_ - lastHurtTick < 100;
    }

    /** Lowers health; at 0 the entity dies. A dead entity takes no more hurt. */
    public boolean m_6469_(DamageSource source, float amount) {
        if (!m_6084_()) {
            return false;
        }
        health = Math.max(0.0F, health - amount);
        lastHurtTick = f_19797_;
        m_5496_(m_7975_(source), 1.0F, 1.0F);
        if (health <= 0.0F) {
            m_6667_(source);
        }
        return true;
    }

    public void m_6667_(DamageSource source) {
        m_5496_(m_5592_(), 1.0F, 1.0F);
    }

    protected SoundEvent m_7975_(DamageSource source) {
        return null;
    }

    protected SoundEvent m_5592_() {
        return null;
    }

    public boolean m_6162_() {
        return false;
    }

    public ItemStack m_21205_() {
        return mainHand;
    }

    public ItemStack m_21206_() {
        return offHand;
    }

    public ItemStack m_21120_(InteractionHand hand) {
        return hand == InteractionHand.MAIN_HAND ? mainHand : offHand;
    }

    public void setItemInHand(InteractionHand hand, ItemStack stack) {
        if (hand == InteractionHand.MAIN_HAND) {
            mainHand = stack;
        } else {
            offHand = stack;
        }
    }
}
