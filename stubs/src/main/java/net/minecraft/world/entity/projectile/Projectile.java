package net.minecraft.world.entity.projectile;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.level.Level;

/** Stand-in for Minecraft 1.20.1 (the host): a shot thing, such as an arrow, with its owner. */
public class Projectile extends Entity {
    public static final EntityType<Projectile> TYPE = EntityType.Builder.<Projectile>m_20704_((type, level) -> new Projectile(level, null), MobCategory.MISC)
            .m_20699_(0.5F, 0.5F).m_20712_("minecraft:arrow");
    /**
     * The owner is fixed here; Minecraft's Projectile can change it through setOwner.
     */
    private final Entity owner;

    public Projectile(Level level, Entity owner) {
        super(TYPE, level);
        this.owner = owner;
    }

    @Override
    protected void m_8097_() {
    }

    public Entity m_19749_() {
        return owner;
    }
}
