/*
 * Carries an ATM button click from client to server as a button id, the block position and the
 * typed amount text, and applies it on the server. The codec writes these three fields in a fixed
 * order, and the read side must use the same order. handle only acts for a server player whose
 * open menu is an ATM menu that still passes stillValid. It maps id 0 to withdrawal and id 1 to
 * deposit, then reads the resulting balance and pushes it to the menu's two data slots as whole
 * units and cents.
 */
package de.zaltatia.sarosmoneymod.network;

import de.zaltatia.sarosmoneymod.SarosMoneyModMod;
import de.zaltatia.sarosmoneymod.data.BalanceManager;
import de.zaltatia.sarosmoneymod.procedures.DepositProcedure;
import de.zaltatia.sarosmoneymod.procedures.WithdrawProcedure;
import de.zaltatia.sarosmoneymod.world.inventory.ATMGUIMenu;

import java.util.HashMap;

import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;

public record ATMGUIButtonMessage(int buttonID, BlockPos pos, String withdrawValue) implements CustomPacketPayload {
    public static final ResourceLocation ID = ResourceLocation
            .fromNamespaceAndPath("saros__money_mod", "atmgui_button");
    public static final CustomPacketPayload.Type<ATMGUIButtonMessage> TYPE = new CustomPacketPayload.Type<>(
            ID);

    /**
     * Write and read order must match: int, then position, then a string capped at 32767
     * characters on both sides.
     */
    public static final StreamCodec<FriendlyByteBuf, ATMGUIButtonMessage> STREAM_CODEC = StreamCodec.of(
            (buf, msg) -> {
                buf.writeInt(msg.buttonID());
                buf.writeBlockPos(msg.pos());
                buf.writeUtf(msg.withdrawValue(), 32767);
            },
            buf -> new ATMGUIButtonMessage(
                    buf.readInt(),
                    buf.readBlockPos(),
                    buf.readUtf(32767)));

    @Override
    public CustomPacketPayload.Type<? extends CustomPacketPayload> type() {
        return TYPE;
    }

    // Server-side handler for processing ATM button clicks
    public static void handle(ATMGUIButtonMessage message, Player player) {
        if (player instanceof ServerPlayer serverPlayer) {
            // A click is dropped unless the player's current menu is an ATM menu that still passes
            // stillValid, so a packet sent without that menu open changes no balance.
            if (!(serverPlayer.containerMenu instanceof ATMGUIMenu openMenu) || !openMenu.stillValid(serverPlayer)) {
                SarosMoneyModMod.LOGGER.warn("Ignoring ATM button click from player without an open ATM menu");
                return;
            }
            HashMap<String, Object> guistate = ATMGUIMenu.guistate;

            try {
                // Get the withdraw value and ensure it's not null
                String value = message.withdrawValue();
                // Blank text becomes "0", which the withdrawal parser turns into zero cents and
                // answers with its positive-number message.
                if (value == null || value.trim().isEmpty()) {
                    value = "0";
                }

                // Handle different button IDs (0 = Withdraw, 1 = Deposit)
                switch (message.buttonID()) {
                    case 0 -> // Withdraw Button
                        WithdrawProcedure.execute(serverPlayer, guistate, value, serverPlayer);

                    case 1 -> // Deposit Button
                        DepositProcedure.execute(serverPlayer, guistate, value, serverPlayer);

                    default -> SarosMoneyModMod.LOGGER.warn("Unknown button ID: " + message.buttonID());
                }

                // Update the player's balance in the GUI (after withdraw/deposit via BalanceManager)
                double playerBalance = BalanceManager.getPlayerBalance(serverPlayer);
                // The double balance is rounded to whole cents, e.g. 12.34 gives 1234, which the
                // division and remainder below split into 12 and 34.
                int totalCents = (int) Math.round(playerBalance * 100);

                // Send the updated balance to the player's GUI
                if (serverPlayer.containerMenu instanceof ATMGUIMenu atmMenu) {
                    atmMenu.balanceWhole.set(totalCents / 100);
                    atmMenu.balanceCents.set(totalCents % 100);
                    atmMenu.broadcastChanges();
                }

            } catch (Exception e) {
                SarosMoneyModMod.LOGGER.error("Error handling ATM button click", e);
            }
        } else {
            SarosMoneyModMod.LOGGER.error("Player is not a ServerPlayer!");
        }
    }
}
