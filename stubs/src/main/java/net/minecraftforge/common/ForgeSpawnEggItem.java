package net.minecraftforge.common;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.context.UseOnContext;

import java.util.function.Supplier;

/** Stand-in for Forge 47 (the host): a spawn egg whose entity type is looked up when used. */
public class ForgeSpawnEggItem extends Item {
    private final Supplier<? extends EntityType<? extends Mob>> type;

    public ForgeSpawnEggItem(Supplier<? extends EntityType<? extends Mob>> type, int backgroundColor, int highlightColor, Properties properties) {
        super(properties);
        this.type = type;
    }

    /** Spawns the type on top of the clicked block and uses up one egg. */
    @Override
    public InteractionResult m_6225_(UseOnContext context) {
        if (!(context.player().m_9236_() instanceof ServerLevel level)) {
            return InteractionResult.SUCCESS;
        }
        BlockPos pos = context.clickedPos();
        Mob mob = type.get().m_20615_(level);
        mob.m_7678_(pos.x() + 0.5, pos.y() + 1, pos.z() + 0.5, level.f_46441_.m_188501_() * 360.0F, 0.0F);
        mob.m_6518_(level, level.m_6436_(pos), MobSpawnType.SPAWN_EGG, null, null);
        level.m_7967_(mob);
        context.player().m_21120_(context.hand()).m_41774_(1);
        return InteractionResult.CONSUME;
    }
}
