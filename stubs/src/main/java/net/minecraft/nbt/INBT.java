// Stand-in for Minecraft's INBT: one value of a named-binary-tag tree.
package net.minecraft.nbt;

public interface INBT {
    /** Type id: 1 byte, 3 int, 4 long, 5 float, 8 string, 9 list, 10 compound. */
    byte func_74732_a();

    /** Deep copy. */
    INBT func_74737_b();

    /** The value as text (a string tag gives its string). */
    String func_150285_a_();
}
