// Stand-in for the Bukkit API: a player's stacks, in the order they were given.
package org.bukkit.inventory;

import java.util.ArrayList;

public class PlayerInventory extends ArrayList<ItemStack> {
	public void addItem(ItemStack item){
		add(item);
	}
}
