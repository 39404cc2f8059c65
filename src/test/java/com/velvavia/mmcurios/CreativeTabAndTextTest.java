/*
 * Checks the creative tab and the English text after one game start. The tab must list every
 * registered item exactly once except sixteen Dom Shoes variants, and every item name, tooltip
 * line, tab title and listed key must resolve to text rather than a raw translation key.
 */
package com.velvavia.mmcurios;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.velvavia.mmcurios.registry.ModItemGroup;
import com.velvavia.mmcurios.registry.ModItems;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.NonNullList;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.TranslationTextComponent;
import net.minecraftforge.registries.ForgeRegistries;

// The creative tab and the translated names and tooltips.
class CreativeTabAndTextTest {
    @BeforeAll
    static void start() {
        Game.start(1L);
    }

    @Test
    void tabShowsEveryItemOnceButTheColouredShoes() {
        NonNullList<ItemStack> shown = NonNullList.func_191196_a();
        ModItemGroup.MMNM_CURIOS.fill(shown);
        List<Item> items = shown.stream().map(ItemStack::func_77973_b).collect(Collectors.toList());
        Set<Item> expected = new HashSet<>(ForgeRegistries.ITEMS.getValues());
        // Variants at indexes 1 to 16 are left out of the tab, and index 0 stays in.
        expected.removeAll(ModItems.getDomShoesVariants().subList(1, 17));
        assertEquals(expected, new HashSet<>(items));
        // Comparing sizes as well catches duplicate entries that the set comparison would hide.
        assertEquals(expected.size(), items.size());
        assertEquals(ModItems.GOLDEN_BUBBLY_CORAL.get(), ModItemGroup.MMNM_CURIOS.getIcon().func_77973_b());
        assertTrue(ModItemGroup.MMNM_CURIOS.hasSearchBar());
    }

    @Test
    void namesAndTooltipsResolveFromTheLangFile() {
        List<String> lines = new ArrayList<>();
        for (Item item : ForgeRegistries.ITEMS.getValues()) {
            ItemStack stack = new ItemStack(item);
            lines.add(stack.getDisplayName().getString());
            List<ITextComponent> tooltip = new ArrayList<>();
            item.func_77624_a(stack, Game.player.field_70170_p, tooltip, ITooltipFlag.TooltipFlags.NORMAL);
            tooltip.forEach(line -> lines.add(line.getString()));
        }
        lines.add(ModItemGroup.MMNM_CURIOS.getDisplayName().getString());
        for (String key : new String[]{"entity.mmcurios.black_market_trader", "key.mmcurios.toggle_rockets",
                "key.categories.mmcurios"}) {
            lines.add(new TranslationTextComponent(key).getString());
        }
        // A missing translation shows up as its own key. The pattern flags any line that still
        // looks like an item, entity, key or itemGroup key containing mmcurios.
        assertFalse(lines.stream().anyMatch(l -> l.matches("(item|entity|key|itemGroup)\\.\\S*mmcurios\\S*")), lines.toString());
        assertTrue(lines.contains("Sanji's PBS"));
        assertTrue(lines.contains(" + Permanent Fire Resistance"));
        assertTrue(lines.contains("Shield: 0.0/40"));
    }
}
