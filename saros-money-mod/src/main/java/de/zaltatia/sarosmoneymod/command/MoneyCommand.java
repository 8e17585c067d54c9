/*
 * Adds /money, open to any player, which shows the caller's own balance with two decimals. The
 * balance is read from the map returned by BalanceManager.loadBalances, keyed by the player's UUID
 * string.
 */
package de.zaltatia.sarosmoneymod.command;

import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import de.zaltatia.sarosmoneymod.data.BalanceManager;

import java.util.Map;

import net.minecraft.ChatFormatting;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.RegisterCommandsEvent;

@EventBusSubscriber(modid = "saros__money_mod")
@SuppressWarnings({"deprecation", "resource"})
public class MoneyCommand {

    @SubscribeEvent
    public static void registerCommand(RegisterCommandsEvent event) {
        event.getDispatcher().register(Commands.literal("money")
                .executes(MoneyCommand::showBalance));
    }

    private static int showBalance(CommandContext<CommandSourceStack> context) {
        CommandSourceStack source = context.getSource();
        ServerPlayer player;

        // The console and other non-player sources get a translated error and result 0.
        try {
            player = source.getPlayerOrException();
        } catch (CommandSyntaxException e) {
            source.sendFailure(Component.translatable("command.money.not_a_player").withStyle(ChatFormatting.RED));
            return 0;
        }

        String playerUUID = player.getUUID().toString();
        Map<String, Double> balances = BalanceManager.loadBalances(source.getServer());
        // A player without an entry is shown 0.00.
        double balance = balances.getOrDefault(playerUUID, 0.0);

        // Sent directly to the player rather than as command feedback, so only the caller sees it.
        player.sendSystemMessage(
                Component.translatable("command.money.balance", String.format("%.2f", balance))
                        .withStyle(ChatFormatting.GREEN)
        );
        return 1;
    }
}
