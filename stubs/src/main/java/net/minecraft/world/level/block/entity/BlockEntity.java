package net.minecraft.world.level.block.entity;

import net.minecraft.core.BlockPos;

/** Stand-in for Minecraft 1.20.1 (the host): data attached to a placed block. */
public class BlockEntity {
    private final BlockPos pos;

    public BlockEntity(BlockPos pos) {
        this.pos = pos;
    }

    public BlockPos getBlockPos() {
        return pos;
    }
}
