// Stand-in for Forge's FMLCommonSetupEvent: common setup, fired on each mod bus once registries and configs are ready.
package net.minecraftforge.fml.event.lifecycle;

import net.minecraftforge.fml.ModContainer;

public class FMLCommonSetupEvent extends ModLifecycleEvent {

    public FMLCommonSetupEvent(ModContainer container) {
        super(container);
    }
}
