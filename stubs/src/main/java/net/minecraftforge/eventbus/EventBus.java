// Stand-in for Forge's event bus implementation: listeners by event type (a listener for a class also gets its
// subclasses), run in priority order HIGHEST..LOWEST; after cancellation only receiveCanceled listeners run.
package net.minecraftforge.eventbus;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Consumer;

import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public class EventBus implements IEventBus {

    private final List<Listener> listeners = new CopyOnWriteArrayList<>();

    @Override
    public void register(Object target) {
        boolean isClass = target instanceof Class;
        Class<?> clazz = isClass ? (Class<?>) target : target.getClass();
        int found = 0;
        for (Class<?> c = clazz; c != null && c != Object.class; c = c.getSuperclass()) {
            for (Method m : c.getDeclaredMethods()) {
                SubscribeEvent sub = m.getAnnotation(SubscribeEvent.class);
                if (sub == null || Modifier.isStatic(m.getModifiers()) != isClass) continue;
                Class<?>[] params = m.getParameterTypes();
                if (params.length != 1 || !Event.class.isAssignableFrom(params[0])) {
                    throw new IllegalArgumentException("@SubscribeEvent method " + m + " must take exactly one Event argument");
                }
                m.setAccessible(true);
                Object owner = isClass ? null : target;
                Consumer<Event> call = e -> invoke(m, owner, e);
                add(new Listener(sub.priority(), sub.receiveCanceled(), params[0], call));
                found++;
            }
            if (isClass) break;
        }
        if (found == 0) {
            throw new IllegalArgumentException(clazz + " has no " + (isClass ? "static" : "instance") + " @SubscribeEvent methods");
        }
    }

    @Override
    public <T extends Event> void addListener(Consumer<T> consumer) {
        addListener(EventPriority.NORMAL, consumer);
    }

    @Override
    public <T extends Event> void addListener(EventPriority priority, Consumer<T> consumer) {
        add(new Listener(priority, false, typeArgument(consumer), castConsumer(consumer)));
    }

    @Override
    public <T extends Event> void addListener(EventPriority priority, boolean receiveCanceled, Class<T> eventType, Consumer<T> consumer) {
        add(new Listener(priority, receiveCanceled, eventType, castConsumer(consumer)));
    }

    @Override
    public boolean post(Event event) {
        for (Listener l : listeners) {
            if (event.isCanceled() && !l.receiveCanceled) continue;
            l.offer(event);
        }
        return event.isCancelable() && event.isCanceled();
    }

    private void add(Listener listener) {
        // Keeps the list sorted by priority; equal priorities stay in registration order.
        int i = 0;
        while (i < listeners.size() && listeners.get(i).priority.ordinal() <= listener.priority.ordinal()) i++;
        listeners.add(i, listener);
    }

    @SuppressWarnings("unchecked")
    private static Consumer<Event> castConsumer(Consumer<?> consumer) {
        return (Consumer<Event>) consumer;
    }

    /** The event type of a Consumer class that names it; null for a lambda, whose type is found on delivery. */
    private static Class<?> typeArgument(Consumer<?> consumer) {
        for (Class<?> c = consumer.getClass(); c != null; c = c.getSuperclass()) {
            for (Type t : c.getGenericInterfaces()) {
                if (t instanceof ParameterizedType && ((ParameterizedType) t).getRawType() == Consumer.class) {
                    Type arg = ((ParameterizedType) t).getActualTypeArguments()[0];
                    if (arg instanceof Class) return (Class<?>) arg;
                    if (arg instanceof ParameterizedType) return (Class<?>) ((ParameterizedType) arg).getRawType();
                }
            }
        }
        return null;
    }

    private static void invoke(Method m, Object owner, Event e) {
        try {
            m.invoke(owner, e);
        } catch (InvocationTargetException ex) {
            Throwable cause = ex.getCause();
            if (cause instanceof RuntimeException) throw (RuntimeException) cause;
            if (cause instanceof Error) throw (Error) cause;
            throw new RuntimeException(cause);
        } catch (IllegalAccessException ex) {
            throw new RuntimeException(ex);
        }
    }

    private static final class Listener {
        final EventPriority priority;
        final boolean receiveCanceled;
        final Class<?> type;
        final Consumer<Event> consumer;
        // For lambdas (type unknown): whether an event class is accepted, learnt from the lambda's own cast.
        final Map<Class<?>, Boolean> accepts = new ConcurrentHashMap<>();

        Listener(EventPriority priority, boolean receiveCanceled, Class<?> type, Consumer<Event> consumer) {
            this.priority = priority;
            this.receiveCanceled = receiveCanceled;
            this.type = type;
            this.consumer = consumer;
        }

        void offer(Event event) {
            if (type != null) {
                if (type.isInstance(event)) consumer.accept(event);
                return;
            }
            Boolean ok = accepts.get(event.getClass());
            if (ok == null) {
                accepts.put(event.getClass(), ok = tryDeliver(event));
            } else if (ok) {
                consumer.accept(event);
            }
        }

        // A lambda Consumer<T> casts its argument to T before running; a cast failure thrown right at this
        // call (not from inside the handler) means the event is not a T, and nothing of the handler ran.
        private boolean tryDeliver(Event event) {
            try {
                consumer.accept(event);
                return true;
            } catch (ClassCastException e) {
                StackTraceElement[] trace = e.getStackTrace();
                if (trace.length > 0 && (trace[0].getClassName().equals(Listener.class.getName())
                        || trace[0].getClassName().contains("$$Lambda"))) {
                    return false;
                }
                throw e;
            }
        }
    }
}
