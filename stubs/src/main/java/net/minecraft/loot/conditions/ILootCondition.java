// Stand-in for Minecraft's ILootCondition: a check that gates a loot pool or entry.
package net.minecraft.loot.conditions;

public interface ILootCondition {
}
