/*
 * Charges a player a configured sum when they die, and tells them how much they lost and what
 * remains.
 */
package de.zaltatia.sarosmoneymod.listener;

import de.zaltatia.sarosmoneymod.Config;
import de.zaltatia.sarosmoneymod.data.BalanceManager;

import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.living.LivingDeathEvent;

@EventBusSubscriber(modid = "saros__money_mod")
public class DeathMoneyListener {

    @SubscribeEvent
    public static void onPlayerDeath(LivingDeathEvent event) {
        if (event.getEntity() instanceof ServerPlayer player) {
            int deathMoneyLoss = Config.MONEY_LOSS_ON_DEATH; // Config-Wert abrufen

            // A configured loss of zero turns the feature off, so there is no balance write and no
            // message.
            if (deathMoneyLoss == 0) return;

            // Geld abziehen
            String playerUUID = player.getUUID().toString();
            double balance = BalanceManager.getBalance(playerUUID);
            // The result is clamped at zero. With a balance of 30 and a loss of 50 the result is
            // 0, not -20; with a balance of 100 it is 50.
            double newBalance = Math.max(balance - deathMoneyLoss, 0);
            BalanceManager.setBalance(playerUUID, newBalance);

            // Nachricht an den Spieler senden
            player.sendSystemMessage(Component.translatable("message.death_money_loss", deathMoneyLoss, newBalance));
        }
    }
}
