/*
 * Trims or blocks damage to players whose punishment state Fall.BeingPunished holds. State 2
 * cancels fall damage and lifts the player back to y 220, while states 1, 3, 4, 6 and 7 cut damage
 * so health stops at Fall.HealthTarget, then put out fire and set state 0, which no branch acts
 * on; state 7 also sends the player to world spawn.
 */
package sss.RjSowden.Fall;

import org.bukkit.Location;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.entity.EntityDamageEvent.DamageCause;

public class FallEntityListener implements Listener {
	@EventHandler
	public void onEntityDamage(EntityDamageEvent event) {
		if (!(event.getEntity() instanceof Player)) return;
		Player subject = (Player) event.getEntity();
		Integer state = Fall.BeingPunished.get(subject);
		if (state == null) return;
		if (state == 2) {
			//InFall: back up to 220 until they are ENDed
			if (event.getCause() == DamageCause.FALL) {
				event.setCancelled(true);
				Location l = subject.getLocation();
				l.setY(220);
				subject.teleport(l);
			}
		} else if (state == 1 | state == 3 | state == 4 | state == 6 | state == 7) {
			int target = Fall.HealthTarget.get(subject);
			if (subject.getHealth() - event.getDamage() <= target) {
				// With health 20, target 15 and damage 30, damage becomes 5 and health lands on
				// 15.
				event.setDamage(subject.getHealth() - target);
				subject.setFireTicks(0);
				Fall.BeingPunished.put(subject, 0);
				if (state == 7) subject.teleport(subject.getWorld().getSpawnLocation());
			}
		}
	}
}
