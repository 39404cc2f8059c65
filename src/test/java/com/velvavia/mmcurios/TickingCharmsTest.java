/*
 * Exercises charms that act on equip and on every tick, plus the Pirate Hook's sneak-use, in one
 * game booted for the class. Each test logs in its own named player, except the Gecko Ring test,
 * which uses the connected Game.player so its client copy ticks the ring as well. Results are read
 * from effects, attributes, item tags, action-bar messages, the world's sound and particle lists,
 * and packets queued for the client. Some state outlives a test: the world temperature is restored
 * by hand, and the Gecko Ring's cooldown and active sets are static.
 */
package com.velvavia.mmcurios;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import com.velvavia.mmcurios.item.GeckoRingItem;
import com.velvavia.mmcurios.registry.ModItems;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.potion.Effect;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Effects;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.DamageSource;
import net.minecraft.util.Hand;
import net.minecraft.world.World;

import top.theillusivec4.curios.api.CuriosApi;
import xyz.pixelatedw.mineminenomi.data.entity.entitystats.EntityStatsCapability;
import xyz.pixelatedw.mineminenomi.data.entity.entitystats.IEntityStats;
import xyz.pixelatedw.mineminenomi.init.ModAttributes;
import xyz.pixelatedw.mineminenomi.init.ModEffects;
import xyz.pixelatedw.mineminenomi.wypi.WyNetwork;

// Charms working on equip and tick, and the Pirate Hook's sneak-use.
class TickingCharmsTest {

    /**
     * The six effects the vial cycles through, in order; the action-bar messages name index 0
     * Speed and index 1 Strength.
     */
    static final Effect[] LINEAGE = {Effects.field_76424_c, Effects.field_76420_g, Effects.field_76429_m,
            Effects.field_76426_n, Effects.field_76428_l, Effects.field_76422_e};

    @BeforeAll
    static void start() {
        Game.start(3L);
    }

    static int amp(LivingEntity e, Effect effect) {
        EffectInstance i = e.func_70660_b(effect);
        // -1 marks an absent effect, because amplifier 0 means an active first-level effect.
        return i == null ? -1 : i.func_76458_c();
    }

    static ActionResultType use(ItemStack s, ServerPlayerEntity p) {
        // Calls the item's use directly and keeps just the result type.
        return s.func_77973_b().func_77659_a(p.field_70170_p, p, Hand.MAIN_HAND).func_188397_a();
    }

    static boolean wear(LivingEntity e, ItemStack s) {
        return CuriosApi.getCuriosHelper().equipCurio(e, "charm", s);
    }

    static boolean unequip(LivingEntity e, String slot) {
        return CuriosApi.getCuriosHelper().unequipCurio(e, slot, 0);
    }

    @Test
    void coralKeepsBubblyCoralOnAndUnequipRemovesIt() {
        ServerPlayerEntity p = Game.server.login("coral");
        Effect coral = ModEffects.BUBBLY_CORAL.get();
        // The coral is refused in the ring slot and accepted as a charm.
        assertNull(Game.equip(p, "ring", ModItems.GOLDEN_BUBBLY_CORAL.get()));
        assertNotNull(Game.equip(p, "charm", ModItems.GOLDEN_BUBBLY_CORAL.get()));
        // 160 ticks in, 60 ticks remain and nothing has renewed the effect; the very next tick
        // brings it back to 219.
        Game.tick(160);
        assertEquals(60, p.func_70660_b(coral).func_76459_b());
        Game.tick(1);
        EffectInstance e = p.func_70660_b(coral);
        assertEquals(219, e.func_76459_b());
        assertTrue(e.func_82720_e() && e.func_188418_e() && e.func_205348_f());
        assertTrue(unequip(p, "charm"));
        assertFalse(p.func_70644_a(coral));
    }

