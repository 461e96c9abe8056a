package net.minecraft.world.item;

import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.context.UseOnContext;

/** Stand-in for Minecraft 1.20.1 (the host): a kind of item. */
public class Item {
    public Item(Properties properties) {
    }

    /** Used on a block by a player; plain items do nothing. */
    public InteractionResult m_6225_(UseOnContext context) {
        return InteractionResult.PASS;
    }

    public static class Properties {
    }
}
