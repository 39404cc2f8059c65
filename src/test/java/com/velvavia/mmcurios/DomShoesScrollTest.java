/*
 * Checks, through the client's creative inventory screen, that a wheel turn over a slot holding
 * Dom Shoes swaps the item along the variant list, and that other scrolls are refused. start()
 * boots the game once and opens a creative screen. slot() writes a stack straight into one of that
 * screen's container slots. scroll() converts a slot-relative pixel to window coordinates before
 * passing the wheel event to the client. All tests share that one screen.
 */
package com.velvavia.mmcurios;

import static org.junit.jupiter.api.Assertions.*;

import com.velvavia.mmcurios.registry.ModItems;

import java.util.List;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screen.Screen;
import net.minecraft.client.gui.screen.inventory.CreativeScreen;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.inventory.container.Slot;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.world.GameType;

// Scrolling over a Dom Shoes slot in the creative screen cycles the variants.
class DomShoesScrollTest {
    static Minecraft mc;
    static CreativeScreen screen;

    @BeforeAll
    static void start() {
        Game.start(21L);
        mc = Minecraft.func_71410_x();
        // Setting the client's current screen, not just the field, is what lets scroll() events
        // reach this screen.
        mc.field_71462_r = screen = new CreativeScreen(mc.field_71439_g);
    }

    static Slot slot(int index, ItemStack stack) {
        Slot slot = screen.func_212873_a_().field_75151_b.get(index);
        slot.func_75215_d(stack);
        return slot;
    }

    // The wheel turns over pixel (dx, dy) of the slot; true when the mod took the scroll.
    static boolean scroll(Slot slot, int dx, int dy, double delta) {
        // Slot positions are relative to the screen's left and top edges, hence the added offsets;
        // the tests show offsets 0 to 15 land inside a slot and 16 does not.
        return mc.scrollMouse(screen.getGuiLeft() + slot.field_75223_e + dx, screen.getGuiTop() + slot.field_75221_f + dy, delta);
    }

    @Test
    void scrollingCyclesThroughAllSeventeenVariantsBothWaysKeepingCountAndTag() {
        ItemStack stack = new ItemStack(ModItems.DOM_SHOES.get(), 2);
        stack.func_196082_o().func_74768_a("Fuel", 42);
        Slot slot = slot(4, stack);
        List<Item> variants = ModItems.getDomShoesVariants();
        // Scroll i leaves variants[i % 17]: the first turn from the base item gives index 1 and
        // the seventeenth wraps back to index 0.
        for (int i = 1; i <= 17; i++) {
            CompoundNBT before = slot.func_75211_c().func_77978_p();
            assertTrue(scroll(slot, 15, 15, 1.0D));
            ItemStack now = slot.func_75211_c();
            assertSame(variants.get(i % 17), now.func_77973_b());
            assertEquals(2, now.func_190916_E());
            assertEquals(42, now.func_77978_p().func_74762_e("Fuel"));
            // The tag keeps its contents but must be a new object after every swap.
            assertNotSame(before, now.func_77978_p());
        }
        // Stepping back once from index 0 wraps to the last variant, expected to be the black one;
        // the corner pixel (0, 0) still counts as inside the slot.
        assertTrue(scroll(slot, 0, 0, -1.0D));
        assertSame(ModItems.DOM_SHOES_BLACK.get(), slot.func_75211_c().func_77973_b());
    }

    @Test
    void scrollingOverAHotbarSlotChangesTheServersStackToo() {
        ServerPlayerEntity p = Game.player;
        p.func_71033_a(GameType.CREATIVE);
        p.field_71071_by.func_70299_a(0, new ItemStack(ModItems.DOM_SHOES.get())); // as synced to the client
        mc.field_71439_g.field_71071_by.func_70299_a(0, new ItemStack(ModItems.DOM_SHOES.get()));
        assertTrue(scroll(screen.func_212873_a_().field_75151_b.get(45), 4, 4, 1.0D));
        assertSame(ModItems.getDomShoesVariants().get(1), p.field_71071_by.func_70301_a(0).func_77973_b());
    }

    @Test
    void otherScrollsAreLeftToTheScreen() {
        Slot empty = slot(0, ItemStack.field_190927_a);
        Slot bow = slot(1, new ItemStack(Items.field_151031_f));
        Slot shoes = slot(2, new ItemStack(ModItems.DOM_SHOES.get()));
        assertFalse(scroll(empty, 4, 4, 1.0D) || scroll(bow, 4, 4, 1.0D));
        assertFalse(scroll(shoes, 16, 4, 1.0D) || scroll(shoes, 4, 16, 1.0D));
        // With a plain screen open, a scroll that would otherwise hit the shoes is left alone; the
        // creative screen is then put back for tests that run later.
        mc.field_71462_r = new Screen() {};
        assertFalse(scroll(shoes, 4, 4, 1.0D));
        mc.field_71462_r = screen;
        assertSame(Items.field_151031_f, bow.func_75211_c().func_77973_b());
        assertSame(ModItems.DOM_SHOES.get(), shoes.func_75211_c().func_77973_b());
    }
}
