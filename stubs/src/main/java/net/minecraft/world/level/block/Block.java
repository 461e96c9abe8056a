package net.minecraft.world.level.block;

import net.minecraft.tags.TagKey;
import net.minecraft.world.level.block.state.BlockState;

import java.util.Set;

/** Stand-in for Minecraft 1.20.1 (the host): a block kind, solid or not, with its tags. */
public class Block {
    private final String name;
    private final boolean solid;
    private final Set<TagKey<Block>> tags;
    private final BlockState defaultState = new BlockState(this);

    @SafeVarargs
    public Block(String name, boolean solid, TagKey<Block>... tags) {
        this.name = name;
        this.solid = solid;
        // Tags are fixed here, while Minecraft loads block tags from data packs.
        this.tags = Set.of(tags);
    }

    public BlockState defaultBlockState() {
        return defaultState;
    }

    public boolean isSolid() {
        return solid;
    }

    public boolean hasTag(TagKey<Block> tag) {
        return tags.contains(tag);
    }

    @Override
    public String toString() {
        return name;
    }
}
