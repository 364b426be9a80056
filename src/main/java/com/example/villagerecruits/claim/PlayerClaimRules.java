/*
 * Enforces a minimum distance between new player claims and village centres or ungenerated tower
 * sites, and gives other code helpers to find player-owned claims. onClaimCreated runs at the
 * highest priority on each claim update. When a brand-new claim is too near a site, it cancels the
 * claim, refunds the creation cost to the submitting leader, messages that leader and rebroadcasts
 * the claim list. Every distance check goes through edgeDistanceSq, which measures from a point to
 * the closest claimed chunk rather than to the claim's centre.
 */
package com.example.villagerecruits.claim;

import com.example.villagerecruits.data.VillageFactionSaveData;
import com.example.villagerecruits.entities.ai.FactionTargeting;
import com.example.villagerecruits.expansion.VillageSiteSpacing;
import com.example.villagerecruits.faction.VillageFactionManager;
import com.example.villagerecruits.world.RemoteTowerActivation;
import com.talhanation.recruits.ClaimEvent;
import com.talhanation.recruits.ClaimEvents;
import com.talhanation.recruits.config.RecruitsServerConfig;
import com.talhanation.recruits.world.RecruitsClaim;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.ChunkPos;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.SubscribeEvent;

/** Rules for player claims: keeps new claims away from villages and pending tower sites. */
public final class PlayerClaimRules {
    /**
     * Minimum block distance, squared before use, between any claimed chunk edge and a village
     * centre or pending tower site.
     */
    public static final int KEEP_OUT_BLOCKS = 600;
    public static final int PLAYER_CLAIM_OPERATION_RANGE_BLOCKS = 1000;


    @SubscribeEvent(priority = EventPriority.HIGHEST)
    public void onClaimCreated(ClaimEvent.Updated event) {
        // Only brand-new claims are checked, so editing an existing claim near a village is never
        // blocked here.
        if (!event.isNew()) return;
        ServerLevel level = event.getLevel();
        RecruitsClaim claim = event.getClaim();
        // Claims that are themselves addon villages are exempt, or a village claim would conflict
        // with its own centre.
        if (claim == null || isAddonVillage(level, claim)) return;
        BlockPos conflict = nearestVillageOrPendingTower(level, claim, KEEP_OUT_BLOCKS);
        if (conflict == null) return;
        event.setCanceled(true);
        refundCreationCost(level, claim);
        for (ServerPlayer player : level.m_6907_()) {
            if (isSubmittingLeader(claim, player)) {
                player.m_213846_(Component.m_237113_(
                        "[Claim] This new claim is too close to a village or reserved tower site. Keep every claimed chunk edge at least " + KEEP_OUT_BLOCKS
                                + " blocks away (nearest site: " + conflict.m_123341_() + ", " + conflict.m_123343_() + ")."));
            }
        }
        // The rebroadcast is handed to m_7654_'s execute, and it is skipped when the claim manager
        // is null.
        level.m_7654_().execute(() -> {
            if (ClaimEvents.recruitsClaimManager != null) ClaimEvents.recruitsClaimManager.broadcastClaimsToAll(level);
        });
    }

    /**
     * Recomputes the price as the submitting side would: base ClaimingCost, multiplied when
     * cascading is on. Example: base 10 with 2 claims already owned by the faction gives 10 × 3 =
     * 30.
     */
    private static void refundCreationCost(ServerLevel level, RecruitsClaim rejected) {
        int cost = RecruitsServerConfig.ClaimingCost.get();
        if (RecruitsServerConfig.CascadeThePriceOfClaims.get()) {
            int ownedBefore = 0;
            for (RecruitsClaim claim : ClaimEvents.recruitsClaimManager.getAllClaims()) {
                if (rejected.getOwnerFactionStringID().equals(claim.getOwnerFactionStringID())) ownedBefore++;
            }
            cost *= (ownedBefore + 1);
        }
        // A zero or negative cost means nothing to refund.
        if (cost <= 0) return;
        for (ServerPlayer player : level.m_6907_()) {
            if (!isSubmittingLeader(rejected, player)) continue;
            // Only the first matching leader is considered; if m_7500_ is true for them the method
            // returns without a refund.
            if (player.m_7500_()) return;
            ItemStack refund = new ItemStack(Items.f_42616_, cost);
            // Stacks that do not fit in the inventory are dropped at the player instead of being
            // lost.
            if (!player.m_150109_().m_36054_(refund)) player.m_36176_(refund, false);
            return;
        }
    }

    /**
     * The player must be both the claim's recorded player and on a team whose id equals the
     * claim's owner faction id.
     */
    private static boolean isSubmittingLeader(RecruitsClaim claim, ServerPlayer player) {
        return claim != null && player != null && claim.getPlayerInfo() != null
                && player.m_20148_().equals(claim.getPlayerInfo().getUUID())
                && claim.getOwnerFactionStringID().equals(teamId(player));
    }

    public static boolean isAddonVillage(ServerLevel level, RecruitsClaim claim) {
        if (claim == null) return false;
        String owner = claim.getOwnerFactionStringID();
        return VillageFactionManager.isAiVillageFaction(owner) || VillageClaimIntegration.claimCenterIsVillage(level, claim);
    }

    public static boolean isPlayerClaim(ServerLevel level, RecruitsClaim claim) {
        return claim != null && !claim.isRemoved && !isAddonVillage(level, claim);
    }

