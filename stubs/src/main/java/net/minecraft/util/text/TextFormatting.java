// Stand-in for Minecraft's TextFormatting: the colours and formats the mod puts on text.
package net.minecraft.util.text;

import java.util.Locale;

public enum TextFormatting {
    DARK_GREEN(true),
    DARK_PURPLE(true),
    GOLD(true),
    GRAY(true),
    DARK_GRAY(true),
    GREEN(true),
    AQUA(true),
    RED(true),
    LIGHT_PURPLE(true),
    YELLOW(true),
    BOLD(false),
    ITALIC(false);

    private final boolean color;

    TextFormatting(boolean color) {
        this.color = color;
    }

    public boolean isColor() {
        return color;
    }

    /** Lower-case name, as written in text JSON ("dark_purple"). */
    public String getFriendlyName() {
        return name().toLowerCase(Locale.ROOT);
    }

    public static TextFormatting byFriendlyName(String name) {
        for (TextFormatting f : values()) {
            // Exact match only; Minecraft ignores case and non-letters.
            if (f.getFriendlyName().equals(name)) return f;
        }
        return null;
    }
}
