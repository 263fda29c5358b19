// Stand-in of the Bukkit API: only what the plug-in calls.
package org.bukkit.entity;

public class Wolf {
	public void setAngry(boolean angry) { System.out.println("WOLF angry " + angry); }
	public void setTarget(Player target) { System.out.println("WOLF targets " + target.getName()); }
}
