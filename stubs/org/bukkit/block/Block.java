// Stand-in of the Bukkit API: only what the plug-in calls.
package org.bukkit.block;

import org.bukkit.World;

public class Block {
	World world;
	String at;
	public Block(World world, String at) { this.world = world; this.at = at; }
	public void setTypeId(int id) {
		world.blockIds.put(at, id);
		System.out.println("block at " + at + " set to " + id);
	}
}
