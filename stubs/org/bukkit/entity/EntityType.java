// Stand-in of the Bukkit API: only what the plug-in calls.
package org.bukkit.entity;

public enum EntityType { CREEPER, WOLF }
