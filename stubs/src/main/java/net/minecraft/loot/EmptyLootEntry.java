// Stand-in for Minecraft's EmptyLootEntry: a weighted loot entry that gives nothing.
package net.minecraft.loot;

import java.util.List;
import java.util.Random;
import java.util.function.Consumer;

import net.minecraft.item.ItemStack;
import net.minecraft.loot.functions.ILootFunction;

public class EmptyLootEntry extends StandaloneLootEntry {
    /**
     * Takes weight and functions only; Minecraft's entry also takes quality and conditions.
     */
    private EmptyLootEntry(int weight, List<ILootFunction> functions) {
        super(weight, functions);
    }

    public static StandaloneLootEntry.Builder<?> func_216167_a() {
        return new Builder();
    }

    @Override
    protected void createItems(Consumer<ItemStack> out, Random random) {
    }

    @Override
    public String toString() {
        return "EmptyLootEntry[weight " + getWeight() + "]";
    }

    private static class Builder extends StandaloneLootEntry.Builder<Builder> {
        @Override
        protected Builder getSelf() {
            return this;
        }

        @Override
        public StandaloneLootEntry func_216081_b() {
            return new EmptyLootEntry(weight, functions);
        }
    }
}
