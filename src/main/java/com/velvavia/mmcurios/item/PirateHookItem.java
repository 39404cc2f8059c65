/*
 * A sword item whose sneak right-click toggles a boolean flag in the stack's NBT, while a plain
 * right-click keeps the parent sword's behaviour.
 */
package com.velvavia.mmcurios.item;

import com.velvavia.mmcurios.registry.ModItemGroup;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Rarity;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.util.ActionResult;
import net.minecraft.util.Hand;
import net.minecraft.world.World;

import xyz.pixelatedw.mineminenomi.items.weapons.ModSwordItem;

public class PirateHookItem extends ModSwordItem {

    /**
     * Public so other code can read the same key this item writes.
     */
    public static final String UNSHEATHED_TAG = "Unsheathed";

    public PirateHookItem() {
        super(
                new Item.Properties()
                        .func_200916_a(ModItemGroup.MMNM_CURIOS)
                        .func_200917_a(1)
                        .func_208103_a(Rarity.UNCOMMON),
                7,
                -2.4F
        );
    }

    @Override
    public ActionResult<ItemStack> func_77659_a(World world, PlayerEntity player, Hand hand) {
        ItemStack stack = player.func_184586_b(hand);

        // Only the sneaking branch touches NBT; it flips the stored flag each use and returns
        // without calling the parent, so the parent's use action never runs while sneaking.
        if (player.func_225608_bj_()) {
            CompoundNBT tag = stack.func_196082_o();
            tag.func_74757_a(UNSHEATHED_TAG, !tag.func_74767_n(UNSHEATHED_TAG));
            return ActionResult.func_226248_a_(stack);
        }

        return super.func_77659_a(world, player, hand);
    }
}
