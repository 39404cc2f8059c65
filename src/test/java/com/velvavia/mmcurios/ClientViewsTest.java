/*
 * JUnit tests of the client render path. Each frame() call advances the game one tick and renders
 * one frame. The assertions then read the tessellator's vertex counter, the text and colours the
 * font renderer recorded, and private renderer state reached by reflection. The player and
 * Minecraft instance are set once in start(), and takeOff() empties the head and charm slots after
 * each test so worn curios don't leak between tests. One test follows the dome through full,
 * breaking, empty and forming, one checks visor targeting and fade-out, and one checks worn models
 * and their textures.
 */
package com.velvavia.mmcurios;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.velvavia.mmcurios.registry.ModItems;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.IRenderTypeBuffer;
import net.minecraft.client.renderer.ItemRenderer;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.client.settings.PointOfView;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.monster.ZombieEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.DamageSource;
import net.minecraft.util.ResourceLocation;

import top.theillusivec4.curios.api.CuriosApi;

// Frontier Dome view, Power Viser and the worn renders of Dom Shoes and Sanji's PBS, in the stand-in client: frames drawn by Minecraft#renderFrame.
class ClientViewsTest {
    static ServerPlayerEntity player;
    static Minecraft mc;

    @BeforeAll
    static void start() {
        player = Game.start(12L);
        mc = Minecraft.func_71410_x();
    }

    @AfterEach
    void takeOff() {
        CuriosApi.getCuriosHelper().unequipCurio(player, "head", 0);
        CuriosApi.getCuriosHelper().unequipCurio(player, "charm", 0);
    }

    /**
     * A Class target reads a static field of that class, and any other object reads its own
     * instance field. getDeclaredField only finds fields declared on that exact class, never
     * inherited ones.
     */
    static Object get(Object target, String name) throws Exception {
        Field f = (target instanceof Class ? (Class<?>) target : target.getClass()).getDeclaredField(name);
        f.setAccessible(true);
        return f.get(target instanceof Class ? null : target);
    }

    /**
     * Fetches the renderer's static per-entity map and returns the entry under the entity's
     * func_110124_au key. Null means the renderer keeps no state for that entity.
     */
    static Object domeState(LivingEntity e) throws Exception {
        Class<?> r = Class.forName("com.velvavia.mmcurios.client.FrontierDomeShieldRenderer");
        return ((Map<?, ?>) get(r, "VISUAL_STATES")).get(e.func_110124_au());
    }

    // Ticks once and draws a frame; gives the dome vertices drawn.
    static long frame() {
        Game.tick(1);
        // The vertex counter only grows, so this frame's share is the difference taken around
        // renderFrame. The text and colour lists are cleared first so they hold only this frame's
        // readout.
        long before = Tessellator.func_178181_a().drawnVertices;
        mc.field_71466_p.drawnText.clear();
        mc.field_71466_p.drawnColors.clear();
        mc.renderFrame(0.5F);
        return Tessellator.func_178181_a().drawnVertices - before;
    }

    static ServerPlayerEntity other(String name, double x, double z) {
        // Logs in a second player and puts it at (x, 64, z) with zero rotation.
        ServerPlayerEntity p = Game.server.login(name);
        p.func_70012_b(x, 64, z, 0, 0);
        return p;
    }

