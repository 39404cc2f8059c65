/*
 * Starts a game and reads loot tables by id to check which mmcurios pools were added to which
 * chest and trader tables. It also checks their order, chance, rolls and entry weights, and
 * shape() flattens each pool into one comparable string.
 */
package com.velvavia.mmcurios.blackmarket;

import static java.util.Arrays.asList;
import static org.junit.jupiter.api.Assertions.*;

import com.velvavia.mmcurios.Game;
import com.velvavia.mmcurios.registry.ModItems;

import java.util.*;
import java.util.stream.Collectors;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import net.minecraft.item.ItemStack;
import net.minecraft.loot.*;
import net.minecraft.loot.conditions.RandomChance;
import net.minecraft.util.ResourceLocation;

// The game loads loot tables and the mod adds its pools to the named ones.
class LootInjectionTest {
    @BeforeAll
    static void start() {
        Game.start(1L);
    }

    static List<LootPool> pools(String table) {
        return Game.server.getLootTable(new ResourceLocation(table)).getPools();
    }

    static List<String> names(String table) {
        return pools(table).stream().map(LootPool::getName).collect(Collectors.toList());
    }

    /**
     * "0.25 x0.0..1.0 10,10,8,6,30" means a 25% chance, zero to one roll and five entries weighted
     * 10, 10, 8, 6 and 30. A pool with no condition shows 1, and a first condition that is not a
     * RandomChance fails the cast.
     */
    static String shape(LootPool p) {
        return (p.getConditions().isEmpty() ? 1 : ((RandomChance) p.getConditions().get(0)).getChance())
                + " x" + p.getRolls().getMin() + ".." + p.getRolls().getMax() + " "
                + p.getEntries().stream().map(e -> "" + e.getWeight()).collect(Collectors.joining(","));
    }

    @Test
    void chestTablesGetTheirTierPools() {
        assertEquals(asList("mmcurios_common"), names("minecraft:chests/village/village_weaponsmith"));
        assertEquals(asList("mmcurios_uncommon"), names("mineminenomi:chests/ghost_ship/supplies"));
        assertEquals(asList("mmcurios_rare"), names("minecraft:chests/buried_treasure"));
        assertEquals(asList("mmcurios_rare", "mmcurios_epic"), names("mineminenomi:chests/marine_battleship/captain"));
        // names lists every pool of a table, so these expect the mod's pools to be the only ones
        // and none at all for simple_dungeon.
        assertEquals(asList(), names("minecraft:chests/simple_dungeon"));
        assertEquals("0.25 x0.0..1.0 10,10,8,6,30", shape(pools("minecraft:chests/spawn_bonus_chest").get(0)));
        assertEquals("0.1 x0.0..1.0 3,3,3,3,2,1,50", shape(pools("mineminenomi:chests/ghost_ship/captain").get(1)));
    }

    @Test
    void traderTablesGetSharedFactionAndRarePoolsWithPrices() {
        assertEquals(asList("mmcurios_trader_shared", "mmcurios_trader_marine", "mmcurios_trader_rare"),
                names("mineminenomi:entities/trader/marine_trader"));
        List<LootPool> pirate = pools("mineminenomi:entities/trader/pirate_trader");
        assertEquals("mmcurios_trader_pirate", pirate.get(1).getName());
        assertEquals("1.0 x0.0..2.0 40,40,30,15,35,20,20,60", shape(pirate.get(0)));
        assertEquals("1.0 x0.0..1.0 20,25,20,5,50", shape(pirate.get(1)));
        assertEquals("0.3 x0.0..1.0 10,8,6,4,2,60", shape(pirate.get(2)));
        // The rare pool's first entry is the Snail Phone; generating it yields a stack priced
        // 15000 through its "price" tag, with an "isInfinite" key that is present but false.
        StandaloneLootEntry phone = pirate.get(2).getEntries().get(0);
        assertSame(ModItems.SNAIL_PHONE.get(), ((ItemLootEntry) phone).getItem());
        List<ItemStack> out = new ArrayList<>();
        phone.generate(out::add, new Random());
        assertEquals(15000, out.get(0).func_77978_p().func_74762_e("price"));
        assertTrue(out.get(0).func_77978_p().func_74764_b("isInfinite"));
        assertFalse(out.get(0).func_77978_p().func_74767_n("isInfinite"));
    }
}
