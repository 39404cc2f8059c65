// Stand-in for Forge's FMLClientSetupEvent: client setup, fired on each mod bus after common setup on the client.
package net.minecraftforge.fml.event.lifecycle;

import net.minecraftforge.fml.ModContainer;

public class FMLClientSetupEvent extends ModLifecycleEvent {

    public FMLClientSetupEvent(ModContainer container) {
        super(container);
    }
}
