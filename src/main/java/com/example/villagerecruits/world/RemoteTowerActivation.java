/*
 * Appends a chunk to the level's priority tower list in VillageFactionSaveData; nothing filters
 * duplicates, so queueing a chunk twice lists it twice.
 */
package com.example.villagerecruits.world;

import com.example.villagerecruits.data.VillageFactionSaveData;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.ChunkPos;

/** Tower sites activated before players reach them. */
public final class RemoteTowerActivation {
    public static void queuePriorityTower(ServerLevel level, ChunkPos chunk) {
        VillageFactionSaveData.get(level).priorityTowers.add(chunk);
    }
}
