package com.velvavia.mmcurios.mixin;

import static net.minecraftforge.fml.network.NetworkDirection.*;
import static org.junit.jupiter.api.Assertions.*;
import static xyz.pixelatedw.mineminenomi.init.ModAbilityKeys.*;

import com.google.gson.*;
import com.velvavia.mmcurios.Game;
import com.velvavia.mmcurios.registry.*;
import java.io.InputStreamReader;
import java.lang.invoke.MethodType;
import java.lang.reflect.*;
import java.util.*;
import java.util.function.Supplier;
import org.junit.jupiter.api.*;
import org.spongepowered.asm.mixin.*;
import org.spongepowered.asm.mixin.gen.Accessor;
import org.spongepowered.asm.mixin.injection.*;
import org.spongepowered.asm.mixin.injection.callback.*;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.item.*;
import net.minecraftforge.fml.RegistryObject;
import net.minecraftforge.fml.network.*;
import top.theillusivec4.curios.api.CuriosApi;
import xyz.pixelatedw.mineminenomi.abilities.blackleg.SkywalkAbility;
import xyz.pixelatedw.mineminenomi.abilities.haki.KenbunshokuHakiAuraAbility;
import xyz.pixelatedw.mineminenomi.abilities.rokushiki.GeppoAbility;
import xyz.pixelatedw.mineminenomi.api.TradeEntry;
import xyz.pixelatedw.mineminenomi.api.abilities.*;
import xyz.pixelatedw.mineminenomi.api.abilities.components.*;
import xyz.pixelatedw.mineminenomi.api.entities.TraderEntity;
import xyz.pixelatedw.mineminenomi.data.entity.ability.AbilityDataCapability;
import xyz.pixelatedw.mineminenomi.data.entity.entitystats.*;
import xyz.pixelatedw.mineminenomi.data.entity.haki.HakiDataCapability;
import xyz.pixelatedw.mineminenomi.packets.client.trade.CBuyFromTraderPacket;
import xyz.pixelatedw.mineminenomi.packets.server.SSyncEntityStatsPacket;
import xyz.pixelatedw.mineminenomi.wypi.WyNetwork;

// The Observation Lens through the loader; the mixins for trader buying, the Water Backpack, Sanji's PBS, the Ring of Cursed
// Tides and the Observation Lens called as their woven targets would (nothing weaves here).
class MixinsTest {
    static ServerPlayerEntity player;

    @BeforeAll
    static void start() { player = Game.start(9L); }

    /**
     * Logs a new player in and equips the item in the named curio slot; a null from equip fails
     * the test.
     */
    static ServerPlayerEntity wearer(String name, String slot, RegistryObject<Item> item) {
        ServerPlayerEntity p = Game.server.login(name);
        assertNotNull(Game.equip(p, slot, item.get()));
        return p;
    }

    /**
     * Turns off access checks so private and static mixin fields can be set directly.
     */
    static Field field(Class<?> owner, String name) throws NoSuchFieldException {
        Field f = owner.getDeclaredField(name);
        f.setAccessible(true);
        return f;
    }

    // Calls a mixin's handler on `self`, or the static one when `self` is the mixin class.
    static Object call(Object self, String name, Object... args) throws Throwable {
        // Searches the class, then each superclass, and invokes the first declared method with
        // that name. Overloads are not told apart, and a name found nowhere ends in a
        // NullPointerException once the search passes Object.
        for (Class<?> c = self instanceof Class ? (Class<?>) self : self.getClass(); ; c = c.getSuperclass())
            for (Method m : c.getDeclaredMethods()) {
                if (!m.getName().equals(name)) continue;
                m.setAccessible(true);
                // The handler's own exception, not the reflection wrapper, reaches the test.
                try { return m.invoke(self instanceof Class ? null : self, args); } catch (InvocationTargetException e) { throw e.getCause(); }
            }
    }

    /**
     * Creates a fresh Kenbunshoku aura, equips it in the player's ability data and uses it, which
     * switches it on.
     */
    static IAbility aura(ServerPlayerEntity p) {
        IAbility aura = KenbunshokuHakiAuraAbility.INSTANCE.createAbility();
        AbilityDataCapability.get(p).equipAbility(aura);
        aura.use(p);
        return aura;
    }

