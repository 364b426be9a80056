// Stand-in for the Recruits mod's holder of its claim manager.
package com.talhanation.recruits;

public final class ClaimEvents {
    public static com.talhanation.recruits.world.RecruitsClaimManager recruitsClaimManager;
}
