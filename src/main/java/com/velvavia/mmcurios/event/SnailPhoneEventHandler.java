/*
 * Lets a player wearing a snail phone curio open a black-market trade screen by typing the code
 * stored in the phone's NBT into chat. The chat message is cancelled, and a trade seed and refresh
 * deadline kept on the phone's own tag feed the offer generator. A trader entity is then created
 * at the player's position and added to the world before two packets open its screen and send the
 * offers. Until the deadline passes, each use rebuilds the offers from the same stored seed.
 */
package com.velvavia.mmcurios.event;

import com.velvavia.mmcurios.entity.BlackMarketTraderEntity;
import com.velvavia.mmcurios.item.SnailPhoneItem;
import com.velvavia.mmcurios.registry.ModEntities;
import com.velvavia.mmcurios.trade.BlackMarketTradePool;

import java.util.List;
import java.util.Optional;
import java.util.Random;

import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.util.text.TextFormatting;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.event.ServerChatEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import org.apache.commons.lang3.tuple.ImmutableTriple;

import top.theillusivec4.curios.api.CuriosApi;

import xyz.pixelatedw.mineminenomi.api.TradeEntry;
import xyz.pixelatedw.mineminenomi.packets.server.trade.SUpdateTraderOffersPacket;
import xyz.pixelatedw.mineminenomi.packets.server.ui.SOpenTraderScreenPacket;
import xyz.pixelatedw.mineminenomi.wypi.WyNetwork;

@Mod.EventBusSubscriber(modid = "mmcurios")
public class SnailPhoneEventHandler {

    // 5 minutes to 15 minutes (in ticks)
    private static final int MIN_REFRESH_TICKS = 6000; 
    /**
     * Both bounds are inclusive: the delay below is 6000 plus nextInt(12001), so it falls between
     * 6000 and 18000 ticks.
     */
    private static final int MAX_REFRESH_TICKS = 18000;
    
    // Random trade count boundaries
    private static final int MIN_TRADES = 8;
    /**
     * Passed as-is to BlackMarketTradePool.generateRandomTrades, which decides how these bounds
     * are applied.
     */
    private static final int MAX_TRADES = 15;

    @SubscribeEvent
    public static void onPlayerChat(ServerChatEvent event) {
        ServerPlayerEntity player = event.getPlayer();
        // Trimmed so spaces typed around the code still match.
        String message = event.getMessage().trim();

        Optional<ImmutableTriple<String, Integer, ItemStack>> curioResult = 
            CuriosApi.getCuriosHelper().findEquippedCurio(stack -> stack.func_77973_b() instanceof SnailPhoneItem, player);

        if (curioResult.isPresent()) {
            ItemStack phone = curioResult.get().getRight();
            // A phone with no tag, or no BlackMarketCode entry, never opens the market, whatever
            // the message.
            if (phone.func_77942_o() && phone.func_77978_p().func_74764_b("BlackMarketCode")) {
                String code = phone.func_77978_p().func_74779_i("BlackMarketCode");
                
                // Either the bare code or the code prefixed with '!' is accepted; the match is
                // exact and case-sensitive.
                if (message.equals(code) || message.equals("!" + code)) {
                    // Cancelling keeps the code from being broadcast to other players in chat.
                    event.setCanceled(true);
                    
                    // Seed and deadline are read from and written to this tag, so they persist on
                    // the phone stack itself.
                    CompoundNBT tag = phone.func_196082_o();
                    long currentTime = player.field_70170_p.func_82737_E();
                    // Missing long entries read as 0, so a phone that has never been used has
                    // deadline 0 and seed 0 and takes the refresh branch on first use.
                    long nextRefreshTime = tag.func_74763_f("BlackMarketRefreshAt");
                    long lastSeed = tag.func_74763_f("BlackMarketTradeSeed");
                    
                    // 1. CHECK IF REFRESH IS NEEDED
                    // If time is up, or no seed exists, generate a new "Session"
                    if (currentTime >= nextRefreshTime || lastSeed == 0) {
                        Random random = new Random();
                        lastSeed = random.nextLong(); // Generate new random seed
                        
                        // Save new seed
                        tag.func_74772_a("BlackMarketTradeSeed", lastSeed);
                        
                        // Schedule next refresh (Random between 5 and 15 mins)
                        int scheduleDelay = MIN_REFRESH_TICKS + random.nextInt(MAX_REFRESH_TICKS - MIN_REFRESH_TICKS + 1);
                        // Example: at time 100000 with a drawn delay of 9000, 109000 is stored,
                        // and every use before then reuses the saved seed.
                        tag.func_74772_a("BlackMarketRefreshAt", currentTime + scheduleDelay);
                    }

                    // 2. GENERATE TRADES (Deterministic based on Seed)
                    // We use the seed here so the list stays the same if the server restarts
                    Random tradeRandom = new Random(lastSeed);
                    
                    // Randomly select how many items to show (between 8 and 15)
                    List<TradeEntry> offers = BlackMarketTradePool.generateRandomTrades(tradeRandom, MIN_TRADES, MAX_TRADES);
                    
                    // 3. SPAWN TRADER
                    ServerWorld serverWorld = (ServerWorld) player.field_70170_p;
                    BlackMarketTraderEntity trader = ModEntities.BLACK_MARKET_TRADER.get().func_200721_a(serverWorld);
                    
                    // If the entity cannot be created, the message stays cancelled and any new
                    // seed is still saved, but no screen opens.
                    if (trader == null) return;

                    // Placed exactly at the player's coordinates with zero yaw and pitch.
                    trader.func_70012_b(player.func_226277_ct_(), player.func_226278_cu_(), player.func_226281_cx_(), 0, 0);
                    trader.setTradingItems(offers);
                    // Added to the world before the packets below, which refer to the trader by
                    // its entity id.
                    serverWorld.func_217376_c(trader);

                    WyNetwork.sendTo(new SOpenTraderScreenPacket(trader.func_145782_y()), player);
                    // Sent after the open-screen packet, with the same entity id and the same
                    // offer list handed to the trader.
                    WyNetwork.sendTo(new SUpdateTraderOffersPacket(trader.func_145782_y(), offers), player);
                    
                    player.func_146105_b(new StringTextComponent("Gacha! Connected to the Black Market...").func_240699_a_(TextFormatting.DARK_PURPLE), true);
                }
            }
        }
    }
}
