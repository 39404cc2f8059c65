/*
 * Trader entity that lets every player trade, prices goods in Belly and takes its stock from the
 * imported PIRATE_TRADER loot table. Its constructor sets three flags to true, the overridden
 * func_184651_r adds nothing in place of the parent's version, and the spawn-finalize override
 * hands back the incoming data without running the parent's setup. Each update runs the parent's
 * update first and then, when the world's field_72995_K is false, removes the entity once
 * field_70173_aa exceeds 2400.
 */
package com.velvavia.mmcurios.entity;

import javax.annotation.Nullable;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.ILivingEntityData;
import net.minecraft.entity.SpawnReason;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.IServerWorld;
import net.minecraft.world.World;

import xyz.pixelatedw.mineminenomi.api.entities.TraderEntity;
import xyz.pixelatedw.mineminenomi.api.enums.Currency;
import xyz.pixelatedw.mineminenomi.init.ModLootTables;

public class BlackMarketTraderEntity extends TraderEntity {

    public BlackMarketTraderEntity(EntityType<? extends BlackMarketTraderEntity> type, World world) {
        super(type, world);
        this.func_82142_c(true);
        this.func_184224_h(true);
        this.func_189654_d(true);
    }

    @Override
    protected void func_184651_r() {
    }

    /**
     * Returns true for every player; there is no per-player condition.
     */
    public boolean canTrade(PlayerEntity player) {
        return true;
    }

    public String getTradeFailMessage() {
        return "You cannot trade with the Black Market right now.";
    }

    public ResourceLocation getTradeTable() {
        return ModLootTables.PIRATE_TRADER;
    }

    @Override
    public Currency getCurrency() {
        return Currency.BELLY;
    }

    @Nullable
    @Override
    public ILivingEntityData func_213386_a(IServerWorld world, DifficultyInstance difficulty,
                                           SpawnReason reason, @Nullable ILivingEntityData spawnData,
                                           @Nullable CompoundNBT dataTag) {
        // Returns spawnData as passed and does not call super, so none of the parent's spawn setup
        // runs.
        return spawnData;
    }

    @Override
    public void func_70071_h_() {
        super.func_70071_h_();

        // super runs before this check, so the parent's update still happens on the update that
        // removes the entity.
        if (!this.field_70170_p.field_72995_K) {
            // The comparison is strict: removal fires on the first update where the counter
            // reaches 2401, not at 2400.
            if (this.field_70173_aa > 2400) {
                this.func_70106_y();
            }
        }
    }
}
