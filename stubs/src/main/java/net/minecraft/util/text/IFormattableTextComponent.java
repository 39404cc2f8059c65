// Stand-in for Minecraft's IFormattableTextComponent: a text component whose style and siblings can be changed.
package net.minecraft.util.text;

public interface IFormattableTextComponent extends ITextComponent {
    IFormattableTextComponent func_230530_a_(Style style);

    /** Applies one formatting to this component's style; returns this. */
    IFormattableTextComponent func_240699_a_(TextFormatting formatting);

    /** Applies each formatting in turn; returns this. */
    IFormattableTextComponent func_240701_a_(TextFormatting... formattings);

    /** Appends a sibling; returns this. */
    IFormattableTextComponent func_230529_a_(ITextComponent sibling);
}
