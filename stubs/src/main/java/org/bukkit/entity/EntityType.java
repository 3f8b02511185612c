/* Stand-in for the Bukkit type org.bukkit.entity.EntityType: the player and the mobs that the tests and the README use. */
package org.bukkit.entity;

public enum EntityType { PLAYER, WOLF, BEE, COW }
