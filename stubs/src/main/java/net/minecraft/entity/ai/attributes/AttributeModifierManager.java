// Stand-in for Minecraft's AttributeModifierManager: an entity's attribute instances.
// Unlike the game, an attribute the type did not list is created on first use at its default value,
// so attributes added by other mods (jump height, fall resistance) exist on every living entity.
package net.minecraft.entity.ai.attributes;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

import com.google.common.collect.Multimap;

public class AttributeModifierManager {
    private final AttributeModifierMap map;
    private final Map<Attribute, ModifiableAttributeInstance> instances = new LinkedHashMap<>();

    public AttributeModifierManager(AttributeModifierMap map) {
        this.map = map;
    }

    public ModifiableAttributeInstance func_233779_a_(Attribute attribute) {
        return instances.computeIfAbsent(attribute, a -> new ModifiableAttributeInstance(a,
                map.func_233809_c_(a) ? map.func_233807_a_(a) : a.func_111108_a()));
    }

    public boolean func_233790_b_(Attribute attribute) {
        return instances.containsKey(attribute) || map.func_233809_c_(attribute);
    }

    public double func_233795_c_(Attribute attribute) {
        return func_233779_a_(attribute).func_111126_e();
    }

    public double func_233797_d_(Attribute attribute) {
        return func_233779_a_(attribute).func_111125_b();
    }

    /** Adds each modifier, replacing one with the same UUID. */
    public void func_233793_b_(Multimap<Attribute, AttributeModifier> modifiers) {
        for (Map.Entry<Attribute, AttributeModifier> e : modifiers.entries()) {
            ModifiableAttributeInstance instance = func_233779_a_(e.getKey());
            instance.func_188479_b(e.getValue().func_111167_a());
            instance.func_233767_b_(e.getValue());
        }
    }

    public void func_233785_a_(Multimap<Attribute, AttributeModifier> modifiers) {
        for (Map.Entry<Attribute, AttributeModifier> e : modifiers.entries()) {
            ModifiableAttributeInstance instance = instances.get(e.getKey());
            if (instance != null) instance.func_111124_b(e.getValue());
        }
    }

    public Collection<ModifiableAttributeInstance> getInstances() {
        return instances.values();
    }
}
