/*
 * Covers the ring handed out on first login and the effects of wearing it, in one game booted for
 * the class. wearer() logs in a new named player, moves it to its own x and equips the ring, so
 * tests set hundreds of blocks apart don't reach each other's mobs. spawn() puts an entity at the
 * connected player's height and into that player's world. rings() counts ring items across the
 * main inventory.
 */
package com.velvavia.mmcurios;

import static org.junit.jupiter.api.Assertions.*;

import com.velvavia.mmcurios.item.RingOfCursedTidesItem;
import com.velvavia.mmcurios.registry.ModItems;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import net.minecraft.entity.Entity;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.entity.monster.ZombieEntity;
import net.minecraft.entity.passive.WolfEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.item.*;
import net.minecraft.potion.Effects;
import net.minecraft.util.DamageSource;
import net.minecraft.util.Hand;
import net.minecraft.world.GameType;

import top.theillusivec4.curios.api.CuriosApi;
import xyz.pixelatedw.mineminenomi.api.enums.StatChangeSource;
import xyz.pixelatedw.mineminenomi.data.entity.entitystats.*;
import xyz.pixelatedw.mineminenomi.data.entity.haki.HakiDataCapability;

// The ring given on first login, and what wearing it does.
class RingOfCursedTidesTest {
    @BeforeAll
    static void start() {
        Game.start(24L);
    }

    // A new player logs in, stands at x and puts a ring on.
    static ServerPlayerEntity wearer(String name, double x) {
        ServerPlayerEntity p = Game.server.login(name);
        p.func_70012_b(x, p.func_226278_cu_(), 0.5D, 0, 0);
        assertNotNull(Game.equip(p, "ring", ModItems.RING_OF_CURSED_TIDES.get()));
        return p;
    }

    static int rings(ServerPlayerEntity p) {
        return p.field_71071_by.field_70462_a.stream()
                .filter(s -> s.func_77973_b() instanceof RingOfCursedTidesItem).mapToInt(ItemStack::func_190916_E).sum();
    }

    static <T extends Entity> T spawn(T e, double x) {
        e.func_70012_b(x, Game.player.func_226278_cu_(), 0.5D, 0, 0);
        Game.player.field_70170_p.func_217376_c(e);
        return e;
    }

    @Test
    void firstLoginGivesTheRingAndMessageOnceAndOwnerWithoutTheMarkGetsNoSecondRing() {
        ServerPlayerEntity p = Game.server.login("Owner");
        assertEquals(1, rings(p));
        assertTrue(p.chatMessages.get(0).getString().startsWith("The Ring of Cursed Tides has found you"));
        // With the persisted mark removed, logging in again still yields one ring, because the
        // ring already in the inventory keeps a second one from being given.
        p.getPersistentData().func_82580_o("PlayerPersisted");
        assertEquals(1, rings(Game.server.login("Owner")));
        p.field_71071_by.field_70462_a.clear();
        // This time the ring is worn rather than carried and the mark is removed again; the next
        // login adds none to the inventory, sends no second message and sets the mark back.
        wearer("Owner", 0.5D).getPersistentData().func_82580_o("PlayerPersisted");
        Game.server.login("Owner");
        assertEquals(0, rings(p));
        assertEquals(1, p.chatMessages.size());
        assertTrue(p.getPersistentData().func_74775_l("PlayerPersisted").func_74767_n("mmcuriosRingChallengeGranted"));
    }

    @Test
    void wornRingChangesAttributesDamageAndHealing() {
        ServerPlayerEntity p = wearer("Tank", 300.5D);
        assertEquals(30.0F, p.func_110138_aP());
        assertEquals(1.0D, p.func_233637_b_(Attributes.field_233820_c_));
        p.func_70097_a(DamageSource.field_76377_j, 3.0F);
        assertEquals(14.0F, p.func_110143_aJ());
        p.field_70172_ad = 0;
        p.func_225503_b_(10.0F, 1.0F);
        p.func_70691_i(2.0F);
        assertEquals(15.0F, p.func_110143_aJ());
        WolfEntity wolf = spawn(new WolfEntity(p.field_70170_p), 301.5D);
        p.func_71059_n(wolf);
        // The wearer's hit takes only half a point from the wolf's full health.
        assertEquals(wolf.func_110138_aP() - 0.5F, wolf.func_110143_aJ());
        p.func_110148_a(Attributes.field_233826_i_).func_111128_a(20.0D);
        p.func_110148_a(Attributes.field_233827_j_).func_111128_a(10.0D);
        // Base values of 20 and 10 read back as 14 and 7, so both are scaled by 0.7 while the ring
        // is worn.
        assertEquals(14.0D, p.func_233637_b_(Attributes.field_233826_i_), 1e-9);
        assertEquals(7.0D, p.func_233637_b_(Attributes.field_233827_j_), 1e-9);
        Game.tick(1);
        assertTrue(p.func_70644_a(Effects.field_76426_n));
    }

