/* Stand-in for the Bukkit type org.bukkit.block.Biome. */
package org.bukkit.block;

public enum Biome { PLAINS, NETHER_WASTES }
