/*
 * A charm that gives Mink wearers, as reported by the mineminenomi stats capability, boosts to
 * speed, jump height and fall resistance while they stand in a hot biome. curioTick runs only on
 * the server and checks eligibility again on every tick. It adds or removes three attribute
 * modifiers, each found by a fixed UUID. Adding and removing first check whether that UUID is
 * present, so repeated ticks are harmless. onUnequip removes all three regardless of biome.
 */
package com.velvavia.mmcurios.item;

import com.velvavia.mmcurios.config.ModConfig;
import com.velvavia.mmcurios.registry.ModItemGroup;

import java.util.UUID;

import javax.annotation.Nonnull;

import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.entity.ai.attributes.ModifiableAttributeInstance;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Rarity;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.util.text.TextFormatting;
import net.minecraft.world.World;
import net.minecraft.world.biome.Biome;

import top.theillusivec4.curios.api.SlotContext;
import top.theillusivec4.curios.api.type.capability.ICurioItem;

import xyz.pixelatedw.mineminenomi.data.entity.entitystats.EntityStatsCapability;
import xyz.pixelatedw.mineminenomi.data.entity.entitystats.IEntityStats;

public class IceCubeItem extends Item implements ICurioItem {

    /**
     * Fixed UUIDs let every lookup and removal find the same modifier; changing them would leave
     * modifiers already on entities out of this code's reach.
     */
    private static final UUID SPEED_UUID         = UUID.fromString("d9eaa1df-4f5b-4c7d-8bd7-7ed6c8f4134b");
    private static final UUID JUMP_UUID          = UUID.fromString("c7a2a3c0-5e76-4b05-9e47-7b89f52a6f4a");
    private static final UUID JUMP_RESIST_UUID   = UUID.fromString("8c8f5e77-7a1d-4d4c-98fb-3ff5d9b8db3b");

    /**
     * MULTIPLY_BASE adds 50% of the base value: a base speed of 0.1 gains 0.05.
     */
    private static final AttributeModifier SPEED_MODIFIER =
            new AttributeModifier(SPEED_UUID, "Ice Cube Mink Speed", 0.50D, AttributeModifier.Operation.MULTIPLY_BASE);

    /**
     * Adds 1.6 directly to the mod's jump height attribute.
     */
    private static final AttributeModifier JUMP_MODIFIER =
            new AttributeModifier(JUMP_UUID, "Ice Cube Mink Jump", 1.60D, AttributeModifier.Operation.ADDITION);

    /**
     * Adds 2.25 directly to the mod's fall resistance attribute.
     */
    private static final AttributeModifier JUMP_RESIST_MODIFIER =
            new AttributeModifier(JUMP_RESIST_UUID, "Ice Cube Mink Jump Resistance", 2.25D, AttributeModifier.Operation.ADDITION);

    public IceCubeItem() {
        super(new Item.Properties()
                .func_200917_a(1)
                .func_200916_a(ModItemGroup.MMNM_CURIOS)
                .func_208103_a(Rarity.RARE));
    }

    @Override
    public boolean canEquip(String identifier, LivingEntity livingEntity, ItemStack stack) {
        if (!ModConfig.COMMON.iceCubeEnabled.get()) return false;
        return "charm".equals(identifier);
    }

    @Override
    public void curioTick(String identifier, int index, LivingEntity entity, ItemStack stack) {
        // Attribute changes are made on the server only.
        if (entity.field_70170_p.field_72995_K) return;

        IEntityStats props = EntityStatsCapability.get(entity);
        // A missing capability or a non-Mink wearer loses the modifiers, so an entity that stops
        // being a Mink drops the boosts on the next tick.
        if (props == null || !props.isMink()) {
            removeModifiers(entity);
            return;
        }

        // Checked every tick, so walking out of a hot biome removes the boosts at once.
        if (isHotBiome(entity)) {
            applyModifiers(entity);
        } else {
            removeModifiers(entity);
        }
    }

