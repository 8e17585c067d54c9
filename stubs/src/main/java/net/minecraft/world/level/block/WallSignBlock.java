// Stand-in for Minecraft 1.21.1, which is not served here.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.*;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;

public class WallSignBlock extends SignBlock {
    public WallSignBlock(Properties properties) { super(properties); }

    /**
     * Minecraft's wall sign also adds a waterlogged property.
     */
    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) { builder.add(BlockStateProperties.HORIZONTAL_FACING); }
}
