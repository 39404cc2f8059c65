// Stand-in for MineMineNoMi's TradeEntry: one trader offer, a stack whose "price" and "isInfinite" tags give its price and unlimited stock.
package xyz.pixelatedw.mineminenomi.api;

import net.minecraft.item.ItemStack;
import net.minecraft.nbt.CompoundNBT;

public class TradeEntry {

    private final ItemStack stack;
    private final int price;
    private final boolean infinite;

    public TradeEntry(ItemStack stack) {
        this.stack = stack;
        CompoundNBT tag = stack.func_77978_p();
        this.price = tag != null ? tag.func_74762_e("price") : 0;
        this.infinite = tag != null && tag.func_74767_n("isInfinite");
    }

    public ItemStack getItemStack() {
        return this.stack;
    }

    public int getPrice() {
        return this.price;
    }

    public boolean hasInfiniteStock() {
        return this.infinite;
    }

    // The stock left is the stack's count.
    public int getCount() {
        return this.stack.func_190916_E();
    }

    public void setCount(int count) {
        this.stack.func_190920_e(count);
    }
}
