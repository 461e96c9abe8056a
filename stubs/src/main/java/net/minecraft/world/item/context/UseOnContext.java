package net.minecraft.world.item.context;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Player;

/** Stand-in for Minecraft 1.20.1 (the host): a player using the item in a hand on a block. */
public record UseOnContext(Player player, InteractionHand hand, BlockPos clickedPos) {
}
