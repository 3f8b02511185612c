/* Stand-in for the Bukkit type org.bukkit.World: one biome, the blocks set in it (AIR elsewhere) and its entities. */
package org.bukkit;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.block.Biome;
import org.bukkit.block.Block;
import org.bukkit.entity.Creature;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;

public class World {

    private final String name;
    final Biome biome;
    private final Map<String, Material> blocks = new HashMap<>();
    private final List<Entity> entities = new ArrayList<>();
    private Difficulty difficulty;

    public World(String name, Biome biome) {
        this.name = name;
        this.biome = biome;
    }

    public String getName() {
        return name;
    }

    public Difficulty getDifficulty() {
        return difficulty;
    }

    public void setDifficulty(Difficulty difficulty) {
        this.difficulty = difficulty;
        System.out.println(name + " difficulty is now " + difficulty);
    }

    public Block getBlockAt(int x, int y, int z) {
        return new Block(blocks, x + " " + y + " " + z);
    }

    public List<Entity> getEntities() {
        return entities;
    }

    /**
     * This stub always makes a Creature whatever the type, unlike Bukkit, which spawns the entity
     * class for that type.
     */
    public Entity spawnEntity(Location location, EntityType type) {
        return new Creature(type, location);
    }

    /**
     * Lightning only prints here; in Bukkit it strikes, dealing damage and starting fire.
     */
    public void strikeLightning(Location location) {
        System.out.println("Lightning strikes " + name + " at " + location.getX() + " " + location.getY() + " " + location.getZ());
    }
}
