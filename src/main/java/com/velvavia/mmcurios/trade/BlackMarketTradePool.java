/*
 * Builds randomized black-market trade lists: a fixed catalogue of priced item stacks is filled
 * once in the static block, and each call to generateRandomTrades samples from it and adds
 * randomly priced devil fruits. Every sampled offer passes through createEntry, which writes the
 * price into the stack's NBT under "price", sets "isInfinite" to true, and wraps the stack in a
 * TradeEntry. The same Random drives the count, all three shuffles, the fruit count and the fruit
 * prices, so a seeded Random reproduces the same list.
 */
package com.velvavia.mmcurios.trade;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;

import net.minecraft.enchantment.Enchantments;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.nbt.CompoundNBT;

import xyz.pixelatedw.mineminenomi.api.TradeEntry;
import xyz.pixelatedw.mineminenomi.init.ModArmors;
import xyz.pixelatedw.mineminenomi.init.ModItems;
import xyz.pixelatedw.mineminenomi.init.ModValues;
import xyz.pixelatedw.mineminenomi.items.AkumaNoMiItem;

/**
 * 黑市交易池：固定选品 + 随机恶魔果实。
 *
 * 说明：
 * - 每个交易项的价格写入物品 NBT 的 "price"，并标记 "isInfinite"。
 */
public class BlackMarketTradePool {

    /**
     * Filled only by the static block below and never changed afterwards; it holds 40 offers,
     * which caps how many fixed entries one call can return.
     */
    private static final List<TradeOffer> FIXED_POOL = new ArrayList<>();

