/*
 * Registers the attribute set for the black market trader entity type once, during attribute
 * creation on the mod bus.
 */
package com.velvavia.mmcurios.event;

import com.velvavia.mmcurios.registry.ModEntities;

import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import xyz.pixelatedw.mineminenomi.api.entities.TraderEntity;

/**
 * 在 mod 总线上监听，为黑市商人实体注册属性
 */
@Mod.EventBusSubscriber(modid = "mmcurios", bus = Mod.EventBusSubscriber.Bus.MOD)
public class ModEntityRegistryHandler {


  @SubscribeEvent
  public static void onAttributeCreate(EntityAttributeCreationEvent event) {
    // Reuses the attribute builder from TraderEntity, so this entity gets the same attributes as
    // the base trader.
    event.put(ModEntities.BLACK_MARKET_TRADER.get(), TraderEntity.createAttributes().func_233813_a_());
  }

}
