// Stand-in for a Bukkit server: runs the named plugins and the console lines on standard input.
package org.bukkit;

import java.io.InputStream;
import java.util.*;
import org.bukkit.entity.Player;
import org.bukkit.event.player.*;
import org.bukkit.plugin.*;
import org.bukkit.plugin.java.JavaPlugin;

public class Server {
    private final PluginManager pluginManager = new PluginManager();
    private final World world = new World();
    private final Map<String, Player> players = new HashMap<>();

    public static void main(String[] args) throws Exception {
        Server server = new Server(args);
        Scanner in = new Scanner(System.in);
        while (in.hasNextLine()) {
            System.out.print(server.command(in.nextLine()));
        }
        for (Plugin plugin : server.pluginManager.plugins.values()) {
            plugin.onDisable();
        }
    }

    public Server(String... names) throws Exception {
        // Finds plugins through plugin.yml resources on the classpath rather than plugin jars in a
        // folder, as Bukkit does, and keeps only the named ones.
        for (var url : Collections.list(Server.class.getClassLoader().getResources("plugin.yml"))) {
            PluginDescriptionFile description = new PluginDescriptionFile();
            try (InputStream in = url.openStream()) {
                description.load(in);
            }
            if (List.of(names).contains(description.getName())) {
                JavaPlugin plugin = (JavaPlugin) Class.forName(description.getProperty("main")).getConstructor().newInstance();
                plugin.server = this;
                plugin.description = description;
                pluginManager.plugins.put(description.getName(), plugin);
            }
        }
        for (Plugin plugin : pluginManager.plugins.values()) {
            plugin.onEnable();
        }
    }

    public PluginManager getPluginManager() {
        return pluginManager;
    }

    public String command(String line) throws InterruptedException {
        String[] word = line.split(" ");
        switch (word[0]) {
            case "block" -> world.blocks.put(List.of(number(word[1]), number(word[2]), number(word[3])), number(word[4]));
            case "time" -> world.time = number(word[1]);
            case "world" -> world.environment = World.Environment.valueOf(word[1]);
            case "join" -> players.put(word[1], new Player(word[1], number(word[2]), line.endsWith(" op")));
            case "move" -> {
                Player player = players.get(word[1]);
                player.location = new Location(world, number(word[2]), number(word[3]), number(word[4]));
                // Every registered listener gets a new event, in registration order; Bukkit orders
                // listeners by priority and lets move events be cancelled.
                for (PlayerListener listener : pluginManager.moveListeners) {
                    listener.onPlayerMove(new PlayerMoveEvent(player));
                }
                return word[1] + " health " + player.getHealth() + "\n";
            }
            case "sleep" -> Thread.sleep(number(word[1]) * 1000L);
            default -> throw new IllegalArgumentException(line);
        }
        return "";
    }

    private static int number(String word) {
        return Integer.parseInt(word);
    }
}
