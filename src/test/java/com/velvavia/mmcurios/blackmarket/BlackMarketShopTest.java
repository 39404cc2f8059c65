/*
 * Opens the Black Market chest menu from BlackMarketProvider and clicks its slots as a player
 * would. A right-click on a stock slot buys a copy without the shop's price tag and lore when the
 * Belly covers the price, and the stock stays in place. Left-clicks, shift-clicks, throws, clicks
 * on the player's own items and clicks from the client-side player move nothing. Both tests share
 * one server player and its stats, and each test sets the Belly it needs.
 */
package com.velvavia.mmcurios.blackmarket;

import static org.junit.jupiter.api.Assertions.*;

import com.velvavia.mmcurios.Game;
import com.velvavia.mmcurios.inventory.BlackMarketProvider;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.inventory.container.ClickType;
import net.minecraft.inventory.container.Container;
import net.minecraft.item.*;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.util.text.ITextComponent;
import xyz.pixelatedw.mineminenomi.data.entity.entitystats.*;

// The Black Market chest menu opened through BlackMarketProvider.
class BlackMarketShopTest {
    static PlayerEntity player;
    static IEntityStats stats;

    @BeforeAll
    static void start() {
        player = Game.start(7L);
        stats = EntityStatsCapability.get(player);
    }

    static Container open(PlayerEntity p) {
        return new BlackMarketProvider().createMenu(1, p.field_71071_by, p);
    }

    static ItemStack held(PlayerEntity p, Item item) {
        // Gives null when the main inventory holds none of the item, which the tests use to show
        // that nothing was bought.
        return p.field_71071_by.field_70462_a.stream().filter(s -> s.func_77973_b() == item).findFirst().orElse(null);
    }

    @Test
    void rightClickBuysACleanCopyWithBelly() {
        Container menu = open(player);
        ItemStack stock = menu.func_75139_a(0).func_75211_c();
        CompoundNBT tag = stock.func_77978_p();
        assertEquals(500000L, tag.func_74763_f("BlackMarketPrice"));
        // Lore is a list of NBT strings (type 8), each one a JSON text component.
        String lore = tag.func_74775_l("display").func_150295_c("Lore", 8).getString(0);
        assertEquals("Price: 500,000 Belly", ITextComponent.Serializer.func_240643_a_(lore).getString());

        stats.setBelly(1600000);
        menu.func_184996_a(0, 1, ClickType.PICKUP, player);
        menu.func_184996_a(9, 1, ClickType.PICKUP, player);
        // 1,600,000 minus 500,000 for slot 0 leaves 1,100,000, so slot 9 must cost 1,000,000 to
        // end at 100,000.
        assertEquals(100000, stats.getBelly());
        assertTrue(menu.func_75139_a(0).func_75216_d());
        // The copy carries no tag at all, so both price and lore are gone.
        assertNull(held(player, stock.func_77973_b()).func_77978_p());
        CompoundNBT sword = held(player, Items.field_234754_kI_).func_77978_p();
        assertEquals(1, sword.size(), "only Enchantments left: " + sword);

        menu.func_184996_a(0, 1, ClickType.PICKUP, player);
        assertEquals(100000, stats.getBelly());
        assertEquals(1, held(player, stock.func_77973_b()).func_190916_E());
        // 100,000 is below the 500,000 price, so the third click is refused with a message.
        assertEquals("Not enough Belly!", player.actionBarMessages.get(player.actionBarMessages.size() - 1).getString());
    }

    @Test
    void otherClicksMoveNothing() {
        stats.setBelly(100000000);
        Container menu = open(player);
        menu.func_184996_a(2, 0, ClickType.PICKUP, player);
        menu.func_184996_a(2, 0, ClickType.QUICK_MOVE, player);
        menu.func_184996_a(2, 1, ClickType.THROW, player);
        assertTrue(player.field_71071_by.func_70445_o().func_190926_b());
        assertNull(held(player, menu.func_75139_a(2).func_75211_c().func_77973_b()));

        ItemStack own = new ItemStack(Items.field_151062_by, 5);
        player.field_71071_by.func_70299_a(9, own);
        // Slot 54 is taken as the first player-inventory slot after the 54 shop slots, that is
        // inventory index 9; the shift-click must leave that stack alone.
        menu.func_184996_a(54, 0, ClickType.QUICK_MOVE, player);
        assertSame(own, player.field_71071_by.func_70301_a(9));
        assertEquals(5, own.func_190916_E());

        PlayerEntity client = Minecraft.func_71410_x().field_71439_g;
        open(client).func_184996_a(2, 1, ClickType.PICKUP, client);
        assertEquals(100000000, stats.getBelly());
        assertNull(held(client, menu.func_75139_a(2).func_75211_c().func_77973_b()));
    }
}
