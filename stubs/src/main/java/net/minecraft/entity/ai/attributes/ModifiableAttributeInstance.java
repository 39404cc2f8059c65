// Stand-in for Minecraft's ModifiableAttributeInstance: one entity's value of an attribute: base plus modifiers.
package net.minecraft.entity.ai.attributes;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

import javax.annotation.Nullable;

public class ModifiableAttributeInstance {
    private final Attribute attribute;
    private final Map<UUID, AttributeModifier> modifiers = new LinkedHashMap<>();
    private double baseValue;

    public ModifiableAttributeInstance(Attribute attribute, double baseValue) {
        this.attribute = attribute;
        this.baseValue = baseValue;
    }

    public void func_111128_a(double baseValue) {
        this.baseValue = baseValue;
    }

    @Nullable
    public AttributeModifier func_111127_a(UUID id) {
        return modifiers.get(id);
    }

    /** Adds a modifier that is not saved; a second modifier with the same UUID throws. */
    public void func_233767_b_(AttributeModifier modifier) {
        if (modifiers.containsKey(modifier.func_111167_a())) {
            throw new IllegalArgumentException("Modifier is already applied on this attribute!");
        }
        modifiers.put(modifier.func_111167_a(), modifier);
    }

    public void func_188479_b(UUID id) {
        modifiers.remove(id);
    }

    /** base + additions, then + base * each MULTIPLY_BASE, then * (1 + each MULTIPLY_TOTAL), clamped. */
    public double func_111126_e() {
        double d = baseValue;
        for (AttributeModifier m : modifiers.values()) {
            if (m.func_220375_c() == AttributeModifier.Operation.ADDITION) d += m.func_111164_d();
        }
        double result = d;
        for (AttributeModifier m : modifiers.values()) {
            if (m.func_220375_c() == AttributeModifier.Operation.MULTIPLY_BASE) result += d * m.func_111164_d();
        }
        for (AttributeModifier m : modifiers.values()) {
            if (m.func_220375_c() == AttributeModifier.Operation.MULTIPLY_TOTAL) result *= 1.0D + m.func_111164_d();
        }
        return attribute.func_111109_a(result);
    }
}