    // overuse, aura on, continuity time, cooldown
    static String state(ServerPlayerEntity p, IAbility aura) {
        ContinuousComponent on = aura.getComponent(CONTINUOUS).get();
        return HakiDataCapability.get(p).getHakiOveruse() + " " + on.isContinuous() + " " + on.getContinueTime() + " "
                + aura.getComponent(COOLDOWN).get().getCooldown();
    }

    @Test
    void lensWearersAuraCostsOveruseAndNeverStaysOnCooldown() {
        ServerPlayerEntity seer = player, plain = Game.server.login("Plain");     // the client's player: both sides tick
        assertNotNull(Game.equip(seer, "face", ModItems.OBSERVATION_LENS.get()));
        IAbility aura = aura(seer), plainAura = aura(plain);
        Game.tick(60);
        // Both auras get a 100-tick cooldown started while they are still on.
        aura.getComponent(COOLDOWN).get().startCooldown(seer, 100);
        plainAura.getComponent(COOLDOWN).get().startCooldown(plain, 100);
        Game.tick(1);
        // After 61 ticks the plain aura reads continuity 61 and cooldown 99, while the lens
        // wearer's reads 0 and 0 at an overuse of 15.
        assertEquals("15 true 0.0 0.0", state(seer, aura));
        assertEquals("0 true 61.0 99.0", state(plain, plainAura));    // no lens: nothing changes
        HakiDataCapability.get(seer).setMaxOveruse(20);
        Game.tick(21);
        // With the maximum at 20, the next 21 ticks push overuse to 20 and switch the aura off,
        // and the cooldown stays 0.
        assertEquals("20 false 1.0 0.0", state(seer, aura));          // stopped at the maximum
    }

    // Woven, the packet implements the accessor, whose getters read its fields.
    static class WovenPacket extends CBuyFromTraderPacket implements CBuyFromTraderPacketAccessor {
        final int id, amount;
        final ItemStack stack;
        /**
         * Keeps its own copies of the arguments so the accessor getters return exactly what was
         * passed.
         */
        WovenPacket(int id, ItemStack stack, int amount) { super(id, stack, amount); this.id = id; this.stack = stack; this.amount = amount; }
        public int getTraderId() { return id; }
        public ItemStack getStack() { return stack; }
        public int getAmount() { return amount; }
    }

    // The woven handle: the HEAD callback, then the original unless cancelled. True when cancelled and handled.
    static boolean buy(TraderEntity trader, ItemStack stack, int amount, NetworkDirection direction) throws Throwable {
        // Cancellable, as the injected HEAD callback's would be.
        CallbackInfo ci = new CallbackInfo("handle", true);
        // The direction varies per call; the shared player is the sender.
        NetworkEvent.Context ctx = new NetworkEvent.Context(direction, player);
        CBuyFromTraderPacket msg = new WovenPacket(trader.func_145782_y(), stack, amount);
        call(CBuyFromTraderPacketMixin.class, "mmcurios$fixBuyNBTCopy", msg, (Supplier<NetworkEvent.Context>) () -> ctx, ci);
        if (!ci.isCancelled()) CBuyFromTraderPacket.handle(msg, () -> ctx);
        // True only when the handler both cancelled the original and marked the packet handled.
        return ci.isCancelled() && ctx.getPacketHandled();
    }

    /**
     * Sets the "price" and "isInfinite" tags on the stack and returns it so tests can watch its
     * count.
     */
    static ItemStack offer(TraderEntity trader, Item item, int count, int price, boolean infinite) {
        ItemStack stack = new ItemStack(item, count);
        stack.func_196082_o().func_74768_a("price", price);
        stack.func_196082_o().func_74757_a("isInfinite", infinite);
        trader.getTradingItems().add(new TradeEntry(stack));
        return stack;
    }

    /**
     * Spawns a Black Market trader dx blocks along x from the shared player; 4 is within reach and
     * 5.1 is not.
     */
    static TraderEntity trader(double dx) {
        TraderEntity trader = ModEntities.BLACK_MARKET_TRADER.get().func_200721_a(player.field_70170_p);
        trader.func_70107_b(player.func_226277_ct_() + dx, player.func_226278_cu_(), player.func_226281_cx_());
        player.field_70170_p.func_217376_c(trader);
        return trader;
    }

