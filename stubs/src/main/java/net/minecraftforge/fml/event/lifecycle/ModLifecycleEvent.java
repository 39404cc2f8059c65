// Stand-in for Forge's ModLifecycleEvent: base of the loading-stage events fired on each mod's own bus.
package net.minecraftforge.fml.event.lifecycle;

import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.fml.ModContainer;

public class ModLifecycleEvent extends Event {

    /**
     * The container is dropped here, while Forge keeps it for getIMCStream.
     */
    public ModLifecycleEvent(ModContainer container) {
    }
}