    @Test
    void domeBreaksAndFormsAgainWithTheReadoutInFirstPerson() throws Exception {
        mc.field_71474_y.setPointOfView(PointOfView.FIRST_PERSON);
        Game.equip(player, "charm", ModItems.FRONTIER_DOME_PROJECTOR.get());
        // This full-shield count is the level the break sweep counts down from and the form sweep
        // must climb back to exactly.
        long full = frame();
        assertFalse((Boolean) get(domeState(player), "forming"), "a full shield seen first plays no forming");
        assertEquals(Arrays.asList("SHIELD", "40.0 / 40"), mc.field_71466_p.drawnText);

        // A 40-point hit empties the 40-point shield shown in the readout, which starts the break
        // animation.
        player.func_70097_a(DamageSource.field_76377_j, 40.0F);
        long last = full;
        // Over 21 frames the dome must still be breaking, draw something, and draw strictly fewer
        // vertices than the frame before.
        for (int i = 0; i < 21; i++) {
            long v = frame();
            assertTrue((Boolean) get(domeState(player), "breaking") && v > 0 && v < last, "break sweep at " + i);
            last = v;
            if (i == 0) {
                // A second render at partial tick 0.9 with no tick in between must leave
                // breakProgress at 1/22. So progress moves per tick, not per rendered frame.
                mc.renderFrame(0.9F);
                assertEquals(1.0F / 22.0F, (Float) get(domeState(player), "breakProgress"), 1e-6F, "two frames, one tick");
            }
        }
        // The last colour drawn is compared with its alpha byte masked off.
        assertEquals(0xFF6E6E, mc.field_71466_p.drawnColors.get(mc.field_71466_p.drawnColors.size() - 1) & 0xFFFFFF);
        // Frame 22 draws nothing and clears breaking, which fits the 1/22 step per tick.
        assertEquals(0, frame());
        assertFalse((Boolean) get(domeState(player), "breaking"));

        int ticks = 0;
        // Empty frames are allowed for up to 200 ticks while waiting for the recharge to draw
        // again.
        while ((last = frame()) == 0) {
            assertTrue(ticks++ < 200, "nothing drawn while empty, until the recharge");
        }
        assertTrue((Boolean) get(domeState(player), "forming"), "a recharge from zero forms the dome");
        // The form sweep may never shrink and must end within 31 frames. After that the dome draws
        // exactly the full-shield count again.
        for (int i = 0; (Boolean) get(domeState(player), "forming"); i++) {
            long v = frame();
            assertTrue(v >= last && i < 31, "form sweep at " + i);
            last = v;
        }
        assertEquals(full, frame());

        mc.field_71474_y.setPointOfView(PointOfView.THIRD_PERSON_BACK);
        // Third person draws more vertices than first person and shows no text readout.
        assertTrue(frame() > full, "third person draws the two-shell dome");
        assertTrue(mc.field_71466_p.drawnText.isEmpty(), "no readout in third person");
        // Removing the projector stops drawing at once and drops the player's entry from the state
        // map.
        CuriosApi.getCuriosHelper().unequipCurio(player, "charm", 0);
        assertEquals(0, frame());
        assertNull(domeState(player), "state dropped with the projector");
    }

