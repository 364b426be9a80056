// Stand-in for the Recruits mod's claim.
package com.talhanation.recruits.world;

import java.util.List;
import net.minecraft.world.level.ChunkPos;

public class RecruitsClaim {
    public boolean isRemoved;
    private final String owner;
    private final RecruitsPlayerInfo playerInfo;
    private final List<ChunkPos> chunks;
    /** The first chunk is the centre. */
    public RecruitsClaim(String owner, RecruitsPlayerInfo playerInfo, List<ChunkPos> chunks) { this.owner = owner; this.playerInfo = playerInfo; this.chunks = chunks; }
    public String getOwnerFactionStringID() { return owner; }
    public RecruitsPlayerInfo getPlayerInfo() { return playerInfo; }
    public ChunkPos getCenter() { return chunks.get(0); }
    public List<ChunkPos> getClaimedChunks() { return chunks; }
}
