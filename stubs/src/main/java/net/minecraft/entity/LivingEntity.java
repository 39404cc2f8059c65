// Stand-in for Minecraft's LivingEntity: health, attributes, effects, damage, death, falls, knockback and healing
// with Forge's events, equipment and item use.
package net.minecraft.entity;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.annotation.Nullable;

import net.minecraft.entity.ai.attributes.Attribute;
import net.minecraft.entity.ai.attributes.AttributeModifierManager;
import net.minecraft.entity.ai.attributes.AttributeModifierMap;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.entity.ai.attributes.GlobalEntityTypeAttributes;
import net.minecraft.entity.ai.attributes.ModifiableAttributeInstance;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.item.ItemStack;
import net.minecraft.potion.Effect;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Effects;
import net.minecraft.util.DamageSource;
import net.minecraft.util.Hand;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingAttackEvent;
import net.minecraftforge.event.entity.living.LivingDamageEvent;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.living.LivingDropsEvent;
import net.minecraftforge.event.entity.living.LivingEntityUseItemEvent;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.event.entity.living.LivingFallEvent;
import net.minecraftforge.event.entity.living.LivingHealEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.event.entity.living.LivingKnockBackEvent;

/**
 * Holds health, attributes, effects, equipment and the use of the held item, and sends each hit
 * through Forge's attack, hurt, damage and death events before health drops. Vanilla first reduces
 * damage for armor, enchantments, potions and absorption and checks for shield blocking; none of
 * that happens here, so an amount that gets through the events comes straight off health.
 */
public abstract class LivingEntity extends Entity {
    private final AttributeModifierManager attributes;
    private final Map<Effect, EffectInstance> activePotionsMap = new LinkedHashMap<>();
    private final Map<EquipmentSlotType, ItemStack> equipment = new EnumMap<>(EquipmentSlotType.class);
    private float health;
    /** Ticks of protection after a hit; while above half of field_70771_an a hit does nothing. */
    public int field_70172_ad;
    /** maxHurtResistantTime: what a hit sets field_70172_ad to. */
    public int field_70771_an = 20;
    public int field_70725_aQ;
    protected boolean field_70729_aU;
    public float field_191988_bg;
    protected ItemStack field_184627_bm = ItemStack.field_190927_a;
    protected int field_184628_bn;
    @Nullable
    private Hand activeHand;

    protected LivingEntity(EntityType<? extends LivingEntity> type, World world) {
        super(type, world);
        AttributeModifierMap map = GlobalEntityTypeAttributes.get(type);
        this.attributes = new AttributeModifierManager(map != null ? map : defaultAttributes());
        this.health = func_110138_aP();
    }

    /** The attributes used when none were registered for the type. */
    protected AttributeModifierMap defaultAttributes() {
        return func_233639_cI_().func_233813_a_();
    }

    public static AttributeModifierMap.MutableAttribute func_233639_cI_() {
        return AttributeModifierMap.func_233803_a_()
                .func_233814_a_(Attributes.field_233818_a_)
                .func_233814_a_(Attributes.field_233820_c_)
                .func_233814_a_(Attributes.field_233821_d_)
                .func_233814_a_(Attributes.field_233826_i_)
                .func_233814_a_(Attributes.field_233827_j_);
    }

    // ---- ticking ----

    /** Posts LivingUpdateEvent (cancel skips the tick), then the base tick, item use, effects. */
    @Override
    public void func_70071_h_() {
        if (MinecraftForge.EVENT_BUS.post(new LivingEvent.LivingUpdateEvent(this))) return;
        super.func_70071_h_();
        if (func_184587_cr()) {
            // The use count runs down without posting LivingEntityUseItemEvent.Tick, which Forge
            // posts each tick, and use finishes only on the server side.
            if (--field_184628_bn <= 0 && !field_70170_p.field_72995_K) {
                func_71036_o();
            }
        }
    }

    @Override
    public void func_70030_z() {
        super.func_70030_z();
        if (field_70172_ad > 0) --field_70172_ad;
        if (func_233643_dh_()) {
            func_70609_aI();
        }
        func_70679_bo();
        if (health > func_110138_aP()) func_70606_j(func_110138_aP());
    }

    /** Death animation time; non-player bodies are removed after 20 ticks. */
    protected void func_70609_aI() {
        ++field_70725_aQ;
        if (field_70725_aQ >= 20 && !(this instanceof PlayerEntity)) {
            func_70106_y();
        }
    }

    protected void func_70679_bo() {
        for (Effect effect : new ArrayList<>(activePotionsMap.keySet())) {
            EffectInstance instance = activePotionsMap.get(effect);
            if (instance != null && !instance.func_76455_a(this, () -> { })) {
                activePotionsMap.remove(effect);
            }
        }
    }

    @Override
    protected void func_70076_C() {
        func_70097_a(DamageSource.field_76380_i, 4.0F);
    }

    // ---- attributes ----

    @Nullable
    public ModifiableAttributeInstance func_110148_a(Attribute attribute) {
        return attributes.func_233779_a_(attribute);
    }