    @Override
    public void onUnequip(SlotContext slotContext, ItemStack newStack, ItemStack stack) {
        LivingEntity entity = slotContext.getWearer();
        // Removes the boosts even when the wearer is still in a hot biome.
        removeModifiers(entity);
    }

    @Override
    public void func_77624_a(@Nonnull ItemStack stack, World world, @Nonnull java.util.List<ITextComponent> tooltip, @Nonnull ITooltipFlag flag) {
        super.func_77624_a(stack, world, tooltip, flag);
        tooltip.add(new StringTextComponent(""));
        tooltip.add(new StringTextComponent("Charm: Keeps Minks cool in hot biomes.")
                .func_240699_a_(TextFormatting.GRAY));
    }

    // Rounded biome temperature at the entity's position, floored at base temperature - 0.1
    private static boolean isHotBiome(LivingEntity entity) {
        // For example, a local temperature of 1.84 rounds to 1.8. If the biome's own value is 2.0,
        // the floor raises it to 1.9, which is still below 2.0, so the biome is not hot.
        BlockPos pos = entity.func_233580_cy_();
        Biome biome = entity.field_70170_p.func_226691_t_(pos);
        float temp = Math.round(biome.func_225486_c(pos) * 10.0F) / 10.0F;
        if (biome.func_242445_k() - 0.1F > temp) {
            temp = biome.func_242445_k() - 0.1F;
        }
        // The boundary is inclusive: a rounded 2.0 counts as hot.
        return temp >= 2.0F;
    }

    private static void applyModifiers(LivingEntity entity) {
        ModifiableAttributeInstance speed = entity.func_110148_a(Attributes.field_233821_d_);
        // Vanilla refuses to add a modifier whose UUID is already applied, so each add is guarded
        // by a presence check.
        if (speed != null && speed.func_111127_a(SPEED_UUID) == null) {
            speed.func_233767_b_(SPEED_MODIFIER);
        }

        ModifiableAttributeInstance jumpHeight =
                entity.func_110148_a(xyz.pixelatedw.mineminenomi.init.ModAttributes.JUMP_HEIGHT.get());
        if (jumpHeight != null && jumpHeight.func_111127_a(JUMP_UUID) == null) {
            jumpHeight.func_233767_b_(JUMP_MODIFIER);
        }

        ModifiableAttributeInstance fallResistance =
                entity.func_110148_a(xyz.pixelatedw.mineminenomi.init.ModAttributes.FALL_RESISTANCE.get());
        if (fallResistance != null && fallResistance.func_111127_a(JUMP_RESIST_UUID) == null) {
            fallResistance.func_233767_b_(JUMP_RESIST_MODIFIER);
        }
    }

    private static void removeModifiers(LivingEntity entity) {
        ModifiableAttributeInstance speed = entity.func_110148_a(Attributes.field_233821_d_);
        // Removes only modifiers that are present, so non-Minks and cool biomes cost a lookup per
        // tick and nothing more.
        if (speed != null && speed.func_111127_a(SPEED_UUID) != null) {
            speed.func_188479_b(SPEED_UUID);
        }

        ModifiableAttributeInstance jumpHeight =
                entity.func_110148_a(xyz.pixelatedw.mineminenomi.init.ModAttributes.JUMP_HEIGHT.get());
        if (jumpHeight != null && jumpHeight.func_111127_a(JUMP_UUID) != null) {
            jumpHeight.func_188479_b(JUMP_UUID);
        }

        ModifiableAttributeInstance fallResistance =
                entity.func_110148_a(xyz.pixelatedw.mineminenomi.init.ModAttributes.FALL_RESISTANCE.get());
        if (fallResistance != null && fallResistance.func_111127_a(JUMP_RESIST_UUID) != null) {
            fallResistance.func_188479_b(JUMP_RESIST_UUID);
        }
    }
}
