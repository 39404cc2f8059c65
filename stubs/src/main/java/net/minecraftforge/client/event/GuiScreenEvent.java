// Stand-in for Forge's GuiScreenEvent: events about a screen; here only the mouse scroll over it.
package net.minecraftforge.client.event;

import net.minecraft.client.gui.screen.Screen;
import net.minecraftforge.eventbus.api.Cancelable;
import net.minecraftforge.eventbus.api.Event;

public class GuiScreenEvent extends Event {

    private final Screen gui;

    public GuiScreenEvent(Screen gui) {
        this.gui = gui;
    }

    public Screen getGui() {
        return gui;
    }

    public static class MouseScrollEvent extends GuiScreenEvent {
        private final double mouseX;
        private final double mouseY;
        private final double scrollDelta;

        public MouseScrollEvent(Screen gui, double mouseX, double mouseY, double scrollDelta) {
            super(gui);
            this.mouseX = mouseX;
            this.mouseY = mouseY;
            this.scrollDelta = scrollDelta;
        }

        public double getMouseX() {
            return mouseX;
        }

        public double getMouseY() {
            return mouseY;
        }

        public double getScrollDelta() {
            return scrollDelta;
        }

        /** Posted before the screen handles the scroll; cancelling stops the screen's own scroll. */
        @Cancelable
        public static class Pre extends MouseScrollEvent {
            public Pre(Screen gui, double mouseX, double mouseY, double scrollDelta) {
                super(gui, mouseX, mouseY, scrollDelta);
            }
        }
    }
}
