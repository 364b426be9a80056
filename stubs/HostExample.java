// Plays the host: loads the mod as Forge does, then posts two new claims as Recruits does.
import com.example.villagerecruits.VillageRecruits;
import com.example.villagerecruits.data.VillageFactionSaveData;
import com.talhanation.recruits.*;
import com.talhanation.recruits.world.*;
import java.util.List;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.*;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.scores.Team;
import net.minecraftforge.common.MinecraftForge;

public final class HostExample {
    public static void main(String[] args) throws Exception {
        // Constructs the mod directly, where Forge finds the Mod-annotated class and constructs it
        // itself while loading.
        new VillageRecruits();
        ServerLevel level = new ServerLevel();
        ServerPlayer player = new ServerPlayer(new Team("red"));
        level.m_6907_().add(player);
        RecruitsClaimManager manager = ClaimEvents.recruitsClaimManager = new RecruitsClaimManager();
        VillageFactionSaveData data = VillageFactionSaveData.get(level);
        data.villageCenters.put(new BlockPos(360, 64, 360), "village_oak");
        for (ChunkPos chunk : List.of(new ChunkPos(20, 20), new ChunkPos(-40, 40))) {
            boolean cancelled = MinecraftForge.EVENT_BUS.post(new ClaimEvent.Updated(level,
                    new RecruitsClaim("red", new RecruitsPlayerInfo(player.m_20148_()), List.of(chunk)), true));
            level.m_7654_().runQueuedTasks();
            System.out.printf("Chunk %s: cancelled %s; messages %s; held %s; dropped %s; broadcasts %s; queued %s%n",
                    chunk, cancelled, player.messages, player.inventory.items, player.dropped, manager.broadcasts, data.priorityTowers);
        }
    }
}
