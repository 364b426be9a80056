// Stand-in for Forge's event bus: calls each listener that takes the event, highest priority first.
package net.minecraftforge.eventbus;

import java.lang.reflect.Method;
import java.util.*;
import net.minecraftforge.eventbus.api.*;

public class EventBus {
    private final List<Map.Entry<Method, Object>> listeners = new ArrayList<>();

    public void register(Object target) {
        for (Method m : target.getClass().getMethods()) {
            if (m.isAnnotationPresent(SubscribeEvent.class)) listeners.add(Map.entry(m, target));
        }
        listeners.sort(Comparator.comparing(l -> l.getKey().getAnnotation(SubscribeEvent.class).priority()));
    }

    /** Answers whether the event was cancelled. */
    public boolean post(Event event) throws ReflectiveOperationException {
        for (Map.Entry<Method, Object> l : listeners) {
            if (l.getKey().getParameterTypes()[0].isInstance(event)) l.getKey().invoke(l.getValue(), event);
        }
        return event.isCanceled();
    }
}
