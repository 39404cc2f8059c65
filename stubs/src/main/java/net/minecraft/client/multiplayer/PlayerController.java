// Stand-in for Minecraft's PlayerController: the client's requests to the integrated server for its player.
package net.minecraft.client.multiplayer;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.item.ItemStack;

public class PlayerController {

    /** sendSlotPacket: a creative player sets a slot of its menu; the server player's copy takes the stack. */
    public void func_78761_a(ItemStack stack, int slotId) {
        // Writes the slot directly, sending no packet.
        ServerPlayerEntity player = Minecraft.func_71410_x().field_71439_g.getServerPlayer();
        if (player.func_184812_l_()) {
            player.field_71069_bz.func_75139_a(slotId).func_75215_d(stack.func_77946_l());
        }
    }
}