    static ItemStack held(Item item) {
        // get() fails the test when the item is absent.
        return player.field_71071_by.field_70462_a.stream().filter(s -> s.func_77973_b() == item).findFirst().get();
    }

    @Test
    void buyingGivesACleanCopyLowersStockAndTakesBelly() throws Throwable {
        TraderEntity trader = trader(4);
        ItemStack goods = offer(trader, Items.field_151042_j, 5, 100, false);
        goods.func_77978_p().func_74778_a("Keep", "me");
        IEntityStats stats = EntityStatsCapability.get(player);
        stats.setBelly(1000);
        int sent = WyNetwork.SENT_TO_CLIENT.size();
        assertTrue(buy(trader, new ItemStack(Items.field_151042_j), 2, PLAY_TO_SERVER));
        ItemStack bought = held(Items.field_151042_j);
        // Two at 100 each take 200 of the 1000 Belly, leaving 800 and three in stock; the copy
        // keeps the custom Keep tag while the price tags are gone.
        assertEquals("2{Keep:\"me\"} 3 800", bought.func_190916_E() + "" + bought.func_77978_p() + " " + goods.func_190916_E() + " " + stats.getBelly());
        // The first packet after the purchase syncs the stats to the client.
        assertTrue(WyNetwork.SENT_TO_CLIENT.get(sent).packet instanceof SSyncEntityStatsPacket);
        // a sold-out entry leaves the list; an emptied tag is dropped
        buy(trader, goods, 3, PLAY_TO_SERVER);
        offer(trader, Items.field_151062_by, 1, 10, true);
        buy(trader, new ItemStack(Items.field_151062_by), 1, PLAY_TO_SERVER);
        assertNull(held(Items.field_151062_by).func_77978_p());
        assertEquals(1, trader.getTradingItems().size());
        // The remaining three cost 300, leaving 500, and the infinite 10-Belly offer leaves 490;
        // only that infinite entry remains.
        assertEquals(490, stats.getBelly());
    }

    @Test
    void refusedPurchasesChangeNothing() throws Throwable {
        TraderEntity trader = trader(5.1);
        ItemStack goods = offer(trader, Items.field_196100_at, 5, 100, false);
        IEntityStats stats = EntityStatsCapability.get(player);
        List<ItemStack> slots = player.field_71071_by.field_70462_a;
        Supplier<String> state = () -> slots + " " + stats.getBelly() + " " + goods.func_190916_E();
        // 10^12 Belly, so no refusal below comes from the price.
        stats.setBelly(1_000_000_000_000L);
        String before = state.get();
        buy(trader, goods, 1, PLAY_TO_SERVER);                                  // out of reach
        // Moves the trader onto the player so that reach no longer refuses.
        trader.func_70107_b(player.func_226277_ct_(), player.func_226278_cu_(), player.func_226281_cx_());
        buy(trader, goods, -1, PLAY_TO_SERVER);
        buy(trader, goods, 6, PLAY_TO_SERVER);                                  // over the stock
        // 64 at 50,000,000 comes to 3,200,000,000, past Integer.MAX_VALUE (2,147,483,647).
        buy(trader, offer(trader, Items.field_190929_cY, 1, 50_000_000, true), 64, PLAY_TO_SERVER); // price over int
        // Sent toward the client, the packet is cancelled and handled yet changes nothing.
        assertTrue(buy(trader, goods, 1, PLAY_TO_CLIENT));
        assertEquals(before, state.get());
        stats.setBelly(99);
        buy(trader, goods, 1, PLAY_TO_SERVER);                                  // too poor
        stats.setBelly(1000);
        // Fills every empty slot among the first 36 with filler so no stack can be added.
        for (int i = 0; i < 36; i++) if (slots.get(i).func_190926_b()) slots.set(i, new ItemStack(Items.field_185157_bK));
        buy(trader, goods, 1, PLAY_TO_SERVER);                                  // no free slot
        slots.replaceAll(s -> s.func_77973_b() == Items.field_185157_bK ? ItemStack.field_190927_a : s);
        // Only the Belly set above differs from the starting state.
        assertEquals(before.replace(" 1000000000000 ", " 1000 "), state.get());
    }