    public double func_233637_b_(Attribute attribute) {
        return attributes.func_233795_c_(attribute);
    }

    public int func_70658_aO() {
        return MathHelper.func_76128_c(func_233637_b_(Attributes.field_233826_i_));
    }

    // ---- health ----

    public float func_110143_aJ() {
        return health;
    }

    public void func_70606_j(float health) {
        this.health = MathHelper.func_76131_a(health, 0.0F, func_110138_aP());
    }

    public float func_110138_aP() {
        return (float) func_233637_b_(Attributes.field_233818_a_);
    }

    public boolean func_233643_dh_() {
        return health <= 0.0F;
    }

    @Override
    public boolean func_70089_S() {
        return !field_70128_L && health > 0.0F;
    }

    /** Posts LivingHealEvent; a cancel stops it, otherwise the event's amount is added. */
    public void func_70691_i(float amount) {
        LivingHealEvent event = new LivingHealEvent(this, amount);
        if (MinecraftForge.EVENT_BUS.post(event)) return;
        amount = event.getAmount();
        if (amount <= 0.0F) return;
        if (health > 0.0F) func_70606_j(health + amount);
    }

    // ---- damage ----

    /**
     * LivingAttackEvent (cancel: no hit), invulnerability, fire resistance, hurt resistant time (a hit during it does
     * nothing), then damageEntity, knockback from the attacker and death when health reaches 0.
     */
    @Override
    public boolean func_70097_a(DamageSource source, float amount) {
        if (MinecraftForge.EVENT_BUS.post(new LivingAttackEvent(this, source, amount))) return false;
        if (func_180431_b(source)) return false;
        if (field_70170_p.field_72995_K) return false;
        if (func_233643_dh_()) return false;
        if (source.func_76347_k() && func_70644_a(Effects.field_76426_n)) return false;
        // Vanilla lets a stronger hit inside this window deal the amount by which it exceeds the
        // last hit; here any hit inside the window is dropped.
        if (field_70172_ad > field_70771_an / 2.0F) return false;
        field_70172_ad = field_70771_an;
        func_70665_d(source, amount);
        Entity attacker = source.func_76346_g();
        if (attacker != null && attacker != this) {
            func_233627_a_(0.4F, attacker.func_226277_ct_() - func_226277_ct_(), attacker.func_226281_cx_() - func_226281_cx_());
        }
        if (func_233643_dh_()) {
            func_70645_a(source);
        }
        return true;
    }

    /** LivingHurtEvent, LivingDamageEvent, then health goes down. */
    protected void func_70665_d(DamageSource source, float amount) {
        LivingHurtEvent hurt = new LivingHurtEvent(this, source, amount);
        if (MinecraftForge.EVENT_BUS.post(hurt)) return;
        amount = hurt.getAmount();
        if (amount <= 0.0F) return;
        LivingDamageEvent damage = new LivingDamageEvent(this, source, amount);
        if (MinecraftForge.EVENT_BUS.post(damage)) return;
        amount = damage.getAmount();
        if (amount != 0.0F) {
            func_70606_j(func_110143_aJ() - amount);
        }
    }

    /** LivingDeathEvent (cancel: the entity lives on), then it is dead, drops go out and LivingDropsEvent is posted. */
    public void func_70645_a(DamageSource cause) {
        if (MinecraftForge.EVENT_BUS.post(new LivingDeathEvent(this, cause))) return;
        if (field_70729_aU) return;
        field_70729_aU = true;
        if (!field_70170_p.field_72995_K) {
            field_70170_p.func_72960_a(this, (byte) 3);
            func_213345_d(cause);
        }
    }

    protected void func_213345_d(DamageSource source) {
        func_213337_cE();
        MinecraftForge.EVENT_BUS.post(new LivingDropsEvent(this, source));
    }

    /** Drops what the entity carries; plain living entities carry nothing to drop. */
    protected void func_213337_cE() {
    }

    /** LivingFallEvent (cancel: no damage), then ceil((distance - 3) * multiplier) fall damage. */
    @Override
    public boolean func_225503_b_(float distance, float damageMultiplier) {
        LivingFallEvent event = new LivingFallEvent(this, distance, damageMultiplier);
        if (MinecraftForge.EVENT_BUS.post(event)) return false;
        // Unlike vanilla, jump boost does not shorten the fall distance counted here.
        int damage = MathHelper.func_76123_f((event.getDistance() - 3.0F) * event.getDamageMultiplier());
        if (damage > 0) {
            func_70097_a(DamageSource.field_76379_h, (float) damage);
            return true;
        }
        return false;
    }

