// Stand-in for Curios' helper and per-entity curio inventories: slots kept by entity UUID, so a client player mirrors its server player.
package top.theillusivec4.curios.common;

import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.UUID;
import java.util.WeakHashMap;
import java.util.function.Predicate;

import com.google.common.collect.HashMultimap;
import com.google.common.collect.LinkedHashMultimap;
import com.google.common.collect.Multimap;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import com.mojang.blaze3d.matrix.MatrixStack;

import net.minecraft.client.renderer.IRenderTypeBuffer;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.ai.attributes.Attribute;
import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.entity.ai.attributes.ModifiableAttributeInstance;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;

import org.apache.commons.lang3.tuple.ImmutableTriple;

import top.theillusivec4.curios.api.ICuriosHelper;
import top.theillusivec4.curios.api.SlotContext;
import top.theillusivec4.curios.api.type.capability.ICurio;
import top.theillusivec4.curios.api.type.capability.ICurioItem;

public final class CuriosHelper implements ICuriosHelper {
    public static final CuriosHelper INSTANCE = new CuriosHelper();

    // Slot type id -> number of slots, in registration order.
    private final Map<String, Integer> slotTypes = new LinkedHashMap<>();
    // Entity UUID -> slot type id -> stacks.
    private final Map<UUID, Map<String, ItemStack[]>> worn = new HashMap<>();
    // Slot type id -> item ids listed in data/curios/tags/items/<slot>.json.
    private final Map<String, Set<String>> tags = new HashMap<>();
    // Modifiers this helper put on each entity object, so they can be taken off again.
    private final Map<LivingEntity, Multimap<Attribute, UUID>> applied = new WeakHashMap<>();

    private CuriosHelper() {
    }

    /**
     * Every slot type gets exactly one slot here, while Curios takes the slot count from the size
     * in the IMC message, which defaults to one.
     */
    public void registerSlotType(String identifier) {
        if (!this.slotTypes.containsKey(identifier)) {
            this.slotTypes.put(identifier, 1);
        }
    }

    @Override
    public Set<String> getSlotTypeIds() {
        return Collections.unmodifiableSet(this.slotTypes.keySet());
    }

    @Override
    public Optional<ImmutableTriple<String, Integer, ItemStack>> findEquippedCurio(Predicate<ItemStack> filter,
                                                                                  LivingEntity livingEntity) {
        if (livingEntity == null) return Optional.empty();
        Map<String, ItemStack[]> slots = this.worn.get(livingEntity.func_110124_au());
        if (slots == null) return Optional.empty();
        for (String slot : this.slotTypes.keySet()) {
            ItemStack[] stacks = slots.get(slot);
            if (stacks == null) continue;
            for (int i = 0; i < stacks.length; i++) {
                if (!stacks[i].func_190926_b() && filter.test(stacks[i])) {
                    return Optional.of(ImmutableTriple.of(slot, i, stacks[i]));
                }
            }
        }
        return Optional.empty();
    }

    @Override
    public Optional<ImmutableTriple<String, Integer, ItemStack>> findEquippedCurio(Item item, LivingEntity livingEntity) {
        return findEquippedCurio(stack -> stack.func_77973_b() == item, livingEntity);
    }

