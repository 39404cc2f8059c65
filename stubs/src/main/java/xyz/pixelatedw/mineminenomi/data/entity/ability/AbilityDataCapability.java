// Stand-in for MineMineNoMi's AbilityDataCapability: gives each entity its ability data, kept by entity UUID; equipped abilities tick on every server-side entity update.
package xyz.pixelatedw.mineminenomi.data.entity.ability;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import net.minecraft.entity.LivingEntity;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.eventbus.api.EventPriority;

import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;

public class AbilityDataCapability {

    /**
     * Each entity's ability data lives only in this static map for as long as the game runs and is
     * never written to disk. This differs from MineMineNoMi, which saves a player's abilities with
     * the player's data.
     */
    private static final Map<UUID, AbilityData> DATA = new HashMap<>();

    static {
        MinecraftForge.EVENT_BUS.addListener(EventPriority.NORMAL, false,
                LivingEvent.LivingUpdateEvent.class, AbilityDataCapability::onLivingUpdate);
    }

    public static IAbilityData get(LivingEntity entity) {
        return DATA.computeIfAbsent(entity.func_110124_au(), id -> new AbilityData());
    }

    private static void onLivingUpdate(LivingEvent.LivingUpdateEvent event) {
        LivingEntity entity = event.getEntityLiving();
        if (entity.field_70170_p.field_72995_K) return;
        AbilityData data = DATA.get(entity.func_110124_au());
        if (data == null) return;
        for (IAbility ability : new ArrayList<>(data.abilities)) {
            ability.tick(entity);
        }
    }

    private static class AbilityData implements IAbilityData {

        private final List<IAbility> abilities = new ArrayList<>();

        @Override
        @SuppressWarnings("unchecked")
        public <T extends IAbility> T getEquippedAbility(AbilityCore<T> core) {
            for (IAbility ability : this.abilities) {
                if (ability.getCore() == core) return (T) ability;
            }
            return null;
        }

        @Override
        public void equipAbility(IAbility ability) {
            this.abilities.removeIf(a -> a.getCore() == ability.getCore());
            this.abilities.add(ability);
        }
    }
}
