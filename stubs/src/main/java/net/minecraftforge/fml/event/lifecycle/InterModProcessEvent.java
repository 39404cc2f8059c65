// Stand-in for Forge's InterModProcessEvent: the stage in which mods read the InterModComms messages sent to them.
package net.minecraftforge.fml.event.lifecycle;

import net.minecraftforge.fml.ModContainer;

public class InterModProcessEvent extends ModLifecycleEvent {

    public InterModProcessEvent(ModContainer container) {
        super(container);
    }
}
