/*
 * Turns a placed ATM_2 at the given position into one ATM_2 a block higher. If the cell above is
 * air, it sets ATM_2 there and copies the horizontal facing from the lower state when that state
 * has one. Otherwise it calls dropBlock for the lower position with the ATM_2 item. In both cases
 * the lower cell ends as air.
 */
package de.zaltatia.sarosmoneymod.procedures;

import de.zaltatia.sarosmoneymod.init.SarosMoneyModModBlocks;

import net.minecraft.core.BlockPos;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;

public class ATM2BlockAddedProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z) {
		// The casts truncate toward zero, so whole-number coordinates map exactly.
		BlockPos lowerBlockPos = new BlockPos((int) x, (int) y, (int) z);
		BlockPos upperBlockPos = new BlockPos((int) x, (int) (y + 1), (int) z);

		BlockState lowerBlockState = world.getBlockState(lowerBlockPos);

		if (world.getBlockState(upperBlockPos).is(Blocks.AIR)) {
			BlockState newBlockState = SarosMoneyModModBlocks.ATM_2.get().defaultBlockState();

			if (lowerBlockState.hasProperty(BlockStateProperties.HORIZONTAL_FACING)) {
				newBlockState = newBlockState.setValue(BlockStateProperties.HORIZONTAL_FACING, lowerBlockState.getValue(BlockStateProperties.HORIZONTAL_FACING));
			}

			world.setBlock(upperBlockPos, newBlockState, Block.UPDATE_ALL);
		} else {
			dropBlock(world, lowerBlockPos, SarosMoneyModModBlocks.ATM_2.get().asItem());
		}

		world.setBlock(lowerBlockPos, Blocks.AIR.defaultBlockState(), Block.UPDATE_ALL);
	}

	private static void dropBlock(LevelAccessor world, BlockPos pos, Item item) {
		// Drops happen only when the accessor is a full Level; with any other accessor nothing is
		// dropped.
		if (world instanceof Level level) {
			BlockState state = level.getBlockState(pos);
			Block.dropResources(state, level, pos, null, null, new ItemStack(item));
		}
	}
}
