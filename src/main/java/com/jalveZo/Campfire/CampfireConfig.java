/*
 * Loads key=value settings into a Properties map once, at construction, and answers string and
 * boolean lookups from that map. With create set, the constructor first makes the file and its
 * folders, and the first lookup of each absent key stores its default in memory and appends it to
 * the file. Read and write failures are only logged through Campfire.log.
 */
package com.jalveZo.Campfire;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.Properties;

/** Reads key=value settings; with create, makes a missing file and writes a missing key's default. */
public class CampfireConfig {
    private final File file;
    private final boolean create;
    private final Properties settings = new Properties();

    public CampfireConfig(File file, boolean create) {
        this.file = file;
        this.create = create;
        try {
            if (create) {
                file.getParentFile().mkdirs();
                file.createNewFile();
            }
            try (FileReader in = new FileReader(file)) {
                settings.load(in);
            }
        } catch (IOException e) {
            Campfire.log.warning("[Campfire] " + e);
        }
    }

    public String getString(String key, String defaultValue) {
        if (create && !settings.containsKey(key)) {
            settings.setProperty(key, defaultValue);
            try (FileWriter out = new FileWriter(file, true)) {
                // Each entry starts with a newline, so a freshly created file begins with a blank
                // line before its first key.
                out.write("\n" + key + "=" + defaultValue);
            } catch (IOException e) {
                Campfire.log.warning("[Campfire] " + e);
            }
        }
        return settings.getProperty(key, defaultValue);
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        return Boolean.parseBoolean(getString(key, String.valueOf(defaultValue)));
    }
}
