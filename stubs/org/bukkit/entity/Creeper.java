// Stand-in of the Bukkit API: only what the plug-in calls.
package org.bukkit.entity;

public class Creeper {
	public void setPowered(boolean powered) { System.out.println("CREEPER powered " + powered); }
}
