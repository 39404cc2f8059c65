// Stand-in for Minecraft's CreativeScreen: the creative inventory, a 5x9 item grid placed centred in the window.
package net.minecraft.client.gui.screen.inventory;

import net.minecraft.client.MainWindow;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screen.Screen;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.inventory.IInventory;
import net.minecraft.inventory.Inventory;
import net.minecraft.inventory.container.Container;
import net.minecraft.inventory.container.Slot;

public class CreativeScreen extends Screen {

    // The panel is 195 wide and 136 high.
    private static final int X_SIZE = 195;
    private static final int Y_SIZE = 136;

    private final CreativeContainer container;
    private final int guiLeft;
    private final int guiTop;

    public CreativeScreen(PlayerEntity player) {
        this.container = new CreativeContainer(player);
        MainWindow window = Minecraft.func_71410_x().func_228018_at_();
        // Placed once here, not redone in init on resize as Minecraft does.
        this.guiLeft = (window.getScaledWidth() - X_SIZE) / 2;
        this.guiTop = (window.getScaledHeight() - Y_SIZE) / 2;
    }

    /** The screen's container. */
    public CreativeContainer func_212873_a_() {
        return container;
    }

    public int getGuiLeft() {
        return guiLeft;
    }

    public int getGuiTop() {
        return guiTop;
    }

    /** The item grid: 45 slots in 5 rows of 9, 18 pixels apart, the first at (9, 18); then the player's hotbar at y 112. */
    public static class CreativeContainer extends Container {
        public CreativeContainer(PlayerEntity player) {
            super(null, 0);
            IInventory items = new Inventory(45);
            for (int row = 0; row < 5; row++) {
                for (int col = 0; col < 9; col++) {
                    this.func_75146_a(new Slot(items, row * 9 + col, 9 + col * 18, 18 + row * 18));
                }
            }
            for (int col = 0; col < 9; col++) {
                this.func_75146_a(new Slot(player.field_71071_by, col, 9 + col * 18, 112));
            }
        }
    }
}
