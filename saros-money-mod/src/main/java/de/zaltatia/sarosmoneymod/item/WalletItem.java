/*
 * Using a wallet sends which hand holds it as one byte. That byte goes into the open packet for
 * the client and into the server-side menu's own buffer, so WalletGUIMenu on each side finds the
 * same stack. Each colour subclass inherits this unchanged.
 */
package de.zaltatia.sarosmoneymod.item;

import de.zaltatia.sarosmoneymod.world.inventory.WalletGUIMenu;

import io.netty.buffer.Unpooled;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

/**
 * Using a wallet opens the wallet GUI over the stack in that hand. One wallet a stack, since its
 * contents belong to the stack.
 */
public class WalletItem extends Item {
	public WalletItem() {
		super(new Item.Properties().stacksTo(1));
	}

	@Override
	public InteractionResultHolder<ItemStack> use(Level world, Player entity, InteractionHand hand) {
		ItemStack itemstack = entity.getItemInHand(hand);
		// 0 stands for the main hand and 1 for the off hand. The menu rereads the stack from that
		// hand instead of being given it.
		int handId = hand == InteractionHand.MAIN_HAND ? 0 : 1;
		if (!world.isClientSide()) {
			entity.openMenu(new MenuProvider() {
				@Override
				public Component getDisplayName() {
					// The title is the wallet item's own name, so each colour shows its name.
					return itemstack.getItem().getDescription();
				}

				@Override
				public AbstractContainerMenu createMenu(int id, Inventory inventory, Player player) {
					return new WalletGUIMenu(id, inventory, new FriendlyByteBuf(Unpooled.buffer()).writeByte(handId));
				}
			}, buf -> buf.writeByte(handId));
		}
		// Success is returned on both sides, and the held stack itself is returned unchanged.
		return InteractionResultHolder.sidedSuccess(itemstack, world.isClientSide());
	}
}
