// Stand-in for the Curios mod itself: reads slot types from IMC, ticks worn curios and drops them on death.
package top.theillusivec4.curios;

import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingDropsEvent;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.InterModComms;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.InterModProcessEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

import top.theillusivec4.curios.api.SlotTypeMessage;
import top.theillusivec4.curios.common.CuriosHelper;

@Mod(Curios.MODID)
public final class Curios {
    public static final String MODID = "curios";

    private static boolean started;

    // Constructed by the stand-in loader as a dependency of mmcurios, with a mod bus of its own.
    private Curios() {
        init(FMLJavaModLoadingContext.get().getModEventBus());
    }

    // modBus is a bus the loader fires InterModProcessEvent on; a second call does nothing.
    public static void init(IEventBus modBus) {
        if (started) return;
        started = true;
        modBus.addListener(EventPriority.NORMAL, false, InterModProcessEvent.class, Curios::processIMC);
        MinecraftForge.EVENT_BUS.addListener(EventPriority.NORMAL, false, LivingEvent.LivingUpdateEvent.class,
                event -> CuriosHelper.INSTANCE.tickCurios(event.getEntityLiving()));
        MinecraftForge.EVENT_BUS.addListener(EventPriority.NORMAL, false, LivingDropsEvent.class,
                event -> CuriosHelper.INSTANCE.dropCurios(event.getEntityLiving()));
    }

    private static void processIMC(InterModProcessEvent event) {
        InterModComms.getMessages(MODID).forEach(message -> {
            if (!SlotTypeMessage.REGISTER_TYPE.equals(message.getMethod())) return;
            Object payload = message.getMessageSupplier().get();
            if (payload instanceof SlotTypeMessage) {
                CuriosHelper.INSTANCE.registerSlotType(((SlotTypeMessage) payload).getIdentifier());
            }
        });
    }
}
