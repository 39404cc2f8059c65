/*
 * Holds the add-on's deferred item register and one RegistryObject for each item: consumables,
 * curios, two ammo boxes and seventeen DomShoes colour variants. The item suppliers run only after
 * register(eventBus) has attached ITEMS and the item registry event fires, so every get() below
 * depends on that order. Two helpers build the fixed, ordered DomShoes variant list and find an
 * item's position in it.
 */
package com.velvavia.mmcurios.registry;

import com.velvavia.mmcurios.item.AmmoBoxItem;
import com.velvavia.mmcurios.item.CombatManualItem;
import com.velvavia.mmcurios.item.DomShoesItem;
import com.velvavia.mmcurios.item.FrontierDomeProjectorItem;
import com.velvavia.mmcurios.item.GeckoRingItem;
import com.velvavia.mmcurios.item.GoldenBellyPouchItem;
import com.velvavia.mmcurios.item.GoldenBubblyCoralItem;
import com.velvavia.mmcurios.item.HakiManualItem;
import com.velvavia.mmcurios.item.IceCubeItem;
import com.velvavia.mmcurios.item.LineageFactorVialItem;
import com.velvavia.mmcurios.item.ObservationLensItem;
import com.velvavia.mmcurios.item.PirateHookItem;
import com.velvavia.mmcurios.item.PowerViserItem;
import com.velvavia.mmcurios.item.RevivalArtifactItem;
import com.velvavia.mmcurios.item.RingOfCursedTidesItem;
import com.velvavia.mmcurios.item.SanjisPbsItem;
import com.velvavia.mmcurios.item.SnailPhoneItem;
import com.velvavia.mmcurios.item.SuperColaItem;
import com.velvavia.mmcurios.item.WaterBackpackItem;

import java.util.Arrays;
import java.util.List;

import net.minecraft.item.Item;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.RegistryObject;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;

// Addon 专属物品注册表。所有自定义 Curios 饰品、物资、素材都在此统一注册。
public final class ModItems {

    // 工具类，禁止实例化
    private ModItems() {}

    /**
     * Every entry is registered in the "mmcurios" namespace, so for example "snail_phone" becomes
     * "mmcurios:snail_phone". Two entries with the same path would collide.
     */
    public static final DeferredRegister<Item> ITEMS =
            DeferredRegister.create(ForgeRegistries.ITEMS, "mmcurios");

    // Items（4）
    public static final RegistryObject<Item> SNAIL_PHONE = ITEMS.register("snail_phone", SnailPhoneItem::new);
    public static final RegistryObject<Item> GOLDEN_BUBBLY_CORAL = ITEMS.register("golden_bubbly_coral", GoldenBubblyCoralItem::new);
    public static final RegistryObject<Item> GOLDEN_BELLY_POUCH = ITEMS.register("golden_belly_pouch", GoldenBellyPouchItem::new);
    public static final RegistryObject<Item> FRONTIER_DOME_PROJECTOR = ITEMS.register("frontier_dome_projector", FrontierDomeProjectorItem::new);

    // 专属饰品（5）
    public static final RegistryObject<Item> POWER_VISER   = ITEMS.register("power_viser", PowerViserItem::new);
    public static final RegistryObject<Item> GECKO_RING = ITEMS.register("gecko_ring", GeckoRingItem::new);
    public static final RegistryObject<Item> LINEAGE_FACTOR_VIAL = ITEMS.register("lineage_factor_vial", LineageFactorVialItem::new);
    public static final RegistryObject<Item> WATER_BACKPACK    = ITEMS.register("water_backpack", WaterBackpackItem::new);
    public static final RegistryObject<Item> ICE_CUBE         = ITEMS.register("ice_cube", IceCubeItem::new);

    // 弹药盒
    public static final RegistryObject<Item> AMMO_BOX_BASE = ITEMS.register("ammo_box_base",
            () -> new AmmoBoxItem(AmmoBoxItem.BASE_SAVE_CHANCE));
    /**
     * This uses the same AmmoBoxItem class as the base box. The only difference is the save-chance
     * constant passed to the constructor.
     */
    public static final RegistryObject<Item> AMMO_BOX_SEASTONE = ITEMS.register("ammo_box_seastone",
            () -> new AmmoBoxItem(AmmoBoxItem.SEASTONE_SAVE_CHANCE));

