/*
 * Exercises the money, pay and eco commands, death losses and the paycheck on one dedicated
 * server. That server is shared by every test in the class and started once before them. Balances,
 * operator status and the static Config fields changed here carry over to later tests, so each
 * test joins players under its own names. BalanceManager is read and written directly to set up
 * states, and TestHost.printed captures the chat lines that commands send.
 */
package de.zaltatia.sarosmoneymod;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import de.zaltatia.sarosmoneymod.data.BalanceManager;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.server.players.PlayerList;
import net.neoforged.api.distmarker.Dist;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class MoneyTest {
    private static MinecraftServer server;

    @BeforeAll
    static void start() {
        server = TestHost.start(Dist.DEDICATED_SERVER);
    }

    private static double balance(ServerPlayer player) {
        return BalanceManager.getPlayerBalance(player);
    }

    /**
     * Replies sent to the console come back prefixed 'Server <'.
     */
    private String console(String command) {
        return TestHost.printed(() -> server.getCommands().performPrefixedCommand(server.createCommandSourceStack(), command));
    }

    @Test
    void newPlayersGetStartMoneyAndMoneyShowsTheBalance() throws Exception {
        // The default config file is written at start; the test relies on its exact formatting,
        // such as a space after each colon.
        String config = Files.readString(Path.of("config/saros_money_mod.json"));
        assertTrue(config.contains("\"startMoney\": 100") && config.contains("\"tradesEnabled\": true"), config);
        ServerPlayer a = server.join("A");
        assertEquals(100, balance(a));
        // B's balance is stored as 0 before B ever joins, under the offline UUID derived from the
        // name, and the join must keep that 0 instead of granting start money.
        BalanceManager.setBalance(PlayerList.offlineUUID("B").toString(), 0);
        assertEquals(0, balance(server.join("B")));
        BalanceManager.setBalance(a.getUUID().toString(), 12.5);
        // The money command prints balances with two decimals, unlike eco's replies further down.
        assertEquals("A < Your balance: 12.50\n", TestHost.printed(() -> a.runCommand("money")));
        assertEquals("Server < Only a player has a balance.\n", console("money"));
    }

    @Test
    void payMovesMoneyOrRefuses() {
        ServerPlayer a = server.join("Ann");
        ServerPlayer b = server.join("Bob");
        // Sender and receiver each get a line, the sender's first.
        String out = TestHost.printed(() -> a.runCommand("pay Bob 12.5"));
        assertEquals("Ann < You sent 12.50 to Bob.\nBob < You received 12.50 from Ann.\n", out);
        assertEquals(87.5, balance(a));
        assertEquals(112.5, balance(b));
        // 87.51 is one cent over Ann's 87.50, Nobody never joined, and paying oneself is refused.
        // 0.001 is below the argument's minimum of 0.01 and fails while parsing. The unchanged
        // balances show that none of them moved money.
        out = TestHost.printed(() -> List.of("pay Bob 87.51", "pay Nobody 5", "pay Ann 5", "pay Bob 0.001").forEach(a::runCommand));
        assertTrue(out.startsWith("Ann < You do not have enough money.\nAnn < Player Nobody is not online.\n"
                + "Ann < You cannot send money to yourself.\nAnn < Double must not be less than 0.01"), out);
        assertEquals(87.5, balance(a));
        assertEquals(112.5, balance(b));
    }

    @Test
    void ecoIsForOpsAndKeepsCents() {
        ServerPlayer a = server.join("Op");
        ServerPlayer b = server.join("Eve");
        server.getPlayerList().op(a.getGameProfile());
        // Eve is not an operator, so eco is refused, no reply contains 'Set', and her balance
        // stays at the start 100.
        assertFalse(TestHost.printed(() -> b.runCommand("eco set Eve 500")).contains("Set"));
        assertEquals(100, balance(b));
        // updatePlayerBalance sets the balance instead of adding to it, so 100 becomes 12.5; then
        // 'add 5' gives 17.5 and 'take 2' gives 15.5.
        BalanceManager.updatePlayerBalance(b, 12.5);
        String out = TestHost.printed(() -> List.of("eco add Eve 5", "eco take Eve 2", "eco get Eve", "eco set Eve 40", "eco get Nobody").forEach(a::runCommand));
        // eco echoes amounts as typed and prints balances in Java's plain double form (17.5,
        // 40.0), not with two decimals.
        assertEquals("Op < Added 5 to Eve's balance. New balance: 17.5\nOp < Took 2 from Eve's balance. New balance: 15.5\n"
                + "Op < Balance of Eve: 15.5\nOp < Set the balance of Eve to 40.\nOp < Player not found.\n", out);
        assertEquals(40, balance(b));
        assertEquals("Server < Balance of Eve: 40.0\n", console("eco get Eve"));
    }

    @Test
    void deathCostsTheConfiguredLossDownToZero() {
        ServerPlayer a = server.join("Dan");
        // With a loss of 0, dying prints nothing and the balance stays at 100.
        Config.MONEY_LOSS_ON_DEATH = 0;
        assertEquals("", TestHost.printed(a::die));
        assertEquals(100, balance(a));
        Config.MONEY_LOSS_ON_DEATH = 30;
        assertEquals("Dan < You lost 30 on death. New balance: 70.0\n", TestHost.printed(a::die));
        // A balance of 10 is below the loss of 30, so the death leaves 0, not a negative balance.
        BalanceManager.updatePlayerBalance(a, 10);
        a.die();
        assertEquals(0, balance(a));
    }

    @Test
    void paycheckPaysOnceAtTheFirstTick() {
        // Two ticks yield exactly one paycheck line and 150 = 100 + 50, so the paycheck pays on
        // the first tick only; the flag stays on afterwards.
        Config.PAYCHECK_ENABLED = true;
        ServerPlayer a = server.join("Pay");
        String out = TestHost.printed(() -> {
            server.tickServer();
            server.tickServer();
        });
        assertEquals(1, out.lines().filter("Pay < Paycheck: you received 50.0."::equals).count(), out);
        assertEquals(150, balance(a));
    }

    @Test
    void playerArgumentsSuggestOnlineNames() {
        ServerPlayer a = server.join("PlayerA");
        server.join("PlayerB");
        server.join("Other");
        server.getPlayerList().op(a.getGameProfile());
        var dispatcher = server.getCommands().getDispatcher();
        // a is an operator, so the eco branches are open to its source. Each player argument must
        // suggest only the online names starting with 'Pl', in sorted order, and never 'Other'.
        for (String typed : List.of("pay Pl", "eco add Pl", "eco set Pl", "eco take Pl", "eco get Pl")) {
            var suggestions = dispatcher.getCompletionSuggestions(dispatcher.parse(typed, a.createCommandSourceStack())).join();
            assertEquals(List.of("PlayerA", "PlayerB"), suggestions.getList().stream().map(s -> s.getText()).toList(), typed);
        }
    }
}
