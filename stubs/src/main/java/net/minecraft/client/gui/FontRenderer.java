// Stand-in for Minecraft's FontRenderer: text drawing, recorded instead of drawn.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.renderer.IRenderTypeBuffer;
import net.minecraft.util.math.vector.Matrix4f;

public class FontRenderer {

    /** Host: every string drawn, in order. */
    public final List<String> drawnText = new ArrayList<>();
    /** Host: the ARGB colour each recorded string was drawn with. */
    public final List<Integer> drawnColors = new ArrayList<>();

    /**
     * Draws text into a buffer: records it and returns the x after it, taking 6 pixels a character
     * (this font has no glyph widths).
     */
    public int func_228079_a_(String text, float x, float y, int color, boolean dropShadow, Matrix4f matrix,
            IRenderTypeBuffer buffer, boolean transparent, int colorBackground, int packedLight) {
        // The shadow flag is ignored; Minecraft draws a shadow when asked.
        drawnText.add(text);
        drawnColors.add(color);
        return (int) x + 6 * text.length();
    }
}
