// Stand-in for Minecraft 1.21.1, which is not served here.
package net.minecraft.server.level;

import java.nio.file.Path;
import java.util.List;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.storage.DimensionDataStorage;

public class ServerLevel extends Level {
    private final DimensionDataStorage dataStorage;

    public ServerLevel(MinecraftServer server, Path dataFolder) {
        super(server);
        this.dataStorage = new DimensionDataStorage(dataFolder);
    }

    public DimensionDataStorage getDataStorage() { return dataStorage; }

    /**
     * A copied List here; Minecraft's version returns an Iterable instead.
     */
    public List<Entity> getAllEntities() { return List.copyOf(entities); }
}
