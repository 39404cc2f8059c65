// Stand-in for Minecraft's Screen: a GUI screen shown over the world.
package net.minecraft.client.gui.screen;

/**
 * Takes no title, unlike Minecraft's Screen.
 */
public abstract class Screen {
}
