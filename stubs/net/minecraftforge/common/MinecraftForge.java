// Stand-in for Forge's event bus; with one priority, listeners run in the order registered.
package net.minecraftforge.common;

import java.lang.reflect.Method;
import java.util.*;
import net.minecraftforge.eventbus.api.*;

public final class MinecraftForge {
    public static final MinecraftForge EVENT_BUS = new MinecraftForge();
    private final Map<Method, Object> listeners = new LinkedHashMap<>();

    public void register(Object target) {
        for (Method m : target.getClass().getMethods()) {
            if (m.isAnnotationPresent(SubscribeEvent.class)) listeners.put(m, target);
        }
    }

    public boolean post(Event event) throws ReflectiveOperationException {
        for (Map.Entry<Method, Object> l : listeners.entrySet()) {
            // Calls every matching listener even after one cancels, where Forge skips listeners
            // not marked to receive cancelled events.
            if (l.getKey().getParameterTypes()[0].isInstance(event)) l.getKey().invoke(l.getValue(), event);
        }
        return event.isCanceled();
    }
}
