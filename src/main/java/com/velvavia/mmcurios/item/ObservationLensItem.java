/*
 * A face-slot curio with no behaviour of its own here: it can be equipped only when its config
 * switch is on, adds translated tooltip lines, and answers false to the boolean stack query it
 * overrides.
 */
package com.velvavia.mmcurios.item;

import com.velvavia.mmcurios.config.ModConfig;
import com.velvavia.mmcurios.registry.ModItemGroup;

import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.entity.LivingEntity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Rarity;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.util.text.TranslationTextComponent;
import net.minecraft.world.World;

import top.theillusivec4.curios.api.type.capability.ICurioItem;

public class ObservationLensItem extends Item implements ICurioItem {

    public ObservationLensItem() {
        super(new Properties().func_200917_a(1).func_200916_a(ModItemGroup.MMNM_CURIOS).func_208103_a(Rarity.RARE));
    }

    @Override
    public boolean canEquip(String identifier, LivingEntity livingEntity, ItemStack stack) {
        // The config value is read on every equip check, so turning it off blocks new equips
        // without touching already equipped stacks.
        if (!ModConfig.COMMON.observationLensEnabled.get()) {
            return false;
        }
        return "face".equals(identifier);
    }

    @Override
    public void func_77624_a(@Nonnull ItemStack stack, @Nullable World world,
            @Nonnull List<ITextComponent> tooltip, @Nonnull ITooltipFlag flag) {
        super.func_77624_a(stack, world, tooltip, flag);
        // A spacer component first, then three lines looked up by translation key in the language
        // files.
        tooltip.add(StringTextComponent.field_240750_d_);
        tooltip.add(new TranslationTextComponent("item.mmcurios.observation_lens.tooltip1"));
        tooltip.add(new TranslationTextComponent("item.mmcurios.observation_lens.tooltip2"));
        tooltip.add(new TranslationTextComponent("item.mmcurios.observation_lens.tooltip3"));
    }

    /**
     * Returns false for every stack regardless of its tag.
     */
    @Override
    public boolean func_77636_d(@Nonnull ItemStack stack) {
        return false;
    }
}
