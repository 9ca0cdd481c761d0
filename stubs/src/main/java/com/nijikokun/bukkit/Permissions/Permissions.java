// Stand-in for the Permissions plugin.
package com.nijikokun.bukkit.Permissions;

import com.nijiko.permissions.PermissionHandler;
import org.bukkit.plugin.java.JavaPlugin;

public class Permissions extends JavaPlugin {
    public PermissionHandler getHandler() {
        // Makes a new handler on each call, unlike the plugin, which keeps one shared handler.
        return new PermissionHandler();
    }
}
