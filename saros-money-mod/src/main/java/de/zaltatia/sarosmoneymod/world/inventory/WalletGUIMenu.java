/*
 * The menu keeps the wallet stack found in the chosen hand and stays valid only while that same
 * stack object is in that hand. While open, the items live in a nine-slot SimpleContainer. Closing
 * writes all nine slots, empty ones included, back into WALLET_ITEMS on that stack.
 */
package de.zaltatia.sarosmoneymod.world.inventory;

import de.zaltatia.sarosmoneymod.ModDataComponents;
import de.zaltatia.sarosmoneymod.init.SarosMoneyModModMenus;

import java.util.stream.IntStream;

import net.minecraft.core.NonNullList;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.ItemContainerContents;

/**
 * One row of nine wallet slots over the player's inventory. The slots are filled from the wallet
 * stack's WALLET_ITEMS when the menu opens and written back when it closes.
 */
public class WalletGUIMenu extends AbstractContainerMenu {
	private final SimpleContainer contents = new SimpleContainer(9);
	private final InteractionHand hand;
	private final ItemStack wallet;

	public WalletGUIMenu(int id, Inventory inv, FriendlyByteBuf extraData) {
		super(SarosMoneyModModMenus.WALLET_GUI.get(), id);
		// A byte of 1 means the off hand; any other byte, or no buffer at all, means the main
		// hand.
		this.hand = extraData != null && extraData.readByte() == 1 ? InteractionHand.OFF_HAND : InteractionHand.MAIN_HAND;
		this.wallet = inv.player.getItemInHand(hand);
		NonNullList<ItemStack> stored = NonNullList.withSize(9, ItemStack.EMPTY);
		// A wallet without the component reads as nine empty stacks.
		wallet.getOrDefault(ModDataComponents.WALLET_ITEMS.get(), ItemContainerContents.EMPTY).copyInto(stored);
		for (int si = 0; si < 9; ++si) {
			contents.setItem(si, stored.get(si));
			this.addSlot(new Slot(contents, si, 8 + si * 18, 18));
		}
		for (int si = 0; si < 3; ++si)
			for (int sj = 0; sj < 9; ++sj)
				this.addSlot(new Slot(inv, sj + (si + 1) * 9, 8 + sj * 18, 50 + si * 18));
		for (int si = 0; si < 9; ++si)
			this.addSlot(new Slot(inv, si, 8 + si * 18, 108));
	}

	@Override
	public boolean stillValid(Player player) {
		// This is reference equality, so moving or replacing the wallet in that hand ends the
		// menu.
		return player.getItemInHand(hand) == wallet;
	}

	@Override
	public void removed(Player player) {
		super.removed(player);
		wallet.set(ModDataComponents.WALLET_ITEMS.get(), ItemContainerContents.fromItems(IntStream.range(0, 9).mapToObj(contents::getItem).toList()));
	}
}
