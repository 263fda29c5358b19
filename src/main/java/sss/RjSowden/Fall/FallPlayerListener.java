/*
 * Lowers the respawn point to y -10, keeping its x and z, on every respawn of a player whose
 * punishment state in Fall.BeingPunished is 8.
 */
package sss.RjSowden.Fall;

import org.bukkit.Location;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerRespawnEvent;

public class FallPlayerListener implements Listener {
	@EventHandler
	public void onPlayerRespawn(PlayerRespawnEvent event) {
		Integer state = Fall.BeingPunished.get(event.getPlayer());
		if (state != null && state == 8) {
			//InVoid: respawn in the void until they are ENDed
			Location l = event.getRespawnLocation();
			l.setY(-10);
			event.setRespawnLocation(l);
		}
	}
}
