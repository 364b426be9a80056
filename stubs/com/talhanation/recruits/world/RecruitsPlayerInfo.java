// Stand-in for the Recruits mod's player record.
package com.talhanation.recruits.world;

public record RecruitsPlayerInfo(java.util.UUID getUUID) {}
