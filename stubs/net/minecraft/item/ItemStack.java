package net.minecraft.item;

/** Stand-in for Minecraft 1.12.2's ItemStack: an item, or the empty stack. */
public class ItemStack {
    /**
     * The empty stack's item reads null here, where Minecraft gives air.
     */
    public static final ItemStack field_190927_a = new ItemStack(null);
    private final Item item;

    public ItemStack(Item item) {
        this.item = item;
    }

    public boolean func_190926_b() {
        return item == null;
    }

    public Item func_77973_b() {
        return item;
    }
}
