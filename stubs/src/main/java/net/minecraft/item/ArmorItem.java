// Stand-in for Minecraft's ArmorItem: an item worn in one equipment slot, made of an armour material (durability from it).
package net.minecraft.item;

import net.minecraft.inventory.EquipmentSlotType;

public class ArmorItem extends Item {
    public ArmorItem(IArmorMaterial material, EquipmentSlotType slot, Item.Properties properties) {
        super(properties.getMaxDamage() > 0 ? properties : properties.maxDamage(material.func_200896_a(slot)));
    }
}
