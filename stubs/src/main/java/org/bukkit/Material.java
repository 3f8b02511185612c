/* Stand-in for the Bukkit type org.bukkit.Material: the blocks and items that the plugin, its tests and the README use. */
package org.bukkit;

public enum Material {
    AIR(true), STONE(true), DIRT(true), LAVA(true),
    IRON_PICKAXE(false), IRON_CHESTPLATE(false), MILK_BUCKET(false);

    private final boolean block;

    Material(boolean block) {
        this.block = block;
    }

    public boolean isBlock() {
        return block;
    }
}
