/* Stand-in for the Bukkit type org.bukkit.GameMode. */
package org.bukkit;

public enum GameMode { SURVIVAL, CREATIVE }
