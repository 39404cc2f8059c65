// Stand-in for Minecraft's GameType: survival, creative or spectator.
package net.minecraft.world;

import net.minecraft.entity.player.PlayerAbilities;

public enum GameType {
    SURVIVAL,
    CREATIVE,
    SPECTATOR;

    public void func_77147_a(PlayerAbilities abilities) {
        if (this == CREATIVE) {
            abilities.field_75101_c = true;
            abilities.field_75098_d = true;
            abilities.field_75102_a = true;
        } else if (this == SPECTATOR) {
            abilities.field_75101_c = true;
            abilities.field_75098_d = false;
            abilities.field_75102_a = true;
            abilities.field_75100_b = true;
        } else {
            abilities.field_75101_c = false;
            abilities.field_75098_d = false;
            abilities.field_75102_a = false;
            abilities.field_75100_b = false;
        }
        abilities.field_75099_e = this != SPECTATOR;
    }
}
