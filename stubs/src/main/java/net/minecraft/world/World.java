// Stand-in for Minecraft's World: game time, random, the entities in it (by id and by box), a flat ground level,
// the biome temperature the host sets, and records of sounds, particles and entity events.
package net.minecraft.world;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.function.Predicate;

import javax.annotation.Nullable;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.particles.IParticleData;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.biome.Biome;

public abstract class World {
    /** True for the client's copy of a world. */
    public final boolean field_72995_K;
    public final Random field_73012_v = new Random();
    private final Map<Integer, Entity> entitiesById = new LinkedHashMap<>();
    private long gameTime;
    private double groundLevel = 64.0D;
    private float temperature = 0.8F;
    private final Biome biome = new Biome(() -> this.temperature);
    /** Host record: every sound played, in order. */
    public final List<SoundEvent> playedSounds = new ArrayList<>();
    /** Host record: every particle spawned, in order. */
    public final List<ParticleRecord> spawnedParticles = new ArrayList<>();
    /** Host record: every entity event byte sent (3 = death, 35 = totem). */
    public final List<Byte> entityEvents = new ArrayList<>();

    public World(boolean isRemote) {
        this.field_72995_K = isRemote;
    }

    public boolean func_201670_d() {
        return field_72995_K;
    }

    // ---- time ----

    public long func_82737_E() {
        return gameTime;
    }

    /** Host: sets the game time. */
    public void setGameTime(long gameTime) {
        this.gameTime = gameTime;
    }

    /** Host: one world tick: game time +1, every entity ticks, removed entities leave the world. */
    public void tick() {
        gameTime++;
        for (Entity entity : new ArrayList<>(entitiesById.values())) {
            if (!entity.field_70128_L) entity.func_70071_h_();
        }
        entitiesById.values().removeIf(e -> e.field_70128_L);
    }

    // ---- ground and biome ----

    /** Host: height of the flat ground entities stand and land on (64). */
    public double getGroundLevel() {
        return groundLevel;
    }

    /** Host: the temperature of the biome everywhere in this world (default 0.8). */
    public void setTemperature(float temperature) {
        this.temperature = temperature;
    }

    public Biome func_226691_t_(BlockPos pos) {
        // One biome for every position here; in Minecraft it depends on the position.
        return biome;
    }

    // ---- entities ----

    public boolean func_217376_c(Entity entity) {
        if (entity.field_70128_L) return false;
        entity.field_70170_p = this;
        entitiesById.put(entity.func_145782_y(), entity);
        return true;
    }

    @Nullable
    public Entity func_73045_a(int id) {
        return entitiesById.get(id);
    }

    /** Host: every entity in the world. */
    public List<Entity> getEntities() {
        return new ArrayList<>(entitiesById.values());
    }

    public List<? extends PlayerEntity> func_217369_A() {
        List<PlayerEntity> players = new ArrayList<>();
        for (Entity e : entitiesById.values()) {
            if (e instanceof PlayerEntity && !e.field_70128_L) players.add((PlayerEntity) e);
        }
        return players;
    }

    /** Entities of the class whose boxes meet the box (spectators left out). */
    public <T extends Entity> List<T> func_217357_a(Class<? extends T> clazz, AxisAlignedBB box) {
        return func_175647_a(clazz, box, e -> !(e instanceof PlayerEntity && ((PlayerEntity) e).func_175149_v()));
    }

    public <T extends Entity> List<T> func_175647_a(Class<? extends T> clazz, AxisAlignedBB box, @Nullable Predicate<? super T> filter) {
        List<T> found = new ArrayList<>();
        for (Entity e : new ArrayList<>(entitiesById.values())) {
            if (e.field_70128_L || !clazz.isInstance(e) || !e.func_174813_aQ().func_72326_a(box)) continue;
            T t = clazz.cast(e);
            if (filter == null || filter.test(t)) found.add(t);
        }
        return found;
    }

    // ---- sounds, particles, events ----

    public void func_184148_a(@Nullable PlayerEntity player, double x, double y, double z, SoundEvent sound,
                              SoundCategory category, float volume, float pitch) {
        // Only the sound is recorded; player, position, category, volume and pitch are dropped,
        // where Minecraft plays or sends it.
        playedSounds.add(sound);
    }

    public void func_184133_a(@Nullable PlayerEntity player, BlockPos pos, SoundEvent sound, SoundCategory category,
                              float volume, float pitch) {
        func_184148_a(player, pos.func_177958_n() + 0.5D, pos.func_177956_o() + 0.5D, pos.func_177952_p() + 0.5D,
                sound, category, volume, pitch);
    }

    public void func_195594_a(IParticleData particle, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed) {
        // Records instead of spawning; every record from here has count 1 and speed 0.
        spawnedParticles.add(new ParticleRecord(particle, x, y, z, 1, xSpeed, ySpeed, zSpeed, 0.0D));
    }

    public void func_72960_a(Entity entity, byte state) {
        // Only records the byte; Minecraft sends it on to the entity's client copies.
        entityEvents.add(state);
    }

    /** One recorded particle spawn: what, where, how many, spread or speed. */
    public static class ParticleRecord {
        public final IParticleData particle;
        public final double x;
        public final double y;
        public final double z;
        public final int count;
        public final double dx;
        public final double dy;
        public final double dz;
        public final double speed;

        public ParticleRecord(IParticleData particle, double x, double y, double z, int count,
                              double dx, double dy, double dz, double speed) {
            this.particle = particle;
            this.x = x;
            this.y = y;
            this.z = z;
            this.count = count;
            this.dx = dx;
            this.dy = dy;
            this.dz = dz;
            this.speed = speed;
        }

        @Override
        public String toString() {
            return particle + " x" + count + String.format(" at (%.2f, %.2f, %.2f)", x, y, z);
        }
    }
}
