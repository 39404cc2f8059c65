// Stand-in for Minecraft's Attribute: a named entity stat with a default value.
package net.minecraft.entity.ai.attributes;

import net.minecraftforge.registries.ForgeRegistryEntry;

public class Attribute extends ForgeRegistryEntry<Attribute> {
    private final double defaultValue;
    private final String attributeName;

    protected Attribute(String attributeName, double defaultValue) {
        this.defaultValue = defaultValue;
        this.attributeName = attributeName;
    }

    public double func_111108_a() {
        return defaultValue;
    }

    /** Clamps a computed value into the attribute's allowed range. */
    public double func_111109_a(double value) {
        return value;
    }

    @Override
    public String toString() {
        return attributeName;
    }
}
