/*
 * Static helpers for a Bukkit plugin that inspect players and entity types and apply paired
 * punishment and reward effects. penalize and refresh each pick a random line from their own
 * message pool, show it as a title with the caller's message as subtitle, and schedule the title
 * to clear 45 ticks later. penalize then harms the player, while refresh undoes several harmful
 * states.
 */
package me.miritec.extrememinecraft.util;

import java.util.Arrays;
import java.util.Objects;
import java.util.concurrent.ThreadLocalRandom;

import me.miritec.extrememinecraft.ExtremeMinecraft;

import org.bukkit.ChatColor;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class EntityUtil {

    private static final String[] SAVES = new String[]{"You feel refreshed.", "Awesome!", "AMAZING!!!", "Speechless.", "I'm so HAPPY.", "Yay!"};
    private static final String[] TAUNTS = new String[]{"Ouch!", "That HURTS.", "I'm bleeding?!?!", "Everything hurts...", "That didn't feel great.", "That STINGS."};
    /**
     * Looked up once when the class initializes; every title-clearing task is scheduled against
     * this instance.
     */
    private static final ExtremeMinecraft PLUGIN = JavaPlugin.getPlugin(ExtremeMinecraft.class);

    public static boolean hasArmorEquipped(Player player){
        ItemStack[] armor = player.getInventory().getArmorContents();
        // Empty armor slots are skipped, and items match by material name suffix, so a lone
        // DIAMOND_HELMET yields true.
        return Arrays.stream(armor).filter(Objects::nonNull).map(item -> item.getType().name())
                .anyMatch(name -> name.endsWith("_BOOTS") || name.endsWith("_LEGGINGS")
                        || name.endsWith("_HELMET") || name.endsWith("_CHESTPLATE"));
    }

    public static boolean isNeutral(EntityType type){
        // Compares the constant's name rather than enum constants, so both ZOMBIFIED_PIGLIN and
        // PIG_ZOMBIE can be listed together.
        switch (type.name()){
            case "BEE": case "CAVE_SPIDER": case "DOLPHIN": case "ENDERMAN": case "GOAT":
            case "IRON_GOLEM": case "LLAMA": case "PANDA": case "PIGLIN": case "POLAR_BEAR":
            case "SPIDER": case "TRADER_LLAMA": case "WOLF": case "ZOMBIFIED_PIGLIN":
            case "PIG_ZOMBIE":
                return true;
            default:
                return false;
        }
    }

    public static void penalize(Player player, String message){
        // The bound is the array length, so the index always falls within 0 to 5.
        int choice = ThreadLocalRandom.current().nextInt(TAUNTS.length);
        String taunt = TAUNTS[choice];
        player.sendTitle(ChatColor.RED + taunt, ChatColor.GRAY + "" + ChatColor.ITALIC + message);
        // 45 ticks is about 2.25 seconds at the normal 20 ticks per second.
        PLUGIN.getServer().getScheduler().runTaskLater(PLUGIN, player::resetTitle, 45L);

        player.damage(1.0);
        // Both effects last 30 ticks at amplifier 3, which shows as level 4.
        player.addPotionEffect(new PotionEffect(PotionEffectType.BLINDNESS, 30, 3));
        player.addPotionEffect(new PotionEffect(PotionEffectType.SLOW, 30, 3));
    }

    public static void refresh(Player player, String message){
        int choice = ThreadLocalRandom.current().nextInt(SAVES.length);
        String save = SAVES[choice];
        player.sendTitle(ChatColor.GREEN + save, ChatColor.GRAY + "" + ChatColor.ITALIC + message);
        PLUGIN.getServer().getScheduler().runTaskLater(PLUGIN, player::resetTitle, 45L);

        player.setFireTicks(0);
        // Health may not exceed the player's maximum
        player.setHealth(Math.min(player.getHealth()+1.0, player.getMaxHealth()));
        // 0.2 is the default walk speed, so any speed change made elsewhere is undone.
        player.setWalkSpeed(0.2F);
        // Clears the blindness and slowness that penalize applies, along with other harmful
        // effects.
        player.removePotionEffect(PotionEffectType.POISON);
        player.removePotionEffect(PotionEffectType.BLINDNESS);
        player.removePotionEffect(PotionEffectType.SLOW);
        player.removePotionEffect(PotionEffectType.SLOW_DIGGING);
        player.removePotionEffect(PotionEffectType.CONFUSION);
        player.removePotionEffect(PotionEffectType.HARM);
        player.removePotionEffect(PotionEffectType.WITHER);
        player.removePotionEffect(PotionEffectType.WEAKNESS);
    }
}
