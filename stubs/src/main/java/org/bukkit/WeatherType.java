/* Stand-in for the Bukkit type org.bukkit.WeatherType. */
package org.bukkit;

public enum WeatherType { DOWNFALL, CLEAR }
