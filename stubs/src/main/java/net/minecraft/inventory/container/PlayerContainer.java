// Stand-in for Minecraft's PlayerContainer: the player's own menu, here its 36 main inventory slots (slot k holds
// inventory index k).
package net.minecraft.inventory.container;

import net.minecraft.entity.player.PlayerInventory;

public class PlayerContainer extends Container {

    public PlayerContainer(PlayerInventory playerInventory) {
        super(null, 0);
        // Unlike Minecraft, there are no crafting, armor or offhand slots, so slot numbers differ.
        for (int i = 0; i < 36; ++i) {
            func_75146_a(new Slot(playerInventory, i, 0, 0));
        }
    }
}