    @Override
    public boolean equipCurio(LivingEntity livingEntity, String slot, ItemStack stack) {
        if (stack == null || stack.func_190926_b() || !this.slotTypes.containsKey(slot)) return false;
        if (!isListedInTag(slot, stack.func_77973_b())) return false;
        ICurioItem curio = asCurio(stack);
        if (curio != null && !curio.canEquip(slot, livingEntity, stack)) return false;
        ItemStack[] stacks = slotsOf(livingEntity, slot);
        for (int i = 0; i < stacks.length; i++) {
            if (stacks[i].func_190926_b()) {
                stacks[i] = stack;
                if (curio != null) curio.onEquip(new SlotContext(slot, livingEntity, i), ItemStack.field_190927_a, stack);
                syncModifiers(livingEntity);
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean unequipCurio(LivingEntity livingEntity, String slot, int index) {
        ItemStack stack = getCurio(livingEntity, slot, index);
        if (stack.func_190926_b()) return false;
        ICurioItem curio = asCurio(stack);
        if (curio != null && !curio.canUnequip(slot, livingEntity, stack)) return false;
        slotsOf(livingEntity, slot)[index] = ItemStack.field_190927_a;
        syncModifiers(livingEntity);
        if (curio != null) curio.onUnequip(new SlotContext(slot, livingEntity, index), ItemStack.field_190927_a, stack);
        return true;
    }

    @Override
    public ItemStack getCurio(LivingEntity livingEntity, String slot, int index) {
        Map<String, ItemStack[]> slots = this.worn.get(livingEntity.func_110124_au());
        ItemStack[] stacks = slots == null ? null : slots.get(slot);
        if (stacks == null || index < 0 || index >= stacks.length) return ItemStack.field_190927_a;
        return stacks[index];
    }

    // Mod side: every LivingUpdateEvent.
    public void tickCurios(LivingEntity livingEntity) {
        for (Object[] worn : wornCurios(livingEntity)) {
            ItemStack stack = (ItemStack) worn[2];
            ICurioItem curio = asCurio(stack);
            if (curio != null && !stack.func_190926_b()) {
                curio.curioTick((String) worn[0], (Integer) worn[1], livingEntity, stack);
            }
        }
        syncModifiers(livingEntity);
    }

    // Mod side: on LivingDropsEvent every curio leaves its slot unless its drop rule keeps it.
    public void dropCurios(LivingEntity livingEntity) {
        // Neither the keepInventory game rule nor Curse of Vanishing is consulted here, unlike
        // Curios, whose default rule keeps curios under keepInventory and destroys vanishing ones.
        for (Object[] worn : wornCurios(livingEntity)) {
            String slot = (String) worn[0];
            int index = (Integer) worn[1];
            ItemStack stack = (ItemStack) worn[2];
            ICurioItem curio = asCurio(stack);
            ICurio.DropRule rule = curio == null ? ICurio.DropRule.DEFAULT : curio.getDropRule(livingEntity, stack);
            if (rule == ICurio.DropRule.ALWAYS_KEEP) continue;
            slotsOf(livingEntity, slot)[index] = ItemStack.field_190927_a;
            syncModifiers(livingEntity);
            if (curio != null) curio.onUnequip(new SlotContext(slot, livingEntity, index), ItemStack.field_190927_a, stack);
            livingEntity.func_199701_a_(stack);
        }
    }

    // Client side, the render layer on the wearer's model: each worn curio whose canRender is true draws itself.
    public void renderCurios(LivingEntity livingEntity, MatrixStack matrixStack, IRenderTypeBuffer buffer, int light,
                             float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks,
                             float netHeadYaw, float headPitch) {
        for (Object[] worn : wornCurios(livingEntity)) {
            ItemStack stack = (ItemStack) worn[2];
            ICurioItem curio = asCurio(stack);
            if (curio == null || !curio.canRender((String) worn[0], (Integer) worn[1], livingEntity, stack)) continue;
            matrixStack.func_227860_a_();
            curio.render((String) worn[0], (Integer) worn[1], matrixStack, buffer, light, livingEntity, limbSwing,
                    limbSwingAmount, partialTicks, ageInTicks, netHeadYaw, headPitch, stack);
            matrixStack.func_227865_b_();
        }
    }

    // Snapshot of {slot, index, stack} for the non-empty slots, so a curio may change its slots while ticking.
    private List<Object[]> wornCurios(LivingEntity livingEntity) {
        List<Object[]> result = new ArrayList<>();
        Map<String, ItemStack[]> slots = this.worn.get(livingEntity.func_110124_au());
        if (slots == null) return result;
        for (String slot : this.slotTypes.keySet()) {
            ItemStack[] stacks = slots.get(slot);
            if (stacks == null) continue;
            for (int i = 0; i < stacks.length; i++) {
                if (!stacks[i].func_190926_b()) result.add(new Object[]{slot, i, stacks[i]});
            }
        }
        return result;
    }

    private ItemStack[] slotsOf(LivingEntity livingEntity, String slot) {
        Map<String, ItemStack[]> slots = this.worn.computeIfAbsent(livingEntity.func_110124_au(), id -> new HashMap<>());
        ItemStack[] stacks = slots.get(slot);
        if (stacks == null) {
            stacks = new ItemStack[this.slotTypes.getOrDefault(slot, 1)];
            Arrays.fill(stacks, ItemStack.field_190927_a);
            slots.put(slot, stacks);
        }
        return stacks;
    }

    private static ICurioItem asCurio(ItemStack stack) {
        Item item = stack.func_77973_b();
        return item instanceof ICurioItem ? (ICurioItem) item : null;
    }

    // Puts on the entity the modifiers its worn curios give and takes off those no curio gives any more.
    private void syncModifiers(LivingEntity livingEntity) {
        Multimap<Attribute, AttributeModifier> wanted = LinkedHashMultimap.create();
        for (Object[] worn : wornCurios(livingEntity)) {
            ICurioItem curio = asCurio((ItemStack) worn[2]);
            if (curio != null) wanted.putAll(curio.getAttributeModifiers((String) worn[0], (ItemStack) worn[2]));
        }
        Multimap<Attribute, UUID> had = this.applied.get(livingEntity);
        if (had == null) {
            if (wanted.isEmpty()) return;
            had = HashMultimap.create();
            this.applied.put(livingEntity, had);
        }
        for (Map.Entry<Attribute, UUID> entry : new ArrayList<>(had.entries())) {
            boolean stillWanted = false;
            for (AttributeModifier modifier : wanted.get(entry.getKey())) {
                if (modifier.func_111167_a().equals(entry.getValue())) stillWanted = true;
            }
            if (stillWanted) continue;
            ModifiableAttributeInstance instance = livingEntity.func_110148_a(entry.getKey());
            if (instance != null && instance.func_111127_a(entry.getValue()) != null) {
                instance.func_188479_b(entry.getValue());
            }
            had.remove(entry.getKey(), entry.getValue());
        }
        for (Map.Entry<Attribute, AttributeModifier> entry : wanted.entries()) {
            ModifiableAttributeInstance instance = livingEntity.func_110148_a(entry.getKey());
            UUID id = entry.getValue().func_111167_a();
            if (instance != null && instance.func_111127_a(id) == null) {
                instance.func_233767_b_(entry.getValue());
                had.put(entry.getKey(), id);
            }
        }
    }

    private boolean isListedInTag(String slot, Item item) {
        ResourceLocation name = item.getRegistryName();
        // Each slot's tag file is read on first use and kept for the life of the helper, whereas
        // the game reloads tags along with data packs.
        return name != null && this.tags.computeIfAbsent(slot, CuriosHelper::readTag).contains(name.toString());
    }

    // Union of the "values" of every data/curios/tags/items/<slot>.json on the classpath.
    private static Set<String> readTag(String slot) {
        Set<String> values = new LinkedHashSet<>();
        String path = "data/curios/tags/items/" + slot + ".json";
        try {
            ClassLoader loader = Thread.currentThread().getContextClassLoader();
            if (loader == null) loader = CuriosHelper.class.getClassLoader();
            Enumeration<URL> urls = loader.getResources(path);
            while (urls.hasMoreElements()) {
                try (Reader reader = new InputStreamReader(urls.nextElement().openStream(), StandardCharsets.UTF_8)) {
                    JsonObject json = JsonParser.parseReader(reader).getAsJsonObject();
                    if (!json.has("values")) continue;
                    // A "#" reference to another tag is stored here as a plain string that matches
                    // no item id, and "replace" is ignored; the game's tag loader resolves such
                    // references.
                    for (JsonElement value : json.getAsJsonArray("values")) {
                        // An entry is an id or {"id": ..., "required": ...}.
                        values.add(value.isJsonObject() ? value.getAsJsonObject().get("id").getAsString() : value.getAsString());
                    }
                }
            }
        } catch (Exception e) {
            throw new IllegalStateException("Cannot read " + path, e);
        }
        return values;
    }
}
