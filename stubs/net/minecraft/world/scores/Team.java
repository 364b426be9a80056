// Stand-in for Minecraft's team.
package net.minecraft.world.scores;

public record Team(String m_5758_) {}
