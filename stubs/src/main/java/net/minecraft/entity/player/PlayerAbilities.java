// Stand-in for Minecraft's PlayerAbilities: the player's flight, creative and damage flags.
package net.minecraft.entity.player;

public class PlayerAbilities {
    /** Takes no damage (creative and spectator). */
    public boolean field_75102_a;
    /** Is flying now. */
    public boolean field_75100_b;
    /** May fly. */
    public boolean field_75101_c;
    /** Creative mode. */
    public boolean field_75098_d;
    public boolean field_75099_e = true;

    @Override
    public String toString() {
        return "abilities{invulnerable=" + field_75102_a + ", flying=" + field_75100_b + ", allowFlying="
                + field_75101_c + ", creative=" + field_75098_d + "}";
    }
}
