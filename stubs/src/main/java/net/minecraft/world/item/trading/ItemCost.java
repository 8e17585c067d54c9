// Stand-in for Minecraft 1.21.1, which is not served here.
package net.minecraft.world.item.trading;

import net.minecraft.world.item.Item;

public record ItemCost(Item item, int count) {
}
