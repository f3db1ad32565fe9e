// Bukkit stand-in.
package org.bukkit.entity;

import org.bukkit.*;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.PlayerInventory;

public class Player extends CommandSender {
	String name;
	Location location, bed;
	PlayerInventory inventory = new PlayerInventory();

	public Player(String name, Location location, Location bed) {
		this.name = name;
		this.location = location;
		this.bed = bed;
	}

	public String getName() {
		return name;
	}

	public PlayerInventory getInventory() {
		return inventory;
	}

	public Location getLocation() {
		return location;
	}

	public World getWorld() {
		return location.world;
	}

	public Location getBedSpawnLocation() {
		return bed;
	}

	/**
	 * Only announces the target to the player, where Bukkit sets the compass without a message.
	 */
	public void setCompassTarget(Location target) {
		sendMessage("Compass target: " + target);
	}

	public void sendMessage(String message) {
		super.sendMessage("[" + name + "] " + message);
	}
}
