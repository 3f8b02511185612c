/* Stand-in for the Bukkit type org.bukkit.potion.PotionEffectType: the effects that the plugin gives and takes away. */
package org.bukkit.potion;

public enum PotionEffectType { BLINDNESS, CONFUSION, HARM, JUMP, POISON, SLOW, SLOW_DIGGING, WEAKNESS, WITHER }