    static {
        // 1 - T1 幸运盒 / 商城 10,000
        addFixed(new ItemStack(ModItems.TIER_1_BOX.get()), 10000);
        // 2 - T2 幸运盒 / 商城 50,000
        addFixed(new ItemStack(ModItems.TIER_2_BOX.get()), 50000);
        // 3 - T3 幸运盒 / 商城 200,000
        addFixed(new ItemStack(ModItems.TIER_3_BOX.get()), 200000);
        // 4 - 海军船长披风 / 商城 80,000
        addFixed(new ItemStack(ModArmors.MARINE_CAPTAIN_CAPE.get()), 80000);
        // 5 - 海贼船长披风 / 商城 80,000
        addFixed(new ItemStack(ModArmors.PIRATE_CAPTAIN_CAPE.get()), 80000);
        // 6 - 绒绒披风 / 商城 120,000
        addFixed(new ItemStack(ModArmors.FLUFFY_CAPE.get()), 120000);
        // 7 - 高密度海楼石×16 / 商城 50,000
        addFixed(new ItemStack(ModItems.DENSE_KAIROSEKI.get(), 16), 50000);
        // 8 - 海楼石×16 / 商城 30,000
        addFixed(new ItemStack(ModItems.KAIROSEKI.get(), 16), 30000);
        // 9 - 黄金电话虫 / 商城 100,000
        addFixed(new ItemStack(ModItems.GOLD_DEN_DEN_MUSHI.get()), 100000);
        // 10 - 恶魔果实词典 / 商城 20,000
        addFixed(new ItemStack(ModItems.DEVIL_FRUIT_ENCYCLOPEDIA.get()), 20000);
        // 11 - 爆炸手铐 / 商城 10,000
        addFixed(new ItemStack(ModItems.EXPLOSIVE_HANDCUFFS.get()), 10000);
        // 12 - 海楼石手铐 / 商城 15,000
        addFixed(new ItemStack(ModItems.KAIROSEKI_HANDCUFFS.get()), 15000);
        // 13 - 海楼石子弹×32 / 商城 16,000
        addFixed(new ItemStack(ModItems.KAIROSEKI_BULLET.get(), 32), 16000);
        // 14 - 海楼石网 / 商城 24,000
        addFixed(new ItemStack(ModItems.KAIROSEKI_NET.get()), 24000);
        // 15 - 生命卡 / 商城 40,000
        addFixed(new ItemStack(ModItems.VIVRE_CARD.get()), 40000);
        // 16 - 泡沫珊瑚 / 商城 60,000
        addFixed(new ItemStack(ModItems.BUBBLY_CORAL.get()), 60000);
        // 17 - 九蛇箭×32 / 商城 12,000
        addFixed(new ItemStack(ModItems.KUJA_ARROW.get(), 32), 12000);
        // 18 - 快艇 / 商城 100,000
        addFixed(new ItemStack(ModItems.STRIKER.get()), 100000);
        // 19 - 超级可乐×32 / 商城 6,000
        addFixed(new ItemStack(ModItems.ULTRA_COLA.get(), 32), 6000);

        // 20 - 附魔剑 / 商城 20,000
        ItemStack netherite_sword = new ItemStack(Items.field_234754_kI_);
        // Each call applies the given enchantment at the given level to this stack before it is
        // stored; the stack in the pool keeps these enchantments for every trade generated from
        // it.
        netherite_sword.func_77966_a(Enchantments.field_185302_k, 5);
        netherite_sword.func_77966_a(Enchantments.field_185307_s, 3);
        netherite_sword.func_77966_a(Enchantments.field_185304_p, 3);
        netherite_sword.func_77966_a(Enchantments.field_191530_r, 3);
        addFixed(netherite_sword, 20000);

        // 21 - 附魔镐 / 商城 16,000
        ItemStack netherite_pick = new ItemStack(Items.field_234756_kK_);
        netherite_pick.func_77966_a(Enchantments.field_185305_q, 5);
        netherite_pick.func_77966_a(Enchantments.field_185307_s, 3);
        netherite_pick.func_77966_a(Enchantments.field_185308_t, 3);
        addFixed(netherite_pick, 16000);

        // 22 - 附魔斧 / 商城 16,000
        ItemStack netherite_axe = new ItemStack(Items.field_234757_kL_);
        netherite_axe.func_77966_a(Enchantments.field_185305_q, 5);
        netherite_axe.func_77966_a(Enchantments.field_185307_s, 3);
        netherite_axe.func_77966_a(Enchantments.field_185303_l, 5);
        addFixed(netherite_axe, 16000);

        // 23 - 附魔三叉戟 / 商城 30,000
        ItemStack trident = new ItemStack(Items.field_203184_eO);
        trident.func_77966_a(Enchantments.field_203194_D, 5);
        trident.func_77966_a(Enchantments.field_203193_C, 3);
        trident.func_77966_a(Enchantments.field_203196_F, 1);
        trident.func_77966_a(Enchantments.field_185296_A, 1);
        addFixed(trident, 30000);

        // 24 - 附魔弓 / 商城 20,000
        ItemStack bow = new ItemStack(Items.field_151031_f);
        bow.func_77966_a(Enchantments.field_185309_u, 5);
        bow.func_77966_a(Enchantments.field_185311_w, 1);
        bow.func_77966_a(Enchantments.field_185310_v, 2);
        bow.func_77966_a(Enchantments.field_185307_s, 3);
        addFixed(bow, 20000);

        // 25 - 附魔十字弓 / 商城 20,000
        ItemStack crossbow = new ItemStack(Items.field_222114_py);
        crossbow.func_77966_a(Enchantments.field_222192_G, 1);
        crossbow.func_77966_a(Enchantments.field_222193_H, 3);
        crossbow.func_77966_a(Enchantments.field_185307_s, 3);
        addFixed(crossbow, 20000);

        // 26 - 附魔头盔 / 商城 30,000
        ItemStack helm = new ItemStack(Items.field_234763_ls_);
        helm.func_77966_a(Enchantments.field_180310_c, 4);
        helm.func_77966_a(Enchantments.field_185307_s, 3);
        helm.func_77966_a(Enchantments.field_185296_A, 1);
        helm.func_77966_a(Enchantments.field_185299_g, 1);
        addFixed(helm, 30000);

        // 27 - 附魔胸甲 / 商城 40,000
        ItemStack chest = new ItemStack(Items.field_234764_lt_);
        chest.func_77966_a(Enchantments.field_180310_c, 4);
        chest.func_77966_a(Enchantments.field_185307_s, 3);
        chest.func_77966_a(Enchantments.field_185296_A, 1);
        addFixed(chest, 40000);

        // 28 - 附魔护腿 / 商城 36,000
        ItemStack legs = new ItemStack(Items.field_234765_lu_);
        legs.func_77966_a(Enchantments.field_180310_c, 4);
        legs.func_77966_a(Enchantments.field_185307_s, 3);
        legs.func_77966_a(Enchantments.field_185296_A, 1);
        addFixed(legs, 36000);

        // 29 - 附魔靴子 / 商城 30,000
        ItemStack boots = new ItemStack(Items.field_234766_lv_);
        boots.func_77966_a(Enchantments.field_180310_c, 4);
        boots.func_77966_a(Enchantments.field_185307_s, 3);
        boots.func_77966_a(Enchantments.field_185296_A, 1);
        boots.func_77966_a(Enchantments.field_180309_e, 4);
        boots.func_77966_a(Enchantments.field_185300_i, 3);
        addFixed(boots, 30000);

        // 30 - 附魔鞘翅 / 商城 50,000
        ItemStack elytra = new ItemStack(Items.field_185160_cR);
        elytra.func_77966_a(Enchantments.field_185307_s, 3);
        elytra.func_77966_a(Enchantments.field_185296_A, 1);
        addFixed(elytra, 50000);

        // 31-40 - 原版物品
        addFixed(new ItemStack(Items.field_196100_at, 4), 20000);
        // Stack sizes here are counts per purchase, paired with one price for the whole stack.
        addFixed(new ItemStack(Items.field_190929_cY, 2), 16000);
        addFixed(new ItemStack(Items.field_151156_bN, 1), 60000);
        addFixed(new ItemStack(Items.field_221749_dK, 1), 40000);
        addFixed(new ItemStack(Items.field_234759_km_, 4), 16000);
        addFixed(new ItemStack(Items.field_205158_fa, 1), 30000);
        addFixed(new ItemStack(Items.field_185157_bK, 16), 10000);
        addFixed(new ItemStack(Items.field_221970_gq, 1), 6000);
        addFixed(new ItemStack(Items.field_196183_dw, 3), 20000);
        addFixed(new ItemStack(Items.field_151062_by, 64), 2000);
    }

