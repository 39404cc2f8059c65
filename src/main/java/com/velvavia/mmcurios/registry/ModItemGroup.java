/*
 * Defines one creative tab, labelled "mmcurios", that has a search bar and uses a fresh Golden
 * Bubbly Coral stack as its icon.
 */
package com.velvavia.mmcurios.registry;

import net.minecraft.item.ItemGroup;
import net.minecraft.item.ItemStack;

// 创造模式物品栏 Tab 的定义类。
public final class ModItemGroup {

    // 工具类，禁止实例化
    private ModItemGroup() {}

    // 物品栏的创建通过继承 ItemGroup，并重写图标方法。
    public static final ItemGroup MMNM_CURIOS = new ItemGroup("mmcurios") {
        @Override
        public ItemStack func_78016_d() {
            // This is read through the item's RegistryObject, so item registration must already
            // have run.
            return new ItemStack(ModItems.GOLDEN_BUBBLY_CORAL.get());
        }

        // "true" 表示该物品栏显示搜索框，"false" 则相反。
        @Override
        public boolean hasSearchBar() {
            return true;
        }
    };
}
