/*
 * Implements a feet-slot curio that keeps all rocket state in the stack's NBT: a rockets toggle, a
 * fuel count from 0 to MAX_FUEL, whether this item set the player's two ability flags, and the
 * last boost-sound tick. curioTick runs every tick while worn. In the branch that calls the
 * client-only spawnExhaustParticles it only draws exhaust. Otherwise it grants or revokes the
 * ability flags, damps falling, drains fuel every fifth tick and refills it when func_233570_aj_
 * holds. toggleRockets and boostUp change the same tags from outside the tick. onUnequip and
 * toggleRockets undo the ability flags only when TAG_FLIGHT_GRANTED is set.
 */
package com.velvavia.mmcurios.item;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.vertex.IVertexBuilder;
import com.velvavia.mmcurios.config.ModConfig;
import com.velvavia.mmcurios.registry.ModItemGroup;

import java.util.List;

import javax.annotation.Nonnull;

import net.minecraft.client.renderer.IRenderTypeBuffer;
import net.minecraft.client.renderer.ItemRenderer;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.model.BipedModel;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemGroup;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Rarity;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.particles.ParticleTypes;
import net.minecraft.util.NonNullList;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvents;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.util.text.TextFormatting;
import net.minecraft.world.World;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

import top.theillusivec4.curios.api.type.capability.ICurio;
import top.theillusivec4.curios.api.type.capability.ICurioItem;

public class DomShoesItem extends Item implements ICurioItem {
    /**
     * These keys live in each stack's tag because one Item object serves every stack of this type,
     * so per-boot state cannot be held in fields.
     */
    private static final String TAG_ROCKETS_ENABLED = "RocketsEnabled";
    private static final String TAG_FUEL = "Fuel";
    private static final String TAG_FLIGHT_GRANTED = "FlightGranted";
    private static final String TAG_LAST_BOOST_SOUND_TICK = "LastBoostSoundTick";
    /**
     * Fuel drains by one unit every HOVER_FUEL_TICK_INTERVAL ticks, so a full tank of 200 lasts
     * 200 × 5 = 1000 ticks of rocket use.
     */
    public static final int MAX_FUEL = 200;
    private static final float HOVER_STRENGTH = 0.12F;
    private static final float BOOST_STRENGTH = 0.22F;
    private static final float HORIZONTAL_SPEED = 0.05F;
    /**
     * Cast to int when applied, giving 2 units per refill tick, so an empty tank refills in 100
     * ticks.
     */
    private static final float FUEL_REGEN_RATE = 2.0F;
    private static final float MAX_VERTICAL_SPEED = 0.75F;
    /**
     * boostUp refuses to fire unless at least this much fuel remains, so it never drives fuel
     * below zero.
     */
    private static final int BOOST_FUEL_COST = 2;
    private static final int HOVER_FUEL_TICK_INTERVAL = 5;
    /**
     * playBoostSoundVariation plays its three sounds at most once per 4 game ticks, however often
     * boostUp is called.
     */
    private static final int BOOST_SOUND_INTERVAL_TICKS = 4;

    /**
     * The color becomes part of the texture path. Only the instance with an empty color lists
     * itself in the creative tab.
     */
    private final String color;

    public DomShoesItem(String color) {
        super(new Item.Properties().func_200917_a(1).func_200916_a(ModItemGroup.MMNM_CURIOS).func_208103_a(Rarity.EPIC));
        this.color = color;
    }

    public String getColor() {
        return color;
    }

    /**
     * The color is appended directly, so color "red" gives
     * "textures/models/armor/domshoesred_layer_1.png". A new ResourceLocation is built on every
     * call, including every render frame.
     */
    public ResourceLocation getTexture() {
        return new ResourceLocation("mmcurios", "textures/models/armor/domshoes" + this.color + "_layer_1.png");
    }

    @Override
    public void func_150895_a(@Nonnull ItemGroup group, @Nonnull NonNullList<ItemStack> items) {
        if (!this.func_194125_a(group)) {
            return;
        }
        // Colored variants add nothing here, so only the uncolored boots appear in the group
        // listing.
        if (this.color.isEmpty()) {
            items.add(new ItemStack(this));
        }
    }

