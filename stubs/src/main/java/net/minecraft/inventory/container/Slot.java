// Stand-in for Minecraft's Slot: one slot of an inventory shown in a menu, at a pixel position.
package net.minecraft.inventory.container;

import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemStack;

public class Slot {
    private final int slotIndex;
    private final IInventory inventory;
    public final int field_75223_e;
    public final int field_75221_f;
    /** slotNumber: the slot's place in its menu, set when the menu adds it. */
    public int field_75222_d;

    public Slot(IInventory inventory, int index, int xPosition, int yPosition) {
        this.inventory = inventory;
        this.slotIndex = index;
        this.field_75223_e = xPosition;
        this.field_75221_f = yPosition;
    }

    public int getSlotIndex() {
        return slotIndex;
    }

    public boolean isSameInventory(Slot other) {
        return inventory == other.inventory;
    }

    public ItemStack func_75211_c() {
        return inventory.func_70301_a(slotIndex);
    }

    public boolean func_75216_d() {
        return !func_75211_c().func_190926_b();
    }

    public void func_75215_d(ItemStack stack) {
        inventory.func_70299_a(slotIndex, stack);
    }
}
