/*
 * Block entity behind every ATM block. It supplies the menu title from its block's description id
 * and builds the server-side ATMGUIMenu for its own position. It holds no data of its own, so any
 * ATM variant can reuse it by passing its registered type.
 */
package de.zaltatia.sarosmoneymod.block.entity;

import de.zaltatia.sarosmoneymod.init.SarosMoneyModModBlockEntities;
import de.zaltatia.sarosmoneymod.world.inventory.ATMGUIMenu;

import io.netty.buffer.Unpooled;

import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Opens the ATM GUI for its own position; the balance lives in BalanceManager, not here.
 */
public class ATMBlockEntity extends BlockEntity implements MenuProvider {
	public ATMBlockEntity(BlockPos position, BlockState state) {
		this(SarosMoneyModModBlockEntities.ATM.get(), position, state);
	}

	/**
	 * ATM2BlockEntity and ATM3BlockEntity pass their own registered type through here and share
	 * the menu code.
	 */
	protected ATMBlockEntity(BlockEntityType<?> type, BlockPos position, BlockState state) {
		super(type, position, state);
	}

	@Override
	public Component getDisplayName() {
		return Component.translatable(getBlockState().getBlock().getDescriptionId());
	}

	@Override
	public AbstractContainerMenu createMenu(int id, Inventory inventory, Player player) {
		// The server-side menu is built from a fresh buffer that carries this entity's position.
		// This mirrors what the client reads from the open packet, so both sides fill x, y and z
		// the same way.
		return new ATMGUIMenu(id, inventory, new FriendlyByteBuf(Unpooled.buffer()).writeBlockPos(this.worldPosition));
	}
}
