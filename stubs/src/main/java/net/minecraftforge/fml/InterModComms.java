// Stand-in for Forge's InterModComms: messages one mod queues for another during enqueue, read by the target during process.
package net.minecraftforge.fml;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.function.Supplier;
import java.util.stream.Stream;

public class InterModComms {

    private static final List<IMCMessage> QUEUE = new ArrayList<>();

    public static final class IMCMessage {
        private final String modId;
        private final String method;
        private final Supplier<?> thing;

        IMCMessage(String modId, String method, Supplier<?> thing) {
            this.modId = modId;
            this.method = method;
            this.thing = thing;
        }

        public String getMethod() {
            return method;
        }

        @SuppressWarnings("unchecked")
        public <T> Supplier<T> getMessageSupplier() {
            return (Supplier<T>) thing;
        }
    }

    public static synchronized boolean sendTo(String modId, String method, Supplier<?> thing) {
        QUEUE.add(new IMCMessage(modId, method, thing));
        // Always true in this stub, even for a mod that is not loaded; Forge returns false then.
        return true;
    }

    /** Takes (and removes) the queued messages for a mod, in the order they were sent. */
    public static synchronized Stream<IMCMessage> getMessages(String modId) {
        List<IMCMessage> out = new ArrayList<>();
        for (Iterator<IMCMessage> it = QUEUE.iterator(); it.hasNext(); ) {
            IMCMessage m = it.next();
            if (m.modId.equals(modId)) {
                out.add(m);
                it.remove();
            }
        }
        return out.stream();
    }
}
