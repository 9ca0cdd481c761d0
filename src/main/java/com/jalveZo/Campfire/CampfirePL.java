/*
 * Heals a player who moves near fire, under time-of-day, world and permission rules. On each move
 * it re-reads the settings and scans a sphere of blocks around the player for fire. The first fire
 * found decides the outcome. A player's first contact only stores the time. Later contacts add one
 * health point, up to 20, once more than the delay in seconds has passed.
 */
package com.jalveZo.Campfire;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerListener;
import org.bukkit.event.player.PlayerMoveEvent;

public class CampfirePL extends PlayerListener {
	
	
		/**
		 * The constructor fills this static field, so the most recently built listener's plugin is
		 * the one every event uses.
		 */
		public static Campfire plugin;
		
		public CampfirePL (Campfire instance) {
			plugin = instance;
		}
		
		public void onPlayerMove(PlayerMoveEvent event) {

			Player player = event.getPlayer();
			String radius = plugin.reader.getString("heal-radius", "3");
			// parseInt throws NumberFormatException if the configured radius is not an integer.
			int r = Integer.parseInt(radius);
			String delay = plugin.reader.getString("heal-delay", "5");
			int d = Integer.parseInt(delay);
			boolean disablenether = plugin.reader.getBoolean("disable-nether", true);
			boolean healday = plugin.reader.getBoolean("heal-day", false);
			boolean healnight = plugin.reader.getBoolean("heal-night", true);
				
		    // block type id of fire
		    int id = 51;
		    // World time in ticks; 0 to 12999 counts as day and 13000 to 23999 as night below.
		    int time = (int) player.getWorld().getTime();

		    Location loc = player.getLocation();
		    World world = loc.getWorld();
		    
		    String environment = player.getWorld().getEnvironment().name();
		  
		        
		    int px = loc.getBlockX();
		    int py = loc.getBlockY();
		    int pz = loc.getBlockZ();
		    int x = 0, y = 0, z = 0;
		  
		    fori:
		    for (x = -r; x <= r; x++) {
		        for (y = -r; y <= r; y++) {
		            for (z = -r; z <= r; z++){

		                    // Keeps offsets inside the sphere. With r = 3, (2,2,1) gives 9 and is
		                    // scanned, while (2,2,2) gives 12 and is skipped.
		                    if (x*x + y*y + z*z <= r*r) {
		  
		                        int xpos = px+x;
		                        int ypos = py+y;
		                        int zpos = pz+z;
		                      
		                        
		                    // Heights outside 0 to 127 are skipped rather than looked up.
		                    if (ypos < 0 || ypos > 127) continue;
		                    Block block = world.getBlockAt(xpos, ypos, zpos);
		                    int blockTypeId = block.getTypeId();
		                  
		                    if (blockTypeId == id) { 
		                    	                    														
								// The first fire found decides the outcome, so one failed check
								// ends the whole search.
								if ((environment == "NETHER" && disablenether) || ((time >= 0 && time < 13000) && !healday) || ((time >= 13000 && time < 24000) && !healnight) || (!player.isOp() && !Campfire.isUsingPermissions() && player instanceof Player) || (Campfire.isUsingPermissions() && player instanceof Player && (!Campfire.permissions.has(player, "Campfire.heal") && !Campfire.permissions.has(player, "Campfire.*")))) {
									// Healing is refused by a disabled nether, a disabled time of
									// day, a non-op without Permissions, or a missing heal node.
									break fori;
			            		} else {
                                           						if (plugin.Timestamps.containsKey(player)) {
			            				// Heals only when strictly more than d seconds have
			            				// passed. With a stored 100 and d = 5, the first heal is
			            				// at second 106.
			            				if ((plugin.Timestamps.get(player) + d) < (System.currentTimeMillis() / 1000)) {
			            				int Health = player.getHealth();
			            				int newHealth = Math.min(Health + 1, 20);
			            		        
			            		        player.setHealth(newHealth);
			            				
			            				long Timestamp = System.currentTimeMillis() / 1000;
			                              
			                              // Storing the current time makes the next heal wait
			                              // another full delay.
			                              plugin.Timestamps.remove(player);
			                              plugin.Timestamps.put(player, (int) Timestamp);
			                			}
                        				} else {
                                                            						// On first contact no heal happens, so healing
                                                            						// starts only after the delay has passed.
                                                            						long Timestamp = System.currentTimeMillis() / 1000;
						                  plugin.Timestamps.put(player, (int) Timestamp);
			                    			}
			            				
			            		
			            		            // Ends the scan after the first allowed fire, so each
			            		            // move event heals at most once.
			            		            x = r; y = r; z = r;
			            			break fori;
			            		}

		                        
		                    } 
		                  
		                    
		            }
		        }
		    }
		    }
		}
}
