// Stand-in for Minecraft's PlayerInventory: 36 main slots (0-8 hotbar), 4 armor, 1 off hand, and the stack carried by the cursor.
package net.minecraft.entity.player;

import java.util.Arrays;
import java.util.List;

import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemStack;
import net.minecraft.util.NonNullList;

public class PlayerInventory implements IInventory {
    public final NonNullList<ItemStack> field_70462_a = NonNullList.func_191197_a(36, ItemStack.field_190927_a);
    public final NonNullList<ItemStack> field_70460_b = NonNullList.func_191197_a(4, ItemStack.field_190927_a);
    public final NonNullList<ItemStack> field_184439_c = NonNullList.func_191197_a(1, ItemStack.field_190927_a);
    private final List<NonNullList<ItemStack>> allInventories = Arrays.asList(field_70462_a, field_70460_b, field_184439_c);
    /** Selected hotbar slot, 0-8. */
    public int field_70461_c;
    public final PlayerEntity field_70458_d;
    private ItemStack itemStack = ItemStack.field_190927_a;

    public PlayerInventory(PlayerEntity player) {
        this.field_70458_d = player;
    }

    public ItemStack func_70448_g() {
        return field_70461_c >= 0 && field_70461_c < 9 ? field_70462_a.get(field_70461_c) : ItemStack.field_190927_a;
    }

    public int func_70447_i() {
        for (int i = 0; i < field_70462_a.size(); ++i) {
            if (field_70462_a.get(i).func_190926_b()) return i;
        }
        return -1;
    }

    private boolean canMergeStacks(ItemStack existing, ItemStack stack) {
        return ItemStack.canMerge(existing, stack) && existing.isStackable()
                && existing.func_190916_E() < existing.getMaxStackSize();
    }

    /** The slot a stack would join: the selected slot, the off hand, then the main slots in order; -1 if none. */
    public int func_70432_d(ItemStack stack) {
        if (canMergeStacks(func_70301_a(field_70461_c), stack)) return field_70461_c;
        if (canMergeStacks(func_70301_a(40), stack)) return 40;
        for (int i = 0; i < field_70462_a.size(); ++i) {
            if (canMergeStacks(field_70462_a.get(i), stack)) return i;
        }
        return -1;
    }

    /** Moves as much of the stack as one slot takes; returns what is left of its count. */
    private int storePartialItemStack(ItemStack stack) {
        int slot = func_70432_d(stack);
        if (slot == -1) slot = func_70447_i();
        if (slot == -1) return stack.func_190916_E();
        ItemStack existing = func_70301_a(slot);
        if (existing.func_190926_b()) {
            existing = stack.func_77946_l();
            existing.func_190920_e(0);
            func_70299_a(slot, existing);
        }
        int count = stack.func_190916_E();
        int room = existing.getMaxStackSize() - existing.func_190916_E();
        int moved = Math.min(count, room);
        if (moved <= 0) return count;
        existing.grow(moved);
        return count - moved;
    }

    /**
     * Adds the stack into the inventory, merging with equal stacks first, then empty slots. The given
     * stack shrinks by what went in; true when it all went in (creative players keep whatever did not fit out of sight).
     */
    public boolean func_70441_a(ItemStack stack) {
        if (stack.func_190926_b()) return false;
        int before;
        do {
            before = stack.func_190916_E();
            stack.func_190920_e(storePartialItemStack(stack));
        } while (!stack.func_190926_b() && stack.func_190916_E() < before);
        if (!stack.func_190926_b() && field_70458_d != null && field_70458_d.field_71075_bZ.field_75098_d) {
            stack.func_190920_e(0);
            return true;
        }
        return stack.func_190926_b();
    }

    /** Gives each stack in the inventory its inventory tick. */
    public void func_70429_k() {
        for (NonNullList<ItemStack> list : allInventories) {
            for (int i = 0; i < list.size(); ++i) {
                ItemStack stack = list.get(i);
                if (!stack.func_190926_b()) {
                    // The selected flag is true only in the main list here; the game passes
                    // field_70461_c == i for every list, armor and off hand included.
                    stack.func_77973_b().func_77663_a(stack, field_70458_d.field_70170_p, field_70458_d, i, field_70461_c == i && list == field_70462_a);
                }
            }
        }
    }

    /** Throws every stack out around the player and empties the slots. */
    public void func_70436_m() {
        for (NonNullList<ItemStack> list : allInventories) {
            for (int i = 0; i < list.size(); ++i) {
                ItemStack stack = list.get(i);
                if (!stack.func_190926_b()) {
                    field_70458_d.func_146097_a(stack, true, false);
                    list.set(i, ItemStack.field_190927_a);
                }
            }
        }
    }

    /** The stack held by the mouse cursor in an open menu. */
    public ItemStack func_70445_o() {
        return itemStack;
    }

    public void func_70437_b(ItemStack stack) {
        this.itemStack = stack;
    }

    // ---- IInventory: 0-35 main, 36-39 armor, 40 off hand ----

    @Override
    public int func_70302_i_() {
        return field_70462_a.size() + field_70460_b.size() + field_184439_c.size();
    }

    private NonNullList<ItemStack> listFor(int index) {
        for (NonNullList<ItemStack> list : allInventories) {
            if (index < list.size()) return list;
            index -= list.size();
        }
        return null;
    }

    private int indexIn(int index) {
        for (NonNullList<ItemStack> list : allInventories) {
            if (index < list.size()) return index;
            index -= list.size();
        }
        return -1;
    }

    @Override
    public ItemStack func_70301_a(int index) {
        NonNullList<ItemStack> list = index < 0 ? null : listFor(index);
        return list == null ? ItemStack.field_190927_a : list.get(indexIn(index));
    }

    @Override
    public void func_70299_a(int index, ItemStack stack) {
        NonNullList<ItemStack> list = index < 0 ? null : listFor(index);
        if (list != null) list.set(indexIn(index), stack);
    }
}
