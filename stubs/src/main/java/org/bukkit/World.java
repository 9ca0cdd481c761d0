// Stand-in for the Bukkit API: a world, its time, environment and blocks.
package org.bukkit;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.bukkit.block.Block;

public class World {
    public enum Environment { NORMAL, NETHER }

    final Map<List<Integer>, Integer> blocks = new HashMap<>();
    long time;
    Environment environment = Environment.NORMAL;

    public long getTime() {
        return time;
    }

    public Environment getEnvironment() {
        return environment;
    }

    public Block getBlockAt(int x, int y, int z) {
        return new Block(blocks.getOrDefault(List.of(x, y, z), 0));
    }
}