    // The connected player: its client copy ticks the ring too; a hit still blocks for 40 ticks.
    @Test
    void geckoRingHidesUntilSprintOrHit() {
        ServerPlayerEntity p = Game.player;
        Effect invis = Effects.field_76441_p;
        // The ring works from each of its three slots, making the player invisible after one tick;
        // the ring and hands copies are taken off again, while the charm copy stays for the rest
        // of the test.
        for (String slot : new String[] {"ring", "hands", "charm"}) {
            assertNotNull(Game.equip(p, slot, ModItems.GECKO_RING.get()));
            Game.tick(1);
            assertTrue(p.func_82150_aj());
            assertFalse(p.func_70660_b(invis).func_188418_e());
            if (!slot.equals("charm")) {
                assertTrue(unequip(p, slot));
                assertFalse(p.func_70644_a(invis));
            }
        }
        p.func_70031_b(true);
        Game.tick(2); // the client copy sprints a tick later
        assertFalse(p.func_70644_a(invis));
        p.func_70097_a(DamageSource.field_76377_j, 1.0F); // already visible: no cooldown
        assertFalse(GeckoRingItem.CAMO_COOLDOWN.contains(p.func_110124_au()));
        p.func_70031_b(false);
        Game.tick(20);
        assertTrue(p.func_70644_a(invis));
        p.func_70097_a(DamageSource.field_76377_j, 1.0F);
        assertFalse(p.func_70644_a(invis));
        // Forty ticks after the hit the invisibility is still off; the forty-first tick restores
        // it.
        Game.tick(40);
        assertFalse(p.func_70644_a(invis));
        Game.tick(1);
        assertTrue(p.func_70644_a(invis));
        assertTrue(unequip(p, "charm"));
        assertFalse(p.func_70644_a(invis));
        // Unequipping also drops the player's UUID from the shared active set.
        assertFalse(GeckoRingItem.CAMO_ACTIVE.contains(p.func_110124_au()));
    }

    @Test
    void vialCyclesBuffsAndAFullCycleRaisesTheLevel() {
        ServerPlayerEntity p = Game.server.login("vial");
        World w = p.field_70170_p;
        ItemStack vial = new ItemStack(ModItems.LINEAGE_FACTOR_VIAL.get());
        assertTrue(wear(p, vial));
        assertEquals(0, amp(p, LINEAGE[0]));
        // Sound and particle counts are taken here so that only those from the coming switch are
        // counted: one sound and 15 particles.
        int sounds = w.playedSounds.size();
        int particles = w.spawnedParticles.size();
        // The first switch comes 1201 ticks after equipping: the buff moves from index 0 to index
        // 1, still at level 1.
        Game.tick(1201);
        assertEquals(-1, amp(p, LINEAGE[0]));
        assertEquals(0, amp(p, LINEAGE[1]));
        assertEquals("[Lineage Factor] Strength | Lv.1 | Buffs: 1", p.actionBarMessages.get(0).getString());
        assertEquals(sounds + 1, w.playedSounds.size());
        assertEquals(particles + 15, w.spawnedParticles.size());
        // The next 6000 ticks hold five more switches 1200 apart; the sixth message marks the
        // return to index 0, now at level 2 (amplifier 1), with one full cycle stored.
        Game.tick(6000);
        assertEquals("[Lineage Factor] Speed | Lv.2 | Buffs: 1", p.actionBarMessages.get(5).getString());
        assertEquals(1, amp(p, LINEAGE[0]));
        assertEquals(1, vial.func_77978_p().func_74762_e("LineageFullCyclesCompleted"));
        assertTrue(unequip(p, "charm"));
        for (Effect e : LINEAGE) assertFalse(p.func_70644_a(e));
    }

    @Test
    void vialMigratesTheLegacyTagAndCapsAmplifiers() {
        ServerPlayerEntity p = Game.server.login("legacy");
        // 20 old steps = 3 cycles: level 4, two buffs.
        ItemStack vial = new ItemStack(ModItems.LINEAGE_FACTOR_VIAL.get());
        // Equipping converts the old count, 20 / 6 = 3 by integer division, drops the old key, and
        // applies level 4 (amplifier 3) to the first two effects only.
        vial.func_196082_o().func_74768_a("LineageCyclesCompleted", 20);
        assertTrue(wear(p, vial));
        CompoundNBT tag = vial.func_77978_p();
        assertFalse(tag.func_74764_b("LineageCyclesCompleted"));
        assertEquals(3, tag.func_74762_e("LineageFullCyclesCompleted"));
        assertEquals(3, amp(p, LINEAGE[0]));
        assertEquals(3, amp(p, LINEAGE[1]));
        assertEquals(-1, amp(p, LINEAGE[2]));
        assertTrue(unequip(p, "charm"));
        // 65 old steps = 10 cycles < 12 new: 12 kept, six buffs, capped.
        vial = new ItemStack(ModItems.LINEAGE_FACTOR_VIAL.get());
        // Both keys are set: the migrated 65 / 6 = 10 is below the stored 12, so 12 is kept.
        vial.func_196082_o().func_74768_a("LineageFullCyclesCompleted", 12);
        vial.func_196082_o().func_74768_a("LineageCyclesCompleted", 65);
        assertTrue(wear(p, vial));
        assertEquals(12, vial.func_77978_p().func_74762_e("LineageFullCyclesCompleted"));
        // Uncapped, every amplifier would be 12; these per-effect limits apply instead.
        int[] capped = {9, 9, 1, 9, 3, 2};
        for (int i = 0; i < 6; i++) assertEquals(capped[i], amp(p, LINEAGE[i]));
        assertTrue(unequip(p, "charm"));
    }

