// Stand-in for Minecraft's MainWindow: there is no window here, so its GLFW handle is 0.
package net.minecraft.client;

public class MainWindow {

    /** Host: the GUI-scaled size screens lay themselves out in. */
    private final int scaledWidth;
    private final int scaledHeight;

    public MainWindow(int scaledWidth, int scaledHeight) {
        // Fixed here; Minecraft's recomputes it when the GUI scale changes.
        this.scaledWidth = scaledWidth;
        this.scaledHeight = scaledHeight;
    }

    /** The GLFW window handle: none. */
    public long func_198092_i() {
        return 0L;
    }

    public int getScaledWidth() {
        return scaledWidth;
    }

    public int getScaledHeight() {
        return scaledHeight;
    }
}
