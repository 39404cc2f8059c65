// Stand-in for Curios' SlotContext: the slot id, index and wearer a curio is in.
package top.theillusivec4.curios.api;

import net.minecraft.entity.LivingEntity;

public final class SlotContext {
    private final String identifier;
    private final LivingEntity wearer;
    private final int index;

    public SlotContext(String identifier, LivingEntity wearer, int index) {
        this.identifier = identifier;
        this.wearer = wearer;
        this.index = index;
    }

    public String getIdentifier() {
        return this.identifier;
    }

    public LivingEntity getWearer() {
        return this.wearer;
    }

    public int getIndex() {
        return this.index;
    }
}
