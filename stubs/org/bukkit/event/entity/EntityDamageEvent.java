// Stand-in of the Bukkit API: only what the plug-in calls.
package org.bukkit.event.entity;

public class EntityDamageEvent {
	public enum DamageCause { FALL, VOID, FIRE, FIRE_TICK, LIGHTNING, ENTITY_ATTACK, ENTITY_EXPLOSION, BLOCK_EXPLOSION }
	Object entity;
	DamageCause cause;
	int damage;
	boolean cancelled;
	public EntityDamageEvent(Object entity, DamageCause cause, int damage) { this.entity = entity; this.cause = cause; this.damage = damage; }
	/**
	 * Typed Object here; Bukkit's getEntity returns an Entity.
	 */
	public Object getEntity() { return entity; }
	public DamageCause getCause() { return cause; }
	public int getDamage() { return damage; }
	public void setDamage(int damage) { this.damage = damage; }
	public boolean isCancelled() { return cancelled; }
	public void setCancelled(boolean cancelled) { this.cancelled = cancelled; }
}
