/*
 * Boots the game inside its single test, with no @BeforeAll, so the start itself is what is
 * checked. Through public registries and client managers it confirms that the mod's items, entity
 * attributes, particles, config, network messages, Curios slot types, key binding, renderer and
 * particle factories are in place, and that a login handler ran.
 */
package com.velvavia.mmcurios;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.velvavia.mmcurios.client.renderer.BlackMarketTraderRenderer;
import com.velvavia.mmcurios.config.ModConfig;
import com.velvavia.mmcurios.network.ModNetwork;
import com.velvavia.mmcurios.registry.ModEntities;
import com.velvavia.mmcurios.registry.ModItems;
import com.velvavia.mmcurios.registry.ModParticleTypes;

import java.util.Arrays;
import java.util.HashSet;

import org.junit.jupiter.api.Test;
import org.lwjgl.glfw.GLFW;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.ai.attributes.GlobalEntityTypeAttributes;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraftforge.registries.ForgeRegistries;

import top.theillusivec4.curios.api.CuriosApi;

// The loader constructs the @Mod class and everything it sets going is registered.
class ModStartTest {
    @Test
    void loaderRegistersEverythingTheModSetsGoing() {
        ServerPlayerEntity player = Game.start(1L);
        Minecraft mc = Minecraft.func_71410_x();

        // Registering one more or one fewer item changes this count.
        assertEquals(36, ForgeRegistries.ITEMS.getKeys().size());
        assertNotNull(GlobalEntityTypeAttributes.get(ModEntities.BLACK_MARKET_TRADER.get()));
        assertEquals("mmcurios:belly2", ModParticleTypes.BELLY2.get().getRegistryName().toString());
        assertTrue(ModConfig.COMMON_SPEC.isLoaded());
        assertEquals(2, ModNetwork.CHANNEL.getRegisteredMessages().size());
        // Compared as sets, so order doesn't matter, but any extra or missing slot id fails.
        assertEquals(new HashSet<>(Arrays.asList("charm", "ring", "head", "feet", "back", "hands", "face")),
                CuriosApi.getCuriosHelper().getSlotTypeIds());
        // client side: key binding, trader renderer, particle factories
        assertTrue(mc.field_71474_y.keyBindings.stream().anyMatch(k ->
                k.getKeyDescription().equals("key.mmcurios.toggle_rockets") && k.getKeyCode() == GLFW.GLFW_KEY_R));
        // Uses instanceof, so a subclass of the renderer would also pass.
        assertTrue(mc.func_175598_ae().getRenderer(ModEntities.BLACK_MARKET_TRADER.get()) instanceof BlackMarketTraderRenderer);
        assertNotNull(mc.field_71452_i.getFactory(ModParticleTypes.BELLY.get()));
        assertNotNull(mc.field_71452_i.getFactory(ModParticleTypes.BELLY2.get()));
        // a FORGE-bus subscriber got the login event: the ring was handed out with its message
        assertEquals(ModItems.RING_OF_CURSED_TIDES.get(), player.field_71071_by.field_70462_a.get(0).func_77973_b());
        assertTrue(player.chatMessages.get(0).getString().startsWith("The Ring of Cursed Tides"));
    }
}
