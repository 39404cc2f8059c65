// Stand-in for Minecraft's LootPool: a named pool rolled a random number of times, gated by conditions, picking weighted entries.
package net.minecraft.loot;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;
import java.util.function.Consumer;

import net.minecraft.item.ItemStack;
import net.minecraft.loot.conditions.ILootCondition;

public class LootPool {
    private final String name;
    private final RandomValueRange rolls;
    private final List<ILootCondition> conditions;
    private final List<StandaloneLootEntry> entries;

    private LootPool(String name, RandomValueRange rolls, List<ILootCondition> conditions, List<StandaloneLootEntry> entries) {
        this.name = name;
        this.rolls = rolls;
        this.conditions = Collections.unmodifiableList(new ArrayList<>(conditions));
        this.entries = Collections.unmodifiableList(new ArrayList<>(entries));
    }

    /** Builder. */
    public static LootPool.Builder func_216096_a() {
        return new LootPool.Builder();
    }

    public String getName() {
        return name;
    }

    public RandomValueRange getRolls() {
        return rolls;
    }

    public List<ILootCondition> getConditions() {
        return conditions;
    }

    public List<StandaloneLootEntry> getEntries() {
        return entries;
    }

    /** Host: rolls the pool - nothing unless every condition passes, then one weighted entry per roll. */
    public void generate(Consumer<ItemStack> out, Random random) {
        for (ILootCondition condition : conditions) {
            if (!condition.test(random)) return;
        }
        int totalWeight = 0;
        for (StandaloneLootEntry entry : entries) totalWeight += Math.max(0, entry.getWeight());
        if (totalWeight <= 0) return;
        int count = rolls.func_186511_a(random);
        for (int i = 0; i < count; i++) {
            int pick = random.nextInt(totalWeight);
            for (StandaloneLootEntry entry : entries) {
                pick -= Math.max(0, entry.getWeight());
                if (pick < 0) {
                    entry.generate(out, random);
                    break;
                }
            }
        }
    }

    @Override
    public String toString() {
        return "LootPool[" + name + ", rolls " + rolls + ", " + conditions + ", " + entries + "]";
    }

    public static class Builder {
        private String name;
        private RandomValueRange rolls = new RandomValueRange(1, 1);
        private final List<ILootCondition> conditions = new ArrayList<>();
        private final List<StandaloneLootEntry> entries = new ArrayList<>();

        public LootPool.Builder name(String name) {
            this.name = name;
            return this;
        }

        /** Rolls. */
        public LootPool.Builder func_216046_a(RandomValueRange rolls) {
            this.rolls = rolls;
            return this;
        }

        /** Adds a condition. */
        public LootPool.Builder func_212840_b_(ILootCondition condition) {
            this.conditions.add(condition);
            return this;
        }

        /** Adds an entry. */
        public LootPool.Builder func_216045_a(StandaloneLootEntry.Builder<?> entry) {
            this.entries.add(entry.func_216081_b());
            return this;
        }

        /** Build. */
        public LootPool func_216044_b() {
            return new LootPool(name, rolls, conditions, entries);
        }
    }
}
