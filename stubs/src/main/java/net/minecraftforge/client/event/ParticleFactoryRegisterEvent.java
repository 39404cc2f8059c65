// Stand-in for Forge's ParticleFactoryRegisterEvent: mod-bus event telling mods to register particle factories with Minecraft's ParticleManager.
package net.minecraftforge.client.event;

import net.minecraftforge.eventbus.api.Event;

public class ParticleFactoryRegisterEvent extends Event {
}
