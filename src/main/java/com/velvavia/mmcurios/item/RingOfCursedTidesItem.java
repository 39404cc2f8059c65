/*
 * Defines a ring-slot curio whose effects come from two paths: getAttributeModifiers supplies
 * fixed stat changes while it is worn, and curioTick, on the server only, keeps an effect topped
 * up and every 20 ticks turns nearby neutral mobs onto the wearer. onEquip, onUnequip and
 * curioTick maintain the shared static RING_WEARERS set of player UUIDs, which other code queries
 * through isWearing. Equipping depends on a config flag and the slot name, unequipping on the
 * player check in canUnequip, and the drop rule keeps the ring with its wearer.
 */
package com.velvavia.mmcurios.item;

import com.google.common.collect.LinkedHashMultimap;
import com.google.common.collect.Multimap;
import com.velvavia.mmcurios.config.ModConfig;
import com.velvavia.mmcurios.registry.ModItemGroup;

import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;

import javax.annotation.Nonnull;

import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.entity.IAngerable;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.MobEntity;
import net.minecraft.entity.ai.attributes.Attribute;
import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Rarity;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Effects;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.util.text.TranslationTextComponent;
import net.minecraft.world.World;

import top.theillusivec4.curios.api.type.capability.ICurio;
import top.theillusivec4.curios.api.type.capability.ICurioItem;

/**
 * Ring of Cursed Tides: worn in the ring slot, kept on death and removable only in creative mode.
 */
public class RingOfCursedTidesItem extends Item implements ICurioItem {
    /**
     * Fixed UUIDs, one per modifier, so getAttributeModifiers returns the same modifier identities
     * on every call instead of fresh ones each time.
     */
    private static final UUID HEALTH_UUID = UUID.fromString("a1b2c3d4-e5f6-4a7b-8c9d-0e1f2a3b4c5d");
    private static final UUID KNOCKBACK_UUID = UUID.fromString("b2c3d4e5-f6a7-4b8c-9d0e-1f2a3b4c5d6e");
    private static final UUID ARMOR_UUID = UUID.fromString("d4e5f6a7-b8c9-4d0e-1f2a-3b4c5d6e7f8a");
    private static final UUID ARMOR_TOUGH_UUID = UUID.fromString("e5f6a7b8-c9d0-4e1f-2a3b-4c5d6e7f8a9b");
    /**
     * Distance used to grow the player's bounding box when searching for mobs to anger.
     */
    private static final double ANGER_RANGE = 24.0D;

    /**
     * UUIDs of players currently wearing the ring, shared by every instance; onEquip and curioTick
     * add to it, only onUnequip removes from it, and isWearing reads it.
     */
    public static final Set<UUID> RING_WEARERS = new HashSet<>();

    public RingOfCursedTidesItem() {
        // Stack size 1, shown in the mod's creative tab, epic rarity and immune to fire and lava.
        super(new Properties()
                .func_200917_a(1)
                .func_200916_a(ModItemGroup.MMNM_CURIOS)
                .func_208103_a(Rarity.EPIC)
                .func_234689_a_());
    }

    @Override
    public boolean canEquip(String identifier, LivingEntity livingEntity, ItemStack stack) {
        // The config flag is checked before the slot, so turning it off blocks equipping in any
        // slot; otherwise only the "ring" slot accepts the item.
        if (!ModConfig.COMMON.ringOfCursedTidesEnabled.get()) return false;
        return "ring".equals(identifier);
    }

    @Override
    public boolean canUnequip(String identifier, LivingEntity livingEntity, ItemStack stack) {
        // A player may take the ring off only when func_184812_l_ returns true; any other entity
        // can never remove it.
        if (livingEntity instanceof PlayerEntity) {
            PlayerEntity player = (PlayerEntity) livingEntity;
            return player.func_184812_l_();
        }
        return false;
    }

    @Override
    public void onEquip(String identifier, int index, LivingEntity entity, ItemStack stack) {
        if (entity instanceof PlayerEntity) {
            // Only players are tracked; other wearers still get the effects but never appear in
            // RING_WEARERS.
            RING_WEARERS.add(entity.func_110124_au());
        }
    }

