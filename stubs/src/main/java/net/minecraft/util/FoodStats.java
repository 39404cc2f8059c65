// Stand-in for Minecraft's FoodStats: a player's food level, saturation and exhaustion.
package net.minecraft.util;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.Food;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

public class FoodStats {
    private int foodLevel = 20;
    private float foodSaturationLevel = 5.0F;
    private float foodExhaustionLevel;

    /** Adds food, and saturation of food * modifier * 2, saturation never above the food level. */
    public void func_75122_a(int food, float saturationModifier) {
        this.foodLevel = Math.min(food + this.foodLevel, 20);
        this.foodSaturationLevel = Math.min(this.foodSaturationLevel + (float) food * saturationModifier * 2.0F, (float) this.foodLevel);
    }

    public void func_221410_a(Item item, ItemStack stack) {
        if (item.func_219971_r()) {
            Food food = item.func_219967_s();
            func_75122_a(food.getHunger(), food.getSaturation());
        }
    }

    /** Each tick, 4 exhaustion turns into one point off saturation, or off food when saturation is gone. */
    public void func_75118_a(PlayerEntity player) {
        // This stub only drains food, unlike vanilla's tick, which also heals when well fed and
        // deals starvation damage at zero food.
        if (this.foodExhaustionLevel > 4.0F) {
            this.foodExhaustionLevel -= 4.0F;
            if (this.foodSaturationLevel > 0.0F) {
                this.foodSaturationLevel = Math.max(this.foodSaturationLevel - 1.0F, 0.0F);
            } else {
                this.foodLevel = Math.max(this.foodLevel - 1, 0);
            }
        }
    }

    public void func_75113_a(float exhaustion) {
        this.foodExhaustionLevel = Math.min(this.foodExhaustionLevel + exhaustion, 40.0F);
    }

    public float func_75115_e() {
        return foodSaturationLevel;
    }

    public void func_75119_b(float saturation) {
        this.foodSaturationLevel = saturation;
    }

    @Override
    public String toString() {
        return "food=" + foodLevel + ", saturation=" + foodSaturationLevel + ", exhaustion=" + foodExhaustionLevel;
    }
}
