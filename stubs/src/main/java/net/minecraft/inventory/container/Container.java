// Stand-in for Minecraft's Container: a menu of slots with plain vanilla click handling (pick up/place/swap,
// shift-click moves, drops outside the window).
package net.minecraft.inventory.container;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.PlayerInventory;
import net.minecraft.item.ItemStack;

public abstract class Container {
    public final List<Slot> field_75151_b = new ArrayList<>();
    public final int field_75152_c;

    protected Container(@Nullable ContainerType<?> type, int id) {
        this.field_75152_c = id;
    }

    protected Slot func_75146_a(Slot slot) {
        slot.field_75222_d = field_75151_b.size();
        field_75151_b.add(slot);
        return slot;
    }

    public Slot func_75139_a(int slotId) {
        return field_75151_b.get(slotId);
    }

    public abstract boolean func_75145_c(PlayerEntity player);

    /** Shift-click: plain menus move nothing. */
    public ItemStack func_82846_b(PlayerEntity player, int index) {
        return ItemStack.field_190927_a;
    }

    protected static ItemStack split(ItemStack stack, int amount) {
        int n = Math.min(amount, stack.func_190916_E());
        ItemStack part = stack.func_77946_l();
        part.func_190920_e(n);
        stack.func_190918_g(n);
        return part;
    }

    /**
     * A click in the menu. PICKUP: dragType 0 is a left click (whole stack), 1 a right click (half / one);
     * slot -999 is outside the window (drops the carried stack). QUICK_MOVE is a shift-click. THROW drops
     * from a slot. Returns a copy of the slot's stack before the click.
     */
    public ItemStack func_184996_a(int slotId, int dragType, ClickType clickType, PlayerEntity player) {
        PlayerInventory inv = player.field_71071_by;
        ItemStack result = ItemStack.field_190927_a;
        if (clickType == ClickType.PICKUP && (dragType == 0 || dragType == 1)) {
            if (slotId == -999) {
                ItemStack carried = inv.func_70445_o();
                if (!carried.func_190926_b()) {
                    if (dragType == 0) {
                        player.func_71019_a(carried, true);
                        inv.func_70437_b(ItemStack.field_190927_a);
                    } else {
                        player.func_71019_a(split(carried, 1), true);
                        if (carried.func_190926_b()) inv.func_70437_b(ItemStack.field_190927_a);
                    }
                }
                return result;
            }
            if (slotId < 0) return result;
            Slot slot = field_75151_b.get(slotId);
            ItemStack inSlot = slot.func_75211_c();
            ItemStack carried = inv.func_70445_o();
            if (!inSlot.func_190926_b()) result = inSlot.func_77946_l();
            if (inSlot.func_190926_b()) {
                if (!carried.func_190926_b() && slot.func_75214_a(carried)) {
                    int n = dragType == 0 ? carried.func_190916_E() : 1;
                    n = Math.min(n, slot.func_178170_b(carried));
                    slot.func_75215_d(split(carried, n));
                    if (carried.func_190926_b()) inv.func_70437_b(ItemStack.field_190927_a);
                }
            } else if (slot.func_82869_a(player)) {
                if (carried.func_190926_b()) {
                    int n = dragType == 0 ? inSlot.func_190916_E() : (inSlot.func_190916_E() + 1) / 2;
                    ItemStack taken = slot.func_75209_a(n);
                    inv.func_70437_b(taken);
                    slot.func_190901_a(player, taken);
                } else if (slot.func_75214_a(carried)) {
                    if (ItemStack.canMerge(inSlot, carried)) {
                        int n = dragType == 0 ? carried.func_190916_E() : 1;
                        n = Math.min(n, slot.func_178170_b(carried) - inSlot.func_190916_E());
                        if (n > 0) {
                            carried.func_190918_g(n);
                            inSlot.grow(n);
                            if (carried.func_190926_b()) inv.func_70437_b(ItemStack.field_190927_a);
                        }
                    } else if (carried.func_190916_E() <= slot.func_178170_b(carried)) {
                        slot.func_75215_d(carried);
                        inv.func_70437_b(inSlot);
                    }
                } else if (ItemStack.canMerge(inSlot, carried) && carried.getMaxStackSize() > 1) {
                    int n = inSlot.func_190916_E();
                    if (n + carried.func_190916_E() <= carried.getMaxStackSize()) {
                        carried.grow(n);
                        ItemStack taken = slot.func_75209_a(n);
                        slot.func_190901_a(player, taken);
                    }
                }
            }
            slot.func_75218_e();
            return result;
        }
        if (clickType == ClickType.QUICK_MOVE && (dragType == 0 || dragType == 1)) {
            if (slotId < 0) return result;
            Slot slot = field_75151_b.get(slotId);
            if (!slot.func_82869_a(player)) return result;
            ItemStack moved = func_82846_b(player, slotId);
            while (!moved.func_190926_b() && slot.func_75211_c().func_77973_b() == moved.func_77973_b()
                    && !slot.func_75211_c().func_190926_b()) {
                result = moved.func_77946_l();
                moved = func_82846_b(player, slotId);
            }
            if (!moved.func_190926_b()) result = moved.func_77946_l();
            return result;
        }
        if (clickType == ClickType.THROW && inv.func_70445_o().func_190926_b() && slotId >= 0) {
            Slot slot = field_75151_b.get(slotId);
            if (slot.func_75216_d() && slot.func_82869_a(player)) {
                ItemStack thrown = slot.func_75209_a(dragType == 0 ? 1 : slot.func_75211_c().func_190916_E());
                slot.func_190901_a(player, thrown);
                player.func_71019_a(thrown, true);
            }
        }
        return result;
    }

    /** Merges the stack into slots start..end-1 (backwards when reverse): equal stacks first, then an empty slot. */
    protected boolean func_75135_a(ItemStack stack, int start, int end, boolean reverse) {
        boolean changed = false;
        if (stack.isStackable()) {
            int i = reverse ? end - 1 : start;
            while (!stack.func_190926_b() && (reverse ? i >= start : i < end)) {
                Slot slot = field_75151_b.get(i);
                ItemStack existing = slot.func_75211_c();
                if (ItemStack.canMerge(existing, stack)) {
                    int total = existing.func_190916_E() + stack.func_190916_E();
                    int max = stack.getMaxStackSize();
                    if (total <= max) {
                        stack.func_190920_e(0);
                        existing.func_190920_e(total);
                        slot.func_75218_e();
                        changed = true;
                    } else if (existing.func_190916_E() < max) {
                        stack.func_190918_g(max - existing.func_190916_E());
                        existing.func_190920_e(max);
                        slot.func_75218_e();
                        changed = true;
                    }
                }
                i += reverse ? -1 : 1;
            }
        }
        if (!stack.func_190926_b()) {
            int i = reverse ? end - 1 : start;
            while (reverse ? i >= start : i < end) {
                Slot slot = field_75151_b.get(i);
                if (slot.func_75211_c().func_190926_b() && slot.func_75214_a(stack)) {
                    slot.func_75215_d(split(stack, Math.min(stack.func_190916_E(), slot.func_75219_a())));
                    changed = true;
                    break;
                }
                i += reverse ? -1 : 1;
            }
        }
        return changed;
    }
}
