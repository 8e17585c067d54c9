/*
 * Runs the server main class in a child JVM on a fresh 'start' directory and feeds it console
 * commands on standard input. The child must exit with code 0 and print no 'Exception'. Its output
 * must show both mods and the new player's start balance, and it must write the config file. This
 * JVM then opens the saved world to check that the balance and the leaderboard persisted.
 */
package de.zaltatia.sarosmoneymod;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.decoration.ArmorStand;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.fml.ModLoader;

import org.junit.jupiter.api.Test;

class StartTest {
    @Test
    void startLoadsBothModsAndItsWorldComesBackInTheNextProcess() throws Exception {
        // Deleted first so that a world left by an earlier run cannot satisfy the checks.
        Path dir = Path.of("").toAbsolutePath().resolveSibling("start");
        TestHost.delete(dir);
        Files.createDirectories(dir);
        // Same java binary and classpath as this test; errors are merged into the output stream
        // that is read below.
        Process process = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "-cp", System.getProperty("java.class.path"), "net.minecraft.server.Main")
                .directory(dir.toFile()).redirectErrorStream(true).start();
        // Closing the stream ends the child's input after 'stop', which shuts the server down.
        try (OutputStream in = process.getOutputStream()) {
            // 'as PlayerA' runs a command as that player. The board is created after op, and the
            // balance of 250 set afterwards must appear on the reloaded board.
            in.write("join PlayerA\nas PlayerA money\nop PlayerA\nas PlayerA leaderboard create 3\neco set PlayerA 250\nstop\n".getBytes());
        }
        // Reads until the child closes its output, so the whole log is in hand before waitFor.
        String out = new String(process.getInputStream().readAllBytes());
        assertEquals(0, process.waitFor(), out);
        assertFalse(out.contains("Exception"), out);
        assertTrue(out.contains("mod saros__money_mod") && out.contains("mod mr_netherracked") && out.contains("PlayerA < Your balance: 100.00"), out);
        assertTrue(Files.exists(dir.resolve("config/saros_money_mod.json")));

        // This test's own JVM is the next process on that world: the balance and the leaderboard are back.
        ModLoader.load(Dist.DEDICATED_SERVER);
        MinecraftServer server = MinecraftServer.start(dir.resolve("world"));
        server.join("PlayerA");
        server.tickServer();
        assertEquals(List.of("1. PlayerA: 250.00"), server.overworld().getAllEntities().stream()
                .filter(e -> e instanceof ArmorStand).map(e -> e.getCustomName().getString()).toList());
    }
}
