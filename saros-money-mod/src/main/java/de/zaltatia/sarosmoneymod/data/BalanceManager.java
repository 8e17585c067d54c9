/*
 * Gives static access to balances through the server held in currentServer, which onServerStarted
 * or setCurrentServer fill in. getBalance and setBalance send every read and write through
 * BalanceData.get for that server, and the per-player helpers turn a player's UUID into the string
 * key. onPlayerLogin seeds START_MONEY for anyone without a stored entry.
 */
package de.zaltatia.sarosmoneymod.data;

import de.zaltatia.sarosmoneymod.Config;

import java.util.Map;

import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.neoforge.event.entity.player.PlayerEvent;
import net.neoforged.neoforge.event.server.ServerStartedEvent;

public class BalanceManager {
    /**
     * Stays null until set; while it is null getBalance answers 0 and setBalance drops the write.
     */
    private static MinecraftServer currentServer;

    public static void addMoneyToPlayer(MinecraftServer server, String playerUUID, double amount) {
        // Read-then-write of the stored value: with 10.5 stored and amount 4.5 the new balance is
        // 15.0, and a negative amount lowers it.
        double current = getBalance(playerUUID);
        setBalance(playerUUID, current + amount);
    }

    public static Map<String, Double> loadBalances(MinecraftServer server) {
        return BalanceData.get(server).getAllBalances();
    }

    public static double getPlayerBalance(ServerPlayer player) {
        return getBalance(player.getUUID().toString());
    }

    public static void updatePlayerBalance(ServerPlayer player, double newBalance) {
        setBalance(player.getUUID().toString(), newBalance);
    }

    @SubscribeEvent
    public static void onServerStarted(ServerStartedEvent event) {
        currentServer = event.getServer();
    }

    @SubscribeEvent
    public static void onPlayerLogin(PlayerEvent.PlayerLoggedInEvent event) {
        // The check uses the player's own server, while the write below goes through
        // currentServer.
        if (event.getEntity() instanceof ServerPlayer player) {
            String uuid = player.getUUID().toString();
            // Only a player with no stored balance is new; one who is at 0 keeps it.
            if (!BalanceData.get(player.getServer()).containsBalance(uuid)) {
                setBalance(uuid, Config.START_MONEY);
            }
        }
    }

    public static void setCurrentServer(MinecraftServer server) {
        currentServer = server;
    }

    public static MinecraftServer getCurrentServer() {
        return currentServer;
    }

    public static double getBalance(String playerUUID) {
        MinecraftServer server = getCurrentServer();
        if (server == null) return 0;
        BalanceData data = BalanceData.get(server);
        return data.getBalance(playerUUID);
    }

    public static void setBalance(String playerUUID, double balance) {
        MinecraftServer server = getCurrentServer();
        if (server == null) return;
        BalanceData data = BalanceData.get(server);
        data.setBalance(playerUUID, balance);
    }
}
