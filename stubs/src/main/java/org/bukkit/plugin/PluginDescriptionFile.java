// Stand-in for the Bukkit API: a plugin.yml, read as plain "key: value" lines.
package org.bukkit.plugin;

import java.util.Properties;

public class PluginDescriptionFile extends Properties {
    public String getName() {
        return getProperty("name");
    }

    public String getVersion() {
        return getProperty("version");
    }
}
