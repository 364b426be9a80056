/*
 * Drives PlayerClaimRules through the stub event bus and tests its static helpers directly. The
 * mod is constructed once per class load, so one listener serves all tests. Each test instance
 * builds a fresh level, player, manager and village centre. post reports whether the event was
 * cancelled, and running the queued server tasks releases deferred work.
 */
package com.example.villagerecruits.claim;

import static com.example.villagerecruits.claim.PlayerClaimRules.*;
import static org.junit.Assert.*;

import com.example.villagerecruits.VillageRecruits;
import com.example.villagerecruits.data.VillageFactionSaveData;
import com.talhanation.recruits.*;
import com.talhanation.recruits.config.RecruitsServerConfig;
import com.talhanation.recruits.world.*;
import java.util.List;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.scores.Team;
import net.minecraftforge.common.MinecraftForge;
import org.junit.Test;

public class PlayerClaimRulesTest {
    static { new VillageRecruits(); }

    private final ServerLevel level = new ServerLevel();
    private final ServerPlayer leader = new ServerPlayer(new Team("red"));
    private final RecruitsClaimManager manager = new RecruitsClaimManager();
    /**
     * Save data is keyed by level, so each test's new level starts empty.
     */
    private final VillageFactionSaveData data = VillageFactionSaveData.get(level);

    {
        level.m_6907_().add(leader);
        ClaimEvents.recruitsClaimManager = manager;
        // The config is static and the refund test sets the cost to 0, so it is reset for each
        // test.
        RecruitsServerConfig.ClaimingCost.set(10);
        RecruitsServerConfig.CascadeThePriceOfClaims.set(true);
        // Chunk 40,40 is near this village and over 600 blocks from every tower site.
        data.villageCenters.put(new BlockPos(696, 64, 696), "village_oak");
    }

    private RecruitsClaim claim(String owner, int chunkX, int chunkZ) {
        return new RecruitsClaim(owner, new RecruitsPlayerInfo(leader.m_20148_()), List.of(new ChunkPos(chunkX, chunkZ)));
    }

    private boolean post(RecruitsClaim claim, boolean isNew) throws Exception {
        return MinecraftForge.EVENT_BUS.post(new ClaimEvent.Updated(level, claim, isNew));
    }

    @Test
    public void onlyNewPlayerClaimsNearVillagesAreCancelledRefundedAndRebroadcastLater() throws Exception {
        manager.getAllClaims().addAll(List.of(claim("red", -40, 40), claim("red", 40, -40), claim("blue", -40, -40)));
        // 30 = 10 × 3: red's two earlier claims plus this one; blue's claim does not count.
        assertTrue(post(claim("red", 40, 40), true));
        assertTrue(leader.messages.get(0).text().contains("nearest site: 696, 696"));
        assertEquals(List.of(new ItemStack(Items.f_42616_, 30)), leader.inventory.items);
        assertEquals(0, manager.broadcasts);
        // The rebroadcast waits in the server queue until the queued tasks run.
        level.m_7654_().runQueuedTasks();
        assertEquals(1, manager.broadcasts);
        // An update, a new claim far from the village and the village's own claim all pass; ||
        // skips later posts only after the assertion has already failed.
        assertFalse(post(claim("red", 40, 40), false) || post(claim("red", -40, 40), true) || post(claim("village_oak", 40, 40), true));
        assertEquals(1, leader.messages.size());
    }

    @Test
    public void pendingTowerSiteInRangeCancelsAndIsQueuedUnlessGenerated() throws Exception {
        assertTrue(post(claim("red", 2, 0), true));
        // Chunk 2,0 lies two chunks from grid site 0,0.
        assertEquals("[0,0]", data.priorityTowers.toString());
        data.generatedChunks.add("0,0");
        assertFalse(post(claim("red", 2, 0), true));
    }

    @Test
    public void refundSkipsCreativeDropsWhenFullAndNeedsACost() throws Exception {
        leader.creative = true;
        post(claim("red", 40, 40), true);
        assertTrue(leader.inventory.items.isEmpty() && leader.dropped.isEmpty());
        leader.creative = false;
        // With no free slot the refund is dropped instead; it is 10 because the manager holds no
        // claims in this test.
        leader.inventory.slots = 0;
        post(claim("red", 40, 40), true);
        assertEquals(List.of(new ItemStack(Items.f_42616_, 10)), leader.dropped);
        RecruitsServerConfig.ClaimingCost.set(0);
        post(claim("red", 40, 40), true);
        assertEquals(1, leader.dropped.size());
    }

    @Test
    public void playerClaimsLeaveOutRemovedAndVillageClaims() {
        RecruitsClaim player = claim("red", 0, 0), removed = claim("red", 1, 0);
        removed.isRemoved = true;
        // Blue's chunk 43,43 has centre block 43×16+8 = 696, the stored village centre, so this
        // claim is left out too.
        manager.getAllClaims().addAll(List.of(player, removed, claim("village_oak", 2, 0), claim("blue", 43, 43)));
        assertEquals(List.of(player), playerClaims(level));
    }

    @Test
    public void nearestHostileAndConflictingClaims() {
        RecruitsClaim near = claim("red", 1, 0);
        manager.getAllClaims().addAll(List.of(claim("blue", 5, 0), near));
        BlockPos from = new BlockPos(0, 64, 0);
        assertSame(near, nearestHostilePlayerClaim(level, from, "village_oak", 200));
        // Neither red's chunk 1,0, at least 16 blocks from the origin, nor blue's chunk 5,0 is
        // within radius 15.
        assertNull(nearestHostilePlayerClaim(level, from, "village_oak", 15));
        assertNull(nearestHostilePlayerClaim(level, from, "blue", 200));
        // Red's nearest edge is exactly 16 blocks away, so a claim exactly at the radius does not
        // conflict.
        assertSame(near, conflictingPlayerClaim(level, from, 17));
        assertNull(conflictingPlayerClaim(level, from, 16));
    }

    @Test
    public void claimGeometry() {
        RecruitsClaim claim = claim("red", 3, -1);
        manager.getAllClaims().add(claim);
        // Each axis is the chunk minimum plus 8: 3×16+8 = 56 and -16+8 = -8, at y 64.
        assertEquals(new BlockPos(56, 64, -8), centerBlock(claim));
        // Any block in the centre chunk counts, at any y; z 0 falls in chunk 3,0 instead.
        assertTrue(isPlayerClaimCenter(level, new BlockPos(48, 70, -1)));
        assertFalse(isPlayerClaimCenter(level, new BlockPos(48, 70, 0)));
        assertEquals(0, edgeDistanceSq(claim, new BlockPos(50, 0, -5)), 0);
        // Chunk 3,-1 spans x 48..63 and z -16..-1, so the point is 3 short in x and 4 in z: 9+16 =
        // 25.
        assertEquals(25, edgeDistanceSq(claim, new BlockPos(45, 0, -20)), 0);
    }
}
