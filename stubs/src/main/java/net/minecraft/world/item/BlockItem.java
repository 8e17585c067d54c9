// Stand-in for Minecraft 1.21.1, which is not served here.
package net.minecraft.world.item;

import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.level.BlockEvent;

public class BlockItem extends Item {
    private final Block block;

    public BlockItem(Block block, Properties properties) {
        super(properties);
        this.block = block;
        BY_BLOCK.put(block, this);
    }

    public Block getBlock() { return block; }

    @Override
    public String getDescriptionId() { return block.getDescriptionId(); }

    protected BlockState getPlacementState(BlockPlaceContext context) { return block.getStateForPlacement(context); }

    /** Sets the block, runs its setPlacedBy, then posts EntityPlaceEvent; a cancelled event takes the block back. */
    public InteractionResult place(BlockPlaceContext context) {
        Level level = context.getLevel();
        BlockState state = getPlacementState(context);
        BlockState previous = level.getBlockState(context.getClickedPos());
        // Overwrites whatever is at the position; unlike Minecraft's BlockItem, there is no check
        // that the spot can be replaced or that the state can be placed there.
        level.setBlock(context.getClickedPos(), state, 11);
        BlockState placed = level.getBlockState(context.getClickedPos());
        placed.getBlock().setPlacedBy(level, context.getClickedPos(), placed, context.getPlayer(), context.getItemInHand());
        if (NeoForge.EVENT_BUS.post(new BlockEvent.EntityPlaceEvent(level, context.getClickedPos(), placed, context.getPlayer())).isCanceled()) {
            level.setBlock(context.getClickedPos(), previous, 11);
            return InteractionResult.FAIL;
        }
        if (!context.getPlayer().isCreative()) context.getItemInHand().shrink(1);
        return InteractionResult.SUCCESS;
    }
}
