// Stand-in for Minecraft's Entity: id, UUID, position, motion with plain gravity over a flat ground, fire, invulnerability, ticking.
package net.minecraft.entity;

import java.util.Random;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;

import javax.annotation.Nullable;

import net.minecraft.entity.item.ItemEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.util.DamageSource;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.TranslationTextComponent;
import net.minecraft.world.World;

/**
 * Keeps an entity's identity, position, motion, fire and flags. Each base tick moves the entity by
 * its motion, with no blocks or collisions, and it lands on one flat ground level taken from the
 * world. Vanilla's base entity tick does not move a plain entity at all.
 */
public abstract class Entity {
    private static final AtomicInteger NEXT_ID = new AtomicInteger();

    private final EntityType<?> type;
    private int entityId = NEXT_ID.incrementAndGet();
    private UUID entityUniqueID = UUID.randomUUID();
    public World field_70170_p;
    /** Ticks this entity has existed; counted by its tick. */
    public int field_70173_aa;
    public boolean field_70128_L;
    protected final Random field_70146_Z = new Random();
    public double field_70169_q;
    public double field_70167_r;
    public double field_70166_s;
    public double field_70142_S;
    public double field_70137_T;
    public double field_70136_U;
    public float field_70177_z;
    public float field_70125_A;
    public float field_70143_R;
    /** velocityChanged: the server marks a motion it set, so that the client is sent it. */
    public boolean field_70133_I;
    private double posX;
    private double posY;
    private double posZ;
    private Vector3d motion = Vector3d.field_186680_a;
    private boolean onGround;
    private int fire;
    private boolean invulnerable;
    private boolean invisible;
    private boolean noGravity;
    private boolean sprinting;
    private boolean sneaking;
    private CompoundNBT persistentData;

    public Entity(EntityType<?> type, World world) {
        this.type = type;
        this.field_70170_p = world;
    }

    // ---- identity ----

    public EntityType<?> func_200600_R() {
        return type;
    }

    public int func_145782_y() {
        return entityId;
    }

    public UUID func_110124_au() {
        return entityUniqueID;
    }

    public void func_184221_a(UUID uuid) {
        this.entityUniqueID = uuid;
    }

    public Random func_70681_au() {
        return field_70146_Z;
    }

    /** Forge's per-entity data compound, kept for the entity's life. */
    public CompoundNBT getPersistentData() {
        if (persistentData == null) persistentData = new CompoundNBT();
        return persistentData;
    }

    public ITextComponent func_200200_C_() {
        return new TranslationTextComponent(type.func_210760_d());
    }

    public ITextComponent func_145748_c_() {
        return func_200200_C_();
    }

    // ---- ticking ----

    public void func_70071_h_() {
        func_70030_z();
    }

    /** Base tick: remembers the old position, counts the tick, burns, falls into the void, moves. */
    public void func_70030_z() {
        field_70169_q = field_70142_S = posX;
        field_70167_r = field_70137_T = posY;
        field_70166_s = field_70136_U = posZ;
        ++field_70173_aa;
        if (fire > 0) {
            if (fire % 20 == 0) func_70097_a(DamageSource.field_76370_b, 1.0F);
            --fire;
        }
        // Vanilla removes an entity below a fixed height of -64. Here the limit is 64 below the
        // world's ground level, so it moves with that level.
        if (field_70170_p != null && posY < field_70170_p.getGroundLevel() - 64.0D) {
            func_70076_C();
        }
        travelTick();
    }

    protected boolean fallsNow() {
        return !noGravity;
    }

    /**
     * Moves by the motion; lands on the world's flat ground when reaching it from above, taking fall damage for the
     * distance fallen on the ticks before; gravity 0.08 and drag 0.98 after the move, none sideways.
     */
    protected void travelTick() {
        // Vanilla leaves gravity and drag to each subclass's own movement and stops entities at
        // blocks. Here every entity gets the same gravity and drag and stops only at the ground
        // level.
        Vector3d m = motion;
        double ground = field_70170_p == null ? Double.NEGATIVE_INFINITY : field_70170_p.getGroundLevel();
        double oldY = posY;
        double ny = posY + m.field_72448_b;
        boolean landed = oldY >= ground && ny <= ground && m.field_72448_b <= 0.0D;
        if (landed) ny = ground;
        posX += m.field_72450_a;
        posY = ny;
        posZ += m.field_72449_c;
        if (landed) {
            onGround = true;
            if (field_70143_R > 0.0F) func_225503_b_(field_70143_R, 1.0F);
            field_70143_R = 0.0F;
        } else {
            onGround = false;
            if (m.field_72448_b < 0.0D) field_70143_R -= (float) m.field_72448_b;
        }
        double my = landed ? 0.0D : m.field_72448_b;
        if (fallsNow() && !landed) my -= 0.08D;
        my *= 0.98D;
        motion = new Vector3d(m.field_72450_a, my, m.field_72449_c);
    }

    /** Fall damage on landing; plain entities take none. */
    public boolean func_225503_b_(float distance, float damageMultiplier) {
        return false;
    }

    protected void func_70076_C() {
        func_70106_y();
    }

