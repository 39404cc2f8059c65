/*
 * Adds this mod's curio items to chest loot tables and to two trader entity loot tables as each
 * table loads. onLootTableLoad turns the table id into a string and tests it against four tiered
 * sets of chest ids and two trader ids. For every match it appends a freshly built pool, so one
 * table can gain several pools. The chest pools are gated by a RandomChance condition that drops
 * from 0.25 through 0.2 and 0.15 to 0.1 across the tiers, and each mixes weighted item entries
 * with a heavier empty entry. The trader pools build their entries through traderItem, which
 * stamps a price onto each stack, and every item entry in any pool is added only if its config
 * flag is on at load time.
 */
package com.velvavia.mmcurios.event;

import com.velvavia.mmcurios.config.ModConfig;
import com.velvavia.mmcurios.registry.ModItems;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import net.minecraft.item.Item;
import net.minecraft.loot.EmptyLootEntry;
import net.minecraft.loot.ItemLootEntry;
import net.minecraft.loot.LootPool;
import net.minecraft.loot.RandomValueRange;
import net.minecraft.loot.StandaloneLootEntry;
import net.minecraft.loot.conditions.RandomChance;
import net.minecraft.loot.functions.SetNBT;
import net.minecraft.nbt.CompoundNBT;
import net.minecraftforge.event.LootTableLoadEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Uses the default Forge event bus, which is where LootTableLoadEvent is posted.
 */
@Mod.EventBusSubscriber(modid = "mmcurios")
public class LootPoolInjector {


  //常见 原版村庄等结构
  private static final Set<String> COMMON_TABLES = new HashSet<>(Arrays.asList(
          "minecraft:chests/village/village_weaponsmith",
          "minecraft:chests/village/village_toolsmith",
          "minecraft:chests/village/village_armorer",
          "minecraft:chests/pillager_outpost",
          "minecraft:chests/spawn_bonus_chest",
          "mineminenomi:chests/bandit_camp/small_tent",
          "mineminenomi:chests/bandit_camp/large_tent",
          "mineminenomi:chests/marine_camp/small_tent",
          "mineminenomi:chests/marine_camp/large_tent",
          "mineminenomi:chests/village/village_weaponsmith",
          "mineminenomi:chests/village/village_temple",
          "mineminenomi:chests/tavern/food",
          "mineminenomi:chests/caravan/easy"
  ));
  //少见 原版矿井沉船等结构
  private static final Set<String> UNCOMMON_TABLES = new HashSet<>(Arrays.asList(
          "minecraft:chests/shipwreck_supply",
          "minecraft:chests/shipwreck_treasure",
          "minecraft:chests/underwater_ruin_big",
          "minecraft:chests/abandoned_mineshaft",
          "minecraft:chests/desert_pyramid",
          "mineminenomi:chests/pirate_small_ship/supplies",
          "mineminenomi:chests/pirate_medium_ship/supplies",
          "mineminenomi:chests/pirate_medium_ship/captain",
          "mineminenomi:chests/marine_small_base/supplies",
          "mineminenomi:chests/marine_small_base/dorm",
          "mineminenomi:chests/bandit_small_base/gold",
          "mineminenomi:chests/bandit_small_base/mine",
          "mineminenomi:chests/ghost_ship/supplies",
          "mineminenomi:chests/caravan/hard",
          "mineminenomi:chests/desert_pyramid"
  ));
  //稀有
  private static final Set<String> RARE_TABLES = new HashSet<>(Arrays.asList(
          "minecraft:chests/stronghold_corridor",
          "minecraft:chests/woodland_mansion",
          "minecraft:chests/buried_treasure",
          "mineminenomi:chests/pirate_large_ship/captain",
          "mineminenomi:chests/pirate_large_ship/treasure",
          "mineminenomi:chests/marine_large_base/captain",
          "mineminenomi:chests/marine_large_base/lab",
          "mineminenomi:chests/marine_battleship/captain",
          "mineminenomi:chests/marine_small_base/captain",
          "mineminenomi:chests/ghost_ship/captain",
          "mineminenomi:chests/bandit_large_base/secret_stash",
          "mineminenomi:chests/bandit_large_base/tower"
  ));
  //极稀有 mm大型结构首领宝箱
  private static final Set<String> EPIC_TABLES = new HashSet<>(Arrays.asList(
          "mineminenomi:chests/pirate_large_ship/captain",
          "mineminenomi:chests/marine_battleship/captain",
          "mineminenomi:chests/marine_large_base/captain",
          "mineminenomi:chests/ghost_ship/captain",
          "mineminenomi:chests/bandit_large_base/secret_stash"
  ));
  //黑市
  private static final String MARINE_TRADER = "mineminenomi:entities/trader/marine_trader";
  /**
   * Trader ids are compared with equals on the full namespaced string, written in the same form as
   * the set entries above.
   */
  private static final String PIRATE_TRADER = "mineminenomi:entities/trader/pirate_trader";

