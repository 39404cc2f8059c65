/*
 * Tracks in the shared WEARING_BACKPACK set which players wear this back-slot curio: onEquip and
 * curioTick add the player's UUID, onUnequip removes it, and isWearingBackpack answers membership
 * for any living entity. No hook here checks the logical side, so every side that runs them
 * updates the same static set. Equipping depends on a config flag and the "back" slot, and the
 * tooltip adds fixed English lines.
 */
package com.velvavia.mmcurios.item;

import com.velvavia.mmcurios.config.ModConfig;
import com.velvavia.mmcurios.registry.ModItemGroup;

import java.util.List;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import javax.annotation.Nonnull;

import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Rarity;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.util.text.TextFormatting;
import net.minecraft.world.World;

import top.theillusivec4.curios.api.type.capability.ICurioItem;

/**
 * Custom Back item: Portable Water Supply — tracks which players wear it so Fishman Karate
 * abilities can deal water damage on land.
 */
public class WaterBackpackItem extends Item implements ICurioItem {

    /**
     * Player UUIDs for all backpack instances, read through isWearingBackpack; a concurrent set,
     * as the client and the integrated server threads both fill it.
     */
    public static final Set<UUID> WEARING_BACKPACK = ConcurrentHashMap.newKeySet();

    public WaterBackpackItem() {
        super(new Item.Properties()
                .func_200917_a(1)
                .func_200916_a(ModItemGroup.MMNM_CURIOS)
                .func_208103_a(Rarity.RARE));
    }

    @Override
    public boolean canEquip(String identifier, LivingEntity livingEntity, ItemStack stack) {
        // A disabled config blocks every slot; otherwise only "back" accepts the item.
        if (!ModConfig.COMMON.waterBackpackEnabled.get()) return false;
        return "back".equals(identifier);
    }

    @Override
    public void curioTick(String identifier, int index, LivingEntity entity, ItemStack stack) {
        if (entity instanceof PlayerEntity) {
            PlayerEntity player = (PlayerEntity) entity;
            // Adding on every tick restores the UUID if the set was emptied while the item stayed
            // worn; re-adding a UUID already present has no effect.
            WEARING_BACKPACK.add(player.func_110124_au());
        }
    }

    @Override
    public void onEquip(String identifier, int index, LivingEntity entity, ItemStack stack) {
        if (entity instanceof PlayerEntity) {
            PlayerEntity player = (PlayerEntity) entity;
            // Adding at equip time makes the player count as wearing it before the first tick
            // runs.
            WEARING_BACKPACK.add(player.func_110124_au());
        }
    }

    @Override
    public void onUnequip(String identifier, int index, LivingEntity entity, ItemStack stack) {
        if (entity instanceof PlayerEntity) {
            PlayerEntity player = (PlayerEntity) entity;
            // This is the only place a UUID leaves the set.
            WEARING_BACKPACK.remove(player.func_110124_au());
        }
    }

    /**
     * Non-players always get false; for players the answer comes only from the set, not from their
     * current curio slots.
     */
    public static boolean isWearingBackpack(LivingEntity entity) {
        if (entity instanceof PlayerEntity) {
            return WEARING_BACKPACK.contains(entity.func_110124_au());
        }
        return false;
    }

    @Override
    public void func_77624_a(@Nonnull ItemStack stack, World world,
                              @Nonnull List<ITextComponent> tooltip, @Nonnull ITooltipFlag flag) {
        super.func_77624_a(stack, world, tooltip, flag);
        // The empty component puts a blank line between the base tooltip and the item's own
        // description.
        tooltip.add(new StringTextComponent(""));
        tooltip.add(new StringTextComponent("Portable Water Supply").func_240699_a_(TextFormatting.AQUA));
        tooltip.add(new StringTextComponent("Fishman Karate abilities deal").func_240699_a_(TextFormatting.GRAY));
        tooltip.add(new StringTextComponent("water damage even on land").func_240699_a_(TextFormatting.GRAY));
    }
}
