/*
 * Heals players who stand near fire, as a Bukkit plugin that wires up a player-move listener. On
 * enable it logs, checks for the Permissions plugin, and registers the listener at highest
 * priority. The choice between permission nodes and operator-only access is kept in static fields
 * so the listener can read it without an instance. The listener reads its settings through the
 * reader field and keeps each player's last heal time in the Timestamps map held here.
 */
package com.jalveZo.Campfire;

import com.nijiko.permissions.PermissionHandler;
import com.nijikokun.bukkit.Permissions.Permissions;

import java.io.File;
import java.util.HashMap;
import java.util.logging.Logger;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class Campfire extends JavaPlugin { 
    static final Logger log = Logger.getLogger("Minecraft");
    private final CampfirePL playerlistener = new CampfirePL(this);
    static String prefix = ChatColor.BLUE + "[Campfire] " + ChatColor.WHITE;
    private static boolean usingPermissions;
    public static PermissionHandler permissions;
       
    /**
     * The listener reads settings through this on every move; the path is relative to the server's
     * working directory.
     */
    CampfireConfig reader = new CampfireConfig(new File("plugins/Campfire/configuration.txt"), true);
    
    /**
     * Holds each player's last heal time in whole seconds since the epoch, narrowed to int; only
     * the listener adds or updates entries.
     */
    public final HashMap<Player, Integer> Timestamps = new HashMap<Player, Integer>();
    
    public void onDisable() {    	
        PluginDescriptionFile pdfFile = this.getDescription();
        log.info("[Campfire] " + pdfFile.getName() + " v" + pdfFile.getVersion() + " disabled.");
    }

    public void onEnable() {
    	PluginDescriptionFile pdfFile = this.getDescription();
        log.info("[Campfire] " + pdfFile.getName() + " v" + pdfFile.getVersion() + " enabled.");
        
        // Runs before the listener is registered, so the first move event already sees the chosen
        // permission mode.
        setupPermissions();
        
        PluginManager pm = getServer().getPluginManager();
        pm.registerEvent(Event.Type.PLAYER_MOVE, playerlistener, Event.Priority.Highest, this);
    }
    
    /**
     * True when indexOf finds the text anywhere in the string; an empty contains matches at index
     * 0 and so returns true.
     */
    public boolean checkStringContains(String string, String contains) {
	
	int index = string.indexOf(contains);
	
		if (index != -1) {
            return true;
		} else {
			return false;
		}
    }
    /**
     * A handler cached by an earlier enable is kept and permissions switch on; otherwise a missing
     * plugin means operator-only checks with the handler left null.
     */
    private void setupPermissions() {
        Plugin plugin = this.getServer().getPluginManager().getPlugin("Permissions");
        if (permissions == null) {
                if (plugin == null) {
                        Campfire.log.info("[Campfire] Permissions not found, using OP restrictions.");
                        setUsingPermissions(false);
                        return;
                }
                permissions = ((Permissions) plugin).getHandler();
        }
        setUsingPermissions(true);
}
public static void setUsingPermissions(boolean usingPermissions) {
       Campfire.usingPermissions = usingPermissions;
}
public static boolean isUsingPermissions() {
       return Campfire.usingPermissions;
}
}