  /**
   * Runs once per loot table load, and each match builds new pools rather than reusing cached
   * ones.
   */
  @SubscribeEvent
  public static void onLootTableLoad(LootTableLoadEvent event) {
    // ResourceLocation.toString gives namespace:path, which matches how every id in the sets and
    // constants is written.
    String name = event.getName().toString();

    // These are separate if checks rather than else-if, so a table listed in several sets receives
    // one pool per set.
    if (COMMON_TABLES.contains(name)) {
      event.getTable().addPool(buildCommonPool());
    }
    if (UNCOMMON_TABLES.contains(name)) {
      event.getTable().addPool(buildUncommonPool());
    }
    // Every id in EPIC_TABLES also appears in RARE_TABLES, so those five captain and stash chests
    // get both the rare and the epic pool, each gated on its own chance.
    if (RARE_TABLES.contains(name)) {
      event.getTable().addPool(buildRarePool());
    }
    if (EPIC_TABLES.contains(name)) {
      event.getTable().addPool(buildEpicPool());
    }
    // A trader table gets three pools; the shared and rare pools are identical for both traders,
    // and only the middle pool differs by faction.
    if (MARINE_TRADER.equals(name)) {
      event.getTable().addPool(buildSharedTraderPool());
      event.getTable().addPool(buildMarineTraderPool());
      event.getTable().addPool(buildRareTraderPool());
    }
    if (PIRATE_TRADER.equals(name)) {
      event.getTable().addPool(buildSharedTraderPool());
      event.getTable().addPool(buildPirateTraderPool());
      event.getTable().addPool(buildRareTraderPool());
    }
  }

  private static LootPool buildCommonPool() {
    // A new pool is built on each call, so the config flags below are read again whenever a table
    // reloads.
    LootPool.Builder pool = LootPool.func_216096_a()
            .name("mmcurios_common")
            .func_216046_a(RandomValueRange.func_215837_a(0, 1))
            .func_212840_b_(RandomChance.func_216004_a(0.25F));

    // With all four flags on, the weights total 10+10+8+6+30 = 64, so a draw yields the haki
    // manual 10 times in 64 and nothing 30 times in 64.
    if (ModConfig.COMMON.hakiManualEnabled.get()) {
      pool.func_216045_a(ItemLootEntry.func_216168_a(ModItems.HAKI_MANUAL.get()).func_216086_a(10));
    }
    if (ModConfig.COMMON.combatManualEnabled.get()) {
      pool.func_216045_a(ItemLootEntry.func_216168_a(ModItems.COMBAT_MANUAL.get()).func_216086_a(10));
    }
    if (ModConfig.COMMON.ammoBoxBaseEnabled.get()) {
      pool.func_216045_a(ItemLootEntry.func_216168_a(ModItems.AMMO_BOX_BASE.get()).func_216086_a(8));
    }
    if (ModConfig.COMMON.pirateHookEnabled.get()) {
      pool.func_216045_a(ItemLootEntry.func_216168_a(ModItems.PIRATE_HOOK.get()).func_216086_a(6));
    }
    // The empty entry is added unconditionally, so with every flag off the pool still holds one
    // entry and just yields nothing.
    pool.func_216045_a(EmptyLootEntry.func_216167_a().func_216086_a(30));
    return pool.func_216044_b();
  }

