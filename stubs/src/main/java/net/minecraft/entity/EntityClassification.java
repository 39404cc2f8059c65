// Stand-in for Minecraft's EntityClassification: the spawn category of an entity type.
package net.minecraft.entity;

public enum EntityClassification {
    MONSTER,
    CREATURE,
    MISC
}
