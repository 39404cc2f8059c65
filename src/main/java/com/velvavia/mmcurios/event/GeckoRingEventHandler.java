/*
 * Keeps a per-player countdown that starts when a wearer of a GeckoRingItem is hurt and ends by
 * calling GeckoRingItem.clearCooldown. onLivingHurt notifies the item and stores 40 ticks in a
 * static map under the player's func_110124_au key; onPlayerTick decrements that count once per
 * end-phase tick.
 */
package com.velvavia.mmcurios.event;

import com.velvavia.mmcurios.item.GeckoRingItem;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import top.theillusivec4.curios.api.CuriosApi;

/**
 * 壁虎指环事件监听器
 *
 * 当佩戴者受击时，通知壁虎指环并开始冷却计时。
 */
@Mod.EventBusSubscriber(modid = "mmcurios")
public class GeckoRingEventHandler {

    // 冷却持续时间（游戏刻）：2秒 = 40 tick
    private static final int COOLDOWN_DURATION = 40;

    // 存储每个玩家的冷却状态: UUID -> 剩余冷却ticks
    private static final Map<UUID, Integer> COOLDOWN_TIMERS =
        new HashMap<>();

    /**
     * A later hit replaces any remaining count with a fresh 40, so clearCooldown only runs 40
     * ticks after the last hit.
     */
    @SubscribeEvent
    public static void onLivingHurt(LivingHurtEvent event) {
        // 检查实体是否是玩家
        if (!(event.getEntity() instanceof PlayerEntity)) {
            return;
        }

        PlayerEntity player = (PlayerEntity) event.getEntity();

        // 检查是否戴上了壁虎指环
        boolean hasGeckoRing = CuriosApi.getCuriosHelper()
            .findEquippedCurio(s -> s.func_77973_b() instanceof GeckoRingItem, player)
            .isPresent();

        if (!hasGeckoRing) {
            return;
        }

        // 通知指环佩戴者受击
        GeckoRingItem.onPlayerHurt(player);

        // 开始冷却计时
        COOLDOWN_TIMERS.put(player.func_110124_au(), COOLDOWN_DURATION);
    }

    @SubscribeEvent
    public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
        // 只在服务端 tick 结束阶段处理（客户端玩家与服务端玩家 UUID 相同，否则冷却会倒数两次）
        if (event.phase != TickEvent.Phase.END || event.player.field_70170_p.field_72995_K) {
            return;
        }

        PlayerEntity player = event.player;
        UUID uuid = player.func_110124_au();

        // 处理冷却计时
        if (COOLDOWN_TIMERS.containsKey(uuid)) {
            // Example: a stored 40 becomes 39 on the first tick. On the 40th tick remaining
            // reaches 0, the entry is removed and clearCooldown runs, even if the ring was taken
            // off meanwhile.
            int remaining = COOLDOWN_TIMERS.get(uuid) - 1;

            if (remaining <= 0) {
                // 冷却结束
                COOLDOWN_TIMERS.remove(uuid);
                GeckoRingItem.clearCooldown(player);
            } else {
                COOLDOWN_TIMERS.put(uuid, remaining);
            }
        }
    }
}