    @Test
    void nearbyNeutralMobsTurnOnSurvivalWearersOnly() {
        // Positions relative to Bait at 1000: near is 10 blocks off, far 30, busy 5 and already
        // aimed at far, the zombie 3; a second wearer in creative mode stands at 2000 with its own
        // wolf 2 away.
        ServerPlayerEntity p = wearer("Bait", 1000.5D);
        WolfEntity near = spawn(new WolfEntity(p.field_70170_p), 1010.5D);
        WolfEntity far = spawn(new WolfEntity(p.field_70170_p), 1030.5D);
        WolfEntity busy = spawn(new WolfEntity(p.field_70170_p), 1005.5D);
        busy.func_70624_b(far);
        ZombieEntity zombie = spawn(new ZombieEntity(p.field_70170_p), 1003.5D);
        wearer("Builder", 2000.5D).func_71033_a(GameType.CREATIVE);
        WolfEntity calm = spawn(new WolfEntity(p.field_70170_p), 2002.5D);
        // After 20 ticks only the near wolf has turned: a wolf with a target keeps it, 30 blocks
        // is out of reach, the zombie isn't neutral and the creative wearer is ignored.
        Game.tick(20);
        assertSame(p, near.func_70638_az());
        assertSame(far, busy.func_70638_az());
        assertNull(far.func_70638_az());
        assertNull(zombie.func_70638_az());
        assertNull(calm.func_70638_az());
    }

    @Test
    void eatingHalvesSaturation() {
        ServerPlayerEntity p = wearer("Eater", 500.5D);
        // Saturation starts at zero, so whatever remains at the end comes from this meal.
        p.func_71024_bL().func_75119_b(0.0F);
        p.func_184611_a(Hand.MAIN_HAND, new ItemStack(new Item(new Item.Properties().food(new Food(5, 0.6F)))));
        p.func_184598_c(Hand.MAIN_HAND);
        Game.tick(40);
        // 6 saturation, 12 exhaustion added; the game drains a point per 4 while above 4, the last with the next.
        p.func_71024_bL().func_75113_a(0.1F);
        Game.tick(1);
        // 6 from the meal, less the 3 drained points, leaves 3, which is half the meal's
        // saturation.
        assertEquals(3.0F, p.func_71024_bL().func_75115_e());
    }

    @Test
    void statGainsDoubleButNotLosses() {
        ServerPlayerEntity p = wearer("Grinder", 600.5D);
        IEntityStats stats = EntityStatsCapability.get(p);
        stats.alterDoriki(10, StatChangeSource.NATURAL);
        stats.alterDoriki(-4, StatChangeSource.NATURAL);
        stats.alterBelly(7, StatChangeSource.NATURAL);
        HakiDataCapability.get(p).alterHakiExp(1.5F, StatChangeSource.NATURAL);
        // Gains double (10 to 20, 7 to 14, 1.5 to 3), while the 4-point Doriki loss is taken as
        // is, giving 16.
        assertEquals(16.0D, stats.getDoriki());
        assertEquals(14L, stats.getBelly());
        assertEquals(3.0F, HakiDataCapability.get(p).getHakiExp());
    }

    @Test
    void onlyCreativeTakesItOffAndItStaysAfterDeath() {
        ServerPlayerEntity p = wearer("Diver", 700.5D);
        // In survival the ring can't be taken off; after a lethal hit and a respawn, the max
        // health of 30 shows it is still worn.
        assertFalse(CuriosApi.getCuriosHelper().unequipCurio(p, "ring", 0));
        p.func_70097_a(DamageSource.field_76380_i, 1000.0F);
        p.respawn();
        assertEquals(30.0F, p.func_110138_aP());
        p.func_71033_a(GameType.CREATIVE);
        assertTrue(CuriosApi.getCuriosHelper().unequipCurio(p, "ring", 0));
        assertEquals(20.0F, p.func_110138_aP());
    }
}