    /**
     * Registration order only matters as the starting order before generateRandomTrades shuffles a
     * copy of the list.
     */
    private static void addFixed(ItemStack stack, int price) {
        FIXED_POOL.add(new TradeOffer(stack, price));
    }

    /**
     * 生成随机黑市交易列表
     * 数量由 minItems/maxItems 决定，包含固定池物品和 2-3 个恶魔果实
     */
    public static List<TradeEntry> generateRandomTrades(Random random, int minItems, int maxItems) {
        // Picks count uniformly in [minItems, maxItems]; maxItems must be at least minItems, since
        // a smaller value gives nextInt a bound of zero or less and it throws.
        int count = minItems + random.nextInt(maxItems - minItems + 1);
        // Shuffling a new list leaves FIXED_POOL in its original order for later calls.
        List<TradeOffer> shuffledFixed = new ArrayList<>(FIXED_POOL);
        Collections.shuffle(shuffledFixed, random);

        // Two slots are kept for fruits. Example: count 5 gives 3 fixed entries; a count above 42
        // still yields at most 40.
        int fixedCount = Math.min(count - 2, shuffledFixed.size());
        // A count of 0 or 1 makes count - 2 negative, so no fixed entries are added.
        fixedCount = Math.max(fixedCount, 0);

        List<TradeEntry> entries = new ArrayList<>();
        for (int i = 0; i < fixedCount; i++) {
            entries.add(createEntry(shuffledFixed.get(i)));
        }

        // 恶魔果实（随机 2-3 种）
        List<AkumaNoMiItem> allFruits = new ArrayList<>(ModValues.DEVIL_FRUITS);
        Collections.shuffle(allFruits, random);
        // nextInt(2) returns 0 or 1, so 2 or 3 fruits; with 3 the list holds one entry more than
        // count (count 5 gives 3 fixed + 3 fruits = 6).
        int fruitCount = 2 + random.nextInt(2); // 2-3 种
        // Guards against a fruit list shorter than the chosen count; an empty list adds no fruits.
        fruitCount = Math.min(fruitCount, allFruits.size());
        // Taking the first entries of the shuffled list keeps the chosen fruits distinct.
        for (int i = 0; i < fruitCount; i++) {
            AkumaNoMiItem fruit = allFruits.get(i);
            int price = getFruitPrice(fruit, random);
            entries.add(createEntry(new TradeOffer(new ItemStack(fruit), price)));
        }

        // Without this final shuffle the fruits would always sit after the fixed entries.
        Collections.shuffle(entries, random);
        return entries;
    }

    /**
     * Prices grow with tier: tier 1 gives 100000 to 149999, tier 2 200000 to 299999, tier 3 500000
     * to 699999, and any other tier value falls to 150000 to 249999.
     */
    private static int getFruitPrice(AkumaNoMiItem fruit, Random random) {
        int tier = fruit.getTier();
        switch (tier) {
            case 1: return 100000 + random.nextInt(50000);
            case 2: return 200000 + random.nextInt(100000);
            case 3: return 500000 + random.nextInt(200000);
            default: return 150000 + random.nextInt(100000);
        }
    }

    private static TradeEntry createEntry(TradeOffer offer) {
        // Tags are written to the stack returned here rather than to offer.stack, because the
        // pooled stacks are shared by every call.
        ItemStack stack = offer.stack.func_77946_l();
        CompoundNBT tag = stack.func_196082_o();
        // Stored as an int, so prices must fit the int range; the largest here is 699999.
        tag.func_74768_a("price", offer.price);
        tag.func_74757_a("isInfinite", true);
        return new TradeEntry(stack);
    }

    /**
     * Pairs a stack with its price before NBT is written; fixed offers live in FIXED_POOL, while
     * fruit offers are created per call and discarded after createEntry.
     */
    private static class TradeOffer {
        final ItemStack stack;
        final int price;
        TradeOffer(ItemStack stack, int price) {
            this.stack = stack;
            this.price = price;
        }
    }
}
