// Stand-in for Minecraft's inventory: a stack a slot.
package net.minecraft.world.entity.player;

import java.util.*;
import net.minecraft.world.item.ItemStack;

public class Inventory {
    public final List<ItemStack> items = new ArrayList<>();
    public int slots = 36;
    public boolean m_36054_(ItemStack stack) { return items.size() < slots && items.add(stack); }
}
