/*
 * Built on both server and client. The server fills the two data slots from BalanceManager,
 * rounded to whole cents, and container sync carries them to the client, where getBalance joins
 * them again. x, y and z come from the open buffer and set how far the player may move before the
 * menu becomes invalid. guistate is a static map shared by every menu on that side.
 */
package de.zaltatia.sarosmoneymod.world.inventory;

import de.zaltatia.sarosmoneymod.data.BalanceManager;
import de.zaltatia.sarosmoneymod.init.SarosMoneyModModMenus;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Supplier;

import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.DataSlot;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

/**
 * Slot 0 takes the money to deposit; the player's inventory lies below it. The balance travels in
 * two data slots, whole euros and cents.
 */
public class ATMGUIMenu extends AbstractContainerMenu implements Supplier<Map<Integer, Slot>> {
	public final static HashMap<String, Object> guistate = new HashMap<>();
	public final Level world;
	public final Player entity;
	public int x, y, z;
	/**
	 * Whole euros and cents are kept apart here and joined again in getBalance.
	 */
	public final DataSlot balanceWhole = DataSlot.standalone();
	public final DataSlot balanceCents = DataSlot.standalone();
	private final SimpleContainer internal = new SimpleContainer(1);
	private final Map<Integer, Slot> customSlots = new HashMap<>();

	public ATMGUIMenu(int id, Inventory inv, FriendlyByteBuf extraData) {
		super(SarosMoneyModModMenus.ATMGUI.get(), id);
		this.entity = inv.player;
		this.world = inv.player.level();
		// Without a buffer, x, y and z stay at 0.
		if (extraData != null) {
			BlockPos pos = extraData.readBlockPos();
			this.x = pos.getX();
			this.y = pos.getY();
			this.z = pos.getZ();
		}
		// Slot 0 is the only custom slot; customSlots holds it for get().
		this.customSlots.put(0, this.addSlot(new Slot(internal, 0, 79, 17)));
		// Inventory indices 9 to 35 are the three main rows at y 84, 102 and 120, and indices 0 to
		// 8 are the hotbar at y 142.
		for (int si = 0; si < 3; ++si)
			for (int sj = 0; sj < 9; ++sj)
				this.addSlot(new Slot(inv, sj + (si + 1) * 9, 8 + sj * 18, 84 + si * 18));
		for (int si = 0; si < 9; ++si)
			this.addSlot(new Slot(inv, si, 8 + si * 18, 142));
		this.addDataSlot(balanceWhole);
		this.addDataSlot(balanceCents);
		if (!world.isClientSide()) {
			// Example: 22.65 becomes 2265 cents, split into 22 and 65. The rounding keeps a value
			// such as 22.649999 from truncating to 2264.
			int totalCents = (int) Math.round(BalanceManager.getBalance(entity.getUUID().toString()) * 100);
			balanceWhole.set(totalCents / 100);
			balanceCents.set(totalCents % 100);
		}
	}

	public double getBalance() {
		return balanceWhole.get() + balanceCents.get() / 100.0;
	}

	@Override
	public boolean stillValid(Player player) {
		// Stays valid within 8 blocks of the block's centre, since 64 is 8 squared.
		return player.distanceToSqr(x + 0.5, y + 0.5, z + 0.5) <= 64;
	}

	/**
	 * Money left in slot 0 goes back to the player.
	 */
	@Override
	public void removed(Player player) {
		super.removed(player);
		// removeItemNoUpdate empties the slot as it takes the stack, so the stack does not also
		// remain in the container.
		ItemStack left = internal.removeItemNoUpdate(0);
		if (!left.isEmpty())
			player.getInventory().placeItemBackInInventory(left);
	}

	public Map<Integer, Slot> get() {
		return customSlots;
	}
}
