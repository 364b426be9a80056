// Stand-in for Minecraft's server: holds tasks until the host runs them.
package net.minecraft.server;

import java.util.*;

public class MinecraftServer {
    private final Queue<Runnable> tasks = new ArrayDeque<>();
    public void execute(Runnable task) { tasks.add(task); }
    public void runQueuedTasks() { while (!tasks.isEmpty()) tasks.poll().run(); }
}
