// Stand-in for Minecraft's LootTable: a list of named loot pools (Forge lets mods add pools when the table loads).
package net.minecraft.loot;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.annotation.Nullable;

public class LootTable {
    private final List<LootPool> pools = new ArrayList<>();

    public void addPool(LootPool pool) {
        for (LootPool p : pools) {
            if (p.getName() != null && p.getName().equals(pool.getName())) {
                throw new IllegalArgumentException("duplicate loot pool name: " + pool.getName());
            }
        }
        pools.add(pool);
    }

    /** Host: the pools in the order they were added. */
    public List<LootPool> getPools() {
        return Collections.unmodifiableList(pools);
    }

    @Nullable
    public LootPool getPool(String name) {
        for (LootPool p : pools) {
            if (name.equals(p.getName())) return p;
        }
        return null;
    }

    @Override
    public String toString() {
        return "LootTable" + pools;
    }
}
