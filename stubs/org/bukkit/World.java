// Bukkit stand-in.
package org.bukkit;

import org.bukkit.inventory.ItemStack;

public class World {
	public enum Environment {
		NORMAL, NETHER, THE_END
	}

	String name;

	public World(String name) {
		this.name = name;
	}

	public boolean equals(Object o) {
		return ((World) o).name.equals(name);
	}

	public Environment getEnvironment() {
		return name.endsWith("_nether") ? Environment.NETHER : name.endsWith("_the_end") ? Environment.THE_END : Environment.NORMAL;
	}

	public Location getSpawnLocation() {
		// Every world spawns at 0,64,0 here, unlike Bukkit's per-world spawn.
		return new Location(this, 0, 64, 0);
	}

	public void dropItemNaturally(Location loc, ItemStack item) {
		System.out.println("Dropped " + item.getType() + " at " + loc);
	}
}
