/*
 * Gives the server a bread item renamed "The Sandvich" and reacts when a player eats one. onEnable
 * starts metrics, builds the template stack kept in bread and registers this plugin as its own
 * listener, so onCommand and onEatSandvich both depend on it having run first. The heavysandvich
 * command prints plugin details, and its debug subcommand hands copies of the template to players
 * holding hsv.admin.
 */
package com.taldalix.heavysandvich;

import java.io.IOException;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerItemConsumeEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.java.JavaPlugin;
import org.mcstats.Metrics;

public class HeavySandvich extends JavaPlugin implements Listener {
	private ItemStack bread;
	/**
	 * Read once in the constructor and used only for the info lines of onCommand.
	 */
	private PluginDescriptionFile pdf;

	public HeavySandvich(){
		pdf = this.getDescription();
	}
	public void onEnable(){
		try{
			// A metrics failure is only logged, so the rest of onEnable still runs and the plugin
			// still works.
			new Metrics(this).start();
		}catch(IOException e){
			this.getLogger().warning("Could not start metrics! It will be unavailable for this session.");
			e.printStackTrace();
		}
		bread = new ItemStack(Material.BREAD);
		ItemMeta breadmeta = bread.getItemMeta();
		breadmeta.setDisplayName("The Sandvich");
		bread.setItemMeta(breadmeta);

		Bukkit.getServer().getPluginManager().registerEvents(this, this);

		Bukkit.getLogger().info("Enabled.");
	}
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args){
		if(cmd.getName().equalsIgnoreCase("heavysandvich")){
			if(args.length == 0){
				sender.sendMessage("|==   "+pdf.getName()+"   ==|");
				sender.sendMessage(pdf.getDescription());
				sender.sendMessage("Version: "+pdf.getVersion());
				sender.sendMessage("Author: examplePluginAuthor");
				// Returning false makes Bukkit send the command's usage text after these info
				// lines.
				return false;
			} else if(args[0].equalsIgnoreCase("debug")){
				if(sender instanceof Player){
					if(sender.hasPermission("hsv.admin")){
						if(args.length > 1){
							try{
								int amount = Integer.parseInt(args[1]);
								// The amount must lie in 1..64: "debug 0" and "debug 70" are
								// refused with a message, while "debug 12" gives twelve
								// sandviches.
								if(amount < 1){
									sender.sendMessage("§cThe number entered is too small! Must be at least 1");
									return false;
								}
								if(amount > 64){
									sender.sendMessage("§cThe number entered is too large! Must be at most 64");
									return false;
								}
								// Cloned so that setAmount changes only the copy and the shared
								// template stays a single item.
								ItemStack br = bread.clone();
								br.setAmount(amount);
								((Player) sender).getInventory().addItem(br);
								return true;
							}catch(NumberFormatException e){
								sender.sendMessage("§cYou must specify a valid integer!");
								return false;
							}
						} else {
							((Player)sender).getInventory().addItem(bread.clone());
							return true;
						}
					} else {
						sender.sendMessage("§cYou do not have permission to run this command!");
						return true;
					}
				} else {
					sender.sendMessage("This command can only be run by players.");
					return true;
				}
			}
		}
		return false;
	}
	@EventHandler
	public void onEatSandvich(PlayerItemConsumeEvent event){
		// isSimilar ignores stack size, so a sandvich eaten from any stack matches, but plain
		// bread without the display name does not.
		if(event.getItem().isSimilar(bread)){
			Player player = event.getPlayer();
			Bukkit.getServer().broadcastMessage(player.getName() + " is having a sandvich");
			player.chat("That was delicious! Not big surprise!");
		}
	}
}
