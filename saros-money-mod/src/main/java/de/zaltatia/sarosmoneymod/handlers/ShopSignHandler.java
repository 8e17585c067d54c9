/*
 * The checks run in a fixed order: owner, trade type, linked container, item in the source,
 * payer's balance, then room at the destination. Each failure sends one red translatable message
 * and returns before anything moves. Only after every check passes does one item move and the
 * price go from payer to payee through BalanceManager. The player then gets a green message, and
 * the owner gets one only while online.
 */
package de.zaltatia.sarosmoneymod.handlers;

import de.zaltatia.sarosmoneymod.data.BalanceManager;

import java.util.UUID;

import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.SignBlockEntity;

/**
 * Trades one item through a shop sign with the container linked to it (the "ContainerPos" that
 * SignShopListener stores in the sign's persistent data). buy: container to player, money from
 * player to owner; sell: player to container, money from owner to player.
 */
public class ShopSignHandler {

    public static void handleSignInteraction(UUID ownerUUID, Player player, String itemName, double price, String type, BlockPos pos) {
        if (ownerUUID == null) {
            refuse(player, "shop.no_owner");
            return;
        }
        // The type is compared case-sensitively, so only the exact strings buy and sell pass.
        if (!type.equals("buy") && !type.equals("sell")) {
            refuse(player, "shop.invalid_type", type);
            return;
        }
        Container container = findContainer(player.level(), pos);
        if (container == null) {
            refuse(player, "shop.no_container");
            return;
        }
        String ownerId = ownerUUID.toString();
        String playerId = player.getUUID().toString();
        // %.2f gives two decimals for the messages, so a price of 2.5 shows with two digits after
        // the separator.
        String amount = String.format("%.2f", price);
        boolean buy = type.equals("buy");
        // Buying moves stock from the container to the player, who pays. Selling reverses both, so
        // the owner pays.
        Container from = buy ? container : player.getInventory();
        Container to = buy ? player.getInventory() : container;
        String payer = buy ? playerId : ownerId;
        // The first matching slot is used, and only one item is taken from it, whatever its count.
        int slot = findItem(from, itemName);
        if (slot < 0) {
            refuse(player, buy ? "shop.out_of_stock" : "shop.no_item", itemName);
            return;
        }
        // The balance is checked before any item moves, so a refused payment leaves both
        // inventories untouched.
        if (BalanceManager.getBalance(payer) < price) {
            refuse(player, buy ? "shop.not_enough_money" : "shop.owner_not_enough_money");
            return;
        }
        // A one-item copy is inserted first. The source is shrunk only after the insert succeeds,
        // so a full destination loses nothing.
        if (!insert(to, from.getItem(slot).copyWithCount(1))) {
            refuse(player, buy ? "shop.inventory_full" : "shop.container_full");
            return;
        }
        from.getItem(slot).shrink(1);
        from.setChanged();
        String payee = buy ? ownerId : playerId;
        // The payer is debited with a negative amount before the payee is credited with the same
        // amount.
        BalanceManager.addMoneyToPlayer(player.getServer(), payer, -price);
        BalanceManager.addMoneyToPlayer(player.getServer(), payee, price);
        player.sendSystemMessage(Component.translatable(buy ? "shop.bought" : "shop.sold", itemName, amount).withStyle(ChatFormatting.GREEN));
        // getPlayer gives null for an owner who is not online, and then the owner message is
        // skipped.
        ServerPlayer owner = player.getServer().getPlayerList().getPlayer(ownerUUID);
        if (owner != null) {
            owner.sendSystemMessage(Component.translatable(buy ? "shop.owner_sold" : "shop.owner_bought", player.getName().getString(), itemName, amount)
                    .withStyle(ChatFormatting.GREEN));
        }
    }

    private static void refuse(Player player, String key, Object... args) {
        // The extra args fill the translation's placeholders, as with the item name for
        // shop.out_of_stock.
        player.sendSystemMessage(Component.translatable(key, args).withStyle(ChatFormatting.RED));
    }

    private static Container findContainer(Level level, BlockPos signPos) {
        // Returns null unless pos holds a sign whose ContainerPos is exactly three ints naming a
        // block entity that is a Container. A missing tag reads as an empty array, which fails the
        // length check.
        if (!(level.getBlockEntity(signPos) instanceof SignBlockEntity sign)) {
            return null;
        }
        int[] c = sign.getPersistentData().getIntArray("ContainerPos");
        return c.length == 3 && level.getBlockEntity(new BlockPos(c[0], c[1], c[2])) instanceof Container container ? container : null;
    }

    // The item is matched by its description, the name that the sign listener hands over.
    private static int findItem(Container container, String itemName) {
        for (int i = 0; i < container.getContainerSize(); i++) {
            ItemStack stack = container.getItem(i);
            // Empty stacks are skipped. The first slot whose item description text equals itemName
            // wins, and -1 means none did.
            if (!stack.isEmpty() && stack.getItem().getDescription().getString().equals(itemName)) {
                return i;
            }
        }
        return -1;
    }

    // Adds the single item to a stack of the same item with room, else to an empty slot.
    private static boolean insert(Container container, ItemStack item) {
        // empty remembers the first empty slot, but a matching stack with room anywhere comes
        // first. With slot 2 empty and slot 5 holding 10 of the item, the item goes to slot 5.
        int empty = -1;
        for (int i = 0; i < container.getContainerSize(); i++) {
            ItemStack stack = container.getItem(i);
            if (stack.isEmpty()) {
                empty = empty < 0 ? i : empty;
            } else if (ItemStack.isSameItemSameComponents(stack, item) && stack.getCount() < stack.getMaxStackSize()) {
                stack.grow(1);
                container.setChanged();
                return true;
            }
        }
        if (empty >= 0) {
            container.setItem(empty, item);
            container.setChanged();
        }
        // False only when no matching stack had room and no slot was empty.
        return empty >= 0;
    }
}
