// Stand-in for Minecraft's ILootCondition: a check that gates a loot pool or entry.
package net.minecraft.loot.conditions;

import java.util.Random;

public interface ILootCondition {
    boolean test(Random random);
}