    @Override
    public void curioTick(String identifier, int index, LivingEntity livingEntity, ItemStack stack) {
        if (!(livingEntity instanceof PlayerEntity)) {
            return;
        }

        PlayerEntity player = (PlayerEntity) livingEntity;
        // All three values are read before fuel is seeded. On a fresh stack, fuel is 0 until the
        // next block replaces it with MAX_FUEL.
        CompoundNBT nbt = stack.func_196082_o();
        boolean rocketsEnabled = nbt.func_74767_n(TAG_ROCKETS_ENABLED);
        int fuel = nbt.func_74762_e(TAG_FUEL);
        boolean grantedFlight = nbt.func_74767_n(TAG_FLIGHT_GRANTED);

        if (!nbt.func_74764_b(TAG_FUEL)) {
            nbt.func_74768_a(TAG_FUEL, MAX_FUEL);
            fuel = MAX_FUEL;
        }

        // This is cleared every tick on both sides while the boots are worn, before the side check
        // can return early.
        player.field_70143_R = 0.0f;

        // Every tag and ability change below happens only past this return. This side just draws
        // exhaust, using the values read above.
        if (player.field_70170_p.field_72995_K) {
            if (rocketsEnabled && fuel > 0 && !player.func_233570_aj_()) {
                spawnExhaustParticles(player);
            }
            return;
        }

        // Players for whom func_175149_v or func_184812_l_ is true are never touched. The flags
        // are set only when field_75101_c is not already true, so abilities the player had
        // beforehand are not marked as granted and will not be revoked later.
        if (rocketsEnabled && fuel > 0 && !player.func_175149_v() && !player.func_184812_l_()) {
            if (!player.field_71075_bZ.field_75101_c) {
                player.field_71075_bZ.field_75101_c = true;
                player.field_71075_bZ.field_75100_b = true;
                nbt.func_74757_a(TAG_FLIGHT_GRANTED, true);
                player.func_71016_p();
            }
        }

        // Flags are revoked only if this item granted them, which leaves abilities from other
        // sources intact when rockets are off or the tank is empty.
        if ((!rocketsEnabled || fuel <= 0) && grantedFlight
                && !player.func_175149_v() && !player.func_184812_l_()) {
            player.field_71075_bZ.field_75100_b = false;
            player.field_71075_bZ.field_75101_c = false;
            nbt.func_74757_a(TAG_FLIGHT_GRANTED, false);
            player.func_71016_p();
        }

        // Landing switches the rockets off and revokes granted flight.
        if (rocketsEnabled && player.func_233570_aj_()) {
            rocketsEnabled = false;
            nbt.func_74757_a(TAG_ROCKETS_ENABLED, false);

            if (grantedFlight && !player.func_175149_v() && !player.func_184812_l_()) {
                player.field_71075_bZ.field_75100_b = false;
                player.field_71075_bZ.field_75101_c = false;
                nbt.func_74757_a(TAG_FLIGHT_GRANTED, false);
                player.func_71016_p();
            }

            player.field_70170_p.func_184148_a(null, player.func_226277_ct_(), player.func_226278_cu_(), player.func_226281_cx_(),
                    SoundEvents.field_187646_bt, SoundCategory.PLAYERS, 0.4f, 0.9f);
        }

        // Hover only damps falling: downward speed gains 0.12 per tick but is held at no higher
        // than -0.02, e.g. -0.5 becomes -0.38, -0.1 becomes -0.02; upward motion is left alone.
        if (rocketsEnabled && fuel > 0 && !player.func_233570_aj_()) {
            Vector3d motion = player.func_213322_ci();
            double newY = motion.field_72448_b;

            if (motion.field_72448_b < 0) {
                newY = Math.min(motion.field_72448_b + HOVER_STRENGTH, -0.02);
            }

            double newX = motion.field_72450_a;
            double newZ = motion.field_72449_c;
            // Forward input nudges horizontal motion along the look vector. Looking along +X adds
            // 0.05 to X each tick, with no cap here.
            if (player.field_191988_bg > 0.0f) {
                Vector3d look = player.func_70040_Z();
                newX += look.field_72450_a * HORIZONTAL_SPEED;
                newZ += look.field_72449_c * HORIZONTAL_SPEED;
            }

            player.func_213293_j(newX, newY, newZ);
            // Marked so the server sends the new motion; the client moves its own player.
            player.field_70133_I = true;
            player.field_70143_R = 0.0f;

            // This drain and the one in the next block both write max(fuel - 1, 0) from the same
            // local fuel. When both run on one tick, fuel still drops by only one unit.
            if (player.field_70173_aa % HOVER_FUEL_TICK_INTERVAL == 0) {
                nbt.func_74768_a(TAG_FUEL, Math.max(fuel - 1, 0));
            }
        }

        if (rocketsEnabled && player.field_71075_bZ.field_75100_b && fuel > 0
                && !player.func_175149_v() && !player.func_184812_l_()) {
            if (player.field_70173_aa % HOVER_FUEL_TICK_INTERVAL == 0) {
                int newFuel = Math.max(fuel - 1, 0);
                nbt.func_74768_a(TAG_FUEL, newFuel);

                // When the last unit is used, the flags are cleared at once rather than waiting
                // for the revoke check on the next tick.
                if (newFuel == 0) {
                    player.field_71075_bZ.field_75100_b = false;
                    player.field_71075_bZ.field_75101_c = false;
                    nbt.func_74757_a(TAG_FLIGHT_GRANTED, false);
                    player.func_71016_p();
                }
            }
        } else if (player.func_233570_aj_() && fuel < MAX_FUEL) {
            nbt.func_74768_a(TAG_FUEL, Math.min(MAX_FUEL, fuel + (int) FUEL_REGEN_RATE));
        }
    }