    @Override
    public void onUnequip(String identifier, int index, LivingEntity entity, ItemStack stack) {
        if (entity instanceof PlayerEntity) {
            // This is the only place a UUID leaves the set.
            RING_WEARERS.remove(entity.func_110124_au());
        }
    }

    @Override
    public void curioTick(String identifier, int index, LivingEntity entity, ItemStack stack) {
        // Effects and mob targeting run only for players and only when field_72995_K is false, so
        // the client world never applies them.
        if (!(entity instanceof PlayerEntity) || entity.field_70170_p.field_72995_K) return;

        PlayerEntity player = (PlayerEntity) entity;
        // Re-adding on every tick restores the UUID if the static set lost it, for example after a
        // restart when onEquip may not fire again; adding a UUID already present changes nothing.
        RING_WEARERS.add(entity.func_110124_au());

        // BLESSING: Fire Resistance, refreshed (400 ticks) when missing or under 100 ticks left
        // so it is not reapplied every tick.
        if (!player.func_70644_a(Effects.field_76426_n) ||
                player.func_70660_b(Effects.field_76426_n).func_76459_b() < 100) {
            // The new instance lasts 400 ticks at amplifier 0; combined with the under-100
            // threshold it is renewed about every 300 ticks rather than on each tick.
            player.func_195064_c(new EffectInstance(Effects.field_76426_n, 400, 0, true, false, true));
        }

        // Neutral mobs aggro (check once per second)
        if (player.field_70173_aa % 20 == 0) {
            angerNeutralMobs(player);
        }
    }

    private void angerNeutralMobs(PlayerEntity player) {
        // Players for whom either func_184812_l_ or func_175149_v returns true anger no mobs at
        // all.
        if (player.func_184812_l_() || player.func_175149_v()) return;

        // The search box is the player's own box grown by ANGER_RANGE, so mobs up to 24 blocks
        // beyond it on each axis are considered.
        AxisAlignedBB searchBox = player.func_174813_aQ().func_186662_g(ANGER_RANGE);
        List<LivingEntity> nearbyEntities = player.field_70170_p.func_217357_a(LivingEntity.class, searchBox);

        for (LivingEntity entity : nearbyEntities) {
            // A mob must be both IAngerable, to receive the new anger target, and a MobEntity, to
            // read its current target; anything else is left alone.
            if (!(entity instanceof IAngerable) || !(entity instanceof MobEntity)) continue;
            IAngerable angerable = (IAngerable) entity;
            MobEntity mob = (MobEntity) entity;

            // Skip mobs that already have a living target
            if (mob.func_70638_az() != null && mob.func_70638_az().func_70089_S()) continue;

            // Anger if they can see or are close to the player
            if (player.func_70685_l(entity) || player.func_70032_d(entity) <= 4.0D) {
                // The 4.0 distance fallback lets a mob within four blocks be angered even when the
                // func_70685_l check fails, e.g. one 3.5 blocks away.
                angerable.func_70624_b(player);
            }
        }
    }

    @Override
    public Multimap<Attribute, AttributeModifier> getAttributeModifiers(String identifier, ItemStack stack) {
        // LinkedHashMultimap keeps the four modifiers in the order they are put.
        Multimap<Attribute, AttributeModifier> modifiers = LinkedHashMultimap.create();

        // BLESSING: +10 max HP
        modifiers.put(Attributes.field_233818_a_,
                new AttributeModifier(HEALTH_UUID, "mmcurios:cursed_tides_health",
                        10.0D, AttributeModifier.Operation.ADDITION));

        // +1 knockback resistance
        modifiers.put(Attributes.field_233820_c_,
                new AttributeModifier(KNOCKBACK_UUID, "mmcurios:cursed_tides_knockback",
                        1.0D, AttributeModifier.Operation.ADDITION));

        // CURSE: −30% armor
        modifiers.put(Attributes.field_233826_i_,
                new AttributeModifier(ARMOR_UUID, "mmcurios:cursed_tides_armor_debuff",
                        -0.3D, AttributeModifier.Operation.MULTIPLY_TOTAL));

        // CURSE: −30% armor toughness
        modifiers.put(Attributes.field_233827_j_,
                new AttributeModifier(ARMOR_TOUGH_UUID, "mmcurios:cursed_tides_toughness_debuff",
                        -0.3D, AttributeModifier.Operation.MULTIPLY_TOTAL));

        // The two MULTIPLY_TOTAL entries scale the final value by 1 + (-0.3) = 0.7, so 20 armor
        // becomes 14 and 8 toughness becomes 5.6, while the ADDITION entries add flat amounts,
        // e.g. 20 max health becomes 30.
        return modifiers;
    }

