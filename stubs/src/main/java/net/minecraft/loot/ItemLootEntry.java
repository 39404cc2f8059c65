// Stand-in for Minecraft's ItemLootEntry: a loot entry giving one stack of an item.
package net.minecraft.loot;

import java.util.List;
import java.util.Random;
import java.util.function.Consumer;

import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.loot.functions.ILootFunction;
import net.minecraft.util.IItemProvider;

public class ItemLootEntry extends StandaloneLootEntry {
    private final Item item;

    /**
     * Keeps item, weight and functions; Minecraft's entry also keeps quality and conditions.
     */
    private ItemLootEntry(Item item, int weight, List<ILootFunction> functions) {
        super(weight, functions);
        this.item = item;
    }

    public static StandaloneLootEntry.Builder<?> func_216168_a(IItemProvider item) {
        return new Builder(item.func_199767_j());
    }

    public Item getItem() {
        return item;
    }

    @Override
    protected void createItems(Consumer<ItemStack> out, Random random) {
        out.accept(new ItemStack(item));
    }

    @Override
    public String toString() {
        return "ItemLootEntry[" + item + ", weight " + getWeight() + ", " + getFunctions() + "]";
    }

    private static class Builder extends StandaloneLootEntry.Builder<Builder> {
        private final Item item;

        Builder(Item item) {
            this.item = item;
        }

        @Override
        protected Builder getSelf() {
            return this;
        }

        @Override
        public StandaloneLootEntry func_216081_b() {
            return new ItemLootEntry(item, weight, functions);
        }
    }
}
