// Stand-in for Minecraft's server level.
package net.minecraft.server.level;

import java.util.*;
import net.minecraft.server.MinecraftServer;

public class ServerLevel {
    private final List<ServerPlayer> players = new ArrayList<>();
    /**
     * Each level makes its own server in this stub; in Minecraft all levels of a world share the
     * one server that owns them.
     */
    private final MinecraftServer server = new MinecraftServer();
    public List<ServerPlayer> m_6907_() { return players; }
    public MinecraftServer m_7654_() { return server; }
}
