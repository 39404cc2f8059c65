// Stand-in for Minecraft's Item: one kind of item with its properties (stack size, durability, group, rarity) and overridable behaviour.
package net.minecraft.item;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.util.ActionResult;
import net.minecraft.util.Hand;
import net.minecraft.util.IItemProvider;
import net.minecraft.util.NonNullList;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.TranslationTextComponent;
import net.minecraft.world.World;
import net.minecraftforge.registries.IForgeRegistryEntry;

public class Item implements IItemProvider, IForgeRegistryEntry<Item> {
    private static final List<Item> CONSTRUCTED = new ArrayList<>();

    private final int maxStackSize;
    private final ItemGroup group;
    private final Rarity rarity;
    private final Food food;
    private ResourceLocation registryName;

    public Item(Item.Properties properties) {
        this.maxStackSize = properties.maxStackSize;
        this.group = properties.group;
        this.rarity = properties.rarity;
        this.food = properties.food;
        synchronized (CONSTRUCTED) {
            CONSTRUCTED.add(this);
        }
    }

    /** Host: every item that has a registry name, in the order the items were made. */
    public static List<Item> getRegisteredItems() {
        List<Item> result = new ArrayList<>();
        synchronized (CONSTRUCTED) {
            for (Item item : CONSTRUCTED) {
                if (item.registryName != null) result.add(item);
            }
        }
        return result;
    }

    @Override
    public Item func_199767_j() {
        return this;
    }

    @Override
    public Item setRegistryName(ResourceLocation name) {
        if (this.registryName != null) throw new IllegalStateException("registry name already set: " + this.registryName);
        this.registryName = name;
        return this;
    }

    @Nullable
    @Override
    public ResourceLocation getRegistryName() {
        return registryName;
    }

    public int getMaxStackSize() {
        return maxStackSize;
    }

    /** Is food. */
    public boolean func_219971_r() {
        return food != null;
    }

    @Nullable
    public Food func_219967_s() {
        return food;
    }

    /** Translation key: "item.<namespace>.<path>". */
    public String func_77658_a() {
        return registryName == null ? "item.unregistered" : "item." + registryName.func_110624_b() + "." + registryName.func_110623_a();
    }

    /** Display name of a stack of this item. */
    public ITextComponent func_200295_i(ItemStack stack) {
        return new TranslationTextComponent(func_77658_a());
    }

    /** Adds tooltip lines. */
    public void func_77624_a(ItemStack stack, @Nullable World world, List<ITextComponent> tooltip, ITooltipFlag flag) {
    }

    /** Ticks while the stack sits in an entity's inventory. */
    public void func_77663_a(ItemStack stack, World world, Entity entity, int slot, boolean selected) {
    }

    /** Right-click with the item: passes by default. */
    public ActionResult<ItemStack> func_77659_a(World world, PlayerEntity player, Hand hand) {
        // Unlike Minecraft, right-clicking food does not start eating; every item passes.
        return ActionResult.func_226250_c_(player.func_184586_b(hand));
    }

    /** How many ticks the item can be used (0: not usable; food: 32). */
    public int func_77626_a(ItemStack stack) {
        // Unlike Minecraft, fast-eating food also takes 32 ticks here, not 16.
        return food != null ? 32 : 0;
    }

    /** Called when the entity stops using the item before the duration ran out. */
    public void func_77615_a(ItemStack stack, World world, LivingEntity entity, int timeLeft) {
    }

    /** Called when the use duration ran out; returns the resulting stack (food is eaten by the entity). */
    public ItemStack func_77654_b(ItemStack stack, World world, LivingEntity entity) {
        return this.func_219971_r() ? entity.func_213357_a(world, stack) : stack;
    }

    /** Shows the enchantment glint: when enchanted, by default. */
    public boolean func_77636_d(ItemStack stack) {
        return stack.isEnchanted();
    }

    /** Adds this item's stacks for the creative tab. */
    public void func_150895_a(ItemGroup group, NonNullList<ItemStack> items) {
        if (this.func_194125_a(group)) {
            items.add(new ItemStack(this));
        }
    }

    protected boolean func_194125_a(ItemGroup group) {
        // Unlike Minecraft, the search tab gets no items unless it is the item's own group.
        return group != null && group == this.group;
    }

    @Override
    public String toString() {
        return registryName == null ? "unregistered item" : registryName.toString();
    }

    public static class Properties {
        private int maxStackSize = 64;
        private ItemGroup group;
        private Rarity rarity = Rarity.COMMON;
        private Food food;

        /** Max stack size. */
        public Item.Properties func_200917_a(int maxStackSize) {
            this.maxStackSize = maxStackSize;
            return this;
        }

        /** Creative tab. */
        public Item.Properties func_200916_a(ItemGroup group) {
            this.group = group;
            return this;
        }

        public Item.Properties func_208103_a(Rarity rarity) {
            this.rarity = rarity;
            return this;
        }

        /** Immune to fire and lava (accepted; nothing burns items here). */
        public Item.Properties func_234689_a_() {
            return this;
        }

        /** Host: makes the item edible. */
        public Item.Properties food(Food food) {
            this.food = food;
            return this;
        }
    }
}
