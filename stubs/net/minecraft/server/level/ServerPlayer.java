// Stand-in for Minecraft's player.
package net.minecraft.server.level;

import java.util.*;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.scores.Team;

public class ServerPlayer {
    private final UUID uuid = UUID.randomUUID();
    private final Team team;
    public boolean creative;
    public final Inventory inventory = new Inventory();
    public final List<Component> messages = new ArrayList<>();
    public final List<ItemStack> dropped = new ArrayList<>();
    public ServerPlayer(Team team) { this.team = team; }
    public UUID m_20148_() { return uuid; }
    public Team m_5647_() { return team; }
    public void m_213846_(Component message) { messages.add(message); }
    public boolean m_7500_() { return creative; }
    public Inventory m_150109_() { return inventory; }
    /**
     * Only records the stack, where Minecraft spawns it as an item entity in the world and returns
     * that entity.
     */
    public void m_36176_(ItemStack stack, boolean traceItem) { dropped.add(stack); }
}
