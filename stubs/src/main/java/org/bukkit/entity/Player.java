// Stand-in for the Bukkit API.
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.World;

public class Player {
    private final String name;
    private final boolean op;
    private int health;
    public Location location;

    public Player(String name, int health, boolean op) {
        this.name = name;
        this.health = health;
        this.op = op;
    }

    public String getName() {
        return name;
    }

    public boolean isOp() {
        return op;
    }

    public int getHealth() {
        return health;
    }

    public void setHealth(int health) {
        this.health = health;
    }

    public Location getLocation() {
        return location;
    }

    /**
     * Throws until a move sets location, whereas a Bukkit player always has a location.
     */
    public World getWorld() {
        return location.getWorld();
    }
}
