// Stand-in for the Recruits mod's claim manager; counts its broadcasts.
package com.talhanation.recruits.world;

import java.util.*;

public class RecruitsClaimManager {
    private final List<RecruitsClaim> claims = new ArrayList<>();
    public int broadcasts;
    public List<RecruitsClaim> getAllClaims() { return claims; }
    public void broadcastClaimsToAll(net.minecraft.server.level.ServerLevel level) { broadcasts++; }
}
