// Stand-in for the Bukkit API: the colours the plug-in uses, each printing as § and its code.
package org.bukkit;

public enum ChatColor {
	DARK_PURPLE('5'), GOLD('6'), RED('c'), YELLOW('e'), RESET('r');

	private final char code;

	ChatColor(char code){
		this.code = code;
	}
	public String toString(){
		return "§" + code;
	}
}
