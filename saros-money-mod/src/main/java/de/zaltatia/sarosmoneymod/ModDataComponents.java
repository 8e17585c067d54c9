/*
 * Registers, under the mod's namespace, one item data component type named wallet_items that
 * stores item container contents. It is saved with the item through the persistent codec and sent
 * to clients through the stream codec. register must be given the mod event bus before
 * registration runs, or the deferred holder never resolves.
 */
package de.zaltatia.sarosmoneymod;

import net.minecraft.core.component.DataComponentType;
import net.minecraft.core.registries.Registries;
import net.minecraft.world.item.component.ItemContainerContents;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public final class ModDataComponents {
    public static final DeferredRegister<DataComponentType<?>> DATA_COMPONENT_TYPES =
            DeferredRegister.create(Registries.DATA_COMPONENT_TYPE, "saros__money_mod");

    /**
     * Until the register event has run, this holder has no bound value, so item code should read
     * it only after mod loading.
     */
    public static final DeferredHolder<DataComponentType<?>, DataComponentType<ItemContainerContents>> WALLET_ITEMS =
            DATA_COMPONENT_TYPES.register("wallet_items", () ->
                    DataComponentType.<ItemContainerContents>builder()
                            .persistent(ItemContainerContents.CODEC)
                            .networkSynchronized(ItemContainerContents.STREAM_CODEC)
                            .build()
            );

    public static void register(IEventBus bus) {
        DATA_COMPONENT_TYPES.register(bus);
    }
}
