package com.velvavia.mmcurios.client;

import com.velvavia.mmcurios.item.DomShoesItem;
import com.velvavia.mmcurios.network.ModNetwork;
import com.velvavia.mmcurios.network.packets.CBoostPacket;
import com.velvavia.mmcurios.network.packets.CToggleRocketsPacket;

import java.util.concurrent.atomic.AtomicReference;

import net.minecraft.client.Minecraft;
import net.minecraft.client.settings.KeyBinding;
import net.minecraft.client.util.InputMappings;
import net.minecraft.item.ItemStack;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.InputEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.client.registry.ClientRegistry;
import net.minecraftforge.fml.common.Mod;

import org.lwjgl.glfw.GLFW;

import top.theillusivec4.curios.api.CuriosApi;

/**
 * Keybinds:
 *   R            — Toggle rockets ON/OFF (sent to the server)
 *   Double SPACE — Toggle rockets ON/OFF (quick double-tap)
 *   Hold SPACE   — Launch / sustain rocket flight (hold to keep flying)
 */
@Mod.EventBusSubscriber(modid = "mmcurios", value = Dist.CLIENT)
public class ModKeybinds {

    public static KeyBinding toggleRockets;

    // Double-tap SPACE detection
    private static int lastSpaceTick = -100;
    /**
     * At 20 ticks per second, 7 ticks is about 350 ms between presses.
     */
    private static final int DOUBLE_TAP_WINDOW_TICKS = 7; // ~350ms

    public static void init() {
        // R is the default key for rocket toggle
        toggleRockets = new KeyBinding(
                "key.mmcurios.toggle_rockets",
                InputMappings.Type.KEYSYM,
                GLFW.GLFW_KEY_R,
                "key.categories.mmcurios"
        );

        ClientRegistry.registerKeyBinding(toggleRockets);
    }

    // ── Key input event — R toggle & jump-press detection (for double-tap) ───

    @SubscribeEvent
    public static void onKeyInput(InputEvent.KeyInputEvent event) {
        Minecraft mc = Minecraft.func_71410_x();

        // No player or a screen is open → ignore
        if (mc.field_71439_g == null || mc.field_71462_r != null) return;

        // R → toggle rockets
        ItemStack domShoes = findDomShoes();
        // Toggles are only sent while shoes are worn, so an R press without them is consumed and
        // dropped.
        if (toggleRockets.func_151468_f()) {
            if (!domShoes.func_190926_b()) {
                ModNetwork.CHANNEL.sendToServer(new CToggleRocketsPacket());
            }
        }

        // SPACE double-tap → also toggle
        if (event.getKey() == GLFW.GLFW_KEY_SPACE && event.getAction() == GLFW.GLFW_PRESS) {
            // Player age in ticks is used as the clock, so the gap measures game time, not wall
            // time.
            int tick = mc.field_71439_g.field_70173_aa;
            if (!domShoes.func_190926_b()) {
                // lastSpaceTick starts at -100 so the very first press can never count as a
                // double-tap; a new player (respawn, dimension change) starts younger than the
                // stored tick, and that negative gap is no double-tap either.
                if (tick >= lastSpaceTick && tick - lastSpaceTick <= DOUBLE_TAP_WINDOW_TICKS) {
                    // Double-tap → toggle on/off
                    ModNetwork.CHANNEL.sendToServer(new CToggleRocketsPacket());
                }
                // Stored after the check so a third quick press toggles again against the second
                // one.
                lastSpaceTick = tick;
                // Single-press → fire rockets immediately (if ON)
                if (DomShoesItem.areRocketsEnabled(domShoes)) {
                    // This boost uses the state read before the toggle packet reaches the server,
                    // so a double-tap that turns rockets off can still fire once.
                    ModNetwork.CHANNEL.sendToServer(new CBoostPacket());
                }
            }
        }
    }

    // ── Client tick — rocket sustain while SPACE held ─────────────────────────

    @SubscribeEvent
    public static void onClientTick(TickEvent.ClientTickEvent event) {
        // Runs once per tick, on the END phase only, so a held SPACE sends at most one boost per
        // tick.
        if (event.phase != TickEvent.Phase.END) return;

        Minecraft mc = Minecraft.func_71410_x();

        // No player, a screen is open or the game is paused → skip
        if (mc.field_71439_g == null || mc.field_71462_r != null || mc.func_147113_T()) return;

        ItemStack domShoes = findDomShoes();
        if (domShoes.func_190926_b()) return;

        // Only send rocket boost packet if rockets are toggled ON
        if (DomShoesItem.areRocketsEnabled(domShoes) && mc.field_71474_y.field_74314_A.func_151470_d()) {
            // Sent every tick while jump is held; the server is expected to apply each as
            // sustained thrust.
            ModNetwork.CHANNEL.sendToServer(new CBoostPacket());
        }
    }

    // ── Helpers ───────────────────────────────────────────────────────────────

    private static ItemStack findDomShoes() {
        Minecraft mc = Minecraft.func_71410_x();
        if (mc.field_71439_g == null) return ItemStack.field_190927_a;
        // An AtomicReference is used only because the lambda cannot assign a local variable.
        AtomicReference<ItemStack> found = new AtomicReference<>(ItemStack.field_190927_a);
        CuriosApi.getCuriosHelper().findEquippedCurio(
                stack -> stack.func_77973_b() instanceof DomShoesItem,
                mc.field_71439_g
        ).ifPresent(result -> found.set(result.getRight()));
        // Returns the empty stack, never null, when no player exists or no shoes are equipped.
        return found.get();
    }
}
