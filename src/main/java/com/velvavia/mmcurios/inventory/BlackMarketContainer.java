/*
 * A six-row chest menu used as a shop: stacks carrying a BlackMarketPrice tag are bought with
 * Belly by right-clicking them, and other attempts to take items out of or shift-click items into
 * the shop are blocked. A purchase deducts Belly, syncs the stats to the client, and gives the
 * player a copy with the price tag and lore stripped. The shop slot itself is left untouched, so
 * the same offer can be bought again.
 */
package com.velvavia.mmcurios.inventory;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.PlayerInventory;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.inventory.IInventory;
import net.minecraft.inventory.container.ChestContainer;
import net.minecraft.inventory.container.ClickType;
import net.minecraft.inventory.container.ContainerType;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvents;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.util.text.TextFormatting;

import xyz.pixelatedw.mineminenomi.api.enums.StatChangeSource;
import xyz.pixelatedw.mineminenomi.data.entity.entitystats.EntityStatsCapability;
import xyz.pixelatedw.mineminenomi.data.entity.entitystats.IEntityStats;
import xyz.pixelatedw.mineminenomi.packets.server.SSyncEntityStatsPacket;
import xyz.pixelatedw.mineminenomi.wypi.WyNetwork;

public class BlackMarketContainer extends ChestContainer {

    public BlackMarketContainer(int id, PlayerInventory playerInventory, IInventory inventory) {
        // Six rows give the 54 shop slots that the slot-id checks below assume; ids from 54 up are
        // the player's inventory.
        super(ContainerType.field_221512_f, id, playerInventory, inventory, 6);
    }

    @Override
    public ItemStack func_184996_a(int slotId, int dragType, ClickType clickTypeIn, PlayerEntity player) {
        // Only shop slots are checked here; negative ids and player inventory slots skip to the
        // checks below.
        if (slotId >= 0 && slotId < 54) {
            ItemStack clickedStack = this.func_75139_a(slotId).func_75211_c();
            
            // Check if it is a shop item (has our price tag)
            if (!clickedStack.func_190926_b() && clickedStack.func_77942_o() && clickedStack.func_77978_p().func_74764_b("BlackMarketPrice")) {
                
                // 'dragType == 1' is Right Click
                boolean isRightClick = clickTypeIn == ClickType.PICKUP && dragType == 1;
                
                // Any other interaction with a priced item, such as a left click, shift-click or
                // drag, is swallowed and changes nothing.
                if (!isRightClick) return ItemStack.field_190927_a;

                long price = clickedStack.func_77978_p().func_74763_f("BlackMarketPrice");
                
                // Only the server performs the purchase; on the client the click is just
                // cancelled.
                if (player instanceof ServerPlayerEntity) {
                    ServerPlayerEntity serverPlayer = (ServerPlayerEntity) player;
                    IEntityStats stats = EntityStatsCapability.get(serverPlayer);
                    
                    // Example: with 600,000 Belly a 500,000 item succeeds and leaves 100,000; a
                    // balance exactly equal to the price also succeeds.
                    if (stats.getBelly() >= price) {
                        // 1. Take Belly
                        stats.alterBelly(-price, StatChangeSource.NATURAL);
                        // Sent right after the change so the client's Belly value matches the
                        // server's.
                        WyNetwork.sendTo(new SSyncEntityStatsPacket(serverPlayer.func_145782_y(), stats), serverPlayer);
                        
                        // 2. Prepare the Item
                        ItemStack boughtItem = clickedStack.func_77946_l();
                        
                        // Remove Price Tag from the bought copy
                        boughtItem.func_77978_p().func_82580_o("BlackMarketPrice");
                        
                        // Remove Price from Lore (Clean up the display)
                        CompoundNBT display = boughtItem.func_179543_a("display");
                        // The whole Lore list is removed, not just the price lines, and display is
                        // dropped too if nothing else remains in it.
                        if (display != null && display.func_74764_b("Lore")) {
                            display.func_82580_o("Lore");
                            if (display.isEmpty()) boughtItem.func_196083_e("display");
                        }
                        
                        // Remove empty tags to prevent stacking issues
                        if (boughtItem.func_77978_p().isEmpty()) boughtItem.func_77982_d(null);

                        // 3. Give Item to Player
                        player.field_71071_by.func_70441_a(boughtItem);
                        
                        // Drop if inventory is full
                        if (!boughtItem.func_190926_b()) player.func_71019_a(boughtItem, false);
                        
                        // A null player argument plays the sound at the buyer's position for
                        // everyone nearby, the buyer included.
                        player.field_70170_p.func_184148_a(null, player.func_226277_ct_(), player.func_226278_cu_(), player.func_226281_cx_(), SoundEvents.field_187604_bf, SoundCategory.PLAYERS, 1.0f, 1.0f);
                        
                    } else {
                        // Failure leaves both the Belly balance and the shop slot unchanged; it
                        // only sends a message and plays a sound.
                        serverPlayer.func_146105_b(new StringTextComponent("Not enough Belly!").func_240699_a_(TextFormatting.RED), true);
                        serverPlayer.field_70170_p.func_184148_a(null, player.func_226277_ct_(), player.func_226278_cu_(), player.func_226281_cx_(), SoundEvents.field_187913_gm, SoundCategory.PLAYERS, 1.0f, 1.0f);
                    }
                }
                
                // Returned on success, on failure and on the client alike, so vanilla click
                // handling never runs for priced slots.
                return ItemStack.field_190927_a; // Cancel the click
            }
            
            // Disable taking any other item out of the shop
            if (!clickedStack.func_190926_b()) return ItemStack.field_190927_a;
        }

        // Disable shift-clicking from player inventory to shop
        if (clickTypeIn == ClickType.QUICK_MOVE && slotId >= 54) return ItemStack.field_190927_a;

        // Reached for empty shop slots, negative ids, and clicks on player slots other than
        // shift-clicks, which then behave as in a normal chest.
        return super.func_184996_a(slotId, dragType, clickTypeIn, player);
    }
}
