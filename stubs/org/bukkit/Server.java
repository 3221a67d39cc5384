// Stand-in for the Minecraft server: enables the plug-in that plugin.yml names, then runs the input lines in README.md.
package org.bukkit;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerItemConsumeEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class Server {
	final CommandSender console = new CommandSender(){
		public void sendMessage(String message){
			System.out.println(message);
		}
		public boolean hasPermission(String permission){
			return true;
		}
	};
	private final PluginManager pluginManager = new PluginManager();
	private final Map<String, Player> players = new LinkedHashMap<>();
	private JavaPlugin plugin;

	public static void main(String[] args) throws Exception {
		Server server = Bukkit.server = new Server();
		String main = new PluginDescriptionFile(Server.class.getResourceAsStream("/plugin.yml")).getMain();
		server.plugin = (JavaPlugin) Class.forName(main).getConstructor().newInstance();
		server.plugin.onEnable();
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for(String line; (line = in.readLine()) != null;){
			if(line.startsWith("op ")){
				server.getPlayer(line.substring(3)).setOp(true);
			} else if(line.startsWith("eat ")){
				server.eat(server.getPlayer(line.substring(4)));
			} else if(line.matches("\\w+: .*")){
				String[] chat = line.split(": ", 2);
				server.getPlayer(chat[0]).chat(chat[1]);
			} else {
				server.dispatchCommand(server.console, line);
			}
		}
	}
	public PluginManager getPluginManager(){
		return pluginManager;
	}
	public Player getPlayer(String name){
		// Unknown names get a new player here, unlike Bukkit, which returns null for a player who
		// is not online.
		return players.computeIfAbsent(name, Player::new);
	}
	public void dispatchCommand(CommandSender sender, String commandLine){
		String[] words = commandLine.trim().split(" +");
		String name = words[0].toLowerCase();
		Map<String, Object> command = plugin.getDescription().getCommands().get(name);
		if(command == null){
			sender.sendMessage("Unknown command.");
		} else if(!plugin.onCommand(sender, new Command(name), words[0], Arrays.copyOfRange(words, 1, words.length))){
			sender.sendMessage(((String) command.get("usage")).replace("<command>", words[0]));
		}
	}
	public void broadcastMessage(String message){
		players.values().forEach(player -> player.sendMessage(message));
		console.sendMessage(message);
	}
	private void eat(Player player) throws ReflectiveOperationException {
		if(player.getInventory().isEmpty()){
			player.sendMessage(player.getName() + " has nothing to eat.");
			return;
		}
		ItemStack stack = player.getInventory().get(0);
		// The item is always used up here, while in Bukkit a cancelled PlayerItemConsumeEvent
		// leaves it uneaten.
		pluginManager.callEvent(new PlayerItemConsumeEvent(player, stack));
		stack.setAmount(stack.getAmount() - 1);
		if(stack.getAmount() == 0){
			player.getInventory().remove(0);
		}
	}
}
