/*
 * Registers a single entity type, black_market_trader, in the "mmcurios" namespace. Its builder is
 * a supplier, so the type is built only when the deferred register fires. It is created through
 * BlackMarketTraderEntity's constructor, has MISC classification, and is built under the same id
 * string it is registered with.
 */
package com.velvavia.mmcurios.registry;

import com.velvavia.mmcurios.entity.BlackMarketTraderEntity;

import net.minecraft.entity.EntityClassification;
import net.minecraft.entity.EntityType;
import net.minecraftforge.fml.RegistryObject;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;

// 自定义 Entity 注册表。当前只定义 BlackMarketTraderEntity 一个实体。
public class ModEntities {

    // 实体（EntityType）专用 DeferredRegister。
    public static final DeferredRegister<EntityType<?>> ENTITIES =
            DeferredRegister.create(ForgeRegistries.ENTITIES, "mmcurios");

    /**
     * This must be read only after ENTITIES has been attached to an event bus and registration has
     * run. Before that, get() has no value to return.
     */
    public static final RegistryObject<EntityType<BlackMarketTraderEntity>> BLACK_MARKET_TRADER =
            ENTITIES.register("black_market_trader",
                    () -> EntityType.Builder.<BlackMarketTraderEntity>func_220322_a(
                                    BlackMarketTraderEntity::new, EntityClassification.MISC)
                            .func_220321_a(1.0F, 2.0F)
                            .func_233606_a_(8)
                            .func_206830_a("black_market_trader"));
}
