// Stand-in for the Bukkit API: the item types the plug-in uses.
package org.bukkit;

public enum Material {
	BREAD
}
