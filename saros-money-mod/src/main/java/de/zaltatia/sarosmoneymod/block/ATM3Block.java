/*
 * An ATM variant that differs from ATMBlock only in creating an ATM3BlockEntity, so it gets that
 * block entity type.
 */
package de.zaltatia.sarosmoneymod.block;

import de.zaltatia.sarosmoneymod.block.entity.ATM3BlockEntity;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

public class ATM3Block extends ATMBlock {
	@Override
	public BlockEntity newBlockEntity(BlockPos pos, BlockState state) {
		return new ATM3BlockEntity(pos, state);
	}
}
