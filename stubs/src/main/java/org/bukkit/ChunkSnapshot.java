/* Stand-in for the Bukkit type org.bukkit.ChunkSnapshot: the biome of a chunk. */
package org.bukkit;

import org.bukkit.block.Biome;

public class ChunkSnapshot {

    private final Biome biome;

    public ChunkSnapshot(Biome biome) {
        this.biome = biome;
    }

    public Biome getBiome(int x, int z) {
        return biome;
    }
}
