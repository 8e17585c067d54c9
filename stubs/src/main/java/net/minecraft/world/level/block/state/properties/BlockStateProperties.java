// Stand-in for Minecraft 1.21.1, which is not served here.
package net.minecraft.world.level.block.state.properties;

import net.minecraft.core.Direction;

public class BlockStateProperties {
    /**
     * Minecraft lists north, east, south, west.
     */
    public static final DirectionProperty HORIZONTAL_FACING = new DirectionProperty("facing", Direction.NORTH, Direction.SOUTH, Direction.WEST, Direction.EAST);
    public static final IntegerProperty ROTATION_16 = new IntegerProperty("rotation", 0, 15);
}
