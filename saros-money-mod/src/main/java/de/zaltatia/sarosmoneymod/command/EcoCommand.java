/*
 * Adds the operator-only /eco command with add, set, take and get subcommands that read or change
 * a player's balance by name. Each handler looks for the named player among those currently
 * online. It then reads or writes the stored balance through BalanceManager and answers with a
 * green translatable message. When nobody online has that name, it sends a red player_not_found
 * message and returns 0. Name suggestions come from getOnlinePlayerNames and are hints only, so
 * any single word is accepted and checked when the command runs.
 */
package de.zaltatia.sarosmoneymod.command;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.IntegerArgumentType;
import com.mojang.brigadier.arguments.StringArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import de.zaltatia.sarosmoneymod.data.BalanceManager;

import java.util.List;
import java.util.stream.Collectors;

import net.minecraft.ChatFormatting;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.commands.SharedSuggestionProvider;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.RegisterCommandsEvent;

@SuppressWarnings({ "deprecation", "resource" })
@EventBusSubscriber(modid = "saros__money_mod")
public class EcoCommand {

    @SubscribeEvent
    public static void registerCommand(RegisterCommandsEvent event) {
        CommandDispatcher<CommandSourceStack> dispatcher = event.getDispatcher();

        // Each subcommand has its own permission-level-2 check. Each player argument is a single
        // word, so names with spaces or quotes cannot be entered. The amount argument takes any
        // integer, negative values included.
        dispatcher.register(Commands.literal("eco")
                .then(Commands.literal("add")
                        .requires(source -> source.hasPermission(2)) // Requires OP
                        .then(Commands.argument("player", StringArgumentType.word())
                                .suggests((context, builder) -> SharedSuggestionProvider.suggest(getOnlinePlayerNames(context), builder))
                                .then(Commands.argument("amount", IntegerArgumentType.integer())
                                        .executes(EcoCommand::addBalance))))
                .then(Commands.literal("set")
                        .requires(source -> source.hasPermission(2)) // Requires OP
                        .then(Commands.argument("player", StringArgumentType.word())
                                .suggests((context, builder) -> SharedSuggestionProvider.suggest(getOnlinePlayerNames(context), builder))
                                .then(Commands.argument("amount", IntegerArgumentType.integer())
                                        .executes(EcoCommand::setBalance))))
                .then(Commands.literal("take")
                        .requires(source -> source.hasPermission(2)) // Requires OP
                        .then(Commands.argument("player", StringArgumentType.word())
                                .suggests((context, builder) -> SharedSuggestionProvider.suggest(getOnlinePlayerNames(context), builder))
                                .then(Commands.argument("amount", IntegerArgumentType.integer())
                                        .executes(EcoCommand::takeBalance))))
                .then(Commands.literal("get")
                        .requires(source -> source.hasPermission(2)) // Requires OP
                        .then(Commands.argument("player", StringArgumentType.word())
                                .suggests((context, builder) -> SharedSuggestionProvider.suggest(getOnlinePlayerNames(context), builder))
                                .executes(EcoCommand::getBalance)))
        );
    }

    // Adds amount to the current balance and reports the new total. For example, a balance of 10.5
    // with amount 5 is stored and shown as 15.5, and amount -3 would lower it to 7.5 instead.
    private static int addBalance(CommandContext<CommandSourceStack> context) throws CommandSyntaxException {
        String playerName = StringArgumentType.getString(context, "player");
        int amount = IntegerArgumentType.getInteger(context, "amount");

        // getPlayerByName only finds players who are online, so an offline player's balance cannot
        // be read or changed through these handlers.
        ServerPlayer player = context.getSource().getServer().getPlayerList().getPlayerByName(playerName);
        if (player != null) {
            double currentBalance = BalanceManager.getPlayerBalance(player);
            double newBalance = currentBalance + amount;
            BalanceManager.updatePlayerBalance(player, newBalance);

            // The message supplier captures effectively final locals. Passing false keeps the
            // feedback from being broadcast to other operators.
            context.getSource().sendSuccess(() -> Component.translatable("command.eco.add.success", amount, playerName, newBalance)
                    .withStyle(ChatFormatting.GREEN), false);

            // The return value is the command result: 1 counts as one success and 0 as none.
            return 1;
        } else {
            context.getSource().sendFailure(Component.translatable("command.eco.player_not_found").withStyle(ChatFormatting.RED));
            return 0;
        }
    }

    // Overwrites the balance with amount without reading the old value, so "set 0" empties the
    // account. The confirmation shows the amount and name but not the previous total.
    private static int setBalance(CommandContext<CommandSourceStack> context) throws CommandSyntaxException {
        String playerName = StringArgumentType.getString(context, "player");
        int amount = IntegerArgumentType.getInteger(context, "amount");

        ServerPlayer player = context.getSource().getServer().getPlayerList().getPlayerByName(playerName);
        if (player != null) {
            BalanceManager.updatePlayerBalance(player, amount);

            context.getSource().sendSuccess(() -> Component.translatable("command.eco.set.success", amount, playerName)
                    .withStyle(ChatFormatting.GREEN), false);

            return 1;
        } else {
            context.getSource().sendFailure(Component.translatable("command.eco.player_not_found").withStyle(ChatFormatting.RED));
            return 0;
        }
    }

    // Mirrors addBalance with subtraction, and the result is stored as computed. For example, a
    // balance of 3 with amount 5 becomes -2, which is then written and reported.
    private static int takeBalance(CommandContext<CommandSourceStack> context) throws CommandSyntaxException {
        String playerName = StringArgumentType.getString(context, "player");
        int amount = IntegerArgumentType.getInteger(context, "amount");

        ServerPlayer player = context.getSource().getServer().getPlayerList().getPlayerByName(playerName);
        if (player != null) {
            double currentBalance = BalanceManager.getPlayerBalance(player);
            double newBalance = currentBalance - amount;
            BalanceManager.updatePlayerBalance(player, newBalance);

            context.getSource().sendSuccess(() -> Component.translatable("command.eco.take.success", amount, playerName, newBalance)
                    .withStyle(ChatFormatting.GREEN), false);

            return 1;
        } else {
            context.getSource().sendFailure(Component.translatable("command.eco.player_not_found").withStyle(ChatFormatting.RED));
            return 0;
        }
    }

    // Only reads the balance and never writes, passing the stored value to the translation as is.
    private static int getBalance(CommandContext<CommandSourceStack> context) throws CommandSyntaxException {
        String playerName = StringArgumentType.getString(context, "player");

        ServerPlayer player = context.getSource().getServer().getPlayerList().getPlayerByName(playerName);
        if (player != null) {
            double currentBalance = BalanceManager.getPlayerBalance(player);
            context.getSource().sendSuccess(() -> Component.translatable("command.eco.get.success", playerName, currentBalance)
                    .withStyle(ChatFormatting.GREEN), false);

            return 1;
        } else {
            context.getSource().sendFailure(Component.translatable("command.eco.player_not_found").withStyle(ChatFormatting.RED));
            return 0;
        }
    }

    // Collects the profile name of every player currently on the server, in player-list order, for
    // tab completion of the player argument.
    private static List<String> getOnlinePlayerNames(CommandContext<CommandSourceStack> context) {
        return context.getSource().getServer().getPlayerList().getPlayers()
                .stream()
                .map(Player::getGameProfile)
                .map(profile -> profile.getName())
                .collect(Collectors.toList());
    }
}
