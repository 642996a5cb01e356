/* Stand-in for Bukkit's PluginManager (GTACops test server): calls the listeners' @EventHandler methods. */
package org.bukkit.plugin;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import org.bukkit.Server;
import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;

public class PluginManager {
    private final Server server;
    private final List<Registration> registrations = new ArrayList<Registration>();

    private static final class Registration {
        final Listener listener;
        final Method method;
        final EventHandler handler;

        Registration(Listener listener, Method method, EventHandler handler) {
            this.listener = listener;
            this.method = method;
            this.handler = handler;
        }
    }

    public PluginManager(Server server) {
        this.server = server;
    }

    /**
     * The plug-in argument is ignored, so registration goes ahead for a plug-in that is not
     * enabled, where Bukkit throws; only public methods are scanned, while Bukkit also takes the
     * listener class's declared private ones.
     */
    public void registerEvents(Listener listener, Plugin plugin) {
        for (Method method : listener.getClass().getMethods()) {
            EventHandler handler = method.getAnnotation(EventHandler.class);
            if (handler != null && method.getParameterCount() == 1) {
                registrations.add(new Registration(listener, method, handler));
            }
        }
    }

    /** Calls the handlers of the event's class and its supertypes, by priority, then in registration order. */
    public void callEvent(Event event) {
        List<Registration> called = new ArrayList<Registration>();
        for (Registration registration : registrations) {
            if (registration.method.getParameterTypes()[0].isInstance(event)) {
                called.add(registration);
            }
        }
        called.sort((a, b) -> a.handler.priority().compareTo(b.handler.priority()));
        for (Registration registration : called) {
            try {
                registration.method.invoke(registration.listener, event);
            } catch (InvocationTargetException e) {
                server.print("[error] " + registration.method.getName() + " could not handle "
                        + event.getClass().getSimpleName() + ": " + e.getCause());
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
    }
}
