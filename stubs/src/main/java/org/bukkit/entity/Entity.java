/* Stand-in for the Bukkit type org.bukkit.entity.Entity: something of a type at a location of a world. */
package org.bukkit.entity;

import java.util.List;

import org.bukkit.Location;
import org.bukkit.World;

public class Entity {

    private final EntityType type;
    private Location location;
    private int fireTicks;

    public Entity(EntityType type, Location location) {
        this.type = type;
        this.location = location;
        getWorld().getEntities().add(this);
    }

    public EntityType getType() {
        return type;
    }

    public String getName() {
        return type.name();
    }

    public Location getLocation() {
        return location;
    }

    public World getWorld() {
        return location.getWorld();
    }

    public boolean teleport(Location to) {
        remove();
        location = to;
        getWorld().getEntities().add(this);
        return true;
    }

    public void remove() {
        getWorld().getEntities().remove(this);
    }

    public int getFireTicks() {
        return fireTicks;
    }

    /**
     * Fire ticks are only stored here; on a Bukkit server they count down each tick and burn the
     * entity.
     */
    public void setFireTicks(int ticks) {
        fireTicks = ticks;
    }

    public List<Entity> getNearbyEntities(double x, double y, double z) {
        return getWorld().getEntities().stream().filter(other -> other != this
                && Math.abs(other.location.getX() - location.getX()) <= x
                && Math.abs(other.location.getY() - location.getY()) <= y
                && Math.abs(other.location.getZ() - location.getZ()) <= z).toList();
    }
}
