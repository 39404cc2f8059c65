// Stand-in for Curios' ICuriosHelper: finds worn curios; equipCurio/unequipCurio/getCurio/getSlotTypeIds are host members.
package top.theillusivec4.curios.api;

import java.util.Optional;
import java.util.Set;
import java.util.function.Predicate;

import net.minecraft.entity.LivingEntity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

import org.apache.commons.lang3.tuple.ImmutableTriple;

public interface ICuriosHelper {
    // First worn stack (slot types in registration order, then index) the filter accepts.
    Optional<ImmutableTriple<String, Integer, ItemStack>> findEquippedCurio(Predicate<ItemStack> filter,
                                                                           LivingEntity livingEntity);

    Optional<ImmutableTriple<String, Integer, ItemStack>> findEquippedCurio(Item item, LivingEntity livingEntity);

    // Host: puts the stack in the first empty index of the slot if the slot type is registered, the item is
    // listed in data/curios/tags/items/<slot>.json and its canEquip agrees; calls onEquip.
    boolean equipCurio(LivingEntity livingEntity, String slot, ItemStack stack);

    // Host: empties the index if its stack's canUnequip agrees; calls onUnequip.
    boolean unequipCurio(LivingEntity livingEntity, String slot, int index);

    // Host: the stack at that index, or the empty stack.
    ItemStack getCurio(LivingEntity livingEntity, String slot, int index);

    // Host: the slot type ids registered by IMC.
    Set<String> getSlotTypeIds();
}