    /** LivingKnockBackEvent (cancel: none), then the push scaled by 1 - knockback resistance. */
    public void func_233627_a_(float strength, double ratioX, double ratioZ) {
        LivingKnockBackEvent event = new LivingKnockBackEvent(this, strength, ratioX, ratioZ);
        if (MinecraftForge.EVENT_BUS.post(event)) return;
        strength = event.getStrength();
        strength = (float) (strength * (1.0D - func_233637_b_(Attributes.field_233820_c_)));
        if (strength > 0.0F) {
            Vector3d m = func_213322_ci();
            Vector3d push = new Vector3d(event.getRatioX(), 0.0D, event.getRatioZ()).func_72432_b().func_186678_a(strength);
            func_213293_j(m.field_72450_a / 2.0D - push.field_72450_a,
                    func_233570_aj_() ? Math.min(0.4D, m.field_72448_b / 2.0D + strength) : m.field_72448_b,
                    m.field_72449_c / 2.0D - push.field_72449_c);
        }
    }

    // ---- effects ----

    public boolean func_195064_c(EffectInstance effect) {
        // No applicability check is made and no potion event is posted first, unlike vanilla with
        // Forge.
        EffectInstance existing = activePotionsMap.get(effect.func_188419_a());
        if (existing == null) {
            activePotionsMap.put(effect.func_188419_a(), effect);
            return true;
        }
        return existing.func_199308_a(effect);
    }

    public boolean func_195063_d(Effect effect) {
        return activePotionsMap.remove(effect) != null;
    }

    public boolean func_195061_cb() {
        boolean any = false;
        for (Effect effect : new ArrayList<>(activePotionsMap.keySet())) {
            any |= func_195063_d(effect);
        }
        return any;
    }

    @Nullable
    public EffectInstance func_70660_b(Effect effect) {
        return activePotionsMap.get(effect);
    }

    public boolean func_70644_a(Effect effect) {
        return activePotionsMap.containsKey(effect);
    }

    @Override
    public boolean func_82150_aj() {
        return super.func_82150_aj() || func_70644_a(Effects.field_76441_p);
    }

    // ---- equipment ----

    public ItemStack func_184582_a(EquipmentSlotType slot) {
        ItemStack stack = equipment.get(slot);
        return stack == null ? ItemStack.field_190927_a : stack;
    }

    public void func_184201_a(EquipmentSlotType slot, ItemStack stack) {
        equipment.put(slot, stack);
    }

    /**
     * The hand is ignored, so both hands read and write the main-hand slot; vanilla keeps a
     * separate off-hand slot.
     */
    public ItemStack func_184586_b(Hand hand) {
        return func_184582_a(EquipmentSlotType.MAINHAND);
    }

    public void func_184611_a(Hand hand, ItemStack stack) {
        func_184201_a(EquipmentSlotType.MAINHAND, stack);
    }

    // ---- item use ----

    /** Starts using the held item for its use duration; finishing happens when the count runs out. */
    public void func_184598_c(Hand hand) {
        ItemStack stack = func_184586_b(hand);
        // Unlike Forge, no LivingEntityUseItemEvent.Start is posted, so use cannot be cancelled or
        // its duration changed here.
        if (!stack.func_190926_b() && !func_184587_cr()) {
            field_184627_bm = stack;
            field_184628_bn = stack.func_77973_b().func_77626_a(stack);
            activeHand = hand;
        }
    }

    public boolean func_184587_cr() {
        return activeHand != null && !field_184627_bm.func_190926_b();
    }

    /** Stops using early: posts LivingEntityUseItemEvent.Stop; unless cancelled the item's release runs. */
    public void func_184597_cx() {
        if (!field_184627_bm.func_190926_b()) {
            if (!MinecraftForge.EVENT_BUS.post(new LivingEntityUseItemEvent.Stop(this, field_184627_bm, field_184628_bn))) {
                field_184627_bm.func_77973_b().func_77615_a(field_184627_bm, field_70170_p, this, field_184628_bn);
            }
        }
        func_184602_cy();
    }

    public void func_184602_cy() {
        activeHand = null;
        field_184627_bm = ItemStack.field_190927_a;
        field_184628_bn = 0;
    }

    /** Finishes using: the item's finish runs, then LivingEntityUseItemEvent.Finish; its result goes into the hand. */
    public void func_71036_o() {
        if (!func_184587_cr()) return;
        Hand hand = activeHand;
        ItemStack used = field_184627_bm;
        ItemStack copy = used.func_77946_l();
        ItemStack result = used.func_77973_b().func_77654_b(used, field_70170_p, this);
        LivingEntityUseItemEvent.Finish event = new LivingEntityUseItemEvent.Finish(this, copy, field_184628_bn, result);
        MinecraftForge.EVENT_BUS.post(event);
        result = event.getResultStack();
        func_184602_cy();
        if (result != used) func_184611_a(hand, result);
    }

    /** Eating: the stack shrinks by one. */
    public ItemStack func_213357_a(World world, ItemStack stack) {
        // Vanilla also applies the food's effects, plays a sound and does not shrink the stack for
        // creative players; this stub only shrinks the stack.
        if (stack.func_222117_E()) {
            stack.func_190918_g(1);
        }
        return stack;
    }

    // ---- misc ----

    /** Line of sight: this world has no blocks, so an entity in the same world is always seen. */
    public boolean func_70685_l(Entity other) {
        return other.field_70170_p == this.field_70170_p;
    }

    public boolean func_70631_g_() {
        return false;
    }
}
