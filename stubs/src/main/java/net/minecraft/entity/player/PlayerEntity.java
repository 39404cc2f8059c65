// Stand-in for Minecraft's PlayerEntity: a named player with inventory, abilities, food, game mode, messages and
// the player tick events around each tick.
package net.minecraft.entity.player;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.ai.attributes.AttributeModifierMap;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.entity.item.ItemEntity;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.inventory.container.PlayerContainer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.DamageSource;
import net.minecraft.util.FoodStats;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.world.GameType;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;

public abstract class PlayerEntity extends LivingEntity {
    public final PlayerInventory field_71071_by = new PlayerInventory(this);
    public final PlayerContainer field_71069_bz = new PlayerContainer(field_71071_by);
    public final PlayerAbilities field_71075_bZ = new PlayerAbilities();
    protected FoodStats field_71100_bB = new FoodStats();
    private final String name;
    private GameType gameType = GameType.SURVIVAL;
    /** Host record: every chat message sent to this player. */
    public final List<ITextComponent> chatMessages = new ArrayList<>();
    /** Host record: every action-bar message sent to this player. */
    public final List<ITextComponent> actionBarMessages = new ArrayList<>();

    public PlayerEntity(World world, UUID uuid, String name) {
        super(EntityType.PLAYER, world);
        func_184221_a(uuid);
        this.name = name;
    }

    @Override
    protected AttributeModifierMap defaultAttributes() {
        return func_234570_el_().func_233813_a_();
    }

    public static AttributeModifierMap.MutableAttribute func_234570_el_() {
        return LivingEntity.func_233639_cI_()
                .func_233815_a_(Attributes.field_233823_f_, 1.0D)
                .func_233815_a_(Attributes.field_233821_d_, 0.1D)
                .func_233814_a_(Attributes.field_233825_h_);
    }

    /** PlayerTickEvent START, the living tick (LivingUpdateEvent first), food and inventory ticks, PlayerTickEvent END. */
    @Override
    public void func_70071_h_() {
        MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.START, this));
        super.func_70071_h_();
        if (!field_70170_p.field_72995_K) field_71100_bB.func_75118_a(this);
        field_71071_by.func_70429_k();
        MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.END, this));
    }

    @Override
    protected boolean fallsNow() {
        return super.fallsNow() && !field_71075_bZ.field_75100_b;
    }

    /** Flying players do not fall: vertical motion is damped and no fall distance builds up. */
    @Override
    protected void travelTick() {
        super.travelTick();
        if (field_71075_bZ.field_75100_b) {
            Vector3d m = func_213322_ci();
            func_213293_j(m.field_72450_a, m.field_72448_b * 0.6D, m.field_72449_c);
            field_70143_R = 0.0F;
        }
    }

    /** Players who may fly take no fall damage. */
    @Override
    public boolean func_225503_b_(float distance, float damageMultiplier) {
        if (field_71075_bZ.field_75101_c) return false;
        return super.func_225503_b_(distance, damageMultiplier);
    }

    /**
     * The game also checks the drowning, fall and fire damage game rules; this stub does not.
     */
    @Override
    public boolean func_180431_b(DamageSource source) {
        return super.func_180431_b(source) || (field_71075_bZ.field_75102_a && !source.func_76357_e());
    }

    /**
     * Always drops everything; the game keeps the inventory when the keepInventory game rule is
     * on.
     */
    @Override
    protected void func_213337_cE() {
        field_71071_by.func_70436_m();
    }

    // ---- identity and messages ----

    @Override
    public ITextComponent func_200200_C_() {
        return new StringTextComponent(name);
    }

    public String func_195047_I_() {
        return name;
    }

    /** Chat message: printed as "[chat] <name> <text>" and recorded in chatMessages. */
    public void func_145747_a(ITextComponent component, UUID sender) {
        System.out.println("[chat] " + name + " " + component.getString());
        chatMessages.add(component);
    }

    /** Status message: on the action bar ("[action bar] ...", actionBarMessages) or in chat. */
    public void func_146105_b(ITextComponent component, boolean actionBar) {
        if (actionBar) {
            System.out.println("[action bar] " + name + " " + component.getString());
            actionBarMessages.add(component);
        } else {
            func_145747_a(component, func_110124_au());
        }
    }

    // ---- game mode and abilities ----

    public boolean func_184812_l_() {
        return gameType == GameType.CREATIVE;
    }

    public boolean func_175149_v() {
        return gameType == GameType.SPECTATOR;
    }

    /** Sets the game mode and the abilities that come with it. */
    public void func_71033_a(GameType gameType) {
        this.gameType = gameType;
        gameType.func_77147_a(field_71075_bZ);
    }

    public GameType getGameType() {
        return gameType;
    }

    /** Sends the abilities to the client; nothing to send here. */
    public void func_71016_p() {
    }

    public FoodStats func_71024_bL() {
        return field_71100_bB;
    }

    // ---- inventory ----

    @Override
    public ItemStack func_184582_a(EquipmentSlotType slot) {
        if (slot == EquipmentSlotType.MAINHAND) return field_71071_by.func_70448_g();
        return field_71071_by.field_70460_b.get(slot.func_188454_b());
    }

    @Override
    public void func_184201_a(EquipmentSlotType slot, ItemStack stack) {
        if (slot == EquipmentSlotType.MAINHAND) {
            field_71071_by.field_70462_a.set(field_71071_by.field_70461_c, stack);
        } else {
            field_71071_by.field_70460_b.set(slot.func_188454_b(), stack);
        }
    }

    @Nullable
    public ItemEntity func_71019_a(ItemStack stack, boolean traceItem) {
        return func_146097_a(stack, false, traceItem);
    }

    /** Throws the stack out as an item entity in the world, at the player's eyes. */
    @Nullable
    public ItemEntity func_146097_a(ItemStack stack, boolean dropAround, boolean traceItem) {
        if (stack.func_190926_b()) return null;
        // dropAround and traceItem are ignored, and the item gets no motion or pickup delay,
        // unlike the game's toss.
        ItemEntity item = new ItemEntity(field_70170_p, func_226277_ct_(), func_226278_cu_() - 0.3D + func_70047_e(), func_226281_cx_(), stack);
        if (!field_70170_p.field_72995_K) field_70170_p.func_217376_c(item);
        return item;
    }

    /** Eating adds the food to the food stats, then the stack shrinks. */
    @Override
    public ItemStack func_213357_a(World world, ItemStack stack) {
        field_71100_bB.func_221410_a(stack.func_77973_b(), stack);
        return super.func_213357_a(world, stack);
    }

    /** Attacks the target with this player's attack damage. */
    public void func_71059_n(net.minecraft.entity.Entity target) {
        // A flat hit for the attack damage value; the game's attack also weighs the attack
        // cooldown, critical hits, knockback and enchantments.
        target.func_70097_a(DamageSource.func_76365_a(this), (float) func_233637_b_(Attributes.field_233823_f_));
    }

    /** Host: back to life after death with full health, food and no effects or fire; the inventory is kept as it is. */
    public void respawn() {
        field_70729_aU = false;
        field_70725_aQ = 0;
        func_70066_B();
        func_195061_cb();
        field_71100_bB = new FoodStats();
        func_70606_j(func_110138_aP());
        func_213293_j(0.0D, 0.0D, 0.0D);
        field_70143_R = 0.0F;
    }
}
