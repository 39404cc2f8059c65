/*
 * Server-side tests for four charms worn in the Curios charm slot: the Frontier Dome's absorption,
 * break and recharge, the Revival Artifact's single death cancel, the Golden Belly Pouch's belly
 * doubling after hits, and the Ammo Box's ammo return. Each test logs in its own player, so charm
 * state stays separate. The world and its recorded sounds, particles and entity events are shared,
 * so the helpers slice those lists from their size before an action. Tooltips are flattened to
 * strings to read the shield value and the recharge countdown.
 */
package com.velvavia.mmcurios;

import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.List;

import com.velvavia.mmcurios.registry.ModItems;
import com.velvavia.mmcurios.registry.ModParticleTypes;

import net.minecraft.enchantment.Enchantments;
import net.minecraft.entity.Entity;
import net.minecraft.entity.item.ItemEntity;
import net.minecraft.entity.monster.ZombieEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.potion.Effects;
import net.minecraft.util.DamageSource;
import net.minecraft.util.Hand;
import net.minecraft.util.SoundEvents;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.world.World;
import net.minecraft.world.World.ParticleRecord;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import top.theillusivec4.curios.api.CuriosApi;
import xyz.pixelatedw.mineminenomi.api.enums.StatChangeSource;
import xyz.pixelatedw.mineminenomi.data.entity.entitystats.EntityStatsCapability;
import xyz.pixelatedw.mineminenomi.data.entity.entitystats.IEntityStats;
import xyz.pixelatedw.mineminenomi.init.ModWeapons;

// Golden Belly Pouch, Frontier Dome shield, Ammo Box and Revival Artifact.
class CombatCharmTest {
    static World world;

    @BeforeAll
    static void start() {
        world = Game.start(4L).field_70170_p;
    }

    static ServerPlayerEntity wearing(String name, Item charm) {
        // Logs in a fresh player and fails straight away if the charm can't be equipped.
        ServerPlayerEntity p = Game.server.login(name);
        assertNotNull(Game.equip(p, "charm", charm));
        return p;
    }

    static ItemStack charm(ServerPlayerEntity p) {
        return CuriosApi.getCuriosHelper().getCurio(p, "charm", 0);
    }

    static List<Object> sounds(Runnable r) {
        // Only the sounds played while r runs are returned, taken from the list size before. The
        // copy keeps them after more sounds are added.
        int from = world.playedSounds.size();
        r.run();
        return new ArrayList<>(world.playedSounds.subList(from, world.playedSounds.size()));
    }

    @Test
    void shieldTakesHitsUntilItBreaksThenRechargesAfterQuietTicks() {
        ServerPlayerEntity p = wearing("Shielded", ModItems.FRONTIER_DOME_PROJECTOR.get());
        ItemStack dome = charm(p);
        for (int i = 0; i < 10; i++) { // damage tried every tick, as in lava, lands once per hurt time
            p.func_70097_a(DamageSource.field_76377_j, 4F);
            Game.tick(1);
        }
        // Ten tries at 4 over ten ticks land once, so the shield reads 40 - 4 = 36.
        assertEquals("Shield: 36.0/40", tooltip(dome).get(1));
        DamageSource hit = DamageSource.func_76365_a(Game.server.login("Foe"));
        // A 15-point hit takes the shield to 21 and plays the shield-hit sound first.
        List<Object> hitSounds = sounds(() -> p.func_70097_a(hit, 15F));
        assertEquals(SoundEvents.field_187767_eL, hitSounds.get(0));
        // The 10 ticks get past the hurt time, and this second 15 leaves the shield at 6.
        Game.tick(10);
        p.func_70097_a(hit, 15F);
        Game.tick(10);
        // The third 15 breaks the 6-point shield. It plays four sounds with the break sound first,
        // health stays 20 so no excess carries over, and a 5.0s countdown starts.
        List<Object> breakSounds = sounds(() -> p.func_70097_a(hit, 15F));
        assertEquals(4, breakSounds.size());
        assertEquals(SoundEvents.field_187561_bM, breakSounds.get(0));
        assertEquals(20F, p.func_110143_aJ());
        assertEquals("Recharging in: 5.0s", tooltip(dome).get(2));
        Game.tick(10);
        // With the shield broken the hit plays no sound and lands in full: 20 - 15 = 5.
        assertTrue(sounds(() -> assertTrue(p.func_70097_a(hit, 15F))).isEmpty());
        assertEquals(5F, p.func_110143_aJ());
        // Ninety ticks after that hit the shield still reads 0.0. Ten more ticks bring it to 1.0.
        Game.tick(90);
        assertEquals("Shield: 0.0/40", tooltip(dome).get(1));
        Game.tick(10);
        assertEquals("Shield: 1.0/40", tooltip(dome).get(1));
    }

