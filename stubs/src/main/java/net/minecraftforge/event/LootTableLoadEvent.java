// Stand-in for Forge's LootTableLoadEvent: a loot table was loaded by the server; listeners may add pools to it.
package net.minecraftforge.event;

import net.minecraft.loot.LootTable;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.eventbus.api.Event;

/**
 * Not cancelable and lacks setTable, unlike Forge's, which has both.
 */
public class LootTableLoadEvent extends Event {

    private final ResourceLocation name;
    private LootTable table;

    public LootTableLoadEvent(ResourceLocation name, LootTable table) {
        this.name = name;
        this.table = table;
    }

    public ResourceLocation getName() {
        return name;
    }

    public LootTable getTable() {
        return table;
    }
}
