/*
 * Hooks the mod into Forge loading. The constructor attaches the item, entity and particle
 * registers and the common config spec to the mod event bus, then adds three lifecycle listeners.
 * Common setup registers the network, client setup adds keybinds and the trader renderer, and the
 * inter-mod enqueue step asks Curios for each slot type in CURIO_SLOTS. The registers are attached
 * in the constructor, and the listeners run later, once the bus fires their events.
 */
package com.velvavia.mmcurios;

import com.velvavia.mmcurios.client.ModKeybinds;
import com.velvavia.mmcurios.client.renderer.BlackMarketTraderRenderer;
import com.velvavia.mmcurios.network.ModNetwork;
import com.velvavia.mmcurios.registry.ModEntities;
import com.velvavia.mmcurios.registry.ModItems;
import com.velvavia.mmcurios.registry.ModParticleTypes;

import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.InterModComms;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.client.registry.RenderingRegistry;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.event.lifecycle.InterModEnqueueEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

import top.theillusivec4.curios.api.SlotTypeMessage;

// Mod 入口：把注册表、配置、网络、按键与 Curios 槽位接到加载流程上。
@Mod("mmcurios")
public class MMCurios {

    // 物品 canEquip 用到的全部 Curios 槽位
    private static final String[] CURIO_SLOTS = {"charm", "ring", "head", "feet", "back", "hands", "face"};

    public MMCurios() {
        // Every register and listener below uses this mod-specific bus, not the global Forge event
        // bus.
        IEventBus modBus = FMLJavaModLoadingContext.get().getModEventBus();
        ModItems.register(modBus);
        ModEntities.ENTITIES.register(modBus);
        ModParticleTypes.PARTICLE_TYPES.register(modBus);
        // Registered as COMMON, so one file named after the mod id, mmcurios-common.toml, holds
        // it. The fully qualified name keeps it apart from Forge's imported ModConfig.
        ModLoadingContext.get().registerConfig(ModConfig.Type.COMMON,
                com.velvavia.mmcurios.config.ModConfig.COMMON_SPEC);
        modBus.addListener(EventPriority.NORMAL, false, FMLCommonSetupEvent.class, this::commonSetup);
        modBus.addListener(EventPriority.NORMAL, false, FMLClientSetupEvent.class, this::clientSetup);
        modBus.addListener(EventPriority.NORMAL, false, InterModEnqueueEvent.class, this::enqueueIMC);
    }

    private void commonSetup(FMLCommonSetupEvent event) {
        ModNetwork.register();
    }

    private void clientSetup(FMLClientSetupEvent event) {
        ModKeybinds.init();
        // The entity type is read through its RegistryObject, so this has to wait until
        // registration is done, which it is by client setup. The constructor reference is the
        // factory that builds the renderer.
        RenderingRegistry.registerEntityRenderingHandler(ModEntities.BLACK_MARKET_TRADER.get(),
                BlackMarketTraderRenderer::new);
    }

    private void enqueueIMC(InterModEnqueueEvent event) {
        // Sends one REGISTER_TYPE message per slot name. Each supplier builds a slot type that has
        // only its identifier set, and captures that iteration's own slot value.
        for (String slot : CURIO_SLOTS) {
            InterModComms.sendTo("curios", SlotTypeMessage.REGISTER_TYPE,
                    () -> new SlotTypeMessage.Builder(slot).build());
        }
    }
}
