// Stand-in for Minecraft's Inventory: a plain fixed-size inventory.
package net.minecraft.inventory;

import net.minecraft.item.ItemStack;
import net.minecraft.util.NonNullList;

public class Inventory implements IInventory {
    private final NonNullList<ItemStack> inventoryContents;

    public Inventory(int slotsCount) {
        this.inventoryContents = NonNullList.func_191197_a(slotsCount, ItemStack.field_190927_a);
    }

    @Override
    public int func_70302_i_() {
        return inventoryContents.size();
    }

    @Override
    public ItemStack func_70301_a(int index) {
        return index >= 0 && index < inventoryContents.size() ? inventoryContents.get(index) : ItemStack.field_190927_a;
    }

    @Override
    public void func_70299_a(int index, ItemStack stack) {
        // Only stores; Minecraft also caps the count at the limit and marks itself dirty.
        inventoryContents.set(index, stack);
    }

    @Override
    public String toString() {
        return inventoryContents.toString();
    }
}
