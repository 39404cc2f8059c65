/*
 * When the mouse wheel turns over a creative-screen slot that holds one of the shoe variants, the
 * stack is swapped for the next or previous variant, wrapping around the list and keeping the
 * stack's count and tag data. findHoveredSlot finds the slot under the cursor by testing each
 * slot's 16-pixel square. The stack is replaced on the client, any matching slot of the player's
 * own menu is sent to the server, and the event is cancelled so the screen's own scroll handling
 * does not run.
 */
package com.velvavia.mmcurios.client;

import com.velvavia.mmcurios.registry.ModItems;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screen.inventory.CreativeScreen;
import net.minecraft.inventory.container.Slot;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.GuiScreenEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "mmcurios", value = Dist.CLIENT, bus = Mod.EventBusSubscriber.Bus.FORGE)
public final class DomShoesCreativeScrollHandler {

    private DomShoesCreativeScrollHandler() {
    }

    @SubscribeEvent
    public static void onCreativeMouseScroll(GuiScreenEvent.MouseScrollEvent.Pre event) {
        if (!(event.getGui() instanceof CreativeScreen)) {
            return;
        }

        CreativeScreen screen = (CreativeScreen) event.getGui();
        Slot hoveredSlot = findHoveredSlot(screen, event.getMouseX(), event.getMouseY());
        // An empty slot has nothing to cycle, so the scroll falls through to the screen.
        if (hoveredSlot == null || !hoveredSlot.func_75216_d()) {
            return;
        }

        ItemStack hoveredStack = hoveredSlot.func_75211_c();

        // A negative index means the item is not a variant, so other items keep normal scrolling.
        int currentIndex = ModItems.getDomShoesVariantIndex(hoveredStack.func_77973_b());
        if (currentIndex < 0) {
            return;
        }

        List<Item> variants = ModItems.getDomShoesVariants();
        if (variants.isEmpty()) {
            return;
        }

        // Only a positive delta steps forward; zero and negative deltas both step back.
        int direction = event.getScrollDelta() > 0.0D ? 1 : -1;
        // floorMod wraps both ways: with 4 variants, 3 + 1 gives 0 and 0 - 1 gives 3, where plain
        // % would give -1.
        int nextIndex = Math.floorMod(currentIndex + direction, variants.size());
        Item nextItem = variants.get(nextIndex);

        ItemStack replacement = new ItemStack(nextItem, hoveredStack.func_190916_E());
        if (hoveredStack.func_77942_o()) {
            replacement.func_77982_d(hoveredStack.func_77978_p().func_74737_b());
        }

        hoveredSlot.func_75215_d(replacement);
        // The screen changes only the client's copy, so a slot of the player's own inventory is
        // also sent to the server, under its number in the player's menu.
        Minecraft minecraft = Minecraft.func_71410_x();
        for (Slot slot : minecraft.field_71439_g.field_71069_bz.field_75151_b) {
            // A slot of the screen that is not backed by the player's inventory matches nothing
            // and changes only on the client.
            if (slot.isSameInventory(hoveredSlot) && slot.getSlotIndex() == hoveredSlot.getSlotIndex()) {
                minecraft.field_71442_b.func_78761_a(replacement, slot.field_75222_d);
            }
        }
        event.setCanceled(true);
    }

    @Nullable
    private static Slot findHoveredSlot(CreativeScreen screen, double mouseX, double mouseY) {
        int guiLeft = screen.getGuiLeft();
        int guiTop = screen.getGuiTop();

        for (Slot slot : screen.func_212873_a_().field_75151_b) {
            int x = guiLeft + slot.field_75223_e;
            int y = guiTop + slot.field_75221_f;
            // The bounds are half-open, so a pointer on the shared edge of two neighbouring slots
            // matches only one of them.
            if (mouseX >= x && mouseX < x + 16 && mouseY >= y && mouseY < y + 16) {
                return slot;
            }
        }

        return null;
    }
}
