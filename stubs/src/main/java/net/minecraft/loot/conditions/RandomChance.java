// Stand-in for Minecraft's RandomChance: a loot condition that passes with a fixed chance.
package net.minecraft.loot.conditions;

import java.util.Random;

public class RandomChance implements ILootCondition {
    private final float chance;

    private RandomChance(float chance) {
        this.chance = chance;
    }

    public static RandomChance func_216004_a(float chance) {
        return new RandomChance(chance);
    }

    public float getChance() {
        return chance;
    }

    @Override
    public boolean test(Random random) {
        return random.nextFloat() < chance;
    }

    @Override
    public String toString() {
        return "RandomChance[" + chance + "]";
    }
}