    static List<String> tooltip(ItemStack stack) {
        List<ITextComponent> lines = new ArrayList<>();
        // A null flag is passed. In the dome's tooltip, index 1 is the shield line and index 2 the
        // recharge line.
        stack.func_77973_b().func_77624_a(stack, world, lines, null);
        List<String> out = new ArrayList<>();
        for (ITextComponent c : lines) out.add(c.getString());
        return out;
    }

    @Test
    void activeShieldAbsorbsFallCutsKnockbackButNotTheVoid() {
        ServerPlayerEntity p = wearing("Faller", ModItems.FRONTIER_DOME_PROJECTOR.get());
        ItemStack dome = charm(p);
        // A 10-block fall deals 10 - 3 = 7, taken by the shield (40 - 7 = 33) while health stays
        // 20.
        assertFalse(p.func_225503_b_(10F, 1F));
        assertEquals(20F, p.func_110143_aJ());
        assertEquals("Shield: 33.0/40", tooltip(dome).get(1));
        // Velocity is zeroed first so only the knockback shows. Its x part must end at -0.3.
        p.func_213293_j(0, 0, 0);
        p.func_233627_a_(1.0F, 1.0D, 0.0D);
        assertEquals(-0.3D, p.func_213322_ci().field_72450_a, 1e-6);
        // Void damage goes past the shield: 4 comes off health (20 to 16) and the shield stays at
        // 33.
        assertTrue(p.func_70097_a(DamageSource.field_76380_i, 4F));
        assertEquals(16F, p.func_110143_aJ());
        assertEquals("Shield: 33.0/40", tooltip(dome).get(1));
    }

    @Test
    void revivalArtifactCancelsDeathOnceThenThePlayerDies() {
        ServerPlayerEntity p = wearing("Mortal", ModItems.REVIVAL_ARTIFACT.get());
        p.func_70015_d(5);
        int events = world.entityEvents.size();
        // The 100-point hit would kill. Instead the player lives at 10 health, with an effect at
        // amplifier 1, another lasting 200 ticks, field_70172_ad at 40, entity event 35 recorded
        // and the charm slot emptied.
        p.func_70097_a(DamageSource.field_76377_j, 100F);
        assertTrue(p.func_70089_S());
        assertEquals(10F, p.func_110143_aJ());
        assertFalse(p.func_70027_ad());
        assertEquals(1, p.func_70660_b(Effects.field_76428_l).func_76458_c());
        assertEquals(200, p.func_70660_b(Effects.field_76444_x).func_76459_b());
        assertEquals(40, p.field_70172_ad);
        assertEquals((byte) 35, world.entityEvents.get(events));
        assertTrue(charm(p).func_190926_b());
        // Zeroing field_70172_ad lets the next 100-point hit land at once. With the artifact used
        // up the player dies and event 3 is the last recorded.
        p.field_70172_ad = 0;
        p.func_70097_a(DamageSource.field_76377_j, 100F);
        assertFalse(p.func_70089_S());
        assertEquals((byte) 3, world.entityEvents.get(world.entityEvents.size() - 1));
    }

    @Test
    void pouchHitsDoubleTheNextBellyGainsWithin200Ticks() {
        ServerPlayerEntity p = wearing("Pouch", ModItems.GOLDEN_BELLY_POUCH.get());
        ZombieEntity z = new ZombieEntity(world);
        z.func_70107_b(2, 64, 0);
        world.func_217376_c(z);
        int particles = world.spawnedParticles.size();
        // The two hits, with the zombie's field_70172_ad reset between them, give six sounds and
        // 16 particles of the two belly types in all.
        assertEquals(6, sounds(() -> { p.func_71059_n(z); z.field_70172_ad = 0; p.func_71059_n(z); }).size());
        List<ParticleRecord> spawned = world.spawnedParticles.subList(particles, world.spawnedParticles.size());
        assertEquals(16, spawned.size());
        for (ParticleRecord r : spawned) {
            Object type = r.particle.func_197554_b();
            assertTrue(type == ModParticleTypes.BELLY.get() || type == ModParticleTypes.BELLY2.get());
        }
        IEntityStats stats = EntityStatsCapability.get(p);
        stats.alterBelly(-5, StatChangeSource.NATURAL);   // spending is left alone and uses no charge
        long[] gains = {7, 7, 7};
        // Two hits gave two charges: the first two gains of 7 double and the third doesn't, 14 +
        // 14 + 7 = 35. The earlier -5 leaves no mark on the total.
        for (long g : gains) stats.alterBelly(g, StatChangeSource.NATURAL);
        assertEquals(14 + 14 + 7, stats.getBelly());

        p.func_70097_a(DamageSource.func_76365_a(p), 1F);   // self-damage gives nothing
        p.func_71059_n(wearing("Bulwark", ModItems.FRONTIER_DOME_PROJECTOR.get()));   // shield cancels at HIGHEST
        // Neither the self-hit nor the cancelled hit gives a charge, so this 7 is not doubled: 35
        // + 7 = 42.
        stats.alterBelly(7, StatChangeSource.NATURAL);
        assertEquals(35 + 7, stats.getBelly());
        // One hour-long count: 200 ticks after a hit the charge still doubles (42 + 14 = 56), but
        // after 201 ticks it has run out (56 + 7 = 63).
        p.func_71059_n(z);
        Game.tick(200);
        stats.alterBelly(7, StatChangeSource.NATURAL);
        assertEquals(42 + 14, stats.getBelly());
        p.func_71059_n(z);
        Game.tick(201);
        stats.alterBelly(7, StatChangeSource.NATURAL);
        assertEquals(56 + 7, stats.getBelly());
    }