    @Override
    public void onUnequip(String identifier, int index, LivingEntity livingEntity, ItemStack stack) {
        // curioTick stops once the boots are off, so flight this item granted is taken back here.
        CompoundNBT nbt = stack.func_196082_o();
        if (livingEntity instanceof PlayerEntity && nbt.func_74767_n(TAG_FLIGHT_GRANTED)) {
            PlayerEntity player = (PlayerEntity) livingEntity;
            // The granted flag is cleared even for excluded players, so a stale TAG_FLIGHT_GRANTED
            // never survives unequipping.
            if (!player.func_175149_v() && !player.func_184812_l_()) {
                player.field_71075_bZ.field_75100_b = false;
                player.field_71075_bZ.field_75101_c = false;
                player.func_71016_p();
            }
            nbt.func_74757_a(TAG_FLIGHT_GRANTED, false);
        }
    }

    @Override
    public boolean canEquip(String identifier, LivingEntity livingEntity, ItemStack stack) {
        // As in the other curios, a disabled config refuses every slot. Otherwise only the "feet"
        // slot accepts the boots.
        if (!ModConfig.COMMON.domShoesEnabled.get()) {
            return false;
        }
        return "feet".equals(identifier);
    }

    @Override
    public boolean canRender(String identifier, int index, LivingEntity livingEntity, ItemStack stack) {
        return true;
    }

    @OnlyIn(Dist.CLIENT)
    @Override
    public void render(String type,
                       int index,
                       MatrixStack matrixStack,
                       IRenderTypeBuffer renderTypeBuffer,
                       int light,
                       LivingEntity entity,
                       float limbSwing,
                       float limbSwingAmount,
                       float partialTicks,
                       float ageInTicks,
                       float netHeadYaw,
                       float headPitch,
                       ItemStack stack) {

        // A fresh model is built every frame and posed from the entity's current state, so nothing
        // is cached between frames or entities.
        BipedModel<LivingEntity> model = new BipedModel<>(0.5F);
        model.field_217114_e = entity.func_70631_g_();
        model.field_228270_o_ = entity.func_213453_ef();
        model.field_217113_d = entity.func_184218_aH();
        model.func_225597_a_(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch);

        // Five parts are hidden and only the two leg parts stay visible, so just the boots are
        // drawn over the player.
        model.field_78116_c.field_78806_j = false;
        model.field_178720_f.field_78806_j = false;
        model.field_78115_e.field_78806_j = false;
        model.field_178723_h.field_78806_j = false;
        model.field_178724_i.field_78806_j = false;
        model.field_178721_j.field_78806_j = true;
        model.field_178722_k.field_78806_j = true;

        // This keeps the leg parts aligned with the wearer's body rotation.
        ICurio.RenderHelper.followBodyRotations(entity, model);

        ResourceLocation texture = getTexture();
        IVertexBuilder vertexBuilder = ItemRenderer.func_239386_a_(
                renderTypeBuffer,
                RenderType.func_239263_a_(texture),
                false,
                stack.func_77962_s()
        );
        model.func_225598_a_(matrixStack, vertexBuilder, light, OverlayTexture.field_229196_a_, 1.0F, 1.0F, 1.0F, 1.0F);
    }

