// Stand-in for the Recruits mod's claim events.
package com.talhanation.recruits;

import com.talhanation.recruits.world.RecruitsClaim;
import net.minecraft.server.level.ServerLevel;
import net.minecraftforge.eventbus.api.Event;

public final class ClaimEvent {
    public static class Updated extends Event {
        private final ServerLevel level;
        private final RecruitsClaim claim;
        private final boolean isNew;
        public Updated(ServerLevel level, RecruitsClaim claim, boolean isNew) { this.level = level; this.claim = claim; this.isNew = isNew; }
        public boolean isNew() { return isNew; }
        public ServerLevel getLevel() { return level; }
        public RecruitsClaim getClaim() { return claim; }
    }
}
