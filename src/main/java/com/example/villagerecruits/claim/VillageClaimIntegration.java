/*
 * Tells whether a Recruits claim sits on a village by looking up its centre block, from
 * PlayerClaimRules.centerBlock, among the level's stored village centres.
 */
package com.example.villagerecruits.claim;

import com.example.villagerecruits.data.VillageFactionSaveData;
import com.talhanation.recruits.world.RecruitsClaim;

import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;

/** Links Recruits claims to this mod's villages. */
public final class VillageClaimIntegration {
    /**
     * Returns the stored map itself, so changes made through it alter the save data.
     */
    public static Map<BlockPos, String> getAllCentersWithFactions(ServerLevel level) {
        return VillageFactionSaveData.get(level).villageCenters;
    }

    public static boolean claimCenterIsVillage(ServerLevel level, RecruitsClaim claim) {
        return getAllCentersWithFactions(level).containsKey(PlayerClaimRules.centerBlock(claim));
    }
}
