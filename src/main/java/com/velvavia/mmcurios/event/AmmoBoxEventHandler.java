package com.velvavia.mmcurios.event;

import com.velvavia.mmcurios.item.AmmoBoxItem;

import net.minecraft.enchantment.EnchantmentHelper;
import net.minecraft.enchantment.Enchantments;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraftforge.event.entity.living.LivingEntityUseItemEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import xyz.pixelatedw.mineminenomi.init.ModItems;
import xyz.pixelatedw.mineminenomi.init.ModWeapons;
import xyz.pixelatedw.mineminenomi.items.weapons.ModGunItem;

/**
 * Gives back one unit of ammo when a gun use stops, with a chance set by the equipped ammo box.
 */
@Mod.EventBusSubscriber(modid = "mmcurios")
public class AmmoBoxEventHandler {

    @SubscribeEvent
    public static void onItemUseStop(LivingEntityUseItemEvent.Stop event) {
        LivingEntity entity = event.getEntityLiving();
        if (!(entity instanceof PlayerEntity)) return;
        // Runs on the server only, so the refunded item is never duplicated on the client.
        if (entity.field_70170_p.field_72995_K) return;

        ItemStack gunStack = event.getItem();
        if (!(gunStack.func_77973_b() instanceof ModGunItem)) return;

        PlayerEntity player = (PlayerEntity) entity;
        float saveChance = AmmoBoxItem.getAmmoSaveChance(player);
        // A chance of zero or less means no ammo box is worn.
        if (saveChance <= 0f) return;

        // No free ammo in creative
        if (player.field_71075_bZ.field_75098_d) return;

        // Infinity enchantment already saves ammo — don't double-grant
        if (EnchantmentHelper.func_77506_a(Enchantments.field_185312_x, gunStack) > 0) return;

        // Roll for retention
        if (player.func_70681_au().nextFloat() >= saveChance) return;

        Item ammoItem = resolveAmmoItem((ModGunItem) gunStack.func_77973_b(), player);
        if (ammoItem == null) return;

        ItemStack ammoStack = new ItemStack(ammoItem, 1);
        // func_70441_a returns false when the stack does not fully fit, and whatever is left over
        // is then dropped.
        if (!player.field_71071_by.func_70441_a(ammoStack)) {
            // Fallback: drop at player's feet so it's never lost
            player.func_71019_a(ammoStack, false);
        }
    }

    /**
     * Returns the ammo item to retain for the given gun.
     * Cannon (Bazooka) always uses its dedicated cannon ball.
     * All other guns use whichever inventory stack the gun's bulletCheck accepts,
     * falling back to the standard bullet item.
     */
    private static Item resolveAmmoItem(ModGunItem gun, PlayerEntity player) {
        if (gun == ModWeapons.BAZOOKA.get()) {
            return ModItems.CANNON_BALL.get();
        }
        // Scans the inventory by slot index and takes the first slot the gun accepts, so slot
        // order decides which ammo type is refunded when several types are carried.
        for (int i = 0; i < player.field_71071_by.func_70302_i_(); i++) {
            ItemStack stack = player.field_71071_by.func_70301_a(i);
            if (!stack.func_190926_b() && gun.bulletCheck.test(stack)) {
                return stack.func_77973_b();
            }
        }
        return ModItems.BULLET.get();
    }
}
