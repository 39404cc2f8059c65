package com.velvavia.mmcurios.registry;

import net.minecraft.particles.ParticleType;
import net.minecraftforge.fml.RegistryObject;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;

import xyz.pixelatedw.mineminenomi.particles.data.SimpleParticleData;

// 自定义粒子的注册表。
// 本 Addon 的自定义粒子只有 BELLY 和 BELLY2。
public class ModParticleTypes {

    // 粒子类型（ParticleType）专用的 DeferredRegister。
    public static final DeferredRegister<ParticleType<?>> PARTICLE_TYPES =
            DeferredRegister.create(ForgeRegistries.PARTICLE_TYPES, "mmcurios");
    
    // BELLY 粒子，ID 为 "mmcurios:belly"
    public static final RegistryObject<ParticleType<SimpleParticleData>> BELLY = PARTICLE_TYPES.register("belly",
            SimpleParticleData::new);
    
    // BELLY2 粒子，ID 为 "mmcurios:belly2"
    public static final RegistryObject<ParticleType<SimpleParticleData>> BELLY2 = PARTICLE_TYPES.register("belly2",
            SimpleParticleData::new);
}