    /**
     * Toggling on grants nothing by itself. curioTick sets the ability flags on its next tick if
     * fuel remains. Toggling off revokes only flags this item granted. The pitch is 1.2 when
     * turned on and 0.8 when turned off.
     */
    public static void toggleRockets(ItemStack stack, PlayerEntity player) {
        CompoundNBT nbt = stack.func_196082_o();
        boolean enabled = !nbt.func_74767_n(TAG_ROCKETS_ENABLED);
        nbt.func_74757_a(TAG_ROCKETS_ENABLED, enabled);

        if (!enabled && nbt.func_74767_n(TAG_FLIGHT_GRANTED)) {
            if (!player.func_175149_v() && !player.func_184812_l_()) {
                player.field_71075_bZ.field_75100_b = false;
                player.field_71075_bZ.field_75101_c = false;
                player.func_71016_p();
            }
            nbt.func_74757_a(TAG_FLIGHT_GRANTED, false);
        }

        player.field_70170_p.func_184148_a(null, player.func_226277_ct_(), player.func_226278_cu_(), player.func_226281_cx_(),
                enabled ? SoundEvents.field_187643_bs : SoundEvents.field_187646_bt,
                SoundCategory.PLAYERS, 0.5f, enabled ? 1.2f : 0.8f);
    }

    /**
     * This returns silently when rockets are off or fuel is below 2. Otherwise it adds 0.22 to
     * vertical motion, capped at 0.75: motion 0.6 becomes 0.75, and -0.3 becomes -0.08. Each
     * accepted call costs 2 fuel.
     */
    public static void boostUp(ItemStack stack, PlayerEntity player) {
        CompoundNBT nbt = stack.func_196082_o();
        if (!nbt.func_74767_n(TAG_ROCKETS_ENABLED))
            return;

        int fuel = nbt.func_74762_e(TAG_FUEL);
        if (fuel < BOOST_FUEL_COST)
            return;

        Vector3d motion = player.func_213322_ci();
        double boostedY = Math.min(motion.field_72448_b + BOOST_STRENGTH, MAX_VERTICAL_SPEED);
        player.func_213293_j(motion.field_72450_a, boostedY, motion.field_72449_c);
        player.field_70133_I = true;
        player.field_70143_R = 0.0f;
        nbt.func_74768_a(TAG_FUEL, Math.max(fuel - BOOST_FUEL_COST, 0));

        playBoostSoundVariation(player, nbt);
    }

