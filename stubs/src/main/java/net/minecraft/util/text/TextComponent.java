// Stand-in for Minecraft's TextComponent: the shared style and sibling handling of text components.
package net.minecraft.util.text;

import java.util.ArrayList;
import java.util.List;

public abstract class TextComponent implements IFormattableTextComponent {
    private final List<ITextComponent> siblings = new ArrayList<>();
    private Style style = Style.EMPTY;

    @Override
    public Style getStyle() {
        return style;
    }

    @Override
    public List<ITextComponent> getSiblings() {
        return siblings;
    }

    @Override
    public IFormattableTextComponent func_230530_a_(Style style) {
        this.style = style;
        return this;
    }

    @Override
    public IFormattableTextComponent func_240699_a_(TextFormatting formatting) {
        this.style = this.style.func_240712_a_(formatting);
        return this;
    }

    @Override
    public IFormattableTextComponent func_240701_a_(TextFormatting... formattings) {
        for (TextFormatting f : formattings) func_240699_a_(f);
        return this;
    }

    @Override
    public IFormattableTextComponent func_230529_a_(ITextComponent sibling) {
        siblings.add(sibling);
        return this;
    }

    @Override
    public String getString() {
        StringBuilder sb = new StringBuilder(func_150261_e());
        for (ITextComponent sibling : siblings) sb.append(sibling.getString());
        return sb.toString();
    }

    @Override
    public String toString() {
        // Gives the plain text here, unlike Minecraft, where toString lists the component's text,
        // siblings and style.
        return getString();
    }
}
