// Stand-in for Minecraft 1.21.1, which is not served here.
package net.minecraft.world.level.storage;

public record LevelResource(String getId) {
    public static final LevelResource ROOT = new LevelResource(".");
}