    /**
     * A missing last-tick tag reads as 0, so the first boost plays its sounds once game time
     * reaches 4. After that, calls within 4 ticks of the last sound are silent.
     */
    private static void playBoostSoundVariation(PlayerEntity player, CompoundNBT nbt) {
        long gameTime = player.field_70170_p.func_82737_E();
        long lastSoundTick = nbt.func_74763_f(TAG_LAST_BOOST_SOUND_TICK);
        if (gameTime - lastSoundTick < BOOST_SOUND_INTERVAL_TICKS) {
            return;
        }
        nbt.func_74772_a(TAG_LAST_BOOST_SOUND_TICK, gameTime);

        // Each value draws separately from the player's random source. For example, rocket pitch
        // ranges from 1.25 to 1.70 and rocket volume from 0.28 to 0.44.
        float rocketPitch = 1.25f + player.func_70681_au().nextFloat() * 0.45f;
        float rocketVolume = 0.28f + player.func_70681_au().nextFloat() * 0.16f;
        float thrustPitch = 0.72f + player.func_70681_au().nextFloat() * 0.24f;
        float thrustVolume = 0.10f + player.func_70681_au().nextFloat() * 0.10f;
        float airPitch = 0.88f + player.func_70681_au().nextFloat() * 0.30f;

        player.field_70170_p.func_184148_a(null, player.func_226277_ct_(), player.func_226278_cu_(), player.func_226281_cx_(),
                SoundEvents.field_187631_bo, SoundCategory.PLAYERS, rocketVolume, rocketPitch);
        player.field_70170_p.func_184148_a(null, player.func_226277_ct_(), player.func_226278_cu_(), player.func_226281_cx_(),
                SoundEvents.field_187606_E, SoundCategory.PLAYERS, thrustVolume, thrustPitch);
        player.field_70170_p.func_184148_a(null, player.func_226277_ct_(), player.func_226278_cu_(), player.func_226281_cx_(),
                SoundEvents.field_187616_bj, SoundCategory.PLAYERS, 0.08f, airPitch);
    }

    public static boolean areRocketsEnabled(ItemStack stack) {
        return stack.func_196082_o().func_74767_n(TAG_ROCKETS_ENABLED);
    }

    /**
     * A missing fuel tag counts as full, matching the seeding in curioTick, so a new stack shows
     * 200/200 before its first tick.
     */
    public static int getFuel(ItemStack stack) {
        CompoundNBT nbt = stack.func_196082_o();
        return nbt.func_74764_b(TAG_FUEL) ? nbt.func_74762_e(TAG_FUEL) : MAX_FUEL;
    }

    @Override
    public void func_77624_a(@Nonnull ItemStack stack,
                                World world,
                                @Nonnull List<ITextComponent> tooltipComponents,
                                @Nonnull ITooltipFlag tooltipFlag) {
        super.func_77624_a(stack, world, tooltipComponents, tooltipFlag);
        boolean rocketsEnabled = stack.func_196082_o().func_74767_n(TAG_ROCKETS_ENABLED);
        int fuel = getFuel(stack);

        tooltipComponents.add(new StringTextComponent(""));
        tooltipComponents.add(new StringTextComponent(
                "Rockets: " + (rocketsEnabled ? "ON" : "OFF"))
                .func_240699_a_(rocketsEnabled ? TextFormatting.GREEN : TextFormatting.RED));
        // Fuel above 50 shows in aqua. A reading of exactly 50 or less shows in yellow.
        tooltipComponents.add(new StringTextComponent(
                "Fuel: " + fuel + "/" + MAX_FUEL)
                .func_240699_a_(fuel > 50 ? TextFormatting.AQUA : TextFormatting.YELLOW));
        tooltipComponents.add(new StringTextComponent(""));
        tooltipComponents.add(new StringTextComponent("Double-tap [Space] to toggle rockets")
                .func_240699_a_(TextFormatting.GRAY));
        tooltipComponents.add(new StringTextComponent("Hold [Space] to boost")
                .func_240699_a_(TextFormatting.GRAY));
    }

    /**
     * Four particles are spawned each tick, offset 0.3 back against the look direction and
     * scattered up to ±0.05 horizontally. y is raised by 0.1, and each particle is given a
     * downward speed of 0.05.
     */
    @OnlyIn(Dist.CLIENT)
    private static void spawnExhaustParticles(PlayerEntity player) {
        double x = player.func_226277_ct_();
        double y = player.func_226278_cu_() + 0.1;
        double z = player.func_226281_cx_();
        Vector3d forward = player.func_70040_Z();

        double spread = 0.1;
        for (int i = 0; i < 4; i++) {
            double ox = (player.func_70681_au().nextDouble() - 0.5) * spread;
            double oz = (player.func_70681_au().nextDouble() - 0.5) * spread;
            player.field_70170_p.func_195594_a(ParticleTypes.field_197613_f,
                    x - forward.field_72450_a * 0.3 + ox, y,
                    z - forward.field_72449_c * 0.3 + oz,
                    0.0, -0.05, 0.0);
        }
    }

}
