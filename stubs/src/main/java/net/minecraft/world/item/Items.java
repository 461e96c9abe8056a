package net.minecraft.world.item;

/** Stand-in for Minecraft 1.20.1 (the host). */
public final class Items {
    public static final Item f_42619_ = new Item(new Item.Properties());

    private Items() {
    }
}
