/*
 * Calls the bonus helpers and the Dom Shoes armor material directly, as outside code would. It
 * compares two players: the one logged in by start, which wears nothing, and a second one wearing
 * the Ring of Cursed Tides and SANJIS_PBS.
 */
package com.velvavia.mmcurios;

import static org.junit.jupiter.api.Assertions.*;

import com.velvavia.mmcurios.registry.ModArmorMaterials;
import com.velvavia.mmcurios.registry.ModItems;
import com.velvavia.mmcurios.util.CurioStackBonusHelper;
import com.velvavia.mmcurios.util.CursedTidesBonusHelper;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;

// A caller uses the public helpers and the Dom Shoes armor material.
class PublicHelpersTest {
    static ServerPlayerEntity plain;
    static ServerPlayerEntity worn;

    @BeforeAll
    static void start() {
        plain = Game.start(30L);
        worn = Game.server.login("Wearer");
        Game.equip(worn, "ring", ModItems.RING_OF_CURSED_TIDES.get());
        Game.equip(worn, "feet", ModItems.SANJIS_PBS.get());
    }

    @Test
    void cursedTidesHelperBoostsOnlyRingWearers() {
        // Doriki uses a factor of 1.5 (10 to 15) and Haki exp and cooldown use 1.25 (10 to 12.5,
        // 20 to 25); belly's 3 × 1.5 = 4.5 comes back as 4.
        assertEquals(15.0D, CursedTidesBonusHelper.getBoostedDoriki(worn, 10), 1e-9);
        assertEquals(4L, CursedTidesBonusHelper.getBoostedBelly(worn, 3));
        assertEquals(12.5F, CursedTidesBonusHelper.getBoostedHakiExp(worn, 10));
        assertEquals(25.0D, CursedTidesBonusHelper.getExtendedCooldown(worn, 20), 1e-9);
        // Without the ring the value comes back unchanged, and a null player simply counts as not
        // wearing it.
        assertEquals(10.0D, CursedTidesBonusHelper.getBoostedDoriki(plain, 10));
        assertFalse(CursedTidesBonusHelper.hasRingOfCursedTides(null));
    }

    @Test
    void stackHelperRoundsTheBoostForPbsWearers() {
        // 7 becomes 11 for the wearer; without the PBS, or with a null player, the count is
        // returned as is.
        assertEquals(11, CurioStackBonusHelper.getBoostedStacks(worn, 7));
        assertEquals(7, CurioStackBonusHelper.getBoostedStacks(plain, 7));
        assertEquals(7, CurioStackBonusHelper.getBoostedStacks(null, 7));
    }

    @Test
    void domShoesMaterialFigures() {
        ModArmorMaterials m = ModArmorMaterials.DOM_SHOES;
        assertEquals(325, m.func_200896_a(EquipmentSlotType.FEET));
        assertEquals(3, m.func_200902_b(EquipmentSlotType.FEET));
        // A slot the material doesn't cover gives 0.
        assertEquals(0, m.func_200902_b(EquipmentSlotType.CHEST));
        assertEquals(15, m.func_200900_a());
        assertEquals(1.0F, m.func_200901_e());
        assertEquals("mmcurios:dom_shoes", m.func_200897_d());
        assertTrue(m.func_200898_c().test(new ItemStack(Items.field_151042_j)));
    }
}