    @Override
    public boolean showAttributesTooltip(String identifier, ItemStack stack) {
        // Hides the automatic attribute listing; func_77624_a describes the curses and blessings
        // through translation keys instead.
        return false;
    }

    @Override
    public void func_77624_a(@Nonnull ItemStack stack, World world,
                              @Nonnull List<ITextComponent> tooltip, @Nonnull ITooltipFlag flag) {
        super.func_77624_a(stack, world, tooltip, flag);
        // The field_240750_d_ component goes before each group, separating the seven curse lines
        // from the base tooltip and from the seven blessing lines.
        tooltip.add(StringTextComponent.field_240750_d_);
        tooltip.add(new TranslationTextComponent("item.mmcurios.ring_of_cursed_tides.tooltip.curses_header"));
        tooltip.add(new TranslationTextComponent("item.mmcurios.ring_of_cursed_tides.tooltip.curse1"));
        tooltip.add(new TranslationTextComponent("item.mmcurios.ring_of_cursed_tides.tooltip.curse2"));
        tooltip.add(new TranslationTextComponent("item.mmcurios.ring_of_cursed_tides.tooltip.curse3"));
        tooltip.add(new TranslationTextComponent("item.mmcurios.ring_of_cursed_tides.tooltip.curse4"));
        tooltip.add(new TranslationTextComponent("item.mmcurios.ring_of_cursed_tides.tooltip.curse5"));
        tooltip.add(new TranslationTextComponent("item.mmcurios.ring_of_cursed_tides.tooltip.curse6"));
        tooltip.add(new TranslationTextComponent("item.mmcurios.ring_of_cursed_tides.tooltip.curse7"));
        tooltip.add(StringTextComponent.field_240750_d_);
        tooltip.add(new TranslationTextComponent("item.mmcurios.ring_of_cursed_tides.tooltip.blessings_header"));
        tooltip.add(new TranslationTextComponent("item.mmcurios.ring_of_cursed_tides.tooltip.blessing1"));
        tooltip.add(new TranslationTextComponent("item.mmcurios.ring_of_cursed_tides.tooltip.blessing2"));
        tooltip.add(new TranslationTextComponent("item.mmcurios.ring_of_cursed_tides.tooltip.blessing3"));
        tooltip.add(new TranslationTextComponent("item.mmcurios.ring_of_cursed_tides.tooltip.blessing4"));
        tooltip.add(new TranslationTextComponent("item.mmcurios.ring_of_cursed_tides.tooltip.blessing5"));
        tooltip.add(new TranslationTextComponent("item.mmcurios.ring_of_cursed_tides.tooltip.blessing6"));
        tooltip.add(new TranslationTextComponent("item.mmcurios.ring_of_cursed_tides.tooltip.blessing7"));
    }

    @Override
    public ICurio.DropRule getDropRule(LivingEntity livingEntity, ItemStack stack) {
        return ICurio.DropRule.ALWAYS_KEEP;
    }

    public boolean func_77636_d(@Nonnull ItemStack stack) { return false; }

    /** Helper: check if a player is wearing the ring */
    public static boolean isWearing(PlayerEntity player) {
        // True only while the UUID is in RING_WEARERS, so the answer reflects the last equip,
        // unequip or tick seen here rather than the player's current curio slots.
        return RING_WEARERS.contains(player.func_110124_au());
    }
}
