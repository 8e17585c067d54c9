/*
 * Adds /pay, which moves a decimal amount from the calling player's balance to another online
 * player's. pay checks, in order, that the caller is a player, has at least the amount, names an
 * online target and is not paying themself. Only after all four checks pass are both balances
 * written through BalanceManager and both players messaged.
 */
package de.zaltatia.sarosmoneymod.command;

import com.mojang.brigadier.arguments.DoubleArgumentType;
import com.mojang.brigadier.arguments.StringArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.suggestion.SuggestionProvider;

import de.zaltatia.sarosmoneymod.data.BalanceManager;

import net.minecraft.ChatFormatting;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.commands.SharedSuggestionProvider;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.RegisterCommandsEvent;

@EventBusSubscriber(modid = "saros__money_mod")
@SuppressWarnings({"deprecation", "resource"})
public class PayCommand {

    @SubscribeEvent
    public static void registerCommand(RegisterCommandsEvent event) {
        // The player argument accepts a quoted string as well as a single word. The parser rejects
        // amounts below 0.01, so zero and negative payments never reach pay.
        event.getDispatcher().register(Commands.literal("pay")
                .then(Commands.argument("player", StringArgumentType.string())
                        .suggests(PLAYER_NAMES)
                        .then(Commands.argument("amount", DoubleArgumentType.doubleArg(0.01))
                                .executes(PayCommand::pay))));
    }

    // Suggests the names of online players. Other names can still be typed and are checked in pay.
    private static final SuggestionProvider<CommandSourceStack> PLAYER_NAMES = (context, builder) ->
            SharedSuggestionProvider.suggest(context.getSource().getOnlinePlayerNames(), builder);

    private static int pay(CommandContext<CommandSourceStack> context) {
        CommandSourceStack source = context.getSource();
        ServerPlayer sender;

        try {
            sender = source.getPlayerOrException();
        } catch (CommandSyntaxException e) {
            source.sendFailure(Component.translatable("command.pay.sender_not_player").withStyle(ChatFormatting.RED));
            return 0;
        }

        String targetPlayerName = StringArgumentType.getString(context, "player");
        double amount = DoubleArgumentType.getDouble(context, "amount");
        MinecraftServer server = source.getServer();
        String senderUUID = sender.getUUID().toString();
        double senderBalance = BalanceManager.getBalance(senderUUID);

        // Funds are checked before the target is looked up, so a sender without enough money gets
        // not_enough_money even for an unknown name. A balance exactly equal to the amount is
        // allowed.
        if (senderBalance < amount) {
            sender.sendSystemMessage(Component.translatable("command.pay.not_enough_money").withStyle(ChatFormatting.RED));
            return 0;
        }

        ServerPlayer targetPlayer = server.getPlayerList().getPlayerByName(targetPlayerName);
        if (targetPlayer == null) {
            sender.sendSystemMessage(Component.translatable("command.pay.player_not_found", targetPlayerName).withStyle(ChatFormatting.RED));
            return 0;
        }

        // Sender and target are compared by UUID rather than by name.
        if (targetPlayer.getUUID().equals(sender.getUUID())) {
            sender.sendSystemMessage(Component.translatable("command.pay.self").withStyle(ChatFormatting.RED));
            return 0;
        }

        String targetUUID = targetPlayer.getUUID().toString();
        // Both balances are read before either is written. For example, a sender with 20 paying
        // 7.5 to a target with 5 ends with 12.5, and so does the target.
        double targetBalance = BalanceManager.getBalance(targetUUID);

        BalanceManager.setBalance(senderUUID, senderBalance - amount);
        BalanceManager.setBalance(targetUUID, targetBalance + amount);

        // Both messages format the amount with two decimals, so a payment of 1.234 is stored in
        // full but shown as 1.23.
        sender.sendSystemMessage(Component.translatable("command.pay.success_sender", String.format("%.2f", amount), targetPlayerName)
                .withStyle(ChatFormatting.GREEN));
        targetPlayer.sendSystemMessage(Component.translatable("command.pay.success_receiver", String.format("%.2f", amount), sender.getName().getString())
                .withStyle(ChatFormatting.GREEN));

        return 1;
    }
}