    static double[] iceValues(LivingEntity e) {
        return new double[] {e.func_233637_b_(Attributes.field_233821_d_),
                e.func_233637_b_(ModAttributes.JUMP_HEIGHT.get()), e.func_233637_b_(ModAttributes.FALL_RESISTANCE.get())};
    }

    @Test
    void iceCubeBoostsAMinkOnlyInAHotBiome() {
        ServerPlayerEntity p = Game.server.login("mink");
        IEntityStats stats = EntityStatsCapability.get(p);
        stats.setRace("mink");
        double[] plain = iceValues(p);
        // Boosted values: the first is multiplied by 1.5, jump height gets 1.6 added and fall
        // resistance 2.25.
        double[] hot = {plain[0] * 1.5, plain[1] + 1.6, plain[2] + 2.25};
        World w = p.field_70170_p;
        w.setTemperature(1.96F); // rounds to 2.0
        assertNotNull(Game.equip(p, "charm", ModItems.ICE_CUBE.get()));
        Game.tick(1);
        assertArrayEquals(hot, iceValues(p), 1e-9);
        // 1.9 stays below the threshold that 1.96 reaches by rounding, so the boosts come off on
        // the next tick.
        w.setTemperature(1.9F);
        Game.tick(1);
        assertArrayEquals(plain, iceValues(p), 1e-9);
        w.setTemperature(2.0F);
        // Race is checked each tick too: as a human the boosts go, and as a mink they return.
        stats.setRace("human");
        Game.tick(1);
        assertArrayEquals(plain, iceValues(p), 1e-9);
        stats.setRace("mink");
        Game.tick(1);
        assertArrayEquals(hot, iceValues(p), 1e-9);
        assertTrue(unequip(p, "charm"));
        assertArrayEquals(plain, iceValues(p), 1e-9);
        // Puts the shared world's temperature back for tests that run later.
        w.setTemperature(0.8F);
    }

    @Test
    void superColaFillsACyborgsColaUpToMax() {
        ServerPlayerEntity p = Game.server.login("franky");
        IEntityStats stats = EntityStatsCapability.get(p);
        // Refused while the player isn't a cyborg.
        assertNull(Game.equip(p, "charm", ModItems.SUPER_COLA.get()));
        stats.setRace("cyborg");
        stats.setCola(98);
        int sent = WyNetwork.SENT_TO_CLIENT.size();
        assertNotNull(Game.equip(p, "charm", ModItems.SUPER_COLA.get()));
        Game.tick(1);
        // One point is added on the first tick, none through tick 40, and the last by tick 121;
        // 100 is the top, and the two changes queued two packets to the client.
        assertEquals(99, stats.getCola());
        Game.tick(39);
        assertEquals(99, stats.getCola());
        Game.tick(81);
        assertEquals(100, stats.getCola());
        assertEquals(sent + 2, WyNetwork.SENT_TO_CLIENT.size());
        assertTrue(unequip(p, "charm"));
    }

    @Test
    void pirateHookSneakUseTogglesUnsheathed() {
        ServerPlayerEntity p = Game.server.login("buggy");
        ItemStack hook = new ItemStack(ModItems.PIRATE_HOOK.get());
        p.func_184611_a(Hand.MAIN_HAND, hook);
        // Without sneaking the use passes and no tag is created.
        assertEquals(ActionResultType.PASS, use(hook, p));
        assertFalse(hook.func_77942_o());
        p.func_226284_e_(true);
        assertEquals(ActionResultType.SUCCESS, use(hook, p));
        assertTrue(hook.func_77978_p().func_74767_n("Unsheathed"));
        use(hook, p);
        assertFalse(hook.func_77978_p().func_74767_n("Unsheathed"));
    }
}
