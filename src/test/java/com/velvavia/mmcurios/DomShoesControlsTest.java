/*
 * Drives the client's keys and checks the server-side shoes stack. R toggles the rockets, two
 * Space taps within seven ticks toggle them too, and held Space boosts while fuel lasts. One
 * player wears a single shoes stack for the whole class, and refuelThenLift resets it before each
 * test. Fuel and the rocket flag are read from that stack through DomShoesItem.
 */
package com.velvavia.mmcurios;

import static org.junit.jupiter.api.Assertions.*;

import com.velvavia.mmcurios.item.DomShoesItem;
import com.velvavia.mmcurios.registry.ModItems;

import java.util.Arrays;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.lwjgl.glfw.GLFW;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.util.SoundEvents;

import top.theillusivec4.curios.api.CuriosApi;

// The client's R, double-tapped and held Space reach the server handler for the sender's worn shoes.
class DomShoesControlsTest {
    static Minecraft mc;
    static ServerPlayerEntity p;
    static ItemStack shoes;

    @BeforeAll
    static void start() {
        p = Game.start(20L);
        mc = Minecraft.func_71410_x();
        shoes = Game.equip(p, "feet", ModItems.DOM_SHOES.get());
    }

    // Landing turns the rockets off and 100 ticks on the ground refill the tank; then up in the air.
    @BeforeEach
    void refuelThenLift() {
        p.func_70107_b(0.5D, 64.0D, 0.5D);
        p.func_213293_j(0.0D, 0.0D, 0.0D);
        p.func_230245_c_(true);
        Game.tick(100);
        p.func_70107_b(0.5D, 200.0D, 0.5D);
        p.func_230245_c_(false);
    }

    static void tap(int key) {
        // Press and release happen back to back, with no tick between.
        mc.pressKey(key);
        mc.releaseKey(key);
    }

    static int fuel() {
        return DomShoesItem.getFuel(shoes);
    }

    @Test
    void rTogglesTheRocketsOfTheSendersShoesOnTheServer() {
        p.field_70170_p.playedSounds.clear();
        tap(GLFW.GLFW_KEY_R);
        assertTrue(DomShoesItem.areRocketsEnabled(shoes));
        tap(GLFW.GLFW_KEY_R);
        assertFalse(DomShoesItem.areRocketsEnabled(shoes));
        // Turning the rockets on and then off plays two different sounds, in that order.
        assertEquals(Arrays.asList(SoundEvents.field_187643_bs, SoundEvents.field_187646_bt), p.field_70170_p.playedSounds);
    }

    @Test
    void spaceTwiceWithinSevenTicksTogglesButEightTicksApartDoesNot() {
        // The first tap opens a window. Eight ticks later the tap is too late and opens a new one,
        // and seven ticks after that a tap toggles the rockets on.
        tap(GLFW.GLFW_KEY_SPACE);
        Game.tick(8);
        tap(GLFW.GLFW_KEY_SPACE);
        assertFalse(DomShoesItem.areRocketsEnabled(shoes));
        Game.tick(7);
        tap(GLFW.GLFW_KEY_SPACE);
        assertTrue(DomShoesItem.areRocketsEnabled(shoes));
        mc.connect(Game.server, p); // respawned: the new client player is younger than the last tap
        tap(GLFW.GLFW_KEY_SPACE);
        // The tap made before reconnecting does not pair with this one, so the rockets stay on.
        assertTrue(DomShoesItem.areRocketsEnabled(shoes));
    }

    @Test
    void holdingSpaceBoostsEveryTickWhileFuelLasts() {
        tap(GLFW.GLFW_KEY_R);
        p.field_70170_p.playedSounds.clear();
        int fuel = fuel();
        // With rockets on and an upward speed of 0.6, pressing Space leaves the vertical speed at
        // 0.75 and takes 2 fuel on the spot.
        p.func_213293_j(0.0D, 0.6D, 0.0D);
        mc.pressKey(GLFW.GLFW_KEY_SPACE);
        assertEquals(0.75D, p.func_213322_ci().field_72448_b, 1e-9);
        assertEquals(fuel - 2, fuel());
        // One client tick brings the server's boosted velocity to the client player.
        mc.runTick();
        assertEquals(0.75D, mc.field_71439_g.func_213322_ci().field_72448_b, 1e-9, "the client is sent the boost");
        int ticks = 0;
        // Ticks until fuel drops below 2, capped at 200. Boosting must drain the tank in under 100
        // ticks.
        while (fuel() >= 2 && ticks < 200) {
            Game.tick(1);
            ticks++;
        }
        assertTrue(ticks < 100, "ticks " + ticks); // hover alone takes 1000
        long sounds = p.field_70170_p.playedSounds.stream().filter(s -> s == SoundEvents.field_187631_bo).count();
        // One boost sound every 4 ticks gives ticks / 4, plus one for a partly finished cycle.
        assertTrue(sounds >= ticks / 4 && sounds <= ticks / 4 + 1); // once per 4 ticks

        p.field_70170_p.playedSounds.clear();
        // With fuel under 2, eight more ticks of held Space and then the release play no boost
        // sound.
        Game.tick(8);
        mc.releaseKey(GLFW.GLFW_KEY_SPACE);
        assertFalse(p.field_70170_p.playedSounds.contains(SoundEvents.field_187631_bo));
    }

    @Test
    void nothingIsSentWithoutShoesWhilePausedOrWithRocketsOff() {
        // R pressed while no shoes are worn leaves the stack's rockets off. Held Space for 3 ticks
        // then spends no fuel.
        CuriosApi.getCuriosHelper().unequipCurio(p, "feet", 0);
        tap(GLFW.GLFW_KEY_R);
        CuriosApi.getCuriosHelper().equipCurio(p, "feet", shoes);
        assertFalse(DomShoesItem.areRocketsEnabled(shoes));
        mc.pressKey(GLFW.GLFW_KEY_SPACE);
        Game.tick(3);
        assertEquals(DomShoesItem.MAX_FUEL, fuel());

        tap(GLFW.GLFW_KEY_R);
        // The rockets are on now, but a paused client tick sends no boost, so fuel stays at
        // MAX_FUEL.
        mc.setPaused(true);
        mc.runTick();
        mc.setPaused(false);
        mc.releaseKey(GLFW.GLFW_KEY_SPACE);
        assertEquals(DomShoesItem.MAX_FUEL, fuel());
    }
}