    // 装备（Armors）— Dom Shoes 17 个变体
    // 默认颜色
    public static final RegistryObject<Item> DOM_SHOES = ITEMS.register("dom_shoes",
            () -> new DomShoesItem(""));
    // 16 种颜色变体
    public static final RegistryObject<Item> DOM_SHOES_WHITE = ITEMS.register("dom_shoes_white",
            () -> new DomShoesItem("white"));
    /**
     * Each colour variant is a separate DomShoesItem. Its constructor string matches the suffix of
     * its registry name.
     */
    public static final RegistryObject<Item> DOM_SHOES_ORANGE = ITEMS.register("dom_shoes_orange",
            () -> new DomShoesItem("orange"));
    public static final RegistryObject<Item> DOM_SHOES_MAGENTA = ITEMS.register("dom_shoes_magenta",
            () -> new DomShoesItem("magenta"));
    public static final RegistryObject<Item> DOM_SHOES_LIGHT_BLUE = ITEMS.register("dom_shoes_light_blue",
            () -> new DomShoesItem("light_blue"));
    public static final RegistryObject<Item> DOM_SHOES_YELLOW = ITEMS.register("dom_shoes_yellow",
            () -> new DomShoesItem("yellow"));
    public static final RegistryObject<Item> DOM_SHOES_LIME = ITEMS.register("dom_shoes_lime",
            () -> new DomShoesItem("lime"));
    public static final RegistryObject<Item> DOM_SHOES_PINK = ITEMS.register("dom_shoes_pink",
            () -> new DomShoesItem("pink"));
    public static final RegistryObject<Item> DOM_SHOES_GRAY = ITEMS.register("dom_shoes_gray",
            () -> new DomShoesItem("gray"));
    public static final RegistryObject<Item> DOM_SHOES_LIGHT_GRAY = ITEMS.register("dom_shoes_light_gray",
            () -> new DomShoesItem("light_gray"));
    public static final RegistryObject<Item> DOM_SHOES_CYAN = ITEMS.register("dom_shoes_cyan",
            () -> new DomShoesItem("cyan"));
    public static final RegistryObject<Item> DOM_SHOES_PURPLE = ITEMS.register("dom_shoes_purple",
            () -> new DomShoesItem("purple"));
    public static final RegistryObject<Item> DOM_SHOES_BLUE = ITEMS.register("dom_shoes_blue",
            () -> new DomShoesItem("blue"));
    public static final RegistryObject<Item> DOM_SHOES_BROWN = ITEMS.register("dom_shoes_brown",
            () -> new DomShoesItem("brown"));
    public static final RegistryObject<Item> DOM_SHOES_GREEN = ITEMS.register("dom_shoes_green",
            () -> new DomShoesItem("green"));
    public static final RegistryObject<Item> DOM_SHOES_RED = ITEMS.register("dom_shoes_red",
            () -> new DomShoesItem("red"));
    public static final RegistryObject<Item> DOM_SHOES_BLACK = ITEMS.register("dom_shoes_black",
            () -> new DomShoesItem("black"));

    // 原创饰品 — 3
    public static final RegistryObject<Item> SANJIS_PBS = ITEMS.register("sanjis_pbs", SanjisPbsItem::new);
    public static final RegistryObject<Item> REVIVAL_ARTIFACT = ITEMS.register("revival_artifact", RevivalArtifactItem::new);
    public static final RegistryObject<Item> RING_OF_CURSED_TIDES = ITEMS.register("ring_of_cursed_tides", RingOfCursedTidesItem::new);

    // 消耗品 — 2
    public static final RegistryObject<Item> SUPER_COLA = ITEMS.register("super_cola", SuperColaItem::new);
    public static final RegistryObject<Item> HAKI_MANUAL = ITEMS.register("haki_manual", HakiManualItem::new);

    // 其他物品 — 3
    public static final RegistryObject<Item> COMBAT_MANUAL      = ITEMS.register("combat_manual", CombatManualItem::new);
    public static final RegistryObject<Item> OBSERVATION_LENS   = ITEMS.register("observation_lens", ObservationLensItem::new);
    public static final RegistryObject<Item> PIRATE_HOOK        = ITEMS.register("pirate_hook", PirateHookItem::new);

    /**
     * 获取 Dom Shoes 全部 17 个变体（含默认款）的 Item 列表，默认款在首位。
     */
    public static List<Item> getDomShoesVariants() {
        // Each call builds a new fixed-size list, so the caller cannot add to or remove from it.
        // The order here defines the indices, running from DOM_SHOES at 0 to DOM_SHOES_BLACK at
        // 16. Adding a variant anywhere but the end shifts the index of every entry after it.
        return Arrays.asList(
                DOM_SHOES.get(), DOM_SHOES_WHITE.get(), DOM_SHOES_ORANGE.get(),
                DOM_SHOES_MAGENTA.get(), DOM_SHOES_LIGHT_BLUE.get(), DOM_SHOES_YELLOW.get(),
                DOM_SHOES_LIME.get(), DOM_SHOES_PINK.get(), DOM_SHOES_GRAY.get(),
                DOM_SHOES_LIGHT_GRAY.get(), DOM_SHOES_CYAN.get(), DOM_SHOES_PURPLE.get(),
                DOM_SHOES_BLUE.get(), DOM_SHOES_BROWN.get(), DOM_SHOES_GREEN.get(),
                DOM_SHOES_RED.get(), DOM_SHOES_BLACK.get()
        );
    }

    /**
     * 根据 Item 获取其在 Dom Shoes 变体列表中的索引。
     * @return 索引，未找到返回 -1
     */
    public static int getDomShoesVariantIndex(Item item) {
        // This calls get() on all seventeen entries, so it only works after item registration.
        List<Item> variants = getDomShoesVariants();
        for (int i = 0; i < variants.size(); i++) {
            // Items are compared by identity, since each registered item is a single instance. For
            // example, DOM_SHOES_RED.get() returns 15, DOM_SHOES.get() returns 0, and a sword
            // returns -1.
            if (variants.get(i) == item) return i;
        }
        return -1;
    }

    /**
     * This must receive the mod event bus early enough for the item registry event. Until it does,
     * no supplier above runs.
     */
    public static void register(IEventBus eventBus) {
        ITEMS.register(eventBus);
    }
}
