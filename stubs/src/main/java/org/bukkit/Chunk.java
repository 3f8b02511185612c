/* Stand-in for the Bukkit type org.bukkit.Chunk: a part of a world, of that world's biome. */
package org.bukkit;

import org.bukkit.block.Biome;

public class Chunk {

    private final Biome biome;

    public Chunk(Biome biome) {
        this.biome = biome;
    }

    public ChunkSnapshot getChunkSnapshot(boolean includeMaxblocky, boolean includeBiome, boolean includeBiomeTempRain) {
        return new ChunkSnapshot(biome);
    }
}
