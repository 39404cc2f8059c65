// Stand-in for Minecraft's ItemGroup: a creative tab with a label, an icon, an optional search bar and the items that fill it.
package net.minecraft.item;

import net.minecraft.util.NonNullList;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.TranslationTextComponent;

public abstract class ItemGroup {
    private final String label;
    private ItemStack icon;

    public ItemGroup(String label) {
        this.label = label;
    }

    /** Makes the icon stack. */
    public abstract ItemStack func_78016_d();

    /** Host: the icon, made once on first request. */
    public ItemStack getIcon() {
        if (icon == null || icon.func_190926_b()) icon = func_78016_d();
        return icon;
    }

    public boolean hasSearchBar() {
        return false;
    }

    /** Host: the tab's title, lang key "itemGroup.<label>". */
    public ITextComponent getDisplayName() {
        return new TranslationTextComponent("itemGroup." + label);
    }

    /** Host: what the open tab shows - each registered item, in registration order, adds its stacks for this tab. */
    public void fill(NonNullList<ItemStack> items) {
        for (Item item : Item.getRegisteredItems()) {
            item.func_150895_a(this, items);
        }
    }

    @Override
    public String toString() {
        return "ItemGroup[" + label + "]";
    }
}
