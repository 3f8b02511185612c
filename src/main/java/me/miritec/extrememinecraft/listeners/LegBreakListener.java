package me.miritec.extrememinecraft.listeners;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ThreadLocalRandom;

import me.miritec.extrememinecraft.ExtremeMinecraft;
import me.miritec.extrememinecraft.util.EntityUtil;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.player.PlayerItemConsumeEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;
import org.bukkit.scheduler.BukkitTask;

/**
 * This class listens for whenever a player takes
 * fall damage. It will then roll a dice to see if
 * the player breaks their legs, twists their ankle,
 * or neither.
 *
 * If a player breaks their legs, they will not be able
 * to sprint or jump for five minutes. Drinking milk
 * has a chance to heal broken legs early.
 */
public class LegBreakListener implements Listener {

    // Instances and other variables
    private final ExtremeMinecraft plugin;
    /**
     * Holds the pending five minute heal task per player. It always has an entry exactly when
     * movementRestrictions holds the UUID, because both are added and removed together.
     */
    private final Map<UUID, BukkitTask> healTasks;
    /**
     * Players with broken legs or a twisted ankle. Only these are checked when drinking milk.
     */
    private final Set<UUID> movementRestrictions;

    /**
     * Constructor that receives the instance of
     * the plugin and registers this class as a listener.
     * @param plugin Instance of the plugin
     */
    public LegBreakListener(ExtremeMinecraft plugin) {
        this.plugin = plugin;
        this.healTasks = new HashMap<>();
        this.movementRestrictions = new HashSet<>();

        // Register this class to listen to events
        plugin.getServer().getPluginManager().registerEvents(this, plugin);
    }

    /**
     * Listens for when the current players die
     * @param event Information about the event
     */
    @EventHandler
    public void onPlayerDeath(PlayerDeathEvent event) {
        Player entity = event.getEntity();

        // We are only concerned if the dead entity
        // is a player.
        if (entity.getType() != EntityType.PLAYER) return;

        // Remove the dead player from the movement restrictions set
        UUID uuid = entity.getUniqueId();
        movementRestrictions.remove(uuid);

        // Also cancel their healing task, if it is running
        BukkitTask task = healTasks.get(uuid);
        if (task != null) {
            task.cancel();
            healTasks.remove(uuid);
        }

        // Make sure to reset their walk speed to the default
        entity.setWalkSpeed(0.2F);
    }

    /**
     * Listens for when an entity takes damage
     * from a source
     * @param event Information about the event
     */
    @EventHandler
    public void onEntityDamage(EntityDamageEvent event) {
        EntityDamageEvent.DamageCause cause = event.getCause();

        // We are only concerned if the damage cause
        // is upon fall.
        if (cause != EntityDamageEvent.DamageCause.FALL) return;

        // We are only concerned if the entity that falls
        // is a player.
        Entity entity = event.getEntity();
        if (entity.getType() != EntityType.PLAYER) return;

        Player player = (Player) entity;

        // Between possible values 0, 1, 2, 3, 4
        int number = ThreadLocalRandom.current().nextInt(5);

        // Broken legs on 0 and a twisted ankle on 4, each a 1 in 5 chance. Values 1 to 3 (3 in 5)
        // leave the player unhurt.
        if (number == 0) {
            EntityUtil.penalize(player, "You just broke your legs!");
            // That is a quarter of the 0.2 default restored on death. The twisted ankle below uses
            // 0.075.
            player.setWalkSpeed(0.05F);
            // 6000 ticks is five minutes. The milk handler recognises this effect by its amplifier
            // being above 100.
            player.addPotionEffect(new PotionEffect(PotionEffectType.JUMP, 20 * 60 * 5, 200));
            player.sendMessage(ChatColor.RED + "You cannot jump or sprint for the next five minutes.");
        } else if (number == 4) {
            EntityUtil.penalize(player, "You just twisted your ankle!");
            player.setWalkSpeed(0.075F);
            player.sendMessage(ChatColor.RED + "You cannot sprint for the next five minutes.");
        } else {
            // No injury means no timer, and any earlier restriction stays as it was.
            return;
        }

        // Set when the player can move around again
        BukkitTask task = plugin.getServer().getScheduler().runTaskLater(plugin, () -> {
            EntityUtil.refresh(player, "You can move normally again.");
            healTasks.remove(player.getUniqueId());
            movementRestrictions.remove(player.getUniqueId());
        }, 20L * 60L * 5L);

        // Add the heal task to the heal task map, cancelling
        // the one of an earlier injury, if it is running
        BukkitTask previous = healTasks.put(player.getUniqueId(), task);
        if (previous != null) previous.cancel();

        // Add the player to the movement restriction set
        movementRestrictions.add(player.getUniqueId());
    }

    /**
     * Listens for when a player consumes an item.
     * We will use this event listener to heal players
     * who are currently restricted from sprinting and
     * jumping.
     * @param event Information about the event
     */
    @EventHandler
    public void onPlayerItemConsume(PlayerItemConsumeEvent event) {
        Player player = event.getPlayer();
        ItemStack item = event.getItem();

        // We are only concerned if the consumed is
        // milk.
        if (item.getType() != Material.MILK_BUCKET) return;

        // We are only concerned if the player is
        // not supposed to move.
        if (!movementRestrictions.contains(player.getUniqueId())) return;

        // Find the strong jump effect given for broken legs
        PotionEffect potion = player.getActivePotionEffects()
                .stream()
                .filter(effect -> effect.getType() == PotionEffectType.JUMP)
                .filter(effect -> effect.getAmplifier() > 100)
                .findFirst()
                .orElse(null);

        // A twisted ankle adds no jump effect, so milk never heals it.
        if (potion == null) return;

        // Between possible values 0, 1, 2, 3, 4
        int number = ThreadLocalRandom.current().nextInt(5);

        // One drink in five heals the broken legs.
        if (number == 0) {
            EntityUtil.refresh(player, "The milk healed your broken legs!");
            // The entry is never null here, since the player is in movementRestrictions.
            healTasks.get(player.getUniqueId()).cancel();
            healTasks.remove(player.getUniqueId());
            movementRestrictions.remove(player.getUniqueId());
        } else {
            // The milk clears the effect, so put it back shortly after
            // with the remaining duration to keep the legs broken
            plugin.getServer().getScheduler().runTaskLater(plugin, () -> {
                // The duration was read when the milk was drunk, so the legs stay broken about 10
                // ticks longer. Amplifier 200 lets the next milk find the effect again.
                player.addPotionEffect(new PotionEffect(PotionEffectType.JUMP, potion.getDuration(), 200));
            }, 10L);
        }
    }
}
