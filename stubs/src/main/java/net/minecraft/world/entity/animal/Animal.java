package net.minecraft.world.entity.animal;

import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.AgeableMob;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;

/** Stand-in for Minecraft 1.20.1 (the host): an ageable mob that eats its food and falls in love. */
public abstract class Animal extends AgeableMob {
    private int inLove;

    protected Animal(EntityType<? extends Animal> type, Level level) {
        super(type, level);
    }

    /** Animals spawn on grass blocks. */
    public static boolean m_218104_(EntityType<? extends Animal> type, Level level, MobSpawnType spawnType, BlockPos pos, RandomSource random) {
        return level.m_8055_(pos.m_7495_()).m_60713_(Blocks.f_50440_);
    }

    public boolean m_6898_(ItemStack stack) {
        return false;
    }

    public boolean m_5957_() {
        return inLove <= 0;
    }

    public boolean isInLove() {
        return inLove > 0;
    }

    public void resetLove() {
        inLove = 0;
    }

    /** With food in hand, an adult that can fall in love eats one item from the stack and falls in love. */
    @Override
    public InteractionResult m_6071_(Player player, InteractionHand hand) {
        ItemStack stack = player.m_21120_(hand);
        if (m_6898_(stack) && getAge() == 0 && m_5957_()) {
            stack.m_41774_(1);
            inLove = 600;
            return InteractionResult.SUCCESS;
        }
        return super.m_6071_(player, hand);
    }

    @Override
    protected void aiStep() {
        super.aiStep();
        if (inLove > 0) {
            inLove--;
        }
    }
}
