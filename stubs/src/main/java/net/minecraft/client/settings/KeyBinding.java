// Stand-in for Minecraft's KeyBinding: a named key with a held state and a count of presses not yet consumed.
package net.minecraft.client.settings;

import net.minecraft.client.util.InputMappings;

public class KeyBinding {

    private final String description;
    private final InputMappings.Type type;
    private final int keyCode;
    private boolean pressed;
    private int pressTime;

    public KeyBinding(String description, InputMappings.Type type, int keyCode, String category) {
        // Category is dropped; Minecraft also stores it and lists the binding.
        this.description = description;
        this.type = type;
        this.keyCode = keyCode;
    }

    /** isPressed: consumes one press; true while presses are left. */
    public boolean func_151468_f() {
        if (pressTime == 0) {
            return false;
        }
        pressTime--;
        return true;
    }

    /** isKeyDown: the key is held. */
    public boolean func_151470_d() {
        return pressed;
    }

    /** Host: the key goes down (one more press to consume). */
    public void press() {
        pressed = true;
        pressTime++;
    }

    /** Host: the key comes up. */
    public void release() {
        pressed = false;
    }

    public String getKeyDescription() {
        return description;
    }

    public InputMappings.Type getType() {
        return type;
    }

    public int getKeyCode() {
        return keyCode;
    }
}
