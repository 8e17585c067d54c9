/*
 * Same ATM block entity behaviour, created under the ATM_2 block entity type so ATM2Block has its
 * own type.
 */
package de.zaltatia.sarosmoneymod.block.entity;

import de.zaltatia.sarosmoneymod.init.SarosMoneyModModBlockEntities;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.state.BlockState;

public class ATM2BlockEntity extends ATMBlockEntity {
	public ATM2BlockEntity(BlockPos position, BlockState state) {
		super(SarosMoneyModModBlockEntities.ATM_2.get(), position, state);
	}
}