  private static LootPool buildUncommonPool() {
    // Compared with the common pool, the gate is lower (0.2) and the empty weight higher (35).
    LootPool.Builder pool = LootPool.func_216096_a()
            .name("mmcurios_uncommon")
            .func_216046_a(RandomValueRange.func_215837_a(0, 1))
            .func_212840_b_(RandomChance.func_216004_a(0.2F));


    // With all six flags on the total is 6+5+5+5+4+4+35 = 64, so the seastone ammo box comes up 6
    // times in 64 draws.
    if (ModConfig.COMMON.ammoBoxSeastoneEnabled.get()) {
      pool.func_216045_a(ItemLootEntry.func_216168_a(ModItems.AMMO_BOX_SEASTONE.get()).func_216086_a(6));
    }
    if (ModConfig.COMMON.superColaEnabled.get()) {
      pool.func_216045_a(ItemLootEntry.func_216168_a(ModItems.SUPER_COLA.get()).func_216086_a(5));
    }
    if (ModConfig.COMMON.observationLensEnabled.get()) {
      pool.func_216045_a(ItemLootEntry.func_216168_a(ModItems.OBSERVATION_LENS.get()).func_216086_a(5));
    }
    if (ModConfig.COMMON.iceCubeEnabled.get()) {
      pool.func_216045_a(ItemLootEntry.func_216168_a(ModItems.ICE_CUBE.get()).func_216086_a(5));
    }
    if (ModConfig.COMMON.waterBackpackEnabled.get()) {
      pool.func_216045_a(ItemLootEntry.func_216168_a(ModItems.WATER_BACKPACK.get()).func_216086_a(4));
    }
    if (ModConfig.COMMON.sanjisPbsEnabled.get()) {
      pool.func_216045_a(ItemLootEntry.func_216168_a(ModItems.SANJIS_PBS.get()).func_216086_a(4));
    }
    pool.func_216045_a(EmptyLootEntry.func_216167_a().func_216086_a(35));
    return pool.func_216044_b();
  }

  private static LootPool buildRarePool() {
    LootPool.Builder pool = LootPool.func_216096_a()
            .name("mmcurios_rare")
            .func_216046_a(RandomValueRange.func_215837_a(0, 1))
            .func_212840_b_(RandomChance.func_216004_a(0.15F));
    // With all four flags on the total is 5+5+5+3+40 = 58, so the snail phone takes 3 of 58 draws
    // once the 0.15 gate has passed.
    if (ModConfig.COMMON.goldenBubblyCoralEnabled.get()) {
      pool.func_216045_a(ItemLootEntry.func_216168_a(ModItems.GOLDEN_BUBBLY_CORAL.get()).func_216086_a(5));
    }
    if (ModConfig.COMMON.geckoRingEnabled.get()) {
      pool.func_216045_a(ItemLootEntry.func_216168_a(ModItems.GECKO_RING.get()).func_216086_a(5));
    }
    if (ModConfig.COMMON.powerViserEnabled.get()) {
      pool.func_216045_a(ItemLootEntry.func_216168_a(ModItems.POWER_VISER.get()).func_216086_a(5));
    }
    if (ModConfig.COMMON.snailPhoneEnabled.get()) {
      pool.func_216045_a(ItemLootEntry.func_216168_a(ModItems.SNAIL_PHONE.get()).func_216086_a(3));
    }
    pool.func_216045_a(EmptyLootEntry.func_216167_a().func_216086_a(40));
    return pool.func_216044_b();
  }

