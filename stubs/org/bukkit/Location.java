// Bukkit stand-in.
package org.bukkit;

public class Location {
	public World world;
	double x, y, z;

	public Location(World world, double x, double y, double z) {
		this.world = world;
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public double distance(Location o) {
		if (!world.equals(o.world))
			throw new IllegalArgumentException();
		return Math.hypot(Math.hypot(x - o.x, y - o.y), z - o.z);
	}

	/**
	 * Prints only the world name and coordinates, unlike Bukkit's Location{...} form.
	 */
	public String toString() {
		return world.name + " " + x + " " + y + " " + z;
	}
}