    @Test
    void visorShowsTargetsInTheConeAndFadesThemOut() throws Exception {
        mc.field_71474_y.setPointOfView(PointOfView.FIRST_PERSON);
        // Four players and a zombie are placed. Only the zombie, set to 7.0F behind the 35% HP
        // line, and Bob must be targeted. The players placed behind, 30 blocks away and 10 to the
        // side stay out of the cone.
        ZombieEntity zombie = new ZombieEntity(EntityType.ZOMBIE, player.field_70170_p);
        zombie.func_70012_b(0.5, 64, 5, 0, 0);
        player.field_70170_p.func_217376_c(zombie);
        zombie.func_70606_j(7.0F);
        ServerPlayerEntity bob = other("BobWithAVeryLongName", 1.5, 9);
        other("Behind", 0.5, -5);
        other("TooFar", 0.5, 30);
        other("Aside", 10.5, 2);

        frame();
        assertTrue(mc.field_71466_p.drawnText.isEmpty(), "nothing without the visor");
        Game.equip(player, "head", ModItems.POWER_VISER.get());
        for (int i = 0; i < 13; i++) {
            frame();
        }
        List<String> text = mc.field_71466_p.drawnText;
        // Exactly two TARGET ACQUIRED headers are drawn. Bob's long name is cut to its first 16
        // characters followed by two dots.
        assertEquals(2, text.stream().filter("[TARGET ACQUIRED]"::equals).count(), text.toString());
        assertTrue(text.containsAll(Arrays.asList("CLASS: HOSTILE", "HP: [|||.......] 35%", "DIST: 4.5m",
                "ID: BobWithAVeryLong..", "CLASS: PLAYER", "DIST: 8.6m")), text.toString());
        // Text and colours are recorded in pairs, so the HP line's colour sits at the same index
        // as its text.
        int hp = mc.field_71466_p.drawnColors.get(text.indexOf("HP: [|||.......] 35%"));
        assertEquals(0xFFFF00, hp & 0xFFFFFF);

        Map<?, ?> anim = (Map<?, ?>) get(Class.forName("com.velvavia.mmcurios.client.PowerVisorOverlay"),
                "animationProgressByTarget");
        // Moving Bob to z -9 puts him behind the player. His animation value falls to 0.9 in one
        // frame, so he is gone after 10 frames while the zombie stays tracked.
        bob.func_70012_b(1.5, 64, -9, 0, 0);
        frame();
        assertEquals(0.9F, (Float) anim.get(bob.func_110124_au()), 1.0E-4F);
        assertFalse(mc.field_71466_p.drawnText.stream().anyMatch(s -> s.startsWith("ID: Bob")));
        for (int i = 0; i < 9; i++) {
            frame();
        }
        assertFalse(anim.containsKey(bob.func_110124_au()), "faded out after 10 frames");
        assertTrue(anim.containsKey(zombie.func_110124_au()));

        // Unequipping the visor clears every tracked target and the readout on the next frame.
        CuriosApi.getCuriosHelper().unequipCurio(player, "head", 0);
        frame();
        assertTrue(anim.isEmpty() && mc.field_71466_p.drawnText.isEmpty());
    }

    @Test
    void wornModelsDrawThroughCurios() {
        // Third person, so the player's own worn visor is drawn as well.
        mc.field_71474_y.setPointOfView(PointOfView.THIRD_PERSON_BACK);
        ItemRenderer items = mc.func_175599_af();
        IRenderTypeBuffer.Impl buffer = mc.func_228019_au_().func_228487_b_();
        ItemStack visor = Game.equip(player, "head", ModItems.POWER_VISER.get());
        Game.equip(other("Sanji", 50, 50), "feet", ModItems.SANJIS_PBS.get());
        ServerPlayerEntity wearer = other("Shoes", 60, 60);
        items.renderedStacks.clear();
        // Each Dom Shoes variant is worn in turn by one player while another keeps Sanji's PBS.
        // Every frame must bind the sanji_1 texture and one mmcurios domshoes texture that exists
        // as a classpath resource.
        for (Item shoes : ModItems.getDomShoesVariants()) {
            assertTrue(Game.equip(wearer, "feet", shoes) != null);
            buffer.drawn.clear();
            frame();
            List<ResourceLocation> textures = buffer.drawn.stream().map(RenderType::getTexture).collect(Collectors.toList());
            assertTrue(textures.contains(new ResourceLocation("mineminenomi", "textures/models/armor/sanji_1.png")));
            ResourceLocation own = textures.stream().filter(t -> t.func_110624_b().equals("mmcurios"))
                    .findFirst().orElseThrow(AssertionError::new);
            assertTrue(own.func_110623_a().startsWith("textures/models/armor/domshoes"), own.toString());
            assertNotNull(getClass().getResource("/assets/mmcurios/" + own.func_110623_a()), own + " missing");
            CuriosApi.getCuriosHelper().unequipCurio(wearer, "feet", 0);
        }
        // One frame per variant, and in each frame one visor item render, gives 17.
        assertEquals(17, items.renderedStacks.size());
        ItemStack drawn = items.renderedStacks.get(0);
        assertEquals(ModItems.POWER_VISER.get(), drawn.func_77973_b());
        // The rendered copy carries CustomModelData 1 while the worn stack gets no such tag, so
        // the model is drawn from a tagged copy.
        assertEquals(1, drawn.func_77978_p().func_74762_e("CustomModelData"));
        assertFalse(visor.func_77942_o() && visor.func_77978_p().func_74764_b("CustomModelData"), "worn stack untouched");
    }
}