  private static LootPool buildEpicPool() {
    LootPool.Builder pool = LootPool.func_216096_a()
            .name("mmcurios_epic")
            .func_216046_a(RandomValueRange.func_215837_a(0, 1))
            .func_212840_b_(RandomChance.func_216004_a(0.1F));
    // With all six flags on, 3+3+3+3+2+1 = 15 item weight sits against 50 empty, so the ring of
    // cursed tides takes 1 of 65 draws, behind a 0.1 gate.
    if (ModConfig.COMMON.domShoesEnabled.get()) {
      pool.func_216045_a(ItemLootEntry.func_216168_a(ModItems.DOM_SHOES.get()).func_216086_a(3));
    }
    if (ModConfig.COMMON.frontierDomeProjectorEnabled.get()) {
      pool.func_216045_a(ItemLootEntry.func_216168_a(ModItems.FRONTIER_DOME_PROJECTOR.get()).func_216086_a(3));
    }
    if (ModConfig.COMMON.lineageFactorVialEnabled.get()) {
      pool.func_216045_a(ItemLootEntry.func_216168_a(ModItems.LINEAGE_FACTOR_VIAL.get()).func_216086_a(3));
    }
    if (ModConfig.COMMON.goldenBellyPouchEnabled.get()) {
      pool.func_216045_a(ItemLootEntry.func_216168_a(ModItems.GOLDEN_BELLY_POUCH.get()).func_216086_a(3));
    }
    if (ModConfig.COMMON.revivalArtifactEnabled.get()) {
      pool.func_216045_a(ItemLootEntry.func_216168_a(ModItems.REVIVAL_ARTIFACT.get()).func_216086_a(2));
    }
    if (ModConfig.COMMON.ringOfCursedTidesEnabled.get()) {
      pool.func_216045_a(ItemLootEntry.func_216168_a(ModItems.RING_OF_CURSED_TIDES.get()).func_216086_a(1));
    }
    pool.func_216045_a(EmptyLootEntry.func_216167_a().func_216086_a(50));
    return pool.func_216044_b();
  }

  /**
   * Makes a fresh CompoundNBT on each call, so entries never share one tag. The tag stores the
   * given price as an int and isInfinite as false, and a SetNBT function attaches it to the
   * dropped stack.
   */
  private static StandaloneLootEntry.Builder<?> traderItem(Item item, int price, int weight) {
    CompoundNBT nbt = new CompoundNBT();
    nbt.func_74768_a("price", price);
    nbt.func_74757_a("isInfinite", false);
    return ItemLootEntry.func_216168_a(item).func_216086_a(weight)
            .func_212841_b_(SetNBT.func_215952_a(nbt));
  }

  /**
   * Unlike every other pool here it has no RandomChance gate and can draw up to two times. With
   * all flags on the total is 200 item weight plus 60 empty, so the pirate hook at price 800 takes
   * 35 of 260 per draw.
   */
  private static LootPool buildSharedTraderPool() {
    LootPool.Builder pool = LootPool.func_216096_a()
            .name("mmcurios_trader_shared")
            .func_216046_a(RandomValueRange.func_215837_a(0, 2));

    // These entries use the same config flags as the chest pools, so turning one off removes that
    // item from chests and traders alike.
    if (ModConfig.COMMON.hakiManualEnabled.get()) {
      pool.func_216045_a(traderItem(ModItems.HAKI_MANUAL.get(), 1500, 40));
    }
    if (ModConfig.COMMON.combatManualEnabled.get()) {
      pool.func_216045_a(traderItem(ModItems.COMBAT_MANUAL.get(), 1500, 40));
    }
    if (ModConfig.COMMON.ammoBoxBaseEnabled.get()) {
      pool.func_216045_a(traderItem(ModItems.AMMO_BOX_BASE.get(), 2000, 30));
    }
    if (ModConfig.COMMON.ammoBoxSeastoneEnabled.get()) {
      pool.func_216045_a(traderItem(ModItems.AMMO_BOX_SEASTONE.get(), 4000, 15));
    }
    if (ModConfig.COMMON.pirateHookEnabled.get()) {
      pool.func_216045_a(traderItem(ModItems.PIRATE_HOOK.get(), 800, 35));
    }
    if (ModConfig.COMMON.iceCubeEnabled.get()) {
      pool.func_216045_a(traderItem(ModItems.ICE_CUBE.get(), 3000, 20));
    }
    if (ModConfig.COMMON.superColaEnabled.get()) {
      pool.func_216045_a(traderItem(ModItems.SUPER_COLA.get(), 2500, 20));
    }
    pool.func_216045_a(EmptyLootEntry.func_216167_a().func_216086_a(60));
    return pool.func_216044_b();
  }

