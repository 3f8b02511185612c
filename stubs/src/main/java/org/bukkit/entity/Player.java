/* Stand-in for the Bukkit type org.bukkit.entity.Player: a player whose titles and messages are printed. */
package org.bukkit.entity;

import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.WeatherType;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.potion.PotionEffect;

public class Player extends LivingEntity {

    private final String name;
    private final UUID uuid;
    private final PlayerInventory inventory = new PlayerInventory();
    private GameMode gameMode = GameMode.SURVIVAL;
    private WeatherType playerWeather;
    private float walkSpeed = 0.2f;

    public Player(String name, Location location) {
        super(EntityType.PLAYER, location);
        this.name = name;
        this.uuid = UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8));
    }

    @Override
    public String getName() {
        return name;
    }

    public UUID getUniqueId() {
        return uuid;
    }

    public PlayerInventory getInventory() {
        return inventory;
    }

    public GameMode getGameMode() {
        return gameMode;
    }

    public void setGameMode(GameMode mode) {
        gameMode = mode;
    }

    public WeatherType getPlayerWeather() {
        return playerWeather;
    }

    public void setPlayerWeather(WeatherType type) {
        playerWeather = type;
    }

    public float getWalkSpeed() {
        return walkSpeed;
    }

    public void setWalkSpeed(float value) {
        walkSpeed = value;
    }

    /** A player whose health reaches 0 dies, then respawns with full health and no effects. */
    @Override
    public void setHealth(double health) {
        super.setHealth(health);
        // Unlike Bukkit, where a dead player stays dead until respawning, this same call fires the
        // death event and then restores health, leaving the player where they died.
        if (health > 0) return;
        System.out.println(name + " died");
        Bukkit.getServer().getPluginManager().callEvent(new PlayerDeathEvent(this));
        super.setHealth(getMaxHealth());
        for (PotionEffect effect : List.copyOf(getActivePotionEffects())) removePotionEffect(effect.getType());
    }

    public void sendTitle(String title, String subtitle) {
        System.out.println(name + " sees the title: " + ChatColor.stripColor(title) + " / " + ChatColor.stripColor(subtitle));
    }

    /**
     * The empty body means this stub keeps no title state to clear.
     */
    public void resetTitle() {
        // The title printed already; nothing stays on a screen here
    }

    public void sendMessage(String message) {
        System.out.println(name + " reads: " + ChatColor.stripColor(message));
    }
}
