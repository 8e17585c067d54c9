// Stand-in for Minecraft 1.21.1, which is not served here.
package net.minecraft.server;

import java.io.*;
import java.nio.charset.StandardCharsets;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.server.players.PlayerList;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.fml.ModLoader;
import net.neoforged.fml.loading.FMLPaths;
import com.mojang.authlib.GameProfile;

/**
 * The dedicated server: loads the mods, starts the server in ./world and ticks it 20 times a second while it reads
 * console lines: "join NAME", "op NAME", "as NAME COMMAND", "stop", or a console command. Saves and ends at "stop" or
 * at the end of input.
 */
public class Main {
    private static volatile boolean running = true;

    public static void main(String[] args) throws InterruptedException {
        ModLoader.load(Dist.DEDICATED_SERVER);
        MinecraftServer server = MinecraftServer.start(FMLPaths.GAMEDIR.get().resolve("world"));
        Thread console = new Thread(() -> {
            try (BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8))) {
                for (String line = in.readLine(); line != null && running; line = in.readLine()) {
                    String command = line.trim();
                    if (!command.isEmpty()) server.execute(() -> handle(server, command));
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
            server.execute(() -> running = false);
        }, "Server console handler");
        console.setDaemon(true);
        console.start();
        while (running) {
            long start = System.nanoTime();
            server.tickServer();
            Thread.sleep(Math.max(0, 50 - (System.nanoTime() - start) / 1_000_000));
        }
        server.stopServer();
        System.out.println("Stopped; the world is saved.");
    }

    private static void handle(MinecraftServer server, String line) {
        String[] words = line.split(" ", 3);
        switch (words[0]) {
            case "stop" -> running = false;
            case "join" -> server.join(words[1]);
            case "op" -> server.getPlayerList().op(new GameProfile(PlayerList.offlineUUID(words[1]), words[1]));
            case "as" -> {
                ServerPlayer player = server.getPlayerList().getPlayerByName(words[1]);
                if (player == null || words.length < 3) System.out.println("No player " + words[1] + " online, or no command");
                else player.runCommand(words[2]);
            }
            default -> server.getCommands().performPrefixedCommand(server.createCommandSourceStack(), line);
        }
    }
}
