/*
 * Gives the server a bread item renamed "The Sandvich"; when a player eats it, everyone is told
 * and that player says a line in chat. onEnable builds the template kept in bread and registers
 * this plugin as its own listener, so onCommand and onEatSandvich rely on it having run first.
 * Chat text goes through error or message, which put a coloured plugin-name tag in front, and
 * onEnable builds the same tag inline for its console warning.
 */
package com.zalrivia.heavysandvich;

import java.io.IOException;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerItemConsumeEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.java.JavaPlugin;
import org.mcstats.Metrics;

public class HeavySandvich extends JavaPlugin implements Listener {
	/**
	 * Template stack set in onEnable; it is cloned for handouts and compared against eaten items.
	 */
	private ItemStack bread;

	/**
	 * Builds "[name] > text" with dark purple brackets and a gold name; the text is red here,
	 * while message resets it to the default colour.
	 */
	private String error(String message){
		return String.format("%s[%s%s%s]%s > %s", 
				ChatColor.DARK_PURPLE,
				ChatColor.GOLD,
				this.getDescription().getName(),
				ChatColor.DARK_PURPLE,
				ChatColor.RED,
				message);
	}
	private String message(String message){
		return String.format("%s[%s%s%s]%s > %s", 
				ChatColor.DARK_PURPLE,
				ChatColor.GOLD,
				this.getDescription().getName(),
				ChatColor.DARK_PURPLE,
				ChatColor.RESET,
				message);
	}
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args){
		if(cmd.getName().equalsIgnoreCase("heavysandvich")){
			if(args.length == 0){
				// Author names are joined with ", ", so a list of two names becomes "first,
				// second".
				sender.sendMessage(message(String.format("Plugin '%s', created by %s",
						this.getDescription().getName(),
						String.join(", ",
								this.getDescription().getAuthors()))));
				sender.sendMessage(message(String.format("Version %s",
						this.getDescription().getVersion())));
				sender.sendMessage(message(String.format("Website: %s",
						this.getDescription().getWebsite())));
				// Returning false makes Bukkit add the command's usage text after these lines.
				return false;
			} else if(args[0].equalsIgnoreCase("debug")){
				if(sender instanceof Player){
					if(sender.hasPermission("hsv.admin")){
						if(args.length > 1){
							try{
								int amount = Integer.parseInt(args[1]);
								// The amount must lie in 1..64: "debug 0" and "debug 70" are
								// refused, while "debug 5" gives five sandviches.
								if(amount < 1){
									sender.sendMessage(error("The number entered is too small! Must be at least 1"));
									return false;
								}
								if(amount > 64){
									sender.sendMessage(error("The number entered is too large! Must be at most 64"));
									return false;
								}
								// Cloned so that setAmount changes only the copy and the shared
								// template stays a single item.
								ItemStack br = bread.clone();
								br.setAmount(amount);
								((Player) sender).getInventory().addItem(br);
								return true;
							}catch(NumberFormatException e){
								sender.sendMessage(error("You must specify a valid integer!"));
								return false;
							}
						} else {
							((Player)sender).getInventory().addItem(bread.clone());
							return true;
						}
					} else {
						sender.sendMessage(error("You do not have permission to run this command!"));
						return true;
					}
				} else {
					sender.sendMessage(error("This command can only be run by players."));
					return true;
				}
			}
		}
		// Any other first argument, such as "/heavysandvich foo", ends here, so Bukkit shows the
		// usage text.
		return false;
	}
	@EventHandler
	public void onEatSandvich(PlayerItemConsumeEvent event){
		// isSimilar ignores stack size but checks the display name, so only the renamed bread
		// triggers the broadcast.
		if(event.getItem().isSimilar(bread)){
			Player player = event.getPlayer();
			Bukkit.getServer().broadcastMessage(message(String.format("%s is having a sandvich", player.getName())));
			player.chat("That was delicious! Not big surprise!");
		}
	}
	public void onEnable(){
		try{
			new Metrics(this).start();
		}catch(IOException e){
			// The tag is built inline with yellow text; the failure is only reported, and the item
			// setup and listener registration below still run.
			Bukkit.getConsoleSender().sendMessage(String.format("%s[%s%s%s]%s > %s", 
					ChatColor.DARK_PURPLE,
					ChatColor.GOLD,
					this.getDescription().getName(),
					ChatColor.DARK_PURPLE,
					ChatColor.YELLOW,
					"Could not start metrics! It will be unavailable for this session."));
			e.printStackTrace();
		}
		bread = new ItemStack(Material.BREAD);
		ItemMeta breadmeta = bread.getItemMeta();
		breadmeta.setDisplayName("The Sandvich");
		bread.setItemMeta(breadmeta);

		Bukkit.getServer().getPluginManager().registerEvents(this, this);

		Bukkit.getLogger().info("Enabled.");
	}
}