    @Test
    void ringStretchesCooldownsAndLensSkipsTheAuraCooldown() throws Throwable {
        ServerPlayerEntity ringed = wearer("Ringed", "ring", ModItems.RING_OF_CURSED_TIDES), lensed = wearer("Lensed", "face", ModItems.OBSERVATION_LENS),
                plain = Game.server.login("Nobody");
        // An anonymous subclass supplies an instance to call the handler on.
        CooldownComponentMixin stretch = new CooldownComponentMixin() {};
        // The ring stretches 100 to 125, a factor of 1.25; without the ring 100 stays 100.
        assertEquals(125f, call(stretch, "modifyCooldown", 100f, ringed, 100f));
        assertEquals(100f, call(stretch, "modifyCooldown", 100f, plain, 100f));
        for (ServerPlayerEntity p : new ServerPlayerEntity[] {lensed, plain}) {
            CooldownComponent cooldown = KenbunshokuHakiAuraAbility.INSTANCE.createAbility().getComponent(COOLDOWN).get();
            call(new KenbunshokuHakiAuraAbilityMixin() {}, "mmcurios$skipCooldownWhenWearingLens", cooldown, p, 100f);
            // The lens wearer's aura cooldown is forced to 0; the plain player's stays 100.
            assertEquals(p == lensed ? 0f : 100f, cooldown.getCooldown());
        }
    }

    static boolean isInWater(LivingEntity entity, boolean original) throws Throwable {
        // Cancellable and carrying the original result, which the handler may replace.
        CallbackInfoReturnable<Boolean> cir = new CallbackInfoReturnable<>("isInWater", true, original);
        call(FishmanKarateHelperMixin.class, "onIsInWater", entity, cir);
        return cir.getReturnValue();
    }

    @Test
    void backpackMakesItsWearerCountAsInWater() throws Throwable {
        ServerPlayerEntity diver = wearer("Diver", "back", ModItems.WATER_BACKPACK);
        assertTrue(isInWater(diver, false));
        assertTrue(CuriosApi.getCuriosHelper().unequipCurio(diver, "back", 0));
        // With the backpack off, the original false comes through again.
        assertFalse(isInWater(diver, false));
    }

    // Woven, `this` is the Skywalk ability.
    static class WovenSkywalk extends SkywalkAbilityMixin implements IAbility {
        public AbilityCore<?> getCore() { return null; }
        public <C extends AbilityComponent> Optional<C> getComponent(AbilityComponentKey<C> key) { return null; }
        public void use(LivingEntity entity) {}
        public void tick(LivingEntity entity) {}
    }

    @Test
    void sanjisPbsBoostsJumpStacks() throws Throwable {
        ServerPlayerEntity runner = wearer("Runner", "feet", ModItems.SANJIS_PBS);
        WovenSkywalk sky = new WovenSkywalk();
        StackComponent stacks = SkywalkAbility.INSTANCE.createAbility().getComponent(STACK).get();
        // Without weaving, the mixin's fields are not bound to the ability's, so the stack
        // component and both MAX_JUMPS constants are copied in by hand.
        field(SkywalkAbilityMixin.class, "stackComponent").set(sky, stacks);
        field(SkywalkAbilityMixin.class, "MAX_JUMPS").set(null, field(SkywalkAbility.class, "MAX_JUMPS").get(null));
        field(GeppoAbilityMixin.class, "MAX_JUMPS").set(null, field(GeppoAbility.class, "MAX_JUMPS").get(null));
        CallbackInfoReturnable<Integer> geppo = new CallbackInfoReturnable<>("getMaxJumps", true);
        call(new GeppoAbilityMixin(), "mmcurios$boostGeppoStacks", runner, geppo);
        assertEquals(9, geppo.getReturnValue());                                // 6 x 1.5
        call(sky, "mmcurios$ensureDefaultStacksOnTick", runner, sky, null);
        // The default of 10 jumps times 1.5 gives 15, and the tick handler fills the stacks up to
        // that.
        assertEquals("15/15", stacks.getStacks() + "/" + stacks.getDefaultStacks()); // full stacks refilled
        // While the shoes are worn, the reset handler raises a reset to 10 up to 15.
        call(sky, "mmcurios$boostStacksOnReset", stacks, runner, sky, 10);
        assertEquals(15, stacks.getStacks());
        stacks.setStacks(runner, sky, 14);
        assertTrue(CuriosApi.getCuriosHelper().unequipCurio(runner, "feet", 0));
        call(sky, "mmcurios$ensureDefaultStacksOnReset", runner, null);
        // With the shoes off, a reset brings the default back to 10 and clamps the 14 stacks to
        // it.
        assertEquals("10/10", stacks.getStacks() + "/" + stacks.getDefaultStacks()); // clamped
        stacks.setStacks(runner, sky, 4);
        Game.equip(runner, "feet", ModItems.SANJIS_PBS.get());
        call(sky, "mmcurios$ensureDefaultStacksOnUse", runner, sky, null);
        // Re-equipped, using the ability raises the default to 15, but the 4 stacks left are not
        // refilled.
        assertEquals("4/15", stacks.getStacks() + "/" + stacks.getDefaultStacks());  // spent stacks stay spent
    }

