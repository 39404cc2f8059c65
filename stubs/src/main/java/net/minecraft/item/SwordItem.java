// Stand-in for Minecraft's SwordItem: a melee weapon (its attack damage and speed are accepted); use passes like a plain item.
package net.minecraft.item;

public class SwordItem extends Item {
    public SwordItem(float attackDamage, float attackSpeed, Item.Properties properties) {
        // Unlike Minecraft, damage and speed are dropped, so no attack modifiers result.
        super(properties);
    }
}
