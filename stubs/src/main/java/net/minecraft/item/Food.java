// Stand-in for Minecraft's Food: what eating an item restores.
package net.minecraft.item;

public class Food {
    private final int hunger;
    private final float saturation;

    /**
     * Unlike Minecraft, food here has no effects, meat or fast-eating flags.
     */
    public Food(int hunger, float saturation) {
        this.hunger = hunger;
        this.saturation = saturation;
    }

    public int getHunger() {
        return hunger;
    }

    public float getSaturation() {
        return saturation;
    }
}
