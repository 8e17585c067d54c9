/*
 * Registers two client-to-server payloads under one namespace with version "1", each with its own
 * codec and handler. Both handlers defer their work to the server's main thread with enqueueWork
 * and act only when the sending player is a ServerPlayer. If the sender is not a ServerPlayer, the
 * ATM handler logs an error and the sign handler does nothing. sendToServer is the client's way to
 * send either payload.
 */
package de.zaltatia.sarosmoneymod.network;

import de.zaltatia.sarosmoneymod.SarosMoneyModMod;

import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;
import net.neoforged.neoforge.network.PacketDistributor;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;
import net.neoforged.neoforge.network.handling.IPayloadContext;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;

/**
 * Registers the ATM and sign payloads and hands each received message to the server thread.
 */
public class NetworkHandler {

    public static void register(final RegisterPayloadHandlersEvent event) {
        final PayloadRegistrar registrar = event.registrar("saros__money_mod").versioned("1");
        registrar.playToServer(
                ATMGUIButtonMessage.TYPE,
                ATMGUIButtonMessage.STREAM_CODEC,
                NetworkHandler::handleMessage);
        registrar.playToServer(
                SignUpdatePacket.TYPE,
                SignUpdatePacket.STREAM_CODEC,
                NetworkHandler::handleSignUpdate);
    }

    private static void handleSignUpdate(SignUpdatePacket msg, IPayloadContext context) {
        // enqueueWork moves the work from the network thread to the main server thread, where
        // world and menu state are handled.
        context.enqueueWork(() -> {
            if (context.player() instanceof ServerPlayer sender) {
                msg.process(sender);
            }
        });
    }

    private static void handleMessage(ATMGUIButtonMessage msg, IPayloadContext context) {
        context.enqueueWork(() -> {
            Player player = context.player();
            if (player instanceof ServerPlayer sender) {
                ATMGUIButtonMessage.handle(msg, sender);
            } else {
                SarosMoneyModMod.LOGGER.error("Received ATMGUIButtonMessage but sender is not a ServerPlayer!");
            }
        });
    }

    /**
     * Client-side send; the server only handles payload types that register has set up.
     */
    public static void sendToServer(CustomPacketPayload message) {
        PacketDistributor.sendToServer(message);
    }
}
