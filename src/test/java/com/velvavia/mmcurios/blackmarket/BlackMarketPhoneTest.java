/*
 * Checks that a Snail Phone gets a six-digit Black Market code shown in its tooltip, whether it is
 * worn in a hands curio slot or carried in the main inventory. It also checks that typing that
 * code in chat is cancelled and summons a Black Market trader, whose offers hold until the phone's
 * refresh time. start() builds one world for every test and reads the worn phone's code, and say()
 * drives the chat and recovers the summoned trader from the screen packet. The world and the phone
 * persist between tests, so a refresh time one dial stamps on the phone is still there for the
 * next.
 */
package com.velvavia.mmcurios.blackmarket;

import static org.junit.jupiter.api.Assertions.*;

import com.velvavia.mmcurios.Game;
import com.velvavia.mmcurios.entity.BlackMarketTraderEntity;
import com.velvavia.mmcurios.registry.ModItems;

import java.util.*;
import java.util.stream.Collectors;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.text.ITextComponent;
import xyz.pixelatedw.mineminenomi.api.TradeEntry;
import xyz.pixelatedw.mineminenomi.items.AkumaNoMiItem;
import xyz.pixelatedw.mineminenomi.packets.server.ui.SOpenTraderScreenPacket;
import xyz.pixelatedw.mineminenomi.wypi.WyNetwork;

// Snail Phone code (worn or in the inventory) and the Black Market by chat.
class BlackMarketPhoneTest {
    static ServerPlayerEntity player;
    static ItemStack phone;
    static String code;
    static String heldCode;

    @BeforeAll
    static void start() {
        // Seed 42 fixes the world seed the code comes from; the seed test compares it with a fresh
        // server on seed 43.
        player = Game.start(42L);
        phone = Game.equip(player, "hands", ModItems.SNAIL_PHONE.get());
        heldCode = codeInInventory(Game.server, "Holder");
        code = phone.func_77978_p().func_74779_i("BlackMarketCode");
    }

    /**
     * Asks the item for its tooltip with the normal flag and joins the lines with "|", so "|Label"
     * matches the start of a line and endsWith checks the last line.
     */
    static String tooltip(ItemStack stack) {
        List<ITextComponent> lines = new ArrayList<>();
        stack.func_77973_b().func_77624_a(stack, player.field_70170_p, lines, ITooltipFlag.TooltipFlags.NORMAL);
        return lines.stream().map(ITextComponent::getString).collect(Collectors.joining("|"));
    }

    static String codeInInventory(MinecraftServer server, String name) {
        ServerPlayerEntity p = server.login(name);
        ItemStack stack = new ItemStack(ModItems.SNAIL_PHONE.get());
        // A phone not yet in any inventory must end its tooltip with "Connecting...", meaning it
        // has no code yet.
        assertTrue(tooltip(stack).endsWith("|Connecting..."));
        p.field_71071_by.func_70441_a(stack);
        server.tick();
        // Looks the phone up again by item instead of reading `stack`; get() fails the test when
        // no phone is found.
        return p.field_71071_by.field_70462_a.stream().filter(s -> s.func_77973_b() == ModItems.SNAIL_PHONE.get())
                .findFirst().get().func_77978_p().func_74779_i("BlackMarketCode");
    }

    // Chats; on a cancelled message returns the trader the screen packet names.
    static BlackMarketTraderEntity say(String message, boolean passes) {
        int sent = WyNetwork.SENT_TO_CLIENT.size();
        assertEquals(passes, Game.server.chat(player, message));
        // A passing message must send nothing, and a cancelled one exactly two packets, the first
        // of which is cast to the screen packet below.
        assertEquals(passes ? sent : sent + 2, WyNetwork.SENT_TO_CLIENT.size());
        if (passes) return null;
        int id = ((SOpenTraderScreenPacket) WyNetwork.SENT_TO_CLIENT.get(sent).packet).getTraderId();
        return (BlackMarketTraderEntity) Game.server.getWorld().func_73045_a(id);
    }

    static List<String> offers(BlackMarketTraderEntity trader) {
        return trader.getTradingItems().stream().map(e -> e.getItemStack() + "@" + e.getPrice()).collect(Collectors.toList());
    }

    @Test
    void phoneGetsSixDigitCodeFromTheWorldSeed() {
        // A leading digit from 1 to 9 and five more digits, so the code lies between 100000 and
        // 999999.
        assertTrue(code.matches("[1-9][0-9]{5}"), code);
        assertTrue(tooltip(phone).contains("|Black Market Dial Code: " + code + "|"));
        assertEquals(code, heldCode);
        assertNotEquals(code, codeInInventory(new MinecraftServer(43L), "Other"));
    }

    @Test
    void codeInChatSpawnsTraderWithSameOffersUntilRefresh() {
        long due = phone.func_77978_p().func_74763_f("BlackMarketRefreshAt"); // 0 unless dialled earlier
        // Moving time up to the stored refresh time (never backwards) makes the first dial here
        // get fresh stock and stamp a new refresh time.
        Game.server.getWorld().setGameTime(Math.max(due, player.field_70170_p.func_82737_E()));
        BlackMarketTraderEntity trader = say(code, false);
        assertEquals(player.func_226281_cx_(), trader.func_226281_cx_());
        assertEquals("Gacha! Connected to the Black Market...",
                player.actionBarMessages.get(player.actionBarMessages.size() - 1).getString());
        List<TradeEntry> offers = trader.getTradingItems();
        assertTrue(offers.size() >= 8 && offers.size() <= 16, "" + offers.size());
        long fruits = offers.stream().filter(e -> e.getItemStack().func_77973_b() instanceof AkumaNoMiItem).count();
        assertTrue(fruits == 2 || fruits == 3);
        offers.forEach(e -> assertTrue(e.getPrice() > 0 && e.hasInfiniteStock()));

        long refreshAt = phone.func_77978_p().func_74763_f("BlackMarketRefreshAt");
        long delay = refreshAt - player.field_70170_p.func_82737_E();
        // The refresh falls between 6000 and 18000 ticks after the dial.
        assertTrue(delay >= 6000 && delay <= 18000, "" + delay);
        assertTrue(tooltip(phone).contains("|Stock refreshes in: "));
        Game.server.getWorld().setGameTime(refreshAt - 1);
        // One tick early, leading spaces and a single "!" still dial, and the same offers come
        // back.
        assertEquals(offers(trader), offers(say("  !" + code, false)));
        Game.server.getWorld().setGameTime(refreshAt);
        assertTrue(tooltip(phone).endsWith("|New stock available!"));
        // At exactly refreshAt the stock counts as due, and a dial brings different offers.
        assertNotEquals(offers(trader), offers(say(code, false)));
    }

    @Test
    void otherMessagesPass() {
        say("hello " + code, true);
        // Text around the code, or a second "!", lets the message through.
        say("!!" + code, true);
        // The Holder's phone sits in its inventory, not in a curio slot.
        assertTrue(Game.server.chat(Game.server.login("Holder"), code));
    }

    @Test
    void traderDespawnsAfter2400Ticks() {
        BlackMarketTraderEntity trader = say(code, false);
        Game.tick(2400);
        assertSame(trader, Game.server.getWorld().func_73045_a(trader.func_145782_y()));
        Game.tick(1);
        // The trader is still there after 2400 ticks and gone one tick later.
        assertNull(Game.server.getWorld().func_73045_a(trader.func_145782_y()));
    }
}
