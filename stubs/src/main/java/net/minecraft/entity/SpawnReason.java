// Stand-in for Minecraft's SpawnReason: why an entity was spawned.
package net.minecraft.entity;

/**
 * Has no constants, unlike the game's enum.
 */
public enum SpawnReason {
}
