// Stand-in for Minecraft's AttributeModifierManager: an entity's attribute instances.
// Unlike the game, an attribute the type did not list is created on first use at its default value,
// so attributes added by other mods (jump height, fall resistance) exist on every living entity.
package net.minecraft.entity.ai.attributes;

import java.util.LinkedHashMap;
import java.util.Map;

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

    public double func_233795_c_(Attribute attribute) {
        return func_233779_a_(attribute).func_111126_e();
    }
}
