// Stand-in for the Bukkit API: PLAYER_MOVE is the one event type.
package org.bukkit.plugin;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import org.bukkit.event.Event;
import org.bukkit.event.player.PlayerListener;

public class PluginManager {
    public final Map<String, Plugin> plugins = new LinkedHashMap<>();
    public final List<PlayerListener> moveListeners = new ArrayList<>();

    public Plugin getPlugin(String name) {
        return plugins.get(name);
    }

    /**
     * Ignores type and priority, unlike Bukkit, so every listener receives moves.
     */
    public void registerEvent(Event.Type type, PlayerListener listener, Event.Priority priority, Plugin plugin) {
        moveListeners.add(listener);
    }
}
