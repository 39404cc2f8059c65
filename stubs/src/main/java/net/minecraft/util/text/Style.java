// Stand-in for Minecraft's Style: an immutable colour / bold / italic setting of a text component (null = unset).
package net.minecraft.util.text;

import java.util.Objects;

public final class Style {
    public static final Style EMPTY = new Style(null, null, null);

    private final TextFormatting color;
    private final Boolean bold;
    private final Boolean italic;

    private Style(TextFormatting color, Boolean bold, Boolean italic) {
        this.color = color;
        this.bold = bold;
        this.italic = italic;
    }

    public TextFormatting getColor() {
        return color;
    }

    /** This style with the formatting applied: a colour replaces the colour, BOLD/ITALIC switch on. */
    public Style func_240712_a_(TextFormatting formatting) {
        if (formatting.isColor()) return new Style(formatting, bold, italic);
        if (formatting == TextFormatting.BOLD) return new Style(color, Boolean.TRUE, italic);
        if (formatting == TextFormatting.ITALIC) return new Style(color, bold, Boolean.TRUE);
        return this;
    }

    Boolean boldOrNull() {
        return bold;
    }

    Boolean italicOrNull() {
        return italic;
    }

    static Style of(TextFormatting color, Boolean bold, Boolean italic) {
        return new Style(color, bold, italic);
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof Style)) return false;
        Style s = (Style) o;
        return color == s.color && Objects.equals(bold, s.bold) && Objects.equals(italic, s.italic);
    }

    @Override
    public int hashCode() {
        return Objects.hash(color, bold, italic);
    }

    @Override
    public String toString() {
        return "Style{color=" + color + ", bold=" + bold + ", italic=" + italic + "}";
    }
}
