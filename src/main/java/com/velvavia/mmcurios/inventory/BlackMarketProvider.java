/*
 * Builds the black-market shop menu: a new 54-slot inventory is filled with fixed stacks, many
 * carrying preset enchantments, and addShopItem gives each a price tag and two lore lines. The
 * result is wrapped in a BlackMarketContainer, which reads those tags when slots are clicked.
 * Stock is rebuilt on every createMenu call, and since purchases hand out copies, it is never
 * depleted. Rows are grouped: slots 0-8 hold basics, 9-14 weapons and tools, 18-22 armor and 27-35
 * miscellaneous items, with every other slot left empty.
 */
package com.velvavia.mmcurios.inventory;

import java.text.NumberFormat;
import java.util.Locale;

import javax.annotation.Nullable;

import net.minecraft.enchantment.Enchantments;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.PlayerInventory;
import net.minecraft.inventory.IInventory;
import net.minecraft.inventory.Inventory;
import net.minecraft.inventory.container.Container;
import net.minecraft.inventory.container.INamedContainerProvider;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.nbt.ListNBT;
import net.minecraft.nbt.StringNBT;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.util.text.TextFormatting;

import xyz.pixelatedw.mineminenomi.init.ModItems;

public class BlackMarketProvider implements INamedContainerProvider {

    @Override
    public ITextComponent func_145748_c_() {
        return new StringTextComponent("Black Market Trader").func_240701_a_(TextFormatting.DARK_PURPLE, TextFormatting.BOLD);
    }

    @Nullable
    @Override
    public Container createMenu(int id, PlayerInventory playerInventory, PlayerEntity player) {
        // Size matches the six rows the container declares; any slot not filled below stays empty,
        // and the container treats such slots like ordinary chest slots.
        IInventory inventory = new Inventory(54);

        // --- 1. BASICS ---
        addShopItem(inventory, 0, new ItemStack(ModItems.TIER_1_BOX.get()), 500000);
        // Prices are raw Belly amounts passed as longs, and the container compares them directly
        // with the player's balance.
        addShopItem(inventory, 1, new ItemStack(ModItems.TIER_2_BOX.get()), 2500000);
        addShopItem(inventory, 2, new ItemStack(ModItems.TIER_3_BOX.get()), 10000000);
        
        // The stack count is part of the offer: one purchase delivers all 16.
        addShopItem(inventory, 3, new ItemStack(ModItems.KAIROSEKI.get(), 16), 1500000);
        addShopItem(inventory, 4, new ItemStack(ModItems.DENSE_KAIROSEKI.get(), 16), 2500000);
        
        addShopItem(inventory, 5, new ItemStack(ModItems.GOLD_DEN_DEN_MUSHI.get(), 1), 5000000);
        addShopItem(inventory, 6, new ItemStack(ModItems.DEVIL_FRUIT_ENCYCLOPEDIA.get(), 1), 1000000);
        
        addShopItem(inventory, 7, new ItemStack(ModItems.EXPLOSIVE_HANDCUFFS.get(), 1), 500000);
        
        addShopItem(inventory, 8, new ItemStack(ModItems.ULTRA_COLA.get(), 32), 300000);

        // --- 2. WEAPONS & TOOLS ---
        ItemStack netherite_sword = new ItemStack(Items.field_234754_kI_);
        // Enchantments are applied before addShopItem, so the price and lore are written into the
        // same tag that already holds them.
        netherite_sword.func_77966_a(Enchantments.field_185302_k, 5);
        netherite_sword.func_77966_a(Enchantments.field_185307_s, 3);
        netherite_sword.func_77966_a(Enchantments.field_185304_p, 3);
        netherite_sword.func_77966_a(Enchantments.field_191530_r, 3); 
        addShopItem(inventory, 9, netherite_sword, 1000000);

        ItemStack netherite_pick = new ItemStack(Items.field_234756_kK_);
        netherite_pick.func_77966_a(Enchantments.field_185305_q, 5);
        netherite_pick.func_77966_a(Enchantments.field_185307_s, 3);
        netherite_pick.func_77966_a(Enchantments.field_185308_t, 3);
        addShopItem(inventory, 10, netherite_pick, 800000);

        ItemStack netherite_axe = new ItemStack(Items.field_234757_kL_);
        netherite_axe.func_77966_a(Enchantments.field_185305_q, 5);
        netherite_axe.func_77966_a(Enchantments.field_185307_s, 3);
        netherite_axe.func_77966_a(Enchantments.field_185303_l, 5);
        addShopItem(inventory, 11, netherite_axe, 800000);

        ItemStack trident = new ItemStack(Items.field_203184_eO);
        trident.func_77966_a(Enchantments.field_203194_D, 5);
        trident.func_77966_a(Enchantments.field_203193_C, 3);
        trident.func_77966_a(Enchantments.field_203196_F, 1);
        trident.func_77966_a(Enchantments.field_185296_A, 1);
        addShopItem(inventory, 12, trident, 1500000);

        ItemStack god_bow = new ItemStack(Items.field_151031_f);
        god_bow.func_77966_a(Enchantments.field_185309_u, 5);
        god_bow.func_77966_a(Enchantments.field_185311_w, 1);
        god_bow.func_77966_a(Enchantments.field_185310_v, 2);
        god_bow.func_77966_a(Enchantments.field_185307_s, 3);
        addShopItem(inventory, 13, god_bow, 1000000);
        
        ItemStack crossbow = new ItemStack(Items.field_222114_py);
        crossbow.func_77966_a(Enchantments.field_222192_G, 1);
        crossbow.func_77966_a(Enchantments.field_222194_I, 4);
        crossbow.func_77966_a(Enchantments.field_222193_H, 3);
        crossbow.func_77966_a(Enchantments.field_185307_s, 3);
        addShopItem(inventory, 14, crossbow, 1000000);

        // --- 3. ARMOR ---
        ItemStack netherite_head = new ItemStack(Items.field_234763_ls_);
        // Armor starts at slot 18, the first slot of the third row, which leaves slots 15-17
        // empty.
        netherite_head.func_77966_a(Enchantments.field_180310_c, 4);
        netherite_head.func_77966_a(Enchantments.field_185307_s, 3);
        netherite_head.func_77966_a(Enchantments.field_185296_A, 1);
        netherite_head.func_77966_a(Enchantments.field_185299_g, 1);
        addShopItem(inventory, 18, netherite_head, 1500000);

        ItemStack netherite_chest = new ItemStack(Items.field_234764_lt_);
        netherite_chest.func_77966_a(Enchantments.field_180310_c, 4);
        netherite_chest.func_77966_a(Enchantments.field_185307_s, 3);
        netherite_chest.func_77966_a(Enchantments.field_185296_A, 1);
        addShopItem(inventory, 19, netherite_chest, 2000000);

        ItemStack netherite_legs = new ItemStack(Items.field_234765_lu_);
        netherite_legs.func_77966_a(Enchantments.field_180310_c, 4);
        netherite_legs.func_77966_a(Enchantments.field_185307_s, 3);
        netherite_legs.func_77966_a(Enchantments.field_185296_A, 1);
        addShopItem(inventory, 20, netherite_legs, 1800000);

        ItemStack netherite_feet = new ItemStack(Items.field_234766_lv_);
        netherite_feet.func_77966_a(Enchantments.field_180310_c, 4);
        netherite_feet.func_77966_a(Enchantments.field_185307_s, 3);
        netherite_feet.func_77966_a(Enchantments.field_185296_A, 1);
        netherite_feet.func_77966_a(Enchantments.field_180309_e, 4);
        netherite_feet.func_77966_a(Enchantments.field_185300_i, 3);
        addShopItem(inventory, 21, netherite_feet, 1500000);
        
        // Slot 22 is the last armor-row entry; slots 23-26 stay empty.
        ItemStack elytra = new ItemStack(Items.field_185160_cR);
        elytra.func_77966_a(Enchantments.field_185307_s, 3);
        elytra.func_77966_a(Enchantments.field_185296_A, 1);
        addShopItem(inventory, 22, elytra, 2500000);

        // --- 4. MISC ---
        addShopItem(inventory, 27, new ItemStack(Items.field_151062_by, 64), 100000);
        // The miscellaneous row fills all nine slots from 27 to 35.
        addShopItem(inventory, 28, new ItemStack(Items.field_196100_at, 16), 1000000);
        addShopItem(inventory, 29, new ItemStack(Items.field_234759_km_, 8), 1600000);
        addShopItem(inventory, 30, new ItemStack(Items.field_221732_cb, 32), 1000000);
        addShopItem(inventory, 31, new ItemStack(Items.field_190929_cY, 4), 800000);
        addShopItem(inventory, 32, new ItemStack(Items.field_221749_dK, 1), 2000000);
        addShopItem(inventory, 33, new ItemStack(Items.field_196183_dw, 3), 1000000);
        addShopItem(inventory, 34, new ItemStack(Items.field_221735_dD, 1), 200000);
        addShopItem(inventory, 35, new ItemStack(Items.field_185157_bK, 16), 500000);

        // Nothing tracks sales between openings; every menu gets a freshly built copy of the
        // stock.
        return new BlackMarketContainer(id, playerInventory, inventory);
    }

