// Stand-in for NeoForge 21.1, which is not served here.
package net.neoforged.neoforge.network.registration;

import java.util.*;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.neoforge.network.handling.IPayloadHandler;

public class PayloadRegistrar {
    /** Each payload that clients may send to the server, by its id. */
    public static final Map<ResourceLocation, ServerboundPayload<?>> TO_SERVER = new HashMap<>();
    private final String version;

    public PayloadRegistrar(String version) { this.version = version; }

    /**
     * The version given here is kept but never sent or compared in this stub, unlike NeoForge,
     * which negotiates it with the other side.
     */
    public PayloadRegistrar versioned(String version) { return new PayloadRegistrar(version); }

    public <T extends CustomPacketPayload> PayloadRegistrar playToServer(CustomPacketPayload.Type<T> type, StreamCodec<? super RegistryFriendlyByteBuf, T> codec, IPayloadHandler<T> handler) {
        if (TO_SERVER.putIfAbsent(type.id(), new ServerboundPayload<>(codec, handler)) != null) {
            throw new IllegalStateException("Payload " + type.id() + " is registered twice");
        }
        return this;
    }

    public record ServerboundPayload<T extends CustomPacketPayload>(StreamCodec<? super RegistryFriendlyByteBuf, T> codec, IPayloadHandler<T> handler) {
    }
}
