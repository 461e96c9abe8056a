package net.minecraft.world.level.block;

import net.minecraft.tags.BlockTags;

/** Stand-in for Minecraft 1.20.1 (the host): the blocks the flat world and the mod use. */
public final class Blocks {
    public static final Block AIR = new Block("air", false);
    public static final Block WATER = new Block("water", false);
    public static final Block WHEAT = new Block("wheat", false, BlockTags.f_13073_);
    public static final Block f_50440_ = new Block("grass_block", true);
    public static final Block f_220864_ = new Block("mud", true);

    private Blocks() {
    }
}
