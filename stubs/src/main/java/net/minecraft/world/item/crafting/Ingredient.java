package net.minecraft.world.item.crafting;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

import java.util.List;

/** Stand-in for Minecraft 1.20.1 (the host): a set of items a stack may match. */
public class Ingredient {
    private final List<Item> items;

    private Ingredient(List<Item> items) {
        this.items = items;
    }

    public static Ingredient m_43929_(Item... items) {
        return new Ingredient(List.of(items));
    }

    public boolean test(ItemStack stack) {
        return items.stream().anyMatch(stack::m_150930_);
    }
}
