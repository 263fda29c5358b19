// Stand-in of the Bukkit API: only what the plug-in calls.
package org.bukkit.block;

public class Block {
	String at;
	public Block(String at) { this.at = at; }
	public void setTypeId(int id) {
		System.out.println("block at " + at + " set to " + id);
	}
}
