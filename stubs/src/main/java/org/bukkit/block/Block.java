// Stand-in for the Bukkit API: a block by its type id.
package org.bukkit.block;

public record Block(int getTypeId) {
}
