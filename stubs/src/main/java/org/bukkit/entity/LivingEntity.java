/* Stand-in for the Bukkit type org.bukkit.entity.LivingEntity: an entity with health (20 of 20) and potion effects. */
package org.bukkit.entity;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class LivingEntity extends Entity {

    private double health = 20;
    private final Map<PotionEffectType, PotionEffect> effects = new LinkedHashMap<>();

    public LivingEntity(EntityType type, Location location) {
        super(type, location);
    }

    public double getHealth() {
        return health;
    }

    public void setHealth(double health) {
        this.health = health;
    }

    public double getMaxHealth() {
        return 20;
    }

    public void damage(double amount) {
        damage(new EntityDamageEvent(this, EntityDamageEvent.DamageCause.CUSTOM, amount));
    }

    /** Not in the Bukkit API: fires the event, then takes its damage off health, as the server does. */
    public void damage(EntityDamageEvent event) {
        Bukkit.getServer().getPluginManager().callEvent(event);
        double left = Math.max(0, health - event.getDamage());
        System.out.println(getName() + " takes " + event.getDamage() + " damage, health " + left);
        setHealth(left);
    }

    public boolean addPotionEffect(PotionEffect effect) {
        effects.put(effect.getType(), effect);
        return true;
    }

    public void removePotionEffect(PotionEffectType type) {
        effects.remove(type);
    }

    public Collection<PotionEffect> getActivePotionEffects() {
        return effects.values();
    }
}
