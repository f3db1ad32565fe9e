// Bukkit stand-in.
package org.bukkit.inventory;

import java.util.Arrays;

import org.bukkit.Material;

public class PlayerInventory {
	ItemStack[] slots = new ItemStack[36];

	public ItemStack getItemInMainHand() {
		return slots[0] == null ? new ItemStack(Material.AIR) : slots[0];
	}

	public int firstEmpty() {
		return Arrays.asList(slots).indexOf(null);
	}

	/**
	 * One item per slot, no stacking; Bukkit stacks and returns leftovers.
	 */
	public void addItem(ItemStack item) {
		int slot = firstEmpty();
		if (slot != -1)
			slots[slot] = item;
	}

	public void clear() {
		Arrays.fill(slots, null);
	}
}
