package de.zaltatia.sarosmoneymod.block;

import de.zaltatia.sarosmoneymod.block.entity.ATM2BlockEntity;
import de.zaltatia.sarosmoneymod.procedures.ATM2BlockAddedProcedure;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

public class ATM2Block extends ATMBlock {
	@Override
	public BlockEntity newBlockEntity(BlockPos pos, BlockState state) {
		return new ATM2BlockEntity(pos, state);
	}

	/**
	 * Runs on a player's placement only, not in onPlace, so the block that the procedure sets
	 * one higher does not run it again.
	 */
	@Override
	public void setPlacedBy(Level world, BlockPos pos, BlockState state, LivingEntity entity, ItemStack itemstack) {
		super.setPlacedBy(world, pos, state, entity, itemstack);
		ATM2BlockAddedProcedure.execute(world, pos.getX(), pos.getY(), pos.getZ());
	}
}
