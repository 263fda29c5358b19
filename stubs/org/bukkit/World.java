// Stand-in of the Bukkit API: only what the plug-in calls.
package org.bukkit;

import org.bukkit.block.Block;
import org.bukkit.entity.Creeper;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Wolf;

public class World {
	public Block getBlockAt(Location l) { return new Block(l.getBlockX() + ", " + l.getBlockY() + ", " + l.getBlockZ()); }
	public void createExplosion(double x, double y, double z, float power) {
		System.out.println("explosion at " + new Location(this, x, y, z) + " power " + power);
	}
	public void strikeLightning(Location l) { System.out.println("lightning at " + l); }
	public Object spawnCreature(Location l, EntityType type) {
		System.out.println(type + " spawned at " + l);
		return type == EntityType.CREEPER ? new Creeper() : new Wolf();
	}
	/**
	 * Always 0, 64, 0; a Bukkit world returns its own settable spawn.
	 */
	public Location getSpawnLocation() { return new Location(this, 0, 64, 0); }
}
