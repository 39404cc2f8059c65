// Stand-in for Curios' ICurio: only its DropRule and the RenderHelper the mod's renderers call.
package top.theillusivec4.curios.api.type.capability;

import net.minecraft.client.renderer.entity.model.BipedModel;
import net.minecraft.entity.LivingEntity;

public interface ICurio {

    // What happens to a worn curio when its wearer dies.
    enum DropRule {
        /**
         * Real Curios also has ALWAYS_DROP and DESTROY.
         */
        DEFAULT, ALWAYS_KEEP
    }

    final class RenderHelper {
        private RenderHelper() {
        }

        // Nothing is drawn here, so there is no body pose to copy onto the models.
        public static void followBodyRotations(LivingEntity livingEntity, BipedModel<?>... models) {
        }
    }
}
