// Stand-in for Minecraft's RandomChance: a loot condition with a fixed chance.
package net.minecraft.loot.conditions;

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
    public String toString() {
        return "RandomChance[" + chance + "]";
    }
}
