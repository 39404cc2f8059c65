// Stand-in for Curios' ICurioItem: an Item's curio behaviour; the SlotContext forms default to the String forms.
package top.theillusivec4.curios.api.type.capability;

import com.google.common.collect.LinkedHashMultimap;
import com.google.common.collect.Multimap;
import com.mojang.blaze3d.matrix.MatrixStack;

import net.minecraft.client.renderer.IRenderTypeBuffer;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.ai.attributes.Attribute;
import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.item.ItemStack;

import top.theillusivec4.curios.api.SlotContext;

public interface ICurioItem {

    default void curioTick(String identifier, int index, LivingEntity livingEntity, ItemStack stack) {
    }

    default void onEquip(String identifier, int index, LivingEntity livingEntity, ItemStack stack) {
    }

    default void onEquip(SlotContext slotContext, ItemStack prevStack, ItemStack stack) {
        onEquip(slotContext.getIdentifier(), slotContext.getIndex(), slotContext.getWearer(), stack);
    }

    default void onUnequip(String identifier, int index, LivingEntity livingEntity, ItemStack stack) {
    }

    default void onUnequip(SlotContext slotContext, ItemStack newStack, ItemStack stack) {
        onUnequip(slotContext.getIdentifier(), slotContext.getIndex(), slotContext.getWearer(), stack);
    }

    default boolean canEquip(String identifier, LivingEntity livingEntity, ItemStack stack) {
        return true;
    }

    default boolean canUnequip(String identifier, LivingEntity livingEntity, ItemStack stack) {
        return true;
    }

    default Multimap<Attribute, AttributeModifier> getAttributeModifiers(String identifier, ItemStack stack) {
        return LinkedHashMultimap.create();
    }

    default boolean showAttributesTooltip(String identifier, ItemStack stack) {
        return true;
    }

    default ICurio.DropRule getDropRule(LivingEntity livingEntity, ItemStack stack) {
        return ICurio.DropRule.DEFAULT;
    }

    default boolean canRender(String identifier, int index, LivingEntity livingEntity, ItemStack stack) {
        return false;
    }

    default void render(String identifier, int index, MatrixStack matrixStack, IRenderTypeBuffer renderTypeBuffer,
                        int light, LivingEntity livingEntity, float limbSwing, float limbSwingAmount,
                        float partialTicks, float ageInTicks, float netHeadYaw, float headPitch, ItemStack stack) {
    }
}
