// Stand-in of the Bukkit API: only what the plug-in calls.
package org.bukkit.entity;

import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.command.CommandSender;

public class Player extends CommandSender {
	Location location;
	int health = 20;
	public Player(String name, boolean op, Location location) { super(name, op); this.location = location; }
	public void chat(String text) { System.out.println("<" + getName() + "> " + text); }
	public Location getLocation() { return new Location(getWorld(), location.getX(), location.getY(), location.getZ()); }
	public World getWorld() { return location.getWorld(); }
	public void teleport(Location l) {
		location = l;
		System.out.println(getName() + " teleported to " + l);
	}
	public int getHealth() { return health; }
	/**
	 * No range check; Bukkit throws for health below zero or above maximum.
	 */
	public void setHealth(int health) {
		this.health = health;
		System.out.println(getName() + " health " + health + (health == 0 ? ": died" : ""));
	}
	public void setFireTicks(int ticks) { System.out.println(getName() + " fire ticks " + ticks); }
	public void setGameMode(GameMode mode) { System.out.println(getName() + " game mode " + mode); }
}
