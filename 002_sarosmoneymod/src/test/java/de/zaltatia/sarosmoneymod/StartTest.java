package de.zaltatia.sarosmoneymod;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;

class StartTest {
    private static String start(Path dir, String input) throws Exception {
        Process process = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "-cp", System.getProperty("java.class.path"), "net.minecraft.server.Main")
                .directory(dir.toFile()).redirectErrorStream(true).start();
        try (OutputStream in = process.getOutputStream()) {
            in.write(input.getBytes());
        }
        String out = new String(process.getInputStream().readAllBytes());
        assertEquals(0, process.waitFor(), out);
        assertFalse(out.contains("Exception"), out);
        return out;
    }

    @Test
    void startLoadsBothModsAndKeepsBalancesAndLeaderboardsAcrossRuns() throws Exception {
        Path dir = Path.of("").toAbsolutePath().resolveSibling("start");
        TestHost.delete(dir);
        Files.createDirectories(dir);
        String out = start(dir, "join PlayerA\nas PlayerA money\nas PlayerA leaderboard create 3\neco set PlayerA 250\nstop\n");
        assertTrue(out.contains("mod saros__money_mod") && out.contains("mod mr_netherracked") && out.contains("PlayerA < Your balance: 100.00"), out);
        assertTrue(Files.exists(dir.resolve("config/saros_money_mod.json")));
        assertTrue(Files.exists(dir.resolve("world/data/leaderboard_data.dat")));
        assertTrue(start(dir, "join PlayerA\nas PlayerA money\nstop\n").contains("PlayerA < Your balance: 250.00"));
    }
}
