// Stand-in for MineMineNoMi's ModSwordItem: a sword with its attack damage and speed.
package xyz.pixelatedw.mineminenomi.items.weapons;

import net.minecraft.item.Item;
import net.minecraft.item.SwordItem;

public class ModSwordItem extends SwordItem {

    public ModSwordItem(Item.Properties properties, int attackDamage, float attackSpeed) {
        super(attackDamage, attackSpeed, properties);
    }
}