    /**
     * Stores the price as a long under BlackMarketPrice and appends two JSON text lines to
     * display.Lore, creating the display compound and the Lore list when they are absent, then
     * places the stack in the given slot. Any lore the stack already had stays ahead of the two
     * new lines.
     */
    private void addShopItem(IInventory inv, int slot, ItemStack stack, long price) {
        CompoundNBT tag = stack.func_196082_o();
        tag.func_74772_a("BlackMarketPrice", price);

        // A missing display compound comes back as a new empty one, which is why it is attached to
        // the tag again further down.
        CompoundNBT display = tag.func_74775_l("display"); 
        ListNBT lore = display.func_150295_c("Lore", 8); 
        
        // US grouping is used regardless of the server locale: 2500000 becomes "2,500,000".
        String priceFormatted = NumberFormat.getNumberInstance(Locale.US).format(price);
        
        StringTextComponent lorePrice = new StringTextComponent("Price: " + priceFormatted + " Belly");
        lorePrice.func_240701_a_(TextFormatting.YELLOW, TextFormatting.BOLD);
        
        // Lore entries are stored as serialized JSON text components, so the yellow bold styling
        // is kept.
        lore.add(StringNBT.func_229705_a_(ITextComponent.Serializer.func_150696_a(lorePrice)));
        
        StringTextComponent loreBuy = new StringTextComponent("Right-click to Purchase");
        loreBuy.func_240701_a_(TextFormatting.GRAY, TextFormatting.ITALIC);
        lore.add(StringNBT.func_229705_a_(ITextComponent.Serializer.func_150696_a(loreBuy)));
        
        // Written back because display or Lore may be new objects not yet attached to the tag.
        display.func_218657_a("Lore", lore);
        tag.func_218657_a("display", display);
        stack.func_77982_d(tag);

        // Overwrites whatever the slot held, so two calls with the same index would leave only the
        // later offer.
        inv.func_70299_a(slot, stack);
    }
}
