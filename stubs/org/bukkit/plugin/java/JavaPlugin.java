// Stand-in of the Bukkit API: only what the plug-in calls.
package org.bukkit.plugin.java;

import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;

public class JavaPlugin {
	Server server;
	public final void init(Server server) { this.server = server; }
	public Server getServer() { return server; }
	public void onEnable() {}
	public void onDisable() {}
	public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) { return false; }
}
