/*
 * Lists tower-site chunks, every multiple of SPACING on both axes, inside the square of
 * radiusChunks around a chunk, with the largest coordinates first.
 */
package com.example.villagerecruits.expansion;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.ChunkPos;

/** Tower sites stand on a grid, one every SPACING chunks on both axes. */
public final class VillageSiteSpacing {
    public static final int SPACING = 80;

    public static List<ChunkPos> potentialTowerChunksInRadius(ServerLevel level, int chunkX, int chunkZ, int radiusChunks) {
        List<ChunkPos> out = new ArrayList<>();
        // Starts at the largest multiple not above the upper bound, since floorDiv rounds down for
        // negatives too: chunkX 40 with radius 40 gives 80, then 0.
        for (int x = Math.floorDiv(chunkX + radiusChunks, SPACING) * SPACING; x >= chunkX - radiusChunks; x -= SPACING) {
            for (int z = Math.floorDiv(chunkZ + radiusChunks, SPACING) * SPACING; z >= chunkZ - radiusChunks; z -= SPACING) out.add(new ChunkPos(x, z));
        }
        return out;
    }
}
