// Stand-in for Minecraft's ClickType: the kind of click in a menu.
package net.minecraft.inventory.container;

/**
 * Only three of Minecraft's click types exist here.
 */
public enum ClickType {
    PICKUP,
    QUICK_MOVE,
    THROW
}
