// Stand-in for the Bukkit API: the running server, its logger and its console.
package org.bukkit;

import java.util.logging.Logger;

import org.bukkit.command.CommandSender;

public final class Bukkit {
	static Server server;

	public static Server getServer(){
		return server;
	}
	public static Logger getLogger(){
		return Logger.getLogger("Server");
	}
	public static CommandSender getConsoleSender(){
		return server.console;
	}
}
