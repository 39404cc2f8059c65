/*
 * Writes a config that switches golden_bubbly_coral off before the game starts, so the value is in
 * place when the config loads. The tests then check that this item can't be equipped while another
 * charm can, and that it is missing from a woodland mansion pool and a trader pool that still hold
 * other items. The file is deleted after all tests so later classes start from defaults.
 */
package com.velvavia.mmcurios;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.velvavia.mmcurios.registry.ModItems;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import net.minecraft.item.Item;
import net.minecraft.loot.ItemLootEntry;
import net.minecraft.loot.LootPool;
import net.minecraft.util.ResourceLocation;

// An item switched off in config/mmcurios-common.toml before the start can't be worn and leaves the loot.
class ConfigToggleTest {
    private static final Path FILE = Paths.get("config", "mmcurios-common.toml");

    @BeforeAll
    static void writeConfigAndStart() throws Exception {
        Files.createDirectories(FILE.getParent());
        // Only this one key is written, and the other toggles fall back to their defaults. That is
        // why the pouch and the Gecko Ring still work.
        Files.write(FILE, "[item_toggles]\n\tgolden_bubbly_coral = false\n".getBytes(StandardCharsets.UTF_8));
        Game.start(1L);
    }

    @AfterAll
    static void removeConfig() throws Exception {
        Files.deleteIfExists(FILE);
    }

    @Test
    void disabledItemCannotBeEquipped() {
        assertNull(Game.equip(Game.player, "charm", ModItems.GOLDEN_BUBBLY_CORAL.get()));
        assertNotNull(Game.equip(Game.player, "charm", ModItems.GOLDEN_BELLY_POUCH.get()));
    }

    @Test
    void disabledItemLeavesTheLootPools() {
        LootPool rare = Game.server.getLootTable(new ResourceLocation("minecraft:chests/woodland_mansion"))
                .getPool("mmcurios_rare");
        assertFalse(hasItem(rare, ModItems.GOLDEN_BUBBLY_CORAL.get()));
        assertTrue(hasItem(rare, ModItems.GECKO_RING.get()));
        LootPool pirate = Game.server.getLootTable(new ResourceLocation("mineminenomi:entities/trader/pirate_trader"))
                .getPool("mmcurios_trader_pirate");
        assertFalse(hasItem(pirate, ModItems.GOLDEN_BUBBLY_CORAL.get()));
    }

    private static boolean hasItem(LootPool pool, Item item) {
        // Matches only single-item entries, by identity. An item reached through any other entry
        // kind is not counted.
        return pool.getEntries().stream()
                .anyMatch(e -> e instanceof ItemLootEntry && ((ItemLootEntry) e).getItem() == item);
    }
}
