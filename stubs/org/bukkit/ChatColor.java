// Stand-in of the Bukkit API: only what the plug-in calls.
package org.bukkit;

public enum ChatColor {
	YELLOW;
	public String toString() { return "§e"; }
}
