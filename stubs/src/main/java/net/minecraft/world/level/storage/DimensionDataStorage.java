// Stand-in for Minecraft 1.21.1, which is not served here.
package net.minecraft.world.level.storage;

import java.io.*;
import java.nio.file.*;
import java.util.*;
import net.minecraft.core.RegistryAccess;
import net.minecraft.nbt.*;
import net.minecraft.world.level.saveddata.SavedData;

/** SavedData by name, read from and written to DATA_FOLDER/NAME.dat. */
public class DimensionDataStorage {
    private final Path dataFolder;
    private final Map<String, SavedData> cache = new HashMap<>();

    public DimensionDataStorage(Path dataFolder) { this.dataFolder = dataFolder; }

    @SuppressWarnings("unchecked")
    public <T extends SavedData> T computeIfAbsent(SavedData.Factory<T> factory, String name) {
        return (T) cache.computeIfAbsent(name, key -> {
            Path file = dataFolder.resolve(name + ".dat");
            if (!Files.exists(file)) return factory.constructor().get();
            try {
                // Read with no data fixing; Minecraft upgrades the tag by its DataVersion first.
                return factory.deserializer().apply(NbtIo.read(file).getCompound("data"), RegistryAccess.BUILTIN);
            } catch (IOException e) {
                // Minecraft logs a failed read and uses a new instance; this stub throws.
                throw new UncheckedIOException("Could not read " + file, e);
            }
        });
    }

    /** Writes each dirty entry. */
    public void save() {
        cache.forEach((name, data) -> {
            if (!data.isDirty()) return;
            CompoundTag tag = new CompoundTag();
            tag.put("data", data.save(new CompoundTag(), RegistryAccess.BUILTIN));
            try {
                NbtIo.write(tag, dataFolder.resolve(name + ".dat"));
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
            data.setDirty(false);
        });
    }
}
