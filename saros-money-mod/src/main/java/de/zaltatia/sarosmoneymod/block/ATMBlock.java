/*
 * Defines the ATM block: a horizontal FACING state that is set at placement, one block entity per
 * ATM, and a right click that opens that entity's menu on the server. The block position written
 * into the open packet is what ATMGUIMenu reads on the client to learn which ATM it serves.
 * Subclasses change only the block entity they create.
 */
package de.zaltatia.sarosmoneymod.block;

import de.zaltatia.sarosmoneymod.block.entity.ATMBlockEntity;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.DirectionProperty;
import net.minecraft.world.phys.BlockHitResult;

/**
 * An ATM faces the player who places it; a right click opens the ATM GUI for its position.
 */
public class ATMBlock extends Block implements EntityBlock {
	public static final DirectionProperty FACING = BlockStateProperties.HORIZONTAL_FACING;

	public ATMBlock() {
		super(BlockBehaviour.Properties.of());
		this.registerDefaultState(this.defaultBlockState().setValue(FACING, Direction.NORTH));
	}

	@Override
	protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
		builder.add(FACING);
	}

	@Override
	public BlockState getStateForPlacement(BlockPlaceContext context) {
		// The front points back at the placer because it takes the opposite of their horizontal
		// look direction: a player looking east gets a west-facing ATM.
		return this.defaultBlockState().setValue(FACING, context.getHorizontalDirection().getOpposite());
	}

	@Override
	public BlockEntity newBlockEntity(BlockPos pos, BlockState state) {
		return new ATMBlockEntity(pos, state);
	}

	@Override
	protected InteractionResult useWithoutItem(BlockState state, Level world, BlockPos pos, Player entity, BlockHitResult hit) {
		// Only the server opens the menu. The position goes into the extra buffer, and
		// ATMGUIMenu's constructor must read it back first, in the same order.
		if (!world.isClientSide() && world.getBlockEntity(pos) instanceof MenuProvider provider)
			entity.openMenu(provider, buf -> buf.writeBlockPos(pos));
		// Gives SUCCESS on the client and CONSUME on the server, so the click counts as handled on
		// both sides.
		return InteractionResult.sidedSuccess(world.isClientSide());
	}
}
