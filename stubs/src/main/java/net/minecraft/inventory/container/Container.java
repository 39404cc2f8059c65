// Stand-in for Minecraft's Container: a menu of slots; a click picks a stack up or puts the carried one down.
package net.minecraft.inventory.container;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.PlayerInventory;
import net.minecraft.item.ItemStack;

public abstract class Container {
    public final List<Slot> field_75151_b = new ArrayList<>();

    protected Container(@Nullable ContainerType<?> type, int id) {
    }

    protected Slot func_75146_a(Slot slot) {
        slot.field_75222_d = field_75151_b.size();
        field_75151_b.add(slot);
        return slot;
    }

    public Slot func_75139_a(int slotId) {
        return field_75151_b.get(slotId);
    }

    /**
     * A click in the menu. PICKUP on a slot takes its stack into the hand when the hand is empty, or puts the carried
     * stack into it when the slot is empty; other clicks move nothing. Returns a copy of the slot's stack before.
     */
    public ItemStack func_184996_a(int slotId, int dragType, ClickType clickType, PlayerEntity player) {
        // Unlike Minecraft, this stub ignores QUICK_MOVE and THROW, and never merges or swaps two
        // filled stacks.
        if (clickType != ClickType.PICKUP || slotId < 0) return ItemStack.field_190927_a;
        PlayerInventory inv = player.field_71071_by;
        Slot slot = field_75151_b.get(slotId);
        ItemStack inSlot = slot.func_75211_c();
        ItemStack carried = inv.func_70445_o();
        if (carried.func_190926_b()) {
            inv.func_70437_b(inSlot);
            slot.func_75215_d(ItemStack.field_190927_a);
        } else if (inSlot.func_190926_b()) {
            slot.func_75215_d(carried);
            inv.func_70437_b(ItemStack.field_190927_a);
        }
        return inSlot.func_77946_l();
    }
}
