package com.velvavia.mmcurios.util;

import com.velvavia.mmcurios.item.RingOfCursedTidesItem;

import net.minecraft.entity.player.PlayerEntity;

import top.theillusivec4.curios.api.CuriosApi;

/**
 * 饰品增益辅助类。
 *
 * <p>用于统一检测 Ring of the Cursed Tides 装备情况并计算加成。
 *
 * <p>加成汇总表：
 * <ul>
 *   <li>Doriki +50%</li>
 *   <li>Belly +50%</li>
 *   <li>Haki 经验 +25%</li>
 *   <li>CD +25%</li>
 * </ul>
 */
public class CursedTidesBonusHelper {

    /** Doriki 加成倍率 */
    public static final float DORIKI_MULTIPLIER = 1.5f;

    /** Belly 入账加成倍率 */
    public static final float BELLY_MULTIPLIER = 1.5f;

    /** Haki 经验加成倍率 */
    public static final float HAKI_MULTIPLIER = 1.25f;

    /** CD 延长倍率 */
    public static final float COOLDOWN_MULTIPLIER = 1.25f;

    /**
     * 检测玩家是否装备了 Ring of the Cursed Tides。
     *
     * @param player 玩家实例（null 安全）
     * @return 若装备了戒指则返回 true；未装备或 player 为 null 时返回 false
     */
    public static boolean hasRingOfCursedTides(PlayerEntity player) {
        if (player == null) return false;
        // instanceof also matches subclasses of RingOfCursedTidesItem. A null player never reaches
        // the Curios lookup.
        return CuriosApi.getCuriosHelper()
                .findEquippedCurio(
                    stack -> stack.func_77973_b() instanceof RingOfCursedTidesItem,
                    player)
                .isPresent();
    }

    /**
     * 返回加成后的 Doriki 值。
     *
     * <p>若玩家未装备戒指，原样返回 {@code baseDoriki}。
     *
     * @param player    玩家实例
     * @param baseDoriki 基础 Doriki 值
     * @return 加成后的值（× {@value #DORIKI_MULTIPLIER}）
     */
    public static double getBoostedDoriki(PlayerEntity player, double baseDoriki) {
        // Each getter calls the Curios lookup again. A caller applying several bonuses does one
        // lookup per call.
        return hasRingOfCursedTides(player) ? baseDoriki * DORIKI_MULTIPLIER : baseDoriki;
    }

    /**
     * 返回加成后的 Belly 金额。
     *
     * <p>若玩家未装备戒指，原样返回 {@code baseBelly}。
     *
     * @param player     玩家实例
     * @param baseBelly  基础 Belly 金额
     * @return 加成后的金额（× {@value #BELLY_MULTIPLIER}）
     */
    public static long getBoostedBelly(PlayerEntity player, long baseBelly) {
        // long times float is computed in float, and the cast truncates toward zero. For example,
        // 3 gives 4.5, which becomes 4. Amounts above about 16.7 million (2^24) lose exact
        // precision.
        return hasRingOfCursedTides(player) ? (long)(baseBelly * BELLY_MULTIPLIER) : baseBelly;
    }

    /**
     * 返回加成后的 Haki 经验值。
     *
     * <p>若玩家未装备戒指，原样返回 {@code baseExp}。
     *
     * @param player  玩家实例
     * @param baseExp 基础经验值
     * @return 加成后的经验值（× {@value #HAKI_MULTIPLIER}）
     */
    public static float getBoostedHakiExp(PlayerEntity player, float baseExp) {
        // Same rule as the other bonuses. Without the ring, baseExp is returned unchanged,
        // including zero or negative values.
        return hasRingOfCursedTides(player) ? baseExp * HAKI_MULTIPLIER : baseExp;
    }

    /**
     * 返回延长后的 CD。
     *
     * <p>若玩家未装备戒指，原样返回 {@code baseCooldown}。
     *
     * @param player       玩家实例
     * @param baseCooldown 基础 CD
     * @return 延长后的 CD（× {@value #COOLDOWN_MULTIPLIER}）
     */
    public static double getExtendedCooldown(PlayerEntity player, double baseCooldown) {
        // The multiplier lengthens the cooldown, so the ring is a penalty here. For example, a
        // base of 20 becomes 25.
        return hasRingOfCursedTides(player) ? baseCooldown * COOLDOWN_MULTIPLIER : baseCooldown;
    }
}
