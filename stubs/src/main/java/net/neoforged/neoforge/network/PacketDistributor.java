// Stand-in for NeoForge 21.1, which is not served here.
package net.neoforged.neoforge.network;

import io.netty.buffer.Unpooled;
import java.util.concurrent.CompletableFuture;
import net.minecraft.client.Minecraft;
import net.minecraft.core.RegistryAccess;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.world.entity.player.Player;
import net.neoforged.neoforge.network.handling.IPayloadContext;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;

public class PacketDistributor {
    /** From the client: the payload is encoded and decoded with its registered codec, then handed to its handler. */
    public static void sendToServer(CustomPacketPayload payload, CustomPacketPayload... payloads) {
        send(payload);
        for (CustomPacketPayload more : payloads) send(more);
    }

    private static <T extends CustomPacketPayload> void send(T payload) {
        @SuppressWarnings("unchecked")
        PayloadRegistrar.ServerboundPayload<T> registration = (PayloadRegistrar.ServerboundPayload<T>) PayloadRegistrar.TO_SERVER.get(payload.type().id());
        if (registration == null) throw new IllegalStateException("Payload " + payload.type().id() + " is not registered to the server");
        RegistryFriendlyByteBuf buffer = new RegistryFriendlyByteBuf(Unpooled.buffer(), RegistryAccess.BUILTIN);
        registration.codec().encode(buffer, payload);
        T received = registration.codec().decode(buffer);
        Player sender = Minecraft.getInstance().player;
        // The handler runs at once on the caller's thread with the client's own player as sender,
        // not on the server's network thread with its server-side player.
        registration.handler().handle(received, new IPayloadContext() {
            public Player player() { return sender; }

            public CompletableFuture<Void> enqueueWork(Runnable task) { return CompletableFuture.runAsync(task, sender.getServer()); }
        });
    }
}
