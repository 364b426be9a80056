/*
 * Per-level store for the mod's state: a set of chunk strings marked as generated, village centre
 * blocks mapped to faction ids, and queued tower chunks; get creates one instance per level on
 * first use and returns that same instance afterwards.
 */
package com.example.villagerecruits.data;

import java.util.*;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.ChunkPos;

/** What this mod keeps for a level. */
public final class VillageFactionSaveData {
    private static final Map<ServerLevel, VillageFactionSaveData> BY_LEVEL = new WeakHashMap<>();
    public final Set<String> generatedChunks = new HashSet<>();
    public final Map<BlockPos, String> villageCenters = new HashMap<>();
    public final List<ChunkPos> priorityTowers = new ArrayList<>();

    public static VillageFactionSaveData get(ServerLevel level) {
        return BY_LEVEL.computeIfAbsent(level, l -> new VillageFactionSaveData());
    }
}
