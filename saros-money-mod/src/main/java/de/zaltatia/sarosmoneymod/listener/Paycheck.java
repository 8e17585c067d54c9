/*
 * Pays every online player Config.PAYCHECK_AMOUNT at a fixed real-time interval and sends each one
 * a chat message with the amount. The interval is checked on every server tick against the wall
 * clock. The time of the last payout is kept in one static field that all ticks share.
 */
package de.zaltatia.sarosmoneymod.listener;

import de.zaltatia.sarosmoneymod.Config;
import de.zaltatia.sarosmoneymod.data.BalanceManager;

import java.util.List;
import java.util.concurrent.TimeUnit;

import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.tick.ServerTickEvent;

@EventBusSubscriber
public class Paycheck {
    /**
     * Because this starts at 0, the first tick with paychecks enabled pays out at once, since the
     * current epoch time is far beyond 30 minutes.
     */
    private static long lastPaycheckTime = 0;
    private static final long PAYCHECK_INTERVAL = TimeUnit.MINUTES.toMillis(30); // 30 minutes

    @SubscribeEvent
    public static void onServerTick(ServerTickEvent.Post event) {
        MinecraftServer server = event.getServer();
        long currentTime = System.currentTimeMillis();

        // Prüfen, ob die Zeit gekommen ist oder gleich 30 Minuten vergangen sind
        if (Config.PAYCHECK_ENABLED && (currentTime - lastPaycheckTime) >= PAYCHECK_INTERVAL) {
            // The time is stamped before paying, so the next payout comes 1,800,000 ms after this
            // one. While paychecks are disabled the stamp does not move.
            lastPaycheckTime = currentTime;
            payPlayers(server);
        }

    }

    private static void payPlayers(MinecraftServer server) {
        // Only players who are online at that tick are paid.
        List<ServerPlayer> players = server.getPlayerList().getPlayers();
        for (ServerPlayer player : players) {
            String playerUUID = player.getUUID().toString();
            double paycheckAmount = Config.PAYCHECK_AMOUNT;
            BalanceManager.addMoneyToPlayer(server, playerUUID, paycheckAmount);

            // Sende die Nachricht mit Platzhalter
            player.sendSystemMessage(
                    Component.translatable("message.sarosmoneymod.paycheck", paycheckAmount));
        }
    }
}
