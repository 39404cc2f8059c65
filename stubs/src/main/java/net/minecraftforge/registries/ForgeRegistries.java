// Stand-in for Forge's ForgeRegistries: the game registries the mod fills (items, entity types, particle types).
package net.minecraftforge.registries;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import net.minecraft.entity.EntityType;
import net.minecraft.item.Item;
import net.minecraft.particles.ParticleType;
import net.minecraft.util.ResourceLocation;

public class ForgeRegistries {

    public static final IForgeRegistry<Item> ITEMS = new ForgeRegistry<>(new ResourceLocation("minecraft", "item"));
    public static final IForgeRegistry<EntityType<?>> ENTITIES = new ForgeRegistry<>(new ResourceLocation("minecraft", "entity_type"));
    public static final IForgeRegistry<ParticleType<?>> PARTICLE_TYPES = new ForgeRegistry<>(new ResourceLocation("minecraft", "particle_type"));

    /** Host member: the registries in the order their registry events fire (items first, as in Forge). */
    public static final List<IForgeRegistry<?>> ALL = Collections.unmodifiableList(Arrays.<IForgeRegistry<?>>asList(
            ITEMS, ENTITIES, PARTICLE_TYPES));
}
