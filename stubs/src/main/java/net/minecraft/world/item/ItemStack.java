package net.minecraft.world.item;

/** Stand-in for Minecraft 1.20.1 (the host): a count of one item. */
public class ItemStack {
    public static final ItemStack EMPTY = new ItemStack(null, 0);
    private final Item item;
    private int count;

    public ItemStack(Item item) {
        this(item, 1);
    }

    public ItemStack(Item item, int count) {
        this.item = item;
        this.count = count;
    }

    /**
     * Gives the raw count, even below zero; Minecraft gives 0 for any empty stack.
     */
    public int getCount() {
        return count;
    }

    public boolean m_150930_(Item other) {
        return !m_41619_() && item == other;
    }

    public boolean m_41619_() {
        return item == null || count <= 0;
    }

    public void m_41774_(int amount) {
        if (this != EMPTY) {
            count -= amount;
        }
    }
}
