// Stand-in for the server: it hands events to registered listeners; main() loads the plug-in.
package org.bukkit;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import net.kyori.adventure.text.Component;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.potion.PotionEffectType;

public class Server {
    private final List<Listener> listeners = new ArrayList<>();

    public Server getPluginManager() { return this; }
    public void registerEvents(Listener listener, JavaPlugin plugin) { listeners.add(listener); }

    public <T> T callEvent(T event) throws ReflectiveOperationException {
        // Handlers run in listener and reflection order, and the stub never reads their priority,
        // whereas Bukkit runs handlers by EventPriority.
        for (Listener listener : listeners)
            for (Method method : listener.getClass().getMethods())
                if (method.isAnnotationPresent(EventHandler.class) && method.getParameterTypes()[0].isInstance(event))
                    method.invoke(listener, event);
        return event;
    }

    public static void main(String[] args) throws Exception {
        String yml = new String(Server.class.getResourceAsStream("/plugin.yml").readAllBytes());
        JavaPlugin plugin = (JavaPlugin) Class.forName(yml.replaceAll("(?s).*main: (\\S+).*", "$1")).getConstructor().newInstance();
        plugin.onEnable();
        Player victim = new Player(args[0], new Player(args[1], null, PotionEffectType.INVISIBILITY));
        System.out.println(plugin.getServer().callEvent(new PlayerDeathEvent(victim, Component.text(args[2]))).deathMessage());
        plugin.onDisable();
    }
}
