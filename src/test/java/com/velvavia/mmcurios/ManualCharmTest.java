/*
 * Checks that each manual worn in the charm slot scales gains of its own stat, both alone and
 * together with the Ring of Cursed Tides. gains() logs in a new player for each case so equipment
 * doesn't carry over, applies fixed stat changes and returns the final Doriki and Haki exp.
 */
package com.velvavia.mmcurios;

import static org.junit.jupiter.api.Assertions.*;

import com.velvavia.mmcurios.registry.ModItems;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.item.*;

import xyz.pixelatedw.mineminenomi.api.enums.StatChangeSource;
import xyz.pixelatedw.mineminenomi.data.entity.entitystats.*;
import xyz.pixelatedw.mineminenomi.data.entity.haki.*;

// Haki and Combat Manuals worn in the charm slot.
class ManualCharmTest {
    @BeforeAll
    static void start() {
        Game.start(26L);
    }

    // A new player wearing the item in charm gains 10 Doriki then loses 4, and gains 10 Haki exp.
    static float[] gains(String name, Item charm, boolean ring) {
        ServerPlayerEntity p = Game.server.login(name);
        if (ring) Game.equip(p, "ring", ModItems.RING_OF_CURSED_TIDES.get());
        Game.equip(p, "charm", charm);
        IEntityStats stats = EntityStatsCapability.get(p);
        IHakiData haki = HakiDataCapability.get(p);
        stats.alterDoriki(10, StatChangeSource.NATURAL);
        stats.alterDoriki(-4, StatChangeSource.NATURAL);
        haki.alterHakiExp(10, StatChangeSource.NATURAL);
        return new float[]{(float) stats.getDoriki(), haki.getHakiExp()};
    }

    @Test
    void manualsBoostTheirOwnGainsAlsoOnTopOfTheRing() {
        // With the Combat Manual the 10 Doriki gain comes out as 11, minus 4 leaves 7, and Haki
        // exp stays 10; the Haki Manual instead turns 10 exp into 11.5.
        assertArrayEquals(new float[]{7.0F, 10.0F}, gains("Fighter", ModItems.COMBAT_MANUAL.get(), false), 1e-4F);
        assertArrayEquals(new float[]{6.0F, 11.5F}, gains("Monk", ModItems.HAKI_MANUAL.get(), false), 1e-4F);
        // With the ring the two boosts multiply: 10 × 2 × 1.1 = 22, minus 4 gives 18, and 10 × 2 ×
        // 1.15 = 23.
        assertEquals(18.0F, gains("Cursed", ModItems.COMBAT_MANUAL.get(), true)[0], 1e-4);
        assertEquals(23.0F, gains("Hermit", ModItems.HAKI_MANUAL.get(), true)[1], 1e-4);
    }
}