    public static List<RecruitsClaim> playerClaims(ServerLevel level) {
        List<RecruitsClaim> out = new ArrayList<>();
        if (level == null || ClaimEvents.recruitsClaimManager == null) return out;
        for (RecruitsClaim claim : ClaimEvents.recruitsClaimManager.getAllClaims()) {
            if (isPlayerClaim(level, claim)) out.add(claim);
        }
        return out;
    }

    public static RecruitsClaim nearestHostilePlayerClaim(ServerLevel level, BlockPos from, String factionId, double maxRange) {
        if (level == null || from == null || factionId == null) return null;
        // Compared against squared edge distances, so the limit is inclusive: a claim exactly
        // maxRange away still qualifies.
        double maxSq = maxRange * maxRange;
        return playerClaims(level).stream()
                .filter(c -> !factionId.equals(c.getOwnerFactionStringID()))
                .filter(c -> FactionTargeting.atWar(factionId, c.getOwnerFactionStringID()))
                .filter(c -> edgeDistanceSq(c, from) <= maxSq)
                .min(Comparator.comparingDouble(c -> edgeDistanceSq(c, from)))
                .orElse(null);
    }

    public static RecruitsClaim conflictingPlayerClaim(ServerLevel level, BlockPos pos, int distance) {
        RecruitsClaim best = null;
        // The distance acts as the starting threshold with a strict comparison, so only claims
        // closer than it count, and null means none.
        double bestSq = (double) distance * distance;
        for (RecruitsClaim claim : playerClaims(level)) {
            double d = edgeDistanceSq(claim, pos);
            if (d < bestSq) { bestSq = d; best = claim; }
        }
        return best;
    }

    public static BlockPos centerBlock(RecruitsClaim claim) {
        ChunkPos c = claim == null ? null : claim.getCenter();
        // The centre chunk's min corner plus 8 at Y 64; a claim with no centre yields
        // BlockPos.f_121853_.
        return c == null ? BlockPos.f_121853_ : new BlockPos(c.m_45604_() + 8, 64, c.m_45605_() + 8);
    }

    public static boolean isPlayerClaimCenter(ServerLevel level, BlockPos target) {
        if (level == null || target == null) return false;
        // An arithmetic shift gives the chunk coordinate and floors negatives: block -1 maps to
        // chunk -1, not 0.
        int cx = target.m_123341_() >> 4;
        int cz = target.m_123343_() >> 4;
        for (RecruitsClaim claim : playerClaims(level)) {
            ChunkPos center = claim.getCenter();
            if (center != null && center.f_45578_ == cx && center.f_45579_ == cz) return true;
        }
        return false;
    }

    private static BlockPos nearestVillageOrPendingTower(ServerLevel level, RecruitsClaim claim, int distance) {
        BlockPos nearest = null;
        double best = (double) distance * distance;
        for (BlockPos p : VillageClaimIntegration.getAllCentersWithFactions(level).keySet()) {
            double d = edgeDistanceSq(claim, p);
            if (d < best) { best = d; nearest = p; }
        }
        VillageFactionSaveData generated = VillageFactionSaveData.get(level);
        for (ChunkPos claimed : claim.getClaimedChunks()) {
            // With distance 600 this is 37 + 2 = 39 chunks, a margin beyond the block range.
            int radiusChunks = (distance >> 4) + 2;
            for (ChunkPos candidate : VillageSiteSpacing.potentialTowerChunksInRadius(level, claimed.f_45578_, claimed.f_45579_, radiusChunks)) {
                // Chunks listed as already generated, keyed "x,z", no longer count as pending
                // sites.
                if (generated.generatedChunks.contains(candidate.f_45578_ + "," + candidate.f_45579_)) continue;
                BlockPos p = new BlockPos(candidate.m_45604_() + 8, 64, candidate.m_45605_() + 8);
                double d = edgeDistanceSq(claim, p);
                if (d < (double) distance * distance) {
                    // Every candidate inside the range is queued for activation, not just the
                    // nearest one.
                    RemoteTowerActivation.queuePriorityTower(level, candidate);
                    if (d < best) {
                        best = d;
                        nearest = p;
                    }
                }
            }
        }
        return nearest;
    }

    /**
     * Returns Double.MAX_VALUE for a null claim or point, or a claim with no chunks.
     */
    public static double edgeDistanceSq(RecruitsClaim claim, BlockPos point) {
        double best = Double.MAX_VALUE;
        if (claim == null || point == null) return best;
        for (ChunkPos c : claim.getClaimedChunks()) {
            // Clamp-style axis gap: 0 when the point lies between the chunk's two X bounds,
            // otherwise the gap to the nearer bound. Example: point x 20 against bounds 0 and 15
            // gives dx 5.
            int dx = point.m_123341_() < c.m_45604_() ? c.m_45604_() - point.m_123341_() : point.m_123341_() > c.m_45608_() ? point.m_123341_() - c.m_45608_() : 0;
            int dz = point.m_123343_() < c.m_45605_() ? c.m_45605_() - point.m_123343_() : point.m_123343_() > c.m_45609_() ? point.m_123343_() - c.m_45609_() : 0;
            best = Math.min(best, (double) dx * dx + (double) dz * dz);
        }
        return best;
    }

    /**
     * A player without a team gets an empty id.
     */
    private static String teamId(ServerPlayer player) { return player.m_5647_() == null ? "" : player.m_5647_().m_5758_(); }
}
