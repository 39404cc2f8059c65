// Stand-in for Minecraft's GameSettings: the jump key, the registered key bindings and the point of view.
package net.minecraft.client;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.settings.KeyBinding;
import net.minecraft.client.settings.PointOfView;
import net.minecraft.client.util.InputMappings;

import org.lwjgl.glfw.GLFW;

public class GameSettings {

    /** Jump (Space). */
    public final KeyBinding field_74314_A =
            new KeyBinding("key.jump", InputMappings.Type.KEYSYM, GLFW.GLFW_KEY_SPACE, "key.categories.movement");

    /** Host: every key binding, the game's and those mods registered. */
    public final List<KeyBinding> keyBindings = new ArrayList<>();

    private PointOfView pointOfView = PointOfView.FIRST_PERSON;

    public GameSettings() {
        // Only jump is added here; Minecraft's settings hold every game key.
        keyBindings.add(field_74314_A);
    }

    /** The point of view. */
    public PointOfView func_243230_g() {
        return pointOfView;
    }

    /** Host: switches the point of view. */
    public void setPointOfView(PointOfView pointOfView) {
        this.pointOfView = pointOfView;
    }
}
