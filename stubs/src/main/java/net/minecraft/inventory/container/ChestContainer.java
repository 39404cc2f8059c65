// Stand-in for Minecraft's ChestContainer: rows*9 chest slots (0..rows*9-1), then 27 player inventory slots and the
// 9 hotbar slots.
package net.minecraft.inventory.container;

import net.minecraft.entity.player.PlayerInventory;
import net.minecraft.inventory.IInventory;

public class ChestContainer extends Container {

    public ChestContainer(ContainerType<?> type, int id, PlayerInventory playerInventory, IInventory inventory, int rows) {
        super(type, id);
        for (int i = 0; i < rows * 9; ++i) {
            func_75146_a(new Slot(inventory, i, 0, 0));
        }
        for (int i = 0; i < 36; ++i) {
            func_75146_a(new Slot(playerInventory, (i + 9) % 36, 0, 0));
        }
    }
}
