package de.zaltatia.sarosmoneymod;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Comparator;
import java.util.stream.Stream;

import net.minecraft.server.MinecraftServer;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.fml.ModLoader;
import net.neoforged.fml.loading.FMLPaths;

/**
 * Loads the mods and starts a server as the README's start does, on a fresh world and config in
 * the game directory (each test class runs in its own JVM).
 */
public final class TestHost {
    public static MinecraftServer start(Dist dist) {
        delete(FMLPaths.GAMEDIR.get().resolve("world"));
        delete(FMLPaths.GAMEDIR.get().resolve("config"));
        ModLoader.load(dist);
        return MinecraftServer.start(FMLPaths.GAMEDIR.get().resolve("world"));
    }

    /** What the action prints on standard output, where players' messages go. */
    public static String printed(Runnable action) {
        PrintStream original = System.out;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        System.setOut(new PrintStream(out, true));
        try {
            action.run();
        } finally {
            System.setOut(original);
        }
        return out.toString();
    }

    public static void delete(Path path) {
        if (!Files.exists(path)) return;
        try (Stream<Path> files = Files.walk(path)) {
            files.sorted(Comparator.reverseOrder()).forEach(p -> p.toFile().delete());
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
