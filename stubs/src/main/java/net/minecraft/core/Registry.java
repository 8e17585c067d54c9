// Stand-in for Minecraft 1.21.1, which is not served here.
package net.minecraft.core;

import java.util.*;
import net.minecraft.resources.*;

/** Maps ids to objects; get gives the default entry (air for blocks and items), else null, for an unknown id. */
public class Registry<T> {
    private final ResourceKey<? extends Registry<T>> key;
    private final ResourceLocation defaultKey;
    private final Map<ResourceLocation, T> byId = new LinkedHashMap<>();
    private final Map<T, ResourceLocation> byValue = new IdentityHashMap<>();

    public Registry(ResourceKey<? extends Registry<T>> key, ResourceLocation defaultKey) {
        this.key = key;
        this.defaultKey = defaultKey;
    }

    public ResourceKey<? extends Registry<T>> key() { return key; }

    public T get(ResourceLocation id) { return byId.containsKey(id) ? byId.get(id) : byId.get(defaultKey); }

    public boolean containsKey(ResourceLocation id) { return byId.containsKey(id); }

    /**
     * An unknown value gives null; the game's defaulted registries give the default id.
     */
    public ResourceLocation getKey(T value) { return byValue.get(value); }

    public Set<ResourceLocation> keySet() { return byId.keySet(); }

    public Iterable<T> values() { return byId.values(); }

    public static <V, T extends V> T register(Registry<V> registry, ResourceLocation id, T value) {
        // Nothing freezes here; the game refuses registrations once its registries are frozen.
        if (registry.byId.containsKey(id)) throw new IllegalStateException("Duplicate registration " + id);
        registry.byId.put(id, value);
        registry.byValue.put(value, id);
        return value;
    }

    public static <V, T extends V> T register(Registry<V> registry, String id, T value) {
        return register(registry, ResourceLocation.fromNamespaceAndPath("minecraft", id), value);
    }
}
