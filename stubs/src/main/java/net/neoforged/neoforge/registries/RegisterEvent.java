// Stand-in for NeoForge 21.1, which is not served here.
package net.neoforged.neoforge.registries;

import java.util.function.Supplier;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.*;
import net.neoforged.bus.api.Event;

/** Posted on each mod bus once for each registry, in the order of BuiltInRegistries. */
public class RegisterEvent extends Event {
    private final ResourceKey<? extends Registry<?>> registryKey;

    public RegisterEvent(ResourceKey<? extends Registry<?>> registryKey) { this.registryKey = registryKey; }

    /** Registers the supplied value when this event is for that registry. */
    @SuppressWarnings("unchecked")
    public <T> void register(ResourceKey<? extends Registry<T>> key, ResourceLocation id, Supplier<? extends T> value) {
        if (key.equals(registryKey)) Registry.register((Registry<T>) BuiltInRegistries.REGISTRY.get(key), id, value.get());
    }
}
