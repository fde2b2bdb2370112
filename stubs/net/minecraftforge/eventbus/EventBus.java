// Stand-in for Forge's event bus: calls each subscriber whose parameter type takes the event.
package net.minecraftforge.eventbus;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public class EventBus {
    private final List<Object[]> subscribers = new ArrayList<>();
    private final List<Consumer<Event>> listeners = new ArrayList<>();

    /** An object's instance @SubscribeEvent methods, or a Class's static ones. */
    public void register(Object target) {
        Class<?> type = target instanceof Class ? (Class<?>) target : target.getClass();
        for (Method method : type.getMethods()) {
            if (method.isAnnotationPresent(SubscribeEvent.class) && Modifier.isStatic(method.getModifiers()) == (target instanceof Class)) {
                subscribers.add(new Object[] {target, method});
            }
        }
    }

    @SuppressWarnings("unchecked")
    public <T extends Event> void addListener(Consumer<T> listener) { listeners.add((Consumer<Event>) listener); }

    public void post(Event event) {
        for (Object[] subscriber : new ArrayList<>(subscribers)) {
            Method method = (Method) subscriber[1];
            if (method.getParameterTypes()[0].isInstance(event)) {
                try {
                    method.invoke(subscriber[0] instanceof Class ? null : subscriber[0], event);
                } catch (InvocationTargetException e) {
                    throw new RuntimeException(e.getCause());
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
        for (Consumer<Event> listener : listeners) {
            try {
                listener.accept(event);
            } catch (ClassCastException otherEventType) {
                // a listener of another event type: its method reference cannot take this event
            }
        }
    }

    /** Drops every subscriber and listener, so that a test starts from an empty bus. */
    public void clear() {
        subscribers.clear();
        listeners.clear();
    }
}
