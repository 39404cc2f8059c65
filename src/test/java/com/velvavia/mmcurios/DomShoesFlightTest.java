/*
 * Server tests of Dom Shoes flight, read from the worn stack's tag and the player's ability flags.
 * Each test gets a new player from wearer() and switches the rockets on through the client's R
 * key. The FlightGranted tag marks flight the shoes gave. Only that flight is taken back when fuel
 * runs out or the shoes come off, while flight from creative mode or allowed beforehand stays.
 */
package com.velvavia.mmcurios;

import static org.junit.jupiter.api.Assertions.*;

import com.velvavia.mmcurios.registry.ModItems;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.lwjgl.glfw.GLFW;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.PlayerAbilities;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.util.SoundEvents;
import net.minecraft.world.GameType;

import top.theillusivec4.curios.api.CuriosApi;

// Dom Shoes flight, worn on feet with the rockets switched on by R.
class DomShoesFlightTest {
    static Minecraft mc;

    @BeforeAll
    static void start() {
        Game.start(19L);
        mc = Minecraft.func_71410_x();
    }

    // The client's last player leaves; a new one joins, wears the shoes a tick and is put at height y.
    static ServerPlayerEntity wearer(String name, double y) {
        mc.field_71439_g.getServerPlayer().func_70106_y();
        ServerPlayerEntity p = Game.server.login(name);
        mc.connect(Game.server, p);
        Game.equip(p, "feet", ModItems.DOM_SHOES.get());
        Game.tick(1);
        p.func_70107_b(0.5D, y, 0.5D);
        p.func_230245_c_(false);
        return p;
    }

    static void pressR() {
        mc.pressKey(GLFW.GLFW_KEY_R);
        mc.releaseKey(GLFW.GLFW_KEY_R);
    }

    static CompoundNBT tag(ServerPlayerEntity p) {
        return CuriosApi.getCuriosHelper().getCurio(p, "feet", 0).func_77978_p();
    }

    @Test
    void rocketsHoldAWearerUpUntilFuelRunsOutAndLandingSwitchesThemOff() {
        ServerPlayerEntity p = wearer("Flyer", 90.0D);
        PlayerAbilities a = p.field_71075_bZ;
        // Fresh shoes start with 200 fuel.
        assertEquals(200, tag(p).func_74762_e("Fuel"));
        pressR();
        Game.tick(1);
        // One tick after R, both ability flags are set and the tag records that the shoes granted
        // them.
        assertTrue(a.field_75101_c && a.field_75100_b && tag(p).func_74767_n("FlightGranted"));
        int smoke = mc.field_71441_e.spawnedParticles.size();
        // Ten hover ticks hold y at exactly 90, leave fuel at 198 and add 40 smoke particles on
        // the client, four per tick.
        Game.tick(10);
        assertEquals(90.0D, p.func_226278_cu_(), 1e-9);
        assertEquals(198, tag(p).func_74762_e("Fuel"));
        assertEquals(smoke + 40, mc.field_71441_e.spawnedParticles.size());
        // A single tick with field_191988_bg at 1.0 moves the coordinate read from 0.5 to 0.55.
        p.field_191988_bg = 1.0F;
        Game.tick(1);
        p.field_191988_bg = 0.0F;
        assertEquals(0.55D, p.func_226281_cx_(), 1e-6);

        // Runs for at most 1200 ticks until fuel hits 0. Every flight marker must then be cleared.
        for (int i = 0; i < 1200 && tag(p).func_74762_e("Fuel") > 0; i++) Game.tick(1);
        assertFalse(a.field_75101_c || a.field_75100_b || tag(p).func_74767_n("FlightGranted"));
        // Waits up to 200 ticks to land. The tick after that plays the rockets-off sound first,
        // leaves 2 fuel, and health is still at its maximum.
        for (int i = 0; i < 200 && !p.func_233570_aj_(); i++) Game.tick(1);
        p.field_70170_p.playedSounds.clear();
        Game.tick(1);
        assertFalse(tag(p).func_74767_n("RocketsEnabled"));
        assertEquals(2, tag(p).func_74762_e("Fuel"));
        assertEquals(p.func_110138_aP(), p.func_110143_aJ());
        assertEquals(SoundEvents.field_187646_bt, p.field_70170_p.playedSounds.get(0));
    }

    @Test
    void hoverDampsFallingWithoutTurningItUpward() {
        ServerPlayerEntity p = wearer("Faller", 100.0D);
        pressR();
        p.func_213293_j(0.0D, -0.5D, 0.0D);
        Game.tick(1);
        // Falling at -0.5, one hover tick drops only 0.38 (100 to 99.62). At -0.1 it drops 0.02,
        // so a slow fall is damped but never turned upward.
        assertEquals(99.62D, p.func_226278_cu_(), 1e-6);
        // The damped velocity is sent to the client player.
        assertEquals(p.func_213322_ci(), mc.field_71439_g.func_213322_ci(), "the client is sent the hover");
        p.func_213293_j(0.0D, -0.1D, 0.0D);
        Game.tick(1);
        assertEquals(99.60D, p.func_226278_cu_(), 1e-6);
    }

    @Test
    void takingTheShoesOffTakesBackTheFlightTheyGave() {
        ServerPlayerEntity p = wearer("Unshod", 90.0D);
        pressR();
        Game.tick(1);
        assertTrue(p.field_71075_bZ.field_75101_c);
        // Unequipping clears both flags at once, without a tick.
        CuriosApi.getCuriosHelper().unequipCurio(p, "feet", 0);
        assertFalse(p.field_71075_bZ.field_75101_c || p.field_71075_bZ.field_75100_b);
    }

    @Test
    void flightTheShoesDidNotGiveIsNeverTakenAway() {
        ServerPlayerEntity creative = wearer("Builder", 90.0D);
        // In creative with flying already on, rockets go on and off again. Both flags remain and
        // FlightGranted is never set.
        creative.func_71033_a(GameType.CREATIVE);
        creative.field_71075_bZ.field_75100_b = true;
        pressR();
        Game.tick(6);
        pressR();
        Game.tick(1);
        assertTrue(creative.field_71075_bZ.field_75101_c && creative.field_71075_bZ.field_75100_b);
        assertFalse(tag(creative).func_74767_n("FlightGranted"));

        ServerPlayerEntity allowed = wearer("Allowed", 90.0D);
        // A player already allowed to fly keeps that permission after the rockets go on and off.
        allowed.field_71075_bZ.field_75101_c = true;
        pressR();
        Game.tick(1);
        pressR();
        Game.tick(1);
        assertTrue(allowed.field_71075_bZ.field_75101_c);
    }
}
