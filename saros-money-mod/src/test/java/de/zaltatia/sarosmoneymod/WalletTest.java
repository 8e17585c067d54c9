/*
 * Uses each of the eight wallet items from its own hotbar slot on a client setup; use must open
 * the wallet screen on the player's menu with 45 slots. The first pass puts i+1 one-euro coins in
 * slot 0 of wallets 0 to 7 and leaves the second plain wallet in slot 8 empty. The second pass
 * reopens every wallet to check that each kept its own count.
 */
package de.zaltatia.sarosmoneymod;

import static de.zaltatia.sarosmoneymod.init.SarosMoneyModModItems.*;
import static org.junit.jupiter.api.Assertions.*;

import de.zaltatia.sarosmoneymod.client.gui.WalletGUIScreen;
import de.zaltatia.sarosmoneymod.init.SarosMoneyModModMenus;

import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;
import net.neoforged.api.distmarker.Dist;

import org.junit.jupiter.api.Test;

class WalletTest {
    @Test
    void eachWalletOpensTheWalletGuiAndKeepsItsOwnContents() {
        ServerPlayer p = TestHost.start(Dist.CLIENT).join("A");
        Minecraft mc = Minecraft.getInstance();
        var wallets = List.of(WALLET, WALLET_BLACK, WALLET_BLUE, WALLET_BROWN, WALLET_GREEN, WALLET_ORANGE, WALLET_PURPLE, WALLET_YELLOW, WALLET);
        for (int i = 0; i < 9; i++) {
            p.getInventory().selected = i;
            p.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(wallets.get(i).get()));
            // Wallets do not stack.
            assertEquals(1, p.getMainHandItem().getMaxStackSize());
            p.useItem(InteractionHand.MAIN_HAND);
            AbstractContainerMenu m = p.containerMenu;
            // The client screen must show the very menu object the server player has open.
            assertSame(m, ((WalletGUIScreen) mc.screen).getMenu());
            assertEquals(SarosMoneyModModMenus.WALLET_GUI.get(), m.getType());
            assertEquals(45, m.slots.size());
            if (i < 8) m.getSlot(0).set(new ItemStack(EURO_1.get(), i + 1));
            // The screen is closed before the next use, and the contents must survive it.
            mc.screen.onClose();
        }
        for (int i = 0; i < 9; i++) {
            p.getInventory().selected = i;
            p.useItem(InteractionHand.MAIN_HAND);
            assertEquals(i < 8 ? i + 1 : 0, p.containerMenu.getSlot(0).getItem().getCount());
            mc.screen.onClose();
        }
    }
}
