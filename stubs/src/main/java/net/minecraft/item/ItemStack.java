// Stand-in for Minecraft's ItemStack: a count of an item with an optional NBT tag (enchantments live in the tag).
package net.minecraft.item;

import javax.annotation.Nullable;

import net.minecraft.enchantment.Enchantment;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.nbt.ListNBT;
import net.minecraft.util.IItemProvider;
import net.minecraft.util.text.ITextComponent;

public final class ItemStack {
    public static final ItemStack field_190927_a = new ItemStack((IItemProvider) null, 0);

    private final Item item;
    private int count;
    private CompoundNBT tag;

    public ItemStack(IItemProvider item) {
        this(item, 1);
    }

    public ItemStack(IItemProvider item, int count) {
        this.item = item == null ? Items.AIR : item.func_199767_j();
        this.count = count;
    }

    /** The item (air when empty). */
    public Item func_77973_b() {
        return func_190926_b() ? Items.AIR : item;
    }

    /** Is empty: air, or a count of 0 or less. */
    public boolean func_190926_b() {
        return this == field_190927_a || item == Items.AIR || count <= 0;
    }

    /** Count. */
    public int func_190916_E() {
        return func_190926_b() ? 0 : count;
    }

    /** Set count. */
    public void func_190920_e(int count) {
        if (this != field_190927_a) this.count = count;
    }

    /** Host: grow by amount. */
    public void grow(int amount) {
        func_190920_e(count + amount);
    }

    /** Shrink by amount. */
    public void func_190918_g(int amount) {
        func_190920_e(count - amount);
    }

    /** Host: the item's max stack size. */
    public int getMaxStackSize() {
        return func_77973_b().getMaxStackSize();
    }

    /** Host: can hold more than one. */
    public boolean isStackable() {
        return getMaxStackSize() > 1;
    }

    /** Host: same item and equal tags (a missing tag equals an empty one), so the two could share a stack. */
    public static boolean canMerge(ItemStack a, ItemStack b) {
        if (a.func_190926_b() || b.func_190926_b()) return false;
        if (a.func_77973_b() != b.func_77973_b()) return false;
        CompoundNBT ta = a.tag == null ? new CompoundNBT() : a.tag;
        CompoundNBT tb = b.tag == null ? new CompoundNBT() : b.tag;
        return ta.equals(tb);
    }

    /** Copy, with the tag copied deeply. */
    public ItemStack func_77946_l() {
        if (func_190926_b()) return field_190927_a;
        ItemStack copy = new ItemStack(item, count);
        if (tag != null) copy.tag = tag.func_74737_b();
        return copy;
    }

    /** The tag, or null. */
    @Nullable
    public CompoundNBT func_77978_p() {
        return tag;
    }

    /** Has a tag. */
    public boolean func_77942_o() {
        return !func_190926_b() && tag != null;
    }

    /** The tag, made and attached when missing (the empty stack gives a detached one). */
    public CompoundNBT func_196082_o() {
        if (this == field_190927_a) return new CompoundNBT();
        if (tag == null) tag = new CompoundNBT();
        return tag;
    }

    /** Set tag (null removes it). */
    public void func_77982_d(@Nullable CompoundNBT tag) {
        if (this != field_190927_a) this.tag = tag;
    }

    /** The compound under key in the tag, or null. */
    @Nullable
    public CompoundNBT func_179543_a(String key) {
        return tag != null && tag.get(key) instanceof CompoundNBT ? (CompoundNBT) tag.get(key) : null;
    }

    /** Removes key from the tag (the tag itself stays, even when emptied). */
    public void func_196083_e(String key) {
        if (tag != null) tag.func_82580_o(key);
    }

    /** Adds an enchantment: appends {id, lvl} to the tag's "Enchantments" list. */
    public void func_77966_a(Enchantment enchantment, int level) {
        CompoundNBT root = func_196082_o();
        ListNBT list = root.func_150295_c("Enchantments", 10);
        CompoundNBT entry = new CompoundNBT();
        entry.func_74778_a("id", String.valueOf(enchantment.getRegistryName()));
        entry.func_74768_a("lvl", level);
        list.add(entry);
        root.func_218657_a("Enchantments", list);
    }

    /** Host: has at least one stored enchantment. */
    public boolean isEnchanted() {
        return tag != null && !tag.func_150295_c("Enchantments", 10).isEmpty();
    }

    /** Shows the enchantment glint (asks the item). */
    public boolean func_77962_s() {
        return func_77973_b().func_77636_d(this);
    }

    /** Is food. */
    public boolean func_222117_E() {
        return func_77973_b().func_219971_r();
    }

    /** Host: the item's display name for this stack. */
    public ITextComponent getDisplayName() {
        // Unlike Minecraft, a custom name in the tag's display compound is ignored; the item's
        // name is always used.
        return func_77973_b().func_200295_i(this);
    }

    @Override
    public String toString() {
        return func_190916_E() + " " + func_77973_b() + (tag != null ? " " + tag : "");
    }
}