  /**
   * With all four flags on, 20+15+25+5 = 65 item weight sits against 50 empty, so the frontier
   * dome projector at 25000 takes 5 of 115 draws.
   */
  private static LootPool buildMarineTraderPool() {
    LootPool.Builder pool = LootPool.func_216096_a()
            .name("mmcurios_trader_marine")
            .func_216046_a(RandomValueRange.func_215837_a(0, 1));

    if (ModConfig.COMMON.powerViserEnabled.get()) {
      // Faction pool prices run from 4000 to 30000, well above the shared pool's range of 800 to
      // 4000.
      pool.func_216045_a(traderItem(ModItems.POWER_VISER.get(), 8000, 20));
    }
    if (ModConfig.COMMON.observationLensEnabled.get()) {
      pool.func_216045_a(traderItem(ModItems.OBSERVATION_LENS.get(), 10000, 15));
    }
    if (ModConfig.COMMON.waterBackpackEnabled.get()) {
      pool.func_216045_a(traderItem(ModItems.WATER_BACKPACK.get(), 5000, 25));
    }
    if (ModConfig.COMMON.frontierDomeProjectorEnabled.get()) {
      pool.func_216045_a(traderItem(ModItems.FRONTIER_DOME_PROJECTOR.get(), 25000, 5));
    }
    pool.func_216045_a(EmptyLootEntry.func_216167_a().func_216086_a(50));
    return pool.func_216044_b();
  }

  /**
   * With all four flags on, 20+25+20+5 = 70 item weight sits against 50 empty, so the dom shoes at
   * 30000 take 5 of 120 draws.
   */
  private static LootPool buildPirateTraderPool() {
    LootPool.Builder pool = LootPool.func_216096_a()
            .name("mmcurios_trader_pirate")
            .func_216046_a(RandomValueRange.func_215837_a(0, 1));

    if (ModConfig.COMMON.geckoRingEnabled.get()) {
      pool.func_216045_a(traderItem(ModItems.GECKO_RING.get(), 8000, 20));
    }
    if (ModConfig.COMMON.sanjisPbsEnabled.get()) {
      pool.func_216045_a(traderItem(ModItems.SANJIS_PBS.get(), 4000, 25));
    }
    if (ModConfig.COMMON.goldenBubblyCoralEnabled.get()) {
      pool.func_216045_a(traderItem(ModItems.GOLDEN_BUBBLY_CORAL.get(), 6000, 20));
    }
    if (ModConfig.COMMON.domShoesEnabled.get()) {
      pool.func_216045_a(traderItem(ModItems.DOM_SHOES.get(), 30000, 5));
    }
    pool.func_216045_a(EmptyLootEntry.func_216167_a().func_216086_a(50));
    return pool.func_216044_b();
  }

  /**
   * 稀有交易项池
   * 以0.3概率触发 只会触发一件物品
   * 其它交易机会 用空条目填充
   */
  private static LootPool buildRareTraderPool() {
    // With all five flags on, the items weigh 10+8+6+4+2 = 30 against 60 empty, so once the 0.3
    // gate passes the ring of cursed tides at 50000 takes 2 of 90 draws.
    LootPool.Builder pool = LootPool.func_216096_a()
            .name("mmcurios_trader_rare")
            .func_216046_a(RandomValueRange.func_215837_a(0, 1))
            .func_212840_b_(RandomChance.func_216004_a(0.3F));

    // Weights fall as prices rise, from 10 at 15000 down to 2 at 50000.
    if (ModConfig.COMMON.snailPhoneEnabled.get()) {
      pool.func_216045_a(traderItem(ModItems.SNAIL_PHONE.get(), 15000, 10));
    }
    if (ModConfig.COMMON.goldenBellyPouchEnabled.get()) {
      pool.func_216045_a(traderItem(ModItems.GOLDEN_BELLY_POUCH.get(), 20000, 8));
    }
    if (ModConfig.COMMON.lineageFactorVialEnabled.get()) {
      pool.func_216045_a(traderItem(ModItems.LINEAGE_FACTOR_VIAL.get(), 25000, 6));
    }
    if (ModConfig.COMMON.revivalArtifactEnabled.get()) {
      pool.func_216045_a(traderItem(ModItems.REVIVAL_ARTIFACT.get(), 35000, 4));
    }
    if (ModConfig.COMMON.ringOfCursedTidesEnabled.get()) {
      pool.func_216045_a(traderItem(ModItems.RING_OF_CURSED_TIDES.get(), 50000, 2));
    }
    pool.func_216045_a(EmptyLootEntry.func_216167_a().func_216086_a(60));
    return pool.func_216044_b();
  }
}
