// Stand-in for Minecraft 1.21.1, which is not served here.
package net.minecraft.world.item.context;

import net.minecraft.core.*;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

/** A player placing the stack at the position while looking in the horizontal direction. */
public record BlockPlaceContext(Player getPlayer, ItemStack getItemInHand, BlockPos getClickedPos, Direction getHorizontalDirection) {
    public Level getLevel() { return getPlayer.level(); }
}
