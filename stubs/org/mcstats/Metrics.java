// Stand-in for the MCStats statistics client: its service is not rebuilt and nothing is sent.
package org.mcstats;

import java.io.IOException;

import org.bukkit.plugin.java.JavaPlugin;

public class Metrics {
	private final JavaPlugin plugin;

	public Metrics(JavaPlugin plugin) throws IOException {
		this.plugin = plugin;
	}
	public void start(){
		plugin.getLogger().info("Metrics started.");
	}
}