    static int fire(ServerPlayerEntity p, ItemStack gun, int times) {
        // Each round makes one shot with the gun in the main hand, with one tick after the first.
        // The result counts every stack except the gun stack itself, compared by identity, so
        // items the player already carried count too.
        p.func_184611_a(Hand.MAIN_HAND, gun);
        for (int i = 0; i < times; i++) {
            p.func_184598_c(Hand.MAIN_HAND);
            if (i == 0) Game.tick(1);
            p.func_184597_cx();
        }
        int n = 0;
        for (int i = 0; i < p.field_71071_by.func_70302_i_(); i++) {
            ItemStack s = p.field_71071_by.func_70301_a(i);
            if (s != gun) n += s.func_190916_E();
        }
        return n;
    }

    @Test
    void ammoBoxReturnsAmmoAtItsChance() {
        ServerPlayerEntity p = wearing("Gunner", ModItems.AMMO_BOX_BASE.get());
        int back = fire(p, new ItemStack(ModWeapons.FLINTLOCK.get()), 1000);
        // 1000 shots at 0.20 expect 200, and the 130 to 270 window allows for random spread. The
        // returned items must all be regular bullets.
        assertTrue(back > 130 && back < 270, "0.20 of 1000: " + back);
        assertEquals(back, count(p, xyz.pixelatedw.mineminenomi.init.ModItems.BULLET.get()));

        ServerPlayerEntity s = wearing("Seastone", ModItems.AMMO_BOX_SEASTONE.get());
        back = fire(s, new ItemStack(ModWeapons.BAZOOKA.get()), 1000);
        // The Seastone box at 0.40 expects 400 of 1000 bazooka shots, in cannon balls.
        assertTrue(back > 320 && back < 480, "0.40 of 1000: " + back);
        assertEquals(back, count(s, xyz.pixelatedw.mineminenomi.init.ModItems.CANNON_BALL.get()));
    }

    static int count(ServerPlayerEntity p, Item item) {
        int n = 0;
        for (int i = 0; i < p.field_71071_by.func_70302_i_(); i++) {
            ItemStack s = p.field_71071_by.func_70301_a(i);
            if (s.func_77973_b() == item) n += s.func_190916_E();
        }
        return n;
    }

    @Test
    void ammoBoxRefundsTheCarriedAmmoAndNeverInCreativeOrWithInfinity() {
        ServerPlayerEntity p = wearing("Kairo", ModItems.AMMO_BOX_SEASTONE.get());
        Item kairo = xyz.pixelatedw.mineminenomi.init.ModItems.KAIROSEKI_BULLET.get();
        p.field_71071_by.func_70441_a(new ItemStack(kairo));
        // back includes the one carried kairoseki bullet, so a value above 1 means refunds came
        // back as that same ammo.
        int back = fire(p, new ItemStack(ModWeapons.FLINTLOCK.get()), 200);
        assertEquals(back, count(p, kairo));
        assertTrue(back > 1);

        ItemStack infinite = new ItemStack(ModWeapons.FLINTLOCK.get());
        infinite.func_77966_a(Enchantments.field_185312_x, 1);
        // An enchanted gun and then creative mode each return nothing, so the non-gun total stays
        // at back.
        assertEquals(back, fire(p, infinite, 200));
        p.field_71075_bZ.field_75098_d = true;
        assertEquals(back, fire(p, new ItemStack(ModWeapons.FLINTLOCK.get()), 200));
        p.field_71075_bZ.field_75098_d = false;

        // 36 stacks of 64 fill the main inventory, so a refund has no room and has to appear as a
        // dropped item entity.
        for (int i = 0; i < 36; i++) p.field_71071_by.func_70441_a(new ItemStack(kairo, 64));
        int before = world.getEntities().size();
        fire(p, new ItemStack(ModWeapons.FLINTLOCK.get()), 200);
        boolean dropped = false;
        for (Entity e : world.getEntities()) {
            dropped |= e instanceof ItemEntity && ((ItemEntity) e).func_92059_d().func_77973_b() == kairo;
        }
        assertTrue(dropped && world.getEntities().size() > before, "a full inventory drops the ammo");
    }
}
