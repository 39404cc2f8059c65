// Stand-in for Minecraft's ClientPlayerEntity: the client's copy of the player, same UUID and name as its server player, whose state it follows.
package net.minecraft.client.entity.player;

import net.minecraft.client.world.ClientWorld;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.ServerPlayerEntity;

public class ClientPlayerEntity extends PlayerEntity {

    private final ServerPlayerEntity serverPlayer;

    public ClientPlayerEntity(ClientWorld world, ServerPlayerEntity serverPlayer) {
        super(world, serverPlayer.func_110124_au(), serverPlayer.func_195047_I_());
        this.serverPlayer = serverPlayer;
        syncFromServer();
    }

    /** Host: the integrated server's player this client player stands for. */
    public ServerPlayerEntity getServerPlayer() {
        return serverPlayer;
    }

    /** canEntityBeSeen: the client sees what its server player sees (the entities it shows are the server's). */
    @Override
    public boolean func_70685_l(Entity other) {
        // Also true when the server player sees it; Minecraft's client player tests only its own
        // sight.
        return super.func_70685_l(other) || serverPlayer.func_70685_l(other);
    }

    /**
     * Host: takes the server player's position, rotation, ground, fall, sprint, sneak, game mode and flight state,
     * and its motion when the server marked it changed, as the server's updates would.
     */
    public void syncFromServer() {
        ServerPlayerEntity sp = serverPlayer;
        func_70012_b(sp.func_226277_ct_(), sp.func_226278_cu_(), sp.func_226281_cx_(), sp.field_70177_z, sp.field_70125_A);
        field_70169_q = sp.field_70169_q;
        field_70167_r = sp.field_70167_r;
        field_70166_s = sp.field_70166_s;
        field_70142_S = sp.field_70142_S;
        field_70137_T = sp.field_70137_T;
        field_70136_U = sp.field_70136_U;
        if (sp.field_70133_I) {
            func_213317_d(sp.func_213322_ci());
            sp.field_70133_I = false;
        }
        func_230245_c_(sp.func_233570_aj_());
        field_70143_R = sp.field_70143_R;
        func_70031_b(sp.func_70051_ag());
        func_226284_e_(sp.func_225608_bj_());
        if (getGameType() != sp.getGameType()) {
            func_71033_a(sp.getGameType());
        }
        field_71075_bZ.field_75100_b = sp.field_71075_bZ.field_75100_b;
        field_71075_bZ.field_75101_c = sp.field_71075_bZ.field_75101_c;
    }
}
