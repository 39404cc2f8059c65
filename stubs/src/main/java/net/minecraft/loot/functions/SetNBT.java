// Stand-in for Minecraft's SetNBT: a loot function that writes the given tag's keys onto the stack.
package net.minecraft.loot.functions;

import java.util.Random;

import net.minecraft.item.ItemStack;
import net.minecraft.nbt.CompoundNBT;

public class SetNBT implements ILootFunction {
    private final CompoundNBT tag;

    private SetNBT(CompoundNBT tag) {
        this.tag = tag;
    }

    public static SetNBT func_215952_a(CompoundNBT tag) {
        return new SetNBT(tag.func_74737_b());
    }

    @Override
    public ItemStack apply(ItemStack stack, Random random) {
        CompoundNBT target = stack.func_196082_o();
        // This stub replaces each top-level key whole, unlike vanilla SetNBT, which merges nested
        // compounds into the stack's tag.
        for (String key : tag.keySet()) {
            target.func_218657_a(key, tag.get(key).func_74737_b());
        }
        return stack;
    }

    @Override
    public String toString() {
        return "SetNBT" + tag;
    }
}
