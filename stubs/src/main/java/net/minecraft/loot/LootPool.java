// Stand-in for Minecraft's LootPool: a named pool with its rolls, conditions and weighted entries.
package net.minecraft.loot;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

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

    @Override
    public String toString() {
        return "LootPool[" + name + ", rolls " + rolls + ", " + conditions + ", " + entries + "]";
    }

    public static class Builder {
        private String name;
        /**
         * Minecraft's builder also holds bonus rolls and loot functions, which this one lacks.
         */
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
            // No check for null rolls here; Minecraft's build throws a NullPointerException when
            // rolls are missing.
            return new LootPool(name, rolls, conditions, entries);
        }
    }
}