    public void func_70106_y() {
        field_70128_L = true;
    }

    public boolean func_70089_S() {
        return !field_70128_L;
    }

    // ---- damage ----

    public boolean func_180431_b(DamageSource source) {
        return invulnerable && source != DamageSource.field_76380_i;
    }

    public boolean func_70097_a(DamageSource source, float amount) {
        return false;
    }

    public void func_184224_h(boolean invulnerable) {
        this.invulnerable = invulnerable;
    }

    public boolean func_70027_ad() {
        return fire > 0;
    }

    public void func_70015_d(int seconds) {
        fire = Math.max(fire, seconds * 20);
    }

    public void func_70066_B() {
        fire = 0;
    }

    // ---- position and motion ----

    public double func_226277_ct_() {
        return posX;
    }

    public double func_226278_cu_() {
        return posY;
    }

    public double func_226281_cx_() {
        return posZ;
    }

    public Vector3d func_213303_ch() {
        return new Vector3d(posX, posY, posZ);
    }

    public BlockPos func_233580_cy_() {
        return new BlockPos(posX, posY, posZ);
    }

    public void func_70107_b(double x, double y, double z) {
        this.posX = x;
        this.posY = y;
        this.posZ = z;
    }

    public void func_70012_b(double x, double y, double z, float yaw, float pitch) {
        func_70107_b(x, y, z);
        field_70169_q = field_70142_S = x;
        field_70167_r = field_70137_T = y;
        field_70166_s = field_70136_U = z;
        field_70177_z = yaw;
        field_70125_A = pitch;
    }

    public Vector3d func_213322_ci() {
        return motion;
    }

    public void func_213317_d(Vector3d motion) {
        this.motion = motion;
    }

    public void func_213293_j(double x, double y, double z) {
        this.motion = new Vector3d(x, y, z);
    }

    public boolean func_233570_aj_() {
        return onGround;
    }

    public void func_230245_c_(boolean onGround) {
        this.onGround = onGround;
    }

    public void func_189654_d(boolean noGravity) {
        this.noGravity = noGravity;
    }

    public float func_213311_cf() {
        return type.func_220345_k();
    }

    public float func_213302_cg() {
        return type.func_220344_l();
    }

    public float func_70047_e() {
        return func_213302_cg() * 0.85F;
    }

    public AxisAlignedBB func_174813_aQ() {
        double w = func_213311_cf() / 2.0D;
        return new AxisAlignedBB(posX - w, posY, posZ - w, posX + w, posY + func_213302_cg(), posZ + w);
    }

    /** The unit vector the entity looks along, from its yaw and pitch. */
    public Vector3d func_70040_Z() {
        float pitch = field_70125_A * ((float) Math.PI / 180F);
        float yaw = -field_70177_z * ((float) Math.PI / 180F);
        double cosYaw = Math.cos(yaw);
        double sinYaw = Math.sin(yaw);
        double cosPitch = Math.cos(pitch);
        double sinPitch = Math.sin(pitch);
        return new Vector3d(sinYaw * cosPitch, -sinPitch, cosYaw * cosPitch);
    }

    public float func_70032_d(Entity other) {
        return (float) Math.sqrt(func_70068_e(other));
    }

    public double func_70068_e(Entity other) {
        return func_70092_e(other.posX, other.posY, other.posZ);
    }

    public double func_70092_e(double x, double y, double z) {
        double dx = posX - x;
        double dy = posY - y;
        double dz = posZ - z;
        return dx * dx + dy * dy + dz * dz;
    }

    // ---- flags ----

    public boolean func_70051_ag() {
        return sprinting;
    }

    public void func_70031_b(boolean sprinting) {
        this.sprinting = sprinting;
    }

    public boolean func_225608_bj_() {
        return sneaking;
    }

    public void func_226284_e_(boolean sneaking) {
        this.sneaking = sneaking;
    }

    public boolean func_213453_ef() {
        return sneaking;
    }

    public boolean func_82150_aj() {
        return invisible;
    }

    public void func_82142_c(boolean invisible) {
        this.invisible = invisible;
    }

    /**
     * Always false, since nothing rides here; vanilla gives true while the entity is mounted.
     */
    public boolean func_184218_aH() {
        return false;
    }

    /** In water: this world has no water, so never. */
    public boolean func_70090_H() {
        return false;
    }

    // ---- drops ----

    @Nullable
    public ItemEntity func_199701_a_(ItemStack stack) {
        return func_70099_a(stack, 0.0F);
    }

    /** Drops the stack as an item entity at this entity's position, offsetY up. */
    @Nullable
    public ItemEntity func_70099_a(ItemStack stack, float offsetY) {
        if (stack.func_190926_b() || field_70170_p == null || field_70170_p.field_72995_K) return null;
        ItemEntity item = new ItemEntity(field_70170_p, posX, posY + offsetY, posZ, stack);
        field_70170_p.func_217376_c(item);
        return item;
    }

    @Override
    public String toString() {
        return String.format("%s['%s'/%d, x=%.2f, y=%.2f, z=%.2f]", getClass().getSimpleName(),
                func_200200_C_().getString(), entityId, posX, posY, posZ);
    }
}
