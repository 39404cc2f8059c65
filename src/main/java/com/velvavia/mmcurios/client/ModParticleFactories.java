/*
 * Registers a factory for each of two particle types on the client when the particle factory event
 * fires on the mod bus, so that both types can be drawn. Each factory renders its particles with
 * its own fixed texture.
 */
package com.velvavia.mmcurios.client;

import com.velvavia.mmcurios.registry.ModParticleTypes;

import net.minecraft.client.Minecraft;
import net.minecraft.client.particle.ParticleManager;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.ParticleFactoryRegisterEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import xyz.pixelatedw.mineminenomi.particles.SimpleParticle;

@Mod.EventBusSubscriber(modid = "mmcurios", value = Dist.CLIENT, bus = Mod.EventBusSubscriber.Bus.MOD)
public class ModParticleFactories {

    /**
     * These resolve under the mmcurios namespace, so the image files live under that mod's assets
     * in textures/particle.
     */
    private static final ResourceLocation BELLY_TEXTURE =
            new ResourceLocation("mmcurios", "textures/particle/belly.png");

    private static final ResourceLocation BELLY2_TEXTURE =
            new ResourceLocation("mmcurios", "textures/particle/belly2.png");

    @SubscribeEvent
    public static void onParticleFactoryRegister(ParticleFactoryRegisterEvent event) {
        ParticleManager manager = Minecraft.func_71410_x().field_71452_i;
        // The particle type objects are read here with get, so their registration must already
        // have run when this event fires.
        manager.func_199283_a(
                ModParticleTypes.BELLY.get(), new SimpleParticle.Factory(BELLY_TEXTURE));
        manager.func_199283_a(
                ModParticleTypes.BELLY2.get(), new SimpleParticle.Factory(BELLY2_TEXTURE));
    }
}
