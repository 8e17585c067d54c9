/*
 * Pays out a typed amount from the player's stored balance as money items. The text is parsed into
 * whole cents and compared with the balance rounded to cents. The amount is then broken down
 * greedily into the largest denominations and given only if the main inventory has room. After
 * that the balance is reduced and three chat lines report it. Each failure path (invalid text,
 * non-positive amount, too little balance or too little room) sends one red message and changes
 * neither balance nor inventory.
 */
package de.zaltatia.sarosmoneymod.procedures;

import de.zaltatia.sarosmoneymod.data.BalanceManager;
import de.zaltatia.sarosmoneymod.init.SarosMoneyModModItems;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.HashMap;
import java.util.Map;

import net.minecraft.client.gui.components.EditBox;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public class WithdrawProcedure {
	public static void execute(Entity entity, HashMap guistate, String withdrawValue, ServerPlayer player) {
		if (entity == null || guistate == null)
			return;
		// Only a server-side Player is handled; other entities and client-side calls do nothing.
		if (entity instanceof Player withdrawer && !withdrawer.level().isClientSide()) {
			try {
				long amountCents = parseAmountToCents(withdrawValue);
				if (amountCents > 0) {
					String playerUUID = withdrawer.getUUID().toString();
					double currentBalance = BalanceManager.getBalance(playerUUID);
					// Comparisons run in whole cents, e.g. a balance of 12.34 gives 1234, so
					// withdrawing exactly the whole balance is allowed.
					long balanceCents = Math.round(currentBalance * 100);
					double amount = amountCents / 100.0;

					if (amountCents <= balanceCents) {
						Map<Integer, ItemStack> items = convertAmountToItems(amountCents);
						// Room is checked before anything is added or the balance is set, so a
						// full inventory leaves both unchanged.
						boolean canFitAllItems = canFitItems(withdrawer, items);

						if (canFitAllItems) {
                            addItemsToPlayerInventory(withdrawer, items);
                            // The new balance comes from the cent difference, e.g. 1234 − 1000
                            // gives 2.34.
                            double newBalance = (balanceCents - amountCents) / 100.0;
                            BalanceManager.setBalance(playerUUID, newBalance);

                            withdrawer.displayClientMessage(Component.literal("§9" + Component.translatable("lang.withdraw.previous_balance").getString() + " " + String.format("%.2f", currentBalance)), false);
							withdrawer.displayClientMessage(Component.literal("§a" + Component.translatable("lang.withdraw.withdrawn_amount").getString() + " " + String.format("%.2f", amount)), false);
							withdrawer.displayClientMessage(Component.literal("§6" + Component.translatable("lang.withdraw.new_balance").getString() + " " + String.format("%.2f", newBalance)), false);
							// Only a client in the same process, as in single player, has the text box here.
							if (guistate.get("text:withdraw") instanceof EditBox withdrawBox)
								withdrawBox.setValue("");
						} else {
							withdrawer.displayClientMessage(Component.literal("§c" + Component.translatable("lang.withdraw.not_enough_inventory").getString()), false);
						}
					} else {
						withdrawer.displayClientMessage(Component.literal("§c" + Component.translatable("lang.withdraw.not_enough_balance").getString()), false);
					}
				} else {
					withdrawer.displayClientMessage(Component.literal("§c" + Component.translatable("lang.withdraw.enter_positive_number").getString()), false);
				}
			} catch (NumberFormatException | ArithmeticException e) {
				// Text that is not a plain decimal number, or is beyond long range, ends here.
				withdrawer.displayClientMessage(Component.literal("§c" + Component.translatable("lang.withdraw.enter_valid_number").getString()), false);
			}
		}
	}

    // Converts a withdrawal amount in cents into a set of specific currency items
	private static Map<Integer, ItemStack> convertAmountToItems(long amountCents) {
        Map<Integer, ItemStack> items = new HashMap<>();
        long remaining = amountCents;
		// Cent values in descending order, paired by index with itemStacks below; both arrays must
		// keep the same length and order.
		int[] denominations = {50000, 20000, 10000, 5000, 2000, 1000, 500, 200, 100, 50, 20, 10, 5, 2, 1};
		ItemStack[] itemStacks = {
				new ItemStack(SarosMoneyModModItems.EURO_500.get()),
				new ItemStack(SarosMoneyModModItems.EURO_200.get()),
				new ItemStack(SarosMoneyModModItems.EURO_100.get()),
				new ItemStack(SarosMoneyModModItems.EURO_50.get()),
				new ItemStack(SarosMoneyModModItems.EURO_20.get()),
				new ItemStack(SarosMoneyModModItems.EURO_10.get()),
				new ItemStack(SarosMoneyModModItems.EURO_5.get()),
				new ItemStack(SarosMoneyModModItems.EURO_2.get()),
				new ItemStack(SarosMoneyModModItems.EURO_1.get()),
				new ItemStack(SarosMoneyModModItems.CENT_50.get()),
				new ItemStack(SarosMoneyModModItems.CENT_20.get()),
				new ItemStack(SarosMoneyModModItems.CENT_10.get()),
				new ItemStack(SarosMoneyModModItems.CENT_5.get()),
				new ItemStack(SarosMoneyModModItems.CENT_2.get()),
				new ItemStack(SarosMoneyModModItems.CENT_1.get())
		};
        // Greedy breakdown, e.g. 1234 cents gives one EURO_10, one EURO_2, one CENT_20, one
        // CENT_10 and two CENT_2; denominations with a count of zero are left out.
        for (int i = 0; i < denominations.length; i++) {
            int denom = denominations[i];
            long count = remaining / denom;
            if (count > 0) {
                ItemStack stack = itemStacks[i].copy();
                stack.setCount((int) count);
                // Keys are cent values in a HashMap, so later iteration over the values follows no
                // denomination order.
                items.put(denom, stack);
                remaining %= denom;
            }
        }
        return items;
    }

    // Checks whether the player has enough free inventory space for the given items
	private static boolean canFitItems(Player player, Map<Integer, ItemStack> items) {
        int freeSlots = 0;
        int slotsNeeded = 0;

        // Only the main items list is checked, and its empty slots are counted.
        for (int i = 0; i < player.getInventory().items.size(); i++) {
            if (player.getInventory().items.get(i).isEmpty()) {
                freeSlots++;
            }
        }

        // For each stack, the room left in existing stacks of the same item is subtracted, and the
        // rest is divided by the max stack size, rounding up. For example, 100 items with max 64
        // next to a stack of 60 leave 96, which needs (96+63)/64 = 2 free slots.
        for (ItemStack stack : items.values()) {
            int remainingCount = stack.getCount();
            for (int i = 0; i < player.getInventory().items.size(); i++) {
                ItemStack invStack = player.getInventory().items.get(i);
                if (!invStack.isEmpty() && invStack.is(stack.getItem())) {
                    int spaceInStack = invStack.getMaxStackSize() - invStack.getCount();
                    remainingCount -= spaceInStack;
                    if (remainingCount <= 0) {
                        remainingCount = 0;
                        break;
                    }
                }
            }
            slotsNeeded += (remainingCount + stack.getMaxStackSize() - 1) / stack.getMaxStackSize();
        }
        return freeSlots >= slotsNeeded;
    }

    // Adds the provided items directly to the player's inventory
	private static void addItemsToPlayerInventory(Player player, Map<Integer, ItemStack> items) {
        for (ItemStack stack : items.values()) {
            while (!stack.isEmpty()) {
                int remainingCount = stack.getCount();
                // Existing same-item stacks are topped up first, and if one can take all that
                // remains, the stack is zeroed and the while loop ends.
                for (int i = 0; i < player.getInventory().items.size(); i++) {
                    ItemStack invStack = player.getInventory().items.get(i);
                    if (!invStack.isEmpty() && invStack.is(stack.getItem())) {
                        int spaceInStack = invStack.getMaxStackSize() - invStack.getCount();
                        if (remainingCount <= spaceInStack) {
                            invStack.grow(remainingCount);
                            stack.setCount(0);
                            break;
                        } else {
                            invStack.grow(spaceInStack);
                            remainingCount -= spaceInStack;
                        }
                    }
                }
                if (!stack.isEmpty()) {
                    // Only the part not merged into existing stacks is left to add
                    stack.setCount(remainingCount);
                    // split removes at most one full stack for addItem, and the while loop repeats
                    // until the stack is empty, e.g. 150 with max 64 and no partial stacks is
                    // added as 64, 64 and 22.
                    player.addItem(stack.split(stack.getMaxStackSize()));
                }
            }
        }
    }

    // Safely parses a decimal string into integer cents with truncation and validation
	private static long parseAmountToCents(String raw) {
        // Null and blank text throw NumberFormatException, which execute reports as an invalid
        // number.
        if (raw == null) throw new NumberFormatException("empty");
        // A comma counts as the decimal point, so "12,5" is read as 12.5.
        String value = raw.trim().replace(',', '.');
        if (value.isEmpty()) throw new NumberFormatException("empty");
        // Only digits with at most one point pass, so signs, exponents and inner spaces are
        // rejected while "5." and ".5" are accepted. The point then moves two places and extra
        // digits are cut, e.g. "12.349" gives 1234 cents.
        if (!value.matches("\\d*\\.?\\d*") || value.equals(".")) {
            throw new NumberFormatException("not a plain decimal: " + raw);
		}
        // A value beyond long range throws ArithmeticException, which execute reports as invalid.
        return new BigDecimal(value).movePointRight(2).setScale(0, RoundingMode.DOWN).longValueExact();
	}
}
