/*
 * JUnit tests that run the Campfire plugin on the stub server and check players' health after
 * moves. Each test first resets the log capture, the static Campfire.permissions field, the saved
 * configuration and the permissions list, because these outlive any one server. start writes the
 * settings, loads the plugins, sets time 13000, places a block with type id 51 at 1 64 0, and
 * joins three players at health 10. moveTwice then moves one player twice, with the stored
 * timestamps aged in between.
 */
package com.jalveZo.Campfire;

import static org.junit.Assert.*;

import java.nio.file.*;
import java.util.*;
import org.bukkit.Server;
import org.junit.*;

public class CampfireTest {
    static final List<String> logged = new ArrayList<>();
    static final Path config = Paths.get("plugins/Campfire/configuration.txt");

    @Before
    public void reset() throws Exception {
        logged.clear();
        // The filter records each message and returns false, so logged holds every Campfire.log
        // line in order and none reaches the console.
        Campfire.log.setFilter(record -> !logged.add(record.getMessage()));
        Campfire.permissions = null;
        Files.deleteIfExists(config);
        Files.createDirectories(Paths.get("plugins/Permissions"));
        // ann holds Campfire.heal, bob holds Campfire.*, and op holds only Campfire; the stub
        // handler matches whole "name node" lines.
        Files.write(Paths.get("plugins/Permissions/permissions.txt"), "ann Campfire.heal\nbob Campfire.*\nop Campfire".getBytes());
    }

    // Loads the plugins as the server's main does; null settings leave no file.
    static Server start(String settings, String... plugins) throws Exception {
        if (settings != null) {
            Files.createDirectories(config.getParent());
            Files.write(config, settings.getBytes());
        }
        Server server = new Server(plugins);
        for (String line : "time 13000,block 1 64 0 51,join op 10 op,join ann 10,join bob 10".split(",")) {
            server.command(line);
        }
        return server;
    }

    // Moves twice, the delay passed in between, and gives the health then.
    static String moveTwice(Server server, String playerAndPosition) throws Exception {
        server.command("move " + playerAndPosition);
        ((Campfire) server.getPluginManager().getPlugin("Campfire")).Timestamps.replaceAll((player, time) -> time - 10);
        return server.command("move " + playerAndPosition).split(" ")[2].trim();
    }

    @Test
    public void enableWithoutPermissionsHealsOnlyOps() throws Exception {
        Server server = start("", "Campfire");
        // Players join at 10 health, so 11 means exactly one heal and 10 means none.
        assertEquals("11", moveTwice(server, "op 0 64 0"));
        assertEquals("10", moveTwice(server, "ann 0 64 0"));
        server.getPluginManager().getPlugin("Campfire").onDisable();
        assertEquals(List.of("[Campfire] Campfire v1.0 enabled.", "[Campfire] Permissions not found, using OP restrictions.",
                "[Campfire] Campfire v1.0 disabled."), logged);
    }

    @Test
    public void enableWithPermissionsHealsNodeHolders() throws Exception {
        Server server = start("", "Permissions", "Campfire");
        assertEquals("11", moveTwice(server, "ann 0 64 0"));
        assertEquals("11", moveTwice(server, "bob 0 64 0"));
        assertEquals("10", moveTwice(server, "op 0 64 0"));
    }

    @Test
    public void moveNearFireFollowsRulesAndSettings() throws Exception {
        // settings, where op stands, a console line, and op's health after two moves
        String[][] rules = {{"", "0 64 0", "time 0", "10"}, {"heal-day=true", "0 64 0", "time 0", "11"},
            {"heal-delay=20", "0 64 0", "time 13000", "10"}, {"", "0 64 0", "join op 20 op", "20"},
            {"heal-night=false", "0 64 0", "time 13000", "10"}, {"", "0 64 0", "world NETHER", "10"},
            {"", "3 66 2", "time 13000", "10"}, {"heal-radius=1", "-1 64 0", "time 13000", "10"},
            {"", "0 126 0", "block 0 128 0 51", "10"}, {"", "0 1 0", "block 0 -1 0 51", "10"}};
        // Every row but the second expects no heal because one setting or console line rules it
        // out; for example, heal-delay=20 exceeds the 10 that moveTwice ages timestamps by, and
        // from x=-1 the block at x=1 is 2 away, beyond heal-radius=1.
        for (String[] rule : rules) {
            Server server = start(rule[0], "Campfire");
            server.command(rule[2]);
            assertEquals(rule[0] + rule[2], rule[3], moveTwice(server, "op " + rule[1]));
        }
    }

    @Test
    public void firstStartWritesDefaultSettings() throws Exception {
        start(null, "Campfire").command("move op 0 64 0");
        // The file starts empty after createNewFile, and each key read on that first move is
        // appended with a leading newline, in the order the plugin reads them.
        assertEquals("\nheal-radius=3\nheal-delay=5\ndisable-nether=true\nheal-day=false\nheal-night=true", Files.readString(config));
    }

    @Test
    public void checkStringContains() {
        assertTrue(new Campfire().checkStringContains("Campfire.heal", "heal"));
        assertFalse(new Campfire().checkStringContains("Campfire.heal", "fire.*"));
    }
}
