/*
 * Armor material used by the DomShoes items, holding per-slot durability and protection,
 * enchantment value, equip sound, toughness and knockback resistance. Per-slot values are found by
 * using the slot's index into HEALTH_PER_SLOT and into the slot array given to each constant. The
 * repair ingredient is one fixed vanilla item, and the name is prefixed with the mod namespace.
 */
package com.velvavia.mmcurios.registry;

import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.item.IArmorMaterial;
import net.minecraft.item.Items;
import net.minecraft.item.crafting.Ingredient;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.SoundEvents;

public enum ModArmorMaterials implements IArmorMaterial {
    // Dom Shoes：耐久倍率25，脚部护甲3，附魔值15，韧性1
    DOM_SHOES("dom_shoes", 25, new int[]{3, 0, 0, 0}, 15, SoundEvents.field_187725_r, 1.0F, 0.0F);

    // 护甲耐久基数，按部位取各自数值
    private static final int[] HEALTH_PER_SLOT = new int[]{13, 15, 16, 11};
    private final String name;
    private final int durabilityMultiplier;
    private final int[] slotProtections;
    private final int enchantmentValue;
    private final SoundEvent sound;
    private final float toughness;
    private final float knockbackResistance;

    ModArmorMaterials(String name,
                      int durabilityMultiplier,
                      int[] slotProtections,
                      int enchantmentValue,
                      SoundEvent sound,
                      float toughness,
                      float knockbackResistance) {
        this.name = name;
        this.durabilityMultiplier = durabilityMultiplier;
        this.slotProtections = slotProtections;
        this.enchantmentValue = enchantmentValue;
        this.sound = sound;
        this.toughness = toughness;
        this.knockbackResistance = knockbackResistance;
    }

    public int func_200896_a(EquipmentSlotType slotType) {
        // Durability is the slot's base value times the multiplier. For index 0 that is 13 × 25 =
        // 325, and for index 1 it is 15 × 25 = 375.
        return HEALTH_PER_SLOT[slotType.func_188454_b()] * this.durabilityMultiplier;
    }

    public int func_200902_b(EquipmentSlotType slotType) {
        return this.slotProtections[slotType.func_188454_b()];
    }

    public int func_200900_a() {
        return this.enchantmentValue;
    }

    public SoundEvent func_200899_b() {
        return this.sound;
    }

    public Ingredient func_200898_c() {
        return Ingredient.func_199804_a(Items.field_151042_j);
    }

    /**
     * For DOM_SHOES this returns "mmcurios:dom_shoes".
     */
    public String func_200897_d() {
        return "mmcurios:" + this.name;
    }

    public float func_200901_e() {
        return this.toughness;
    }

    public float func_230304_f_() {
        return this.knockbackResistance;
    }
}
