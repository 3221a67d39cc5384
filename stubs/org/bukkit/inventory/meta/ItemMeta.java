// Stand-in for the Bukkit API: an item's display name.
package org.bukkit.inventory.meta;

import java.util.Objects;

public class ItemMeta {
	private String displayName;

	public void setDisplayName(String name){
		displayName = name;
	}
	public ItemMeta clone(){
		ItemMeta copy = new ItemMeta();
		copy.displayName = displayName;
		return copy;
	}
	/**
	 * Bukkit compares all meta, not just the name.
	 */
	public boolean equals(Object other){
		return other instanceof ItemMeta && Objects.equals(displayName, ((ItemMeta) other).displayName);
	}
	public int hashCode(){
		return Objects.hashCode(displayName);
	}
}
