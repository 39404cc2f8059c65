// Stand-in for Minecraft's EnchantmentHelper: reads the enchantments stored in a stack's "Enchantments" tag list.
package net.minecraft.enchantment;

import net.minecraft.item.ItemStack;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.nbt.ListNBT;

public class EnchantmentHelper {
    private EnchantmentHelper() {}

    /** Level of the enchantment on the stack, 0 when absent (the highest if listed twice). */
    public static int func_77506_a(Enchantment enchantment, ItemStack stack) {
        if (stack.func_190926_b() || stack.func_77978_p() == null || enchantment.getRegistryName() == null) return 0;
        String id = enchantment.getRegistryName().toString();
        ListNBT list = stack.func_77978_p().func_150295_c("Enchantments", 10);
        int level = 0;
        for (int i = 0; i < list.size(); i++) {
            CompoundNBT entry = list.getCompound(i);
            // The highest level wins and is not clamped. Minecraft returns the first match,
            // clamped to 0–255.
            if (id.equals(entry.func_74779_i("id"))) level = Math.max(level, entry.func_74762_e("lvl"));
        }
        return level;
    }
}
