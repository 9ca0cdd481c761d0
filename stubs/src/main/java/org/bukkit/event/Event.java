// Stand-in for the Bukkit API.
package org.bukkit.event;

public interface Event {
    enum Type { PLAYER_MOVE }

    enum Priority { Highest }
}
