package net.minecraft.tags;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.Block;

/** Stand-in for Minecraft 1.20.1 (the host): block tags. */
public final class BlockTags {
    public static final TagKey<Block> f_13073_ = new TagKey<>(new ResourceLocation("minecraft", "crops"));

    private BlockTags() {
    }
}
