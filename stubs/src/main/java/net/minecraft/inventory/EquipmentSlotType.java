// Stand-in for Minecraft's EquipmentSlotType: the main hand and armor slots with their indexes (armor FEET=0, CHEST=2).
package net.minecraft.inventory;

public enum EquipmentSlotType {
    MAINHAND(0),
    FEET(0),
    CHEST(2);

    private final int index;

    EquipmentSlotType(int index) {
        this.index = index;
    }

    /** Index within the group: armor FEET=0, CHEST=2; MAINHAND=0. */
    public int func_188454_b() {
        return index;
    }
}
