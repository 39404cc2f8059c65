package com.velvavia.mmcurios.util;

import com.velvavia.mmcurios.registry.ModItems;

import java.util.concurrent.atomic.AtomicBoolean;

import net.minecraft.entity.LivingEntity;

import top.theillusivec4.curios.api.CuriosApi;

/**
 * 饰品增益通用辅助类。
 *
 * <p>当前支持的饰品增益：
 * <ul>
 *   <li>SANJIS_PBS — 层数 ×1.5</li>
 * </ul>
 */
public final class CurioStackBonusHelper {

    private CurioStackBonusHelper() {}

    /**
     * 检测实体是否装备了 SANJIS_PBS。
     *
     * @param entity 实体（null 安全）
     * @return 装备了该饰品时返回 true
     */
    public static boolean hasSanjisPbs(LivingEntity entity) {
        if (entity == null) {
            return false;
        }
        // A lambda cannot assign to a local variable, so a mutable holder records whether a match
        // was found.
        AtomicBoolean found = new AtomicBoolean(false);
        CuriosApi.getCuriosHelper()
                .findEquippedCurio(stack -> stack.func_77973_b() == ModItems.SANJIS_PBS.get(), entity)
                .ifPresent(result -> found.set(true));
        return found.get();
    }

    /**
     * 获取带 SANJIS_PBS 加成的层数。
     *
     * <p>计算公式：{@code round(baseStacks * 1.5)}。
     * 例如：base=8 → boosted=12；base=7 → boosted=11。
     *
     * @param entity     实体（null 安全）
     * @param baseStacks 基础层数
     * @return 修正后的层数；未携带该饰品时返回原值
     */
    public static int getBoostedStacks(LivingEntity entity, int baseStacks) {
        if (!hasSanjisPbs(entity)) {
            return baseStacks;
        }
        // Math.round on a float rounds halves upward. For example, 7×1.5=10.5 gives 11, and
        // -3×1.5=-4.5 gives -4.
        return Math.round(baseStacks * 1.5f);
    }
}
