// Stand-in for Minecraft 1.21.1, which is not served here.
package net.minecraft.resources;

import net.minecraft.core.Registry;

/**
 * Not interned here, unlike Minecraft, so == can differ.
 */
public record ResourceKey<T>(ResourceLocation registry, ResourceLocation location) {
    public static <T> ResourceKey<Registry<T>> createRegistryKey(ResourceLocation id) {
        return new ResourceKey<>(ResourceLocation.fromNamespaceAndPath("minecraft", "root"), id);
    }

    public static <T> ResourceKey<T> create(ResourceKey<? extends Registry<T>> registry, ResourceLocation id) {
        return new ResourceKey<>(registry.location(), id);
    }
}
