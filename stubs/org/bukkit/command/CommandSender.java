// Stand-in of the Bukkit API: only what the plug-in calls.
package org.bukkit.command;

public class CommandSender {
	String name;
	boolean op;
	public CommandSender(String name, boolean op) { this.name = name; this.op = op; }
	public void sendMessage(String text) { System.out.println("[" + name + "] " + text); }
	public String getName() { return name; }
	public boolean isOp() { return op; }
}
