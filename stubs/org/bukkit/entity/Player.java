// Stand-in for the Bukkit API: a player, who has every permission when an operator.
package org.bukkit.entity;

import org.bukkit.Bukkit;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.PlayerInventory;

public class Player implements CommandSender {
	private final String name;
	private final PlayerInventory inventory = new PlayerInventory();
	private boolean op;

	public Player(String name){
		this.name = name;
	}
	public String getName(){
		return name;
	}
	public PlayerInventory getInventory(){
		return inventory;
	}
	public void setOp(boolean op){
		this.op = op;
	}
	/**
	 * Only operators pass here; in Bukkit a permission's default can grant it to everyone.
	 */
	public boolean hasPermission(String permission){
		return op;
	}
	public void sendMessage(String message){
		System.out.println("to " + name + ": " + message);
	}
	public void chat(String text){
		if(text.startsWith("/")){
			Bukkit.getServer().dispatchCommand(this, text.substring(1));
		} else {
			Bukkit.getServer().broadcastMessage("<" + name + "> " + text);
		}
	}
}
