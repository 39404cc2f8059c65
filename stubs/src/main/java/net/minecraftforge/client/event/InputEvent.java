// Stand-in for Forge's InputEvent: raw input on the client; here the keyboard key event.
package net.minecraftforge.client.event;

import net.minecraftforge.eventbus.api.Event;

public class InputEvent extends Event {

    /** A key went down (GLFW_PRESS), repeated or came up (GLFW_RELEASE). */
    public static class KeyInputEvent extends InputEvent {
        private final int key;
        private final int action;

        /**
         * Drops scanCode and modifiers, unlike Forge, which offers getScanCode and getModifiers.
         */
        public KeyInputEvent(int key, int scanCode, int action, int modifiers) {
            this.key = key;
            this.action = action;
        }

        public int getKey() {
            return key;
        }

        public int getAction() {
            return action;
        }
    }
}