    // A method "name(desc)", or by name with the handler's parameters (an @Inject's CallbackInfo dropped) and staticness.
    static void assertHasMethod(Class<?> owner, String spec, Method handler, boolean inject) {
        // args drops the handler's last parameter, the CallbackInfo of an @Inject. A spec
        // containing "(" must equal a method's name plus its JVM descriptor, so "m(I)V" matches
        // void m(int). Otherwise the name is enough, and for @Inject the remaining parameters and
        // the staticness must match as well.
        Class<?>[] p = handler.getParameterTypes(), args = Arrays.copyOf(p, p.length - 1);
        assertTrue(Arrays.stream(owner.getDeclaredMethods()).anyMatch(m -> spec.contains("(")
                ? spec.equals(m.getName() + MethodType.methodType(m.getReturnType(), m.getParameterTypes()).toMethodDescriptorString())
                : m.getName().equals(spec) && (!inject || Arrays.equals(args, m.getParameterTypes())
                        && Modifier.isStatic(m.getModifiers()) == Modifier.isStatic(handler.getModifiers()))), owner + " lacks " + spec);
    }

    @Test
    void everyMixinTargetCarriesTheMembersItNames() throws Exception {
        // Read from the classpath; "package" plus each entry of "mixins" gives a mixin class name.
        JsonObject config = new Gson().fromJson(new InputStreamReader(getClass().getResourceAsStream("/mmcurios.mixins.json")), JsonObject.class);
        for (JsonElement name : config.getAsJsonArray("mixins")) {
            Class<?> mixin = Class.forName(config.get("package").getAsString() + "." + name.getAsString());
            // Only the first target class is checked.
            Class<?> target = mixin.getAnnotation(Mixin.class).value()[0];
            for (Field f : mixin.getDeclaredFields()) {
                // @Shadow fields must exist on the target with the same type and staticness; other
                // fields are compared with themselves and always pass.
                Field t = f.isAnnotationPresent(Shadow.class) ? target.getDeclaredField(f.getName()) : f;
                assertEquals(f.getType() + " " + Modifier.isStatic(f.getModifiers()), t.getType() + " " + Modifier.isStatic(t.getModifiers()));
            }
            for (Method m : mixin.getDeclaredMethods()) {
                Accessor accessor = m.getAnnotation(Accessor.class);
                Redirect redirect = m.getAnnotation(Redirect.class);
                // An @Accessor's return type must equal the type of the target field it names.
                if (accessor != null) assertEquals(m.getReturnType(), target.getDeclaredField(accessor.value()).getType());
                if (m.isAnnotationPresent(Inject.class)) assertHasMethod(target, m.getAnnotation(Inject.class).method()[0], m, true);
                if (m.isAnnotationPresent(ModifyVariable.class)) assertHasMethod(target, m.getAnnotation(ModifyVariable.class).method()[0], m, false);
                if (redirect == null) continue;
                assertHasMethod(target, redirect.method()[0], m, false);
                // A redirect target reads like "La/b/C;m()V": the text between "L" and ";" gives
                // class a.b.C, and the rest is the spec "m()V", looked up there by descriptor.
                String call = redirect.at().target();
                assertHasMethod(Class.forName(call.substring(1, call.indexOf(';')).replace('/', '.')), call.substring(call.indexOf(';') + 1), m, false);
            }
        }
    }
}
