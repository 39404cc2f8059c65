// Stand-in for Minecraft's MinecraftServer: the host game server: one world from a seed, player logins, ticks,
// chat and loot table loading.
package net.minecraft.server;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.loot.LootTable;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.LootTableLoadEvent;
import net.minecraftforge.event.ServerChatEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;

public class MinecraftServer {
    private final ServerWorld world;
    private final Map<String, ServerPlayerEntity> playersByName = new LinkedHashMap<>();
    private final Map<ResourceLocation, LootTable> lootTables = new HashMap<>();

    public MinecraftServer(long seed) {
        this.world = new ServerWorld(this, seed);
    }

    public ServerWorld getWorld() {
        return world;
    }

    /**
     * Logs a player in: the player of that name (made on first login with its offline UUID, standing on the
     * ground at 0,0) joins the world and PlayerLoggedInEvent is posted. The same object comes back on later logins.
     */
    public ServerPlayerEntity login(String name) {
        ServerPlayerEntity player = playersByName.get(name);
        if (player == null) {
            UUID uuid = UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8));
            player = new ServerPlayerEntity(this, world, uuid, name);
            player.func_70012_b(0.5D, world.getGroundLevel(), 0.5D, 0.0F, 0.0F);
            player.func_230245_c_(true);
            playersByName.put(name, player);
        }
        if (world.func_73045_a(player.func_145782_y()) == null) {
            world.func_217376_c(player);
        }
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedInEvent(player));
        return player;
    }

    @Nullable
    public ServerPlayerEntity getPlayerByUUID(UUID uuid) {
        for (ServerPlayerEntity player : playersByName.values()) {
            if (player.func_110124_au().equals(uuid)) return player;
        }
        return null;
    }

    /** One server tick: the world tick (time +1, entities tick, removed ones go). */
    public void tick() {
        world.tick();
    }

    /**
     * A player types a chat line: ServerChatEvent is posted; unless cancelled, every player receives it.
     * Returns whether it went out.
     */
    public boolean chat(ServerPlayerEntity sender, String message) {
        // This stub sends plain text, unlike vanilla, which builds the chat.type.text translation.
        ITextComponent component = new StringTextComponent("<" + sender.func_195047_I_() + "> " + message);
        ServerChatEvent event = new ServerChatEvent(sender, message, component);
        if (MinecraftForge.EVENT_BUS.post(event)) return false;
        for (ServerPlayerEntity player : playersByName.values()) {
            player.func_145747_a(event.getComponent(), sender.func_110124_au());
        }
        return true;
    }

    /** The loot table of that name; the first request makes an empty one and posts LootTableLoadEvent for it. */
    public LootTable getLootTable(ResourceLocation name) {
        // This stub makes a separate empty table for any unknown name on first request; vanilla
        // posts the load event during data reload and returns one shared empty table for unknown
        // names.
        LootTable table = lootTables.get(name);
        if (table == null) {
            LootTableLoadEvent event = new LootTableLoadEvent(name, new LootTable());
            MinecraftForge.EVENT_BUS.post(event);
            table = event.getTable();
            lootTables.put(name, table);
        }
        return table;
    }
}
