// Stand-in of the Bukkit API's Server and of the Minecraft server itself: a console that loads the plug-in named in plugin.yml.
package org.bukkit;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import org.bukkit.command.Command;
import org.bukkit.entity.Player;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.entity.EntityDamageEvent.DamageCause;
import org.bukkit.event.player.PlayerRespawnEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {
	static {
		Logger log = Logger.getLogger("Minecraft");
		log.setUseParentHandlers(false);
		log.addHandler(new Handler() {
			public void publish(LogRecord r) { System.out.println("[" + r.getLevel() + "] " + r.getMessage()); }
			public void flush() {}
			public void close() {}
		});
	}
	Map<String, Player> players = new HashMap<String, Player>();
	PluginManager pluginManager = new PluginManager();
	World world = new World();
	/**
	 * Exact, case-sensitive lookup; Bukkit's getPlayer also matches the start of a name, ignoring
	 * case.
	 */
	public Player getPlayer(String name) { return players.get(name); }
	public PluginManager getPluginManager() { return pluginManager; }

	public static void main(String[] args) throws Exception {
		new Server().run(new BufferedReader(new InputStreamReader(System.in, "UTF-8")));
	}

	@SuppressWarnings("unchecked")
	public void run(BufferedReader in) throws Exception {
		Map<String, Object> yml = new Yaml().load(Server.class.getResourceAsStream("/plugin.yml"));
		Map<String, Map<String, Object>> commands = (Map<String, Map<String, Object>>) yml.get("commands");
		System.out.println("Enabling " + yml.get("name") + " v" + yml.get("version"));
		JavaPlugin plugin = (JavaPlugin) Class.forName((String) yml.get("main")).newInstance();
		plugin.init(this);
		plugin.onEnable();
		for (String line; (line = in.readLine()) != null;) {
			String[] w = line.trim().split(" +");
			Player p = getPlayer(w.length > 1 ? w[1] : "");
			try {
				if (w[0].equals("join")) {
					players.put(w[1], new Player(w[1], w.length > 2 && w[2].equals("op"), world.getSpawnLocation()));
					System.out.println(w[1] + " joined at " + world.getSpawnLocation() + " with 20 health");
				} else if (w[0].equals("damage")) {
					EntityDamageEvent event = new EntityDamageEvent(p, DamageCause.valueOf(w[2]), Integer.parseInt(w[3]));
					pluginManager.callEvent(event);
					if (event.isCancelled()) continue;
					System.out.println(w[1] + " takes " + event.getDamage() + " damage");
					p.setHealth(Math.max(0, p.getHealth() - event.getDamage()));
				} else if (w[0].equals("respawn")) {
					PlayerRespawnEvent event = new PlayerRespawnEvent(p, world.getSpawnLocation());
					pluginManager.callEvent(event);
					p.teleport(event.getRespawnLocation());
					p.setHealth(20);
				} else if (w.length > 1 && w[1].startsWith("/")) {
					Player sender = getPlayer(w[0]);
					String label = w[1].substring(1).toLowerCase(), name = null;
					for (String c : commands.keySet()) {
						Object aliases = commands.get(c).get("aliases");
						if (c.equals(label) || aliases instanceof List && ((List<?>) aliases).contains(label)) name = c;
					}
					if (name == null) System.out.println("Unknown command: " + label);
					else if (!plugin.onCommand(sender, new Command(name), label, Arrays.copyOfRange(w, 2, w.length)))
						sender.sendMessage(((String) commands.get(name).get("usage")).replace("<command>", label));
				} else System.out.println("Unknown line: " + line);
			} catch (Exception e) {
				System.out.println("Error: " + e);
			}
		}
		plugin.onDisable();
	}
}
