/*
 * Same ATM block entity behaviour, created under the ATM_3 block entity type so ATM3Block has its
 * own type.
 */
package de.zaltatia.sarosmoneymod.block.entity;

import de.zaltatia.sarosmoneymod.init.SarosMoneyModModBlockEntities;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.state.BlockState;

public class ATM3BlockEntity extends ATMBlockEntity {
	public ATM3BlockEntity(BlockPos position, BlockState state) {
		super(SarosMoneyModModBlockEntities.ATM_3.get(), position, state);
	}
}
