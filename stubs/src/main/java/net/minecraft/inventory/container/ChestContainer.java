// Stand-in for Minecraft's ChestContainer: rows*9 chest slots (0..rows*9-1), then 27 player inventory slots and the
// 9 hotbar slots; shift-click moves between the chest and the player.
package net.minecraft.inventory.container;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.PlayerInventory;
import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemStack;

public class ChestContainer extends Container {
    private final IInventory lowerChestInventory;
    private final int numRows;

    public ChestContainer(ContainerType<?> type, int id, PlayerInventory playerInventory, IInventory inventory, int rows) {
        super(type, id);
        this.lowerChestInventory = inventory;
        this.numRows = rows;
        int i = (rows - 4) * 18;
        for (int row = 0; row < rows; ++row) {
            for (int col = 0; col < 9; ++col) {
                func_75146_a(new Slot(inventory, col + row * 9, 8 + col * 18, 18 + row * 18));
            }
        }
        for (int row = 0; row < 3; ++row) {
            for (int col = 0; col < 9; ++col) {
                func_75146_a(new Slot(playerInventory, col + row * 9 + 9, 8 + col * 18, 103 + row * 18 + i));
            }
        }
        for (int col = 0; col < 9; ++col) {
            func_75146_a(new Slot(playerInventory, col, 8 + col * 18, 161 + i));
        }
    }

    @Override
    public boolean func_75145_c(PlayerEntity player) {
        return lowerChestInventory.func_70300_a(player);
    }

    @Override
    public ItemStack func_82846_b(PlayerEntity player, int index) {
        ItemStack copy = ItemStack.field_190927_a;
        Slot slot = field_75151_b.get(index);
        if (slot != null && slot.func_75216_d()) {
            ItemStack stack = slot.func_75211_c();
            copy = stack.func_77946_l();
            int chestSlots = numRows * 9;
            if (index < chestSlots) {
                if (!func_75135_a(stack, chestSlots, field_75151_b.size(), true)) return ItemStack.field_190927_a;
            } else if (!func_75135_a(stack, 0, chestSlots, false)) {
                return ItemStack.field_190927_a;
            }
            if (stack.func_190926_b()) {
                slot.func_75215_d(ItemStack.field_190927_a);
            } else {
                slot.func_75218_e();
            }
        }
        return copy;
    }
}
