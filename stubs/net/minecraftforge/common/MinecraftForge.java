// Stand-in for Forge's holder of the event bus.
package net.minecraftforge.common;

public final class MinecraftForge {
    public static final net.minecraftforge.eventbus.EventBus EVENT_BUS = new net.minecraftforge.eventbus.EventBus();
}
