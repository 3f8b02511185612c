/* Stand-in for the Bukkit type org.bukkit.Difficulty. */
package org.bukkit;

public enum Difficulty { HARD }
