/* Stand-in for the Bukkit type org.bukkit.block.Block: one place among the blocks of a world. */
package org.bukkit.block;

import java.util.Map;

import org.bukkit.Material;

public class Block {

    private final Map<String, Material> blocks;
    private final String place;

    public Block(Map<String, Material> blocks, String place) {
        this.blocks = blocks;
        this.place = place;
    }

    public Material getType() {
        return blocks.getOrDefault(place, Material.AIR);
    }

    public void setType(Material type) {
        blocks.put(place, type);
    }
}
