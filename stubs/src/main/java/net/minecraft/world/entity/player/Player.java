package net.minecraft.world.entity.player;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.Level;

/** Stand-in for Minecraft 1.20.1 (the host): a player, placed and equipped by the host. */
public class Player extends LivingEntity {
    public static final EntityType<Player> TYPE = EntityType.Builder.<Player>m_20704_((type, level) -> new Player(level), MobCategory.MISC)
            .m_20699_(0.6F, 1.8F).m_20712_("minecraft:player");
    private boolean spectator;

    static {
        // Only max health is set, while Minecraft players also get movement speed, attack damage
        // and other attributes.
        TYPE.setAttributes(new AttributeSupplier.Builder().m_22268_(Attributes.f_22276_, 20.0).m_22265_());
    }

    public Player(Level level) {
        super(TYPE, level);
    }

    @Override
    public boolean m_5833_() {
        return spectator;
    }

    public void setSpectator(boolean spectator) {
        this.spectator = spectator;
    }
}
