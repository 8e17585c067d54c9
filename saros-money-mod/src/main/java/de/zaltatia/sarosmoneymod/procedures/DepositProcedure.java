/*
 * Credits the money item stack in slot 0 of the player's open menu to the player's stored balance,
 * then empties that slot. The stack's value is its count times the face value of its item, and any
 * other item is worth zero and stays in place. Only a Player on the server side is credited, keyed
 * by UUID string in BalanceManager. That player is told the old balance, the added amount and the
 * new balance in chat.
 */
package de.zaltatia.sarosmoneymod.procedures;

import de.zaltatia.sarosmoneymod.data.BalanceManager;
import de.zaltatia.sarosmoneymod.init.SarosMoneyModModItems;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Supplier;

import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;

public class DepositProcedure {
	public static void execute(Entity entity, HashMap guistate, String depositValue, ServerPlayer player) {
		if (entity == null)
			return;

		double totalAmountToAdd = 0;
		// The menu must be a Supplier whose value is a Map with key 0 mapped to a Slot; any other
		// menu yields an empty stack and nothing happens.
		ItemStack stack = (!(entity instanceof Player user && user.containerMenu instanceof Supplier slots
				&& slots.get() instanceof Map) ? ItemStack.EMPTY
						: ((Slot) ((Map) slots.get())
								.get(0)).getItem());
		if (!stack.isEmpty()) {
			int itemCount = stack.getCount();

			// Each branch multiplies face value by count, e.g. 7 of EURO_20 give 140.0 and 3 of
			// CENT_50 give 1.5.
			if (stack.getItem() == SarosMoneyModModItems.EURO_1.get()) {
				totalAmountToAdd = 1.0 * itemCount;
			} else if (stack.getItem() == SarosMoneyModModItems.EURO_2.get()) {
				totalAmountToAdd = 2.0 * itemCount;
			} else if (stack.getItem() == SarosMoneyModModItems.EURO_5.get()) {
				totalAmountToAdd = 5.0 * itemCount;
			} else if (stack.getItem() == SarosMoneyModModItems.EURO_10.get()) {
				totalAmountToAdd = 10.0 * itemCount;
			} else if (stack.getItem() == SarosMoneyModModItems.EURO_20.get()) {
				totalAmountToAdd = 20.0 * itemCount;
			} else if (stack.getItem() == SarosMoneyModModItems.EURO_50.get()) {
				totalAmountToAdd = 50.0 * itemCount;
			} else if (stack.getItem() == SarosMoneyModModItems.EURO_100.get()) {
				totalAmountToAdd = 100.0 * itemCount;
			} else if (stack.getItem() == SarosMoneyModModItems.EURO_200.get()) {
				totalAmountToAdd = 200.0 * itemCount;
			} else if (stack.getItem() == SarosMoneyModModItems.EURO_500.get()) {
				totalAmountToAdd = 500.0 * itemCount;
			} else if (stack.getItem() == SarosMoneyModModItems.CENT_1.get()) {
				totalAmountToAdd = 0.01 * itemCount;
			} else if (stack.getItem() == SarosMoneyModModItems.CENT_2.get()) {
				totalAmountToAdd = 0.02 * itemCount;
			} else if (stack.getItem() == SarosMoneyModModItems.CENT_5.get()) {
				totalAmountToAdd = 0.05 * itemCount;
			} else if (stack.getItem() == SarosMoneyModModItems.CENT_10.get()) {
				totalAmountToAdd = 0.1 * itemCount;
			} else if (stack.getItem() == SarosMoneyModModItems.CENT_20.get()) {
				totalAmountToAdd = 0.2 * itemCount;
			} else if (stack.getItem() == SarosMoneyModModItems.CENT_50.get()) {
				totalAmountToAdd = 0.5 * itemCount;
			}

			// Zero means an unrecognised item, so the balance, messages and slot are left
			// untouched.
			if (totalAmountToAdd > 0 && entity instanceof Player depositor && !depositor.level().isClientSide()) {
				String playerUUID = depositor.getUUID().toString();
				double previousBalance = BalanceManager.getBalance(playerUUID);
				double newBalance = previousBalance + totalAmountToAdd;
				BalanceManager.setBalance(playerUUID, newBalance);

				// Send chat messages with translations
				depositor.displayClientMessage(Component.literal("§9" + Component.translatable("lang.deposit.previous_balance").getString() + " " + String.format("%.2f", previousBalance)), false);
				// Translation keys are resolved with getString on this side and joined to a §
				// colour code, and amounts use two decimals, e.g. 1.5 shows as 1.50.
				depositor.displayClientMessage(Component.literal("§a" + Component.translatable("lang.deposit.added_amount").getString() + " " + String.format("%.2f", totalAmountToAdd)), false);
				depositor.displayClientMessage(Component.literal("§6" + Component.translatable("lang.deposit.new_balance").getString() + " " + String.format("%.2f", newBalance)), false);

				// Clears slot 0 and syncs the menu so the client no longer shows the deposited
				// stack.
				// A plain instanceof: Java 17 refuses a pattern whose type is the field's own type.
				if (depositor.containerMenu instanceof AbstractContainerMenu) {
					AbstractContainerMenu menu = depositor.containerMenu;
					Slot slot = menu.getSlot(0);
					// The whole stack was counted, so the whole slot is emptied, and
					// broadcastChanges then sends the change to the client.
					slot.set(ItemStack.EMPTY);
					menu.broadcastChanges();
				}
			}
		}
	}
}
