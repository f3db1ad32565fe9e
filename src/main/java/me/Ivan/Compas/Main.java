package me.Ivan.Compas;

import java.util.HashSet;
import java.util.Set;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerRespawnEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin implements Listener{
	// Names of players that will use compass. Note that it doesn't invite a player to own its compass.
	// To add player-hunter you should run command "/hunter-add <name>"
	public Set<String> hunters = new HashSet<String>();
		
	public void onEnable() {
		getServer().getPluginManager().registerEvents(this, this);
	}

	public void onDisable() {
		
	}
	
	// Invite a player to use compass
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {	
		if(label.equalsIgnoreCase("hunter-add")) {
			if (sender instanceof Player) {
				sender.sendMessage("Its console command. You are not allowed to do it.");
				return true;
			}
			if (args.length == 0 || args[0] == null) {
				sender.sendMessage("Didn't get hunter's name.");
				return true;
			}
			if (getServer().getPlayer(args[0]) != null) {
				Player player = getServer().getPlayer(args[0]);
				if (!hunters.contains(player.getName())) {
					hunters.add(player.getName());
					// If player's inventory is full - drop compas
					if (player.getInventory().firstEmpty() == -1) {
						Location loc = player.getLocation();
				        World world = player.getWorld();
				        world.dropItemNaturally(loc, new ItemStack(Material.COMPASS));
				        return true;
					}
					player.getInventory().addItem(new ItemStack(Material.COMPASS));
					return true;
				}	
				else { 
					sender.sendMessage("He or she is already a hunter.");
					return true;
				}
	
			}	
			else {
				sender.sendMessage("This player is offline, try again when he or she gets back.");
				return true;
			}

		}
		
		// Throw out player from hunters
		if(label.equalsIgnoreCase("hunter-remove")) {
			if (sender instanceof Player) {
				sender.sendMessage("Its console command. You are not allowed to do it.");
				return true;
			}
			if (args.length == 0 || args[0] == null) {
				sender.sendMessage("Didn't get hunter's name.");
				return true;
			}
			for (String current_player : hunters) {
				// Stored names come from getName(), so the argument must match exactly, including
				// case.
				if (current_player.equals(args[0])) {
					sender.sendMessage(args[0] + " is no longer a hunter.");
					// The loop returns right after removing, so the iterator is never advanced
					// over the changed set; continuing would throw
					// ConcurrentModificationException.
					hunters.remove(current_player);
					return true;
				}
			}
			sender.sendMessage("There is no hunter with such name.");
			return true;
		}
		
		// Returning false for other labels lets Bukkit show the command's usage.
		return false;
	}
	
	// When player interacts:
	@EventHandler
	public void onClick(PlayerInteractEvent event) {
		if (event.getPlayer().getInventory().getItemInMainHand().getType().equals(Material.COMPASS)) {
			Player player = event.getPlayer();	

			// If player is hunter and clicks a LMB then try to find nearest player not from hunters group.
			// Point compass to found player
			// (Doesn't track if he or she is in different world environment)
			if (hunters.contains(player.getName()) && (event.getAction() == Action.LEFT_CLICK_AIR || event.getAction()==Action.LEFT_CLICK_BLOCK)) {
				boolean found_not_hunter = false;
				Player nearest_player = player;
				
				// Try to find player which is not a hunter
				for (Player current_player: getServer().getOnlinePlayers()) {
					// This pass only seeds a candidate; the first non-hunter in the hunter's own
					// overworld-type world will do, and the next loop picks the nearest.
					if ((!hunters.contains(current_player.getName())) && (current_player.getWorld().equals(player.getWorld())) && (current_player.getWorld().getEnvironment() != World.Environment.NETHER) && (current_player.getWorld().getEnvironment() != World.Environment.THE_END)) {
						found_not_hunter = true;
						nearest_player = current_player;
						break;
					}
				}
				// If there is no such - then abort.
				if (!found_not_hunter) {
					player.sendMessage("There are no players nearby.");
					return;
				}
				// If some unknown error - abort.
				if (nearest_player == player) {
					player.sendMessage("Some strange shit.");
					return;
				}

				// Find nearest from found at previous stage
				for (Player current_player: getServer().getOnlinePlayers()) {
					if ((!hunters.contains(current_player.getName())) && (current_player.getWorld().equals(player.getWorld())) && (current_player.getWorld().getEnvironment() != World.Environment.NETHER) && (current_player.getWorld().getEnvironment() != World.Environment.THE_END)) {
						// The filter keeps both players in the same world, which distance() needs
						// to compare locations.
						if (player.getLocation().distance(current_player.getLocation()) < player.getLocation().distance(nearest_player.getLocation())) {
							nearest_player = current_player;
						}
					}
				}
				// The target is a fixed location taken now, so the compass won't follow the player
				// until the hunter clicks again.
				player.setCompassTarget(nearest_player.getLocation());
				player.sendMessage("Compass is now pointing to " + nearest_player.getName());
			}
			// If player is not a hunter => RMB or LMB (not pointing to another player): point to spawn-point or to his or her bed.
			else {
				// With no bed set this is null, so fall back to the world spawn.
				if (player.getBedSpawnLocation() != null) {
					player.setCompassTarget(player.getBedSpawnLocation());
				}
				else {
					player.setCompassTarget(player.getWorld().getSpawnLocation());
				}
			}
		}
	}
	
	// Place compass in inventory after respawn.
	@EventHandler
	public void onRespawn(PlayerRespawnEvent event) {
	// Only hunters get a new compass; others respawn without one.
	if (hunters.contains(event.getPlayer().getName()))
		event.getPlayer().getInventory().addItem(new ItemStack(Material.COMPASS));
	}


}
