/*
 * Keeps a six-digit dial code in the stack's tag and shows it, with a stock countdown, in the
 * tooltip. generatePassword runs both while the item sits in an inventory and while it is worn as
 * a curio, but only on a server world, and writes the code once. The tooltip reads that code and a
 * "BlackMarketRefreshAt" game time to choose between a countdown, a ready message, or a waiting
 * message before any code exists. Equipping depends on a config flag and one of three slot names.
 */
package com.velvavia.mmcurios.item;

import com.velvavia.mmcurios.config.ModConfig;
import com.velvavia.mmcurios.registry.ModItemGroup;

import java.util.List;
import java.util.Random;

import javax.annotation.Nonnull;

import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Rarity;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.util.text.TextFormatting;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;

import top.theillusivec4.curios.api.type.capability.ICurioItem;

public class SnailPhoneItem extends Item implements ICurioItem {

    public SnailPhoneItem() {
        super(new Item.Properties()
                .func_200917_a(1)
                .func_200916_a(ModItemGroup.MMNM_CURIOS)
                .func_208103_a(Rarity.EPIC));
    }

    @Override
    public boolean canEquip(String identifier, LivingEntity livingEntity, ItemStack stack) {
        // With the config flag off nothing is accepted; otherwise the charm, head and hands slots
        // all take the phone.
        if (!ModConfig.COMMON.snailPhoneEnabled.get()) return false;
        return "charm".equals(identifier)
                || "head".equals(identifier)
                || "hands".equals(identifier);
    }

    @Override
    public void func_77663_a(ItemStack stack, World world, Entity entity, int slot, boolean selected) {
        // Inventory ticks let a phone get its code even if it is never equipped.
        generatePassword(stack, world);
    }

    @Override
    public void curioTick(String identifier, int index, LivingEntity livingEntity, ItemStack stack) {
        // Worn phones get their code through the curio tick instead.
        generatePassword(stack, livingEntity.field_70170_p);
    }

    // The code is derived from the world seed, so it is the same for every phone in a world.
    private void generatePassword(ItemStack stack, World world) {
        // Client worlds and anything that is not a ServerWorld return at once, so the code is only
        // generated on the server.
        if (world.func_201670_d() || !(world instanceof ServerWorld)) return;
        CompoundNBT tag = stack.func_196082_o();
        // The existing-key check makes the code permanent: once written it is never regenerated.
        if (!tag.func_74764_b("BlackMarketCode")) {
            long seed = ((ServerWorld) world).func_72905_C();
            // Seeding with the world seed XOR a fixed constant makes the result repeatable for a
            // given world.
            Random rand = new Random(seed ^ 0xB1AC8EL);
            // nextInt(900000) yields 0 to 899999, so the code spans 100000 to 999999 and always
            // has six digits; e.g. 0 gives 100000 and 899999 gives 999999.
            int code = 100000 + rand.nextInt(900000);
            tag.func_74778_a("BlackMarketCode", String.valueOf(code));
        }
    }

    @Override
    public void func_77624_a(@Nonnull ItemStack stack, World world, @Nonnull List<ITextComponent> tooltip, @Nonnull ITooltipFlag flag) {
        super.func_77624_a(stack, world, tooltip, flag);
        CompoundNBT tag = stack.func_196082_o();

        tooltip.add(new StringTextComponent(""));
        tooltip.add(new StringTextComponent("Snail Phone").func_240699_a_(TextFormatting.GOLD));

        if (tag.func_74764_b("BlackMarketCode")) {
            String code = tag.func_74779_i("BlackMarketCode");
            tooltip.add(new StringTextComponent("Black Market Dial Code: ")
                    .func_240699_a_(TextFormatting.GRAY)
                    .func_230529_a_(new StringTextComponent(code).func_240699_a_(TextFormatting.RED)));
            tooltip.add(new StringTextComponent("Type the code in chat while equipped!").func_240699_a_(TextFormatting.DARK_GRAY));

            // The countdown needs both a world and the refresh key; with a null world or a missing
            // key nothing follows the instruction line.
            if (world != null && tag.func_74764_b("BlackMarketRefreshAt")) {
                long refreshAt = tag.func_74763_f("BlackMarketRefreshAt");
                long gameTime = world.func_82737_E();
                if (gameTime < refreshAt) {
                    // Show countdown (20 ticks = 1 second)
                    long remainingSeconds = (refreshAt - gameTime) / 20;
                    long minutes = remainingSeconds / 60;
                    long seconds = remainingSeconds % 60;
                    String timeStr = minutes > 0 ? minutes + "m " + seconds + "s" : seconds + "s";
                    tooltip.add(new StringTextComponent("Stock refreshes in: ")
                            .func_240699_a_(TextFormatting.GRAY)
                            .func_230529_a_(new StringTextComponent(timeStr).func_240699_a_(TextFormatting.YELLOW)));
                } else {
                    // Reached once game time has caught up with the stored refresh time.
                    tooltip.add(new StringTextComponent("New stock available!").func_240699_a_(TextFormatting.GREEN));
                }
            }
        } else {
            // Shown until generatePassword has stored a code.
            tooltip.add(new StringTextComponent("Connecting...").func_240699_a_(TextFormatting.GRAY));
        }
    }
}
