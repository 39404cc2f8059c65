// Stand-in for Minecraft's ILootFunction: changes a stack a loot entry gives.
package net.minecraft.loot.functions;

import java.util.Random;

import net.minecraft.item.ItemStack;

public interface ILootFunction {
    ItemStack apply(ItemStack stack, Random random);
}
