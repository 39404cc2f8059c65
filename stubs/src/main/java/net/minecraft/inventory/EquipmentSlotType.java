// Stand-in for Minecraft's EquipmentSlotType: hands and armor slots with their indexes (FEET=0 .. HEAD=3 for armor).
package net.minecraft.inventory;

public enum EquipmentSlotType {
    MAINHAND(Group.HAND, 0, 0, "mainhand"),
    OFFHAND(Group.HAND, 1, 5, "offhand"),
    FEET(Group.ARMOR, 0, 1, "feet"),
    LEGS(Group.ARMOR, 1, 2, "legs"),
    CHEST(Group.ARMOR, 2, 3, "chest"),
    HEAD(Group.ARMOR, 3, 4, "head");

    private final int index;

    EquipmentSlotType(Group slotType, int index, int slotIndex, String name) {
        this.index = index;
    }

    /** Index within the group: armor FEET=0, LEGS=1, CHEST=2, HEAD=3; hands MAINHAND=0, OFFHAND=1. */
    public int func_188454_b() {
        return index;
    }

    public enum Group {
        HAND,
        ARMOR
    }
}
