// Stand-in for Minecraft 1.21.1, which is not served here.
package net.minecraft.world.item;

import net.minecraft.core.Direction;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;

/** Places a wall sign against the block the player faces, else a standing sign; either faces the player. */
public class SignItem extends BlockItem {
    private final Block wallBlock;

    public SignItem(Properties properties, Block standingBlock, Block wallBlock) {
        super(standingBlock, properties);
        this.wallBlock = wallBlock;
        BY_BLOCK.put(wallBlock, this);
    }

    @Override
    protected BlockState getPlacementState(BlockPlaceContext context) {
        Direction looking = context.getHorizontalDirection();
        if (!context.getLevel().getBlockState(context.getClickedPos().relative(looking)).is(Blocks.AIR)) {
            return wallBlock.defaultBlockState().setValue(BlockStateProperties.HORIZONTAL_FACING, looking.getOpposite());
        }
        return getBlock().defaultBlockState().setValue(BlockStateProperties.ROTATION_16, looking.getOpposite().get2DDataValue() * 4);
    }
}
