// Stand-in for the Bukkit API: a stack of items of one type, with its meta.
package org.bukkit.inventory;

import org.bukkit.Material;
import org.bukkit.inventory.meta.ItemMeta;

public class ItemStack {
	private final Material type;
	private int amount = 1;
	private ItemMeta meta = new ItemMeta();

	public ItemStack(Material type){
		this.type = type;
	}
	public ItemMeta getItemMeta(){
		return meta.clone();
	}
	public void setItemMeta(ItemMeta meta){
		this.meta = meta.clone();
	}
	public int getAmount(){
		return amount;
	}
	public void setAmount(int amount){
		this.amount = amount;
	}
	public boolean isSimilar(ItemStack other){
		return type == other.type && meta.equals(other.meta);
	}
	public ItemStack clone(){
		ItemStack copy = new ItemStack(type);
		copy.amount = amount;
		copy.meta = meta;
		return copy;
	}
}
