// Stand-in for Minecraft's StandaloneLootEntry: a weighted loot pool entry whose stacks pass through its functions.
package net.minecraft.loot;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;
import java.util.function.Consumer;

import net.minecraft.item.ItemStack;
import net.minecraft.loot.functions.ILootFunction;

public abstract class StandaloneLootEntry {
    private final int weight;
    private final List<ILootFunction> functions;

    protected StandaloneLootEntry(int weight, List<ILootFunction> functions) {
        this.weight = weight;
        this.functions = Collections.unmodifiableList(new ArrayList<>(functions));
    }

    public int getWeight() {
        return weight;
    }

    public List<ILootFunction> getFunctions() {
        return functions;
    }

    /** The stacks this entry makes before its functions. */
    protected abstract void createItems(Consumer<ItemStack> out, Random random);

    /** Host: the stacks this entry gives, functions applied. */
    public void generate(Consumer<ItemStack> out, Random random) {
        createItems(stack -> {
            ItemStack result = stack;
            for (ILootFunction f : functions) result = f.apply(result, random);
            out.accept(result);
        }, random);
    }

    public abstract static class Builder<T extends Builder<T>> {
        protected int weight = 1;
        protected final List<ILootFunction> functions = new ArrayList<>();

        protected abstract T getSelf();

        /** Weight. */
        public T func_216086_a(int weight) {
            this.weight = weight;
            return getSelf();
        }

        /** Adds a function. */
        public T func_212841_b_(ILootFunction function) {
            this.functions.add(function);
            return getSelf();
        }

        /** Build. */
        public abstract StandaloneLootEntry func_216081_b();
    }
}
