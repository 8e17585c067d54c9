/*
 * Checks the leaderboard command on a dedicated server. Creation is refused until the player is an
 * operator. Once made, a board is a column of armor stands, one per rank, at the block the sender
 * stands in. Each server tick rebuilds its lines from current balances. Delete removes only boards
 * close to the sender, and the console cannot create one.
 */
package de.zaltatia.sarosmoneymod;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import de.zaltatia.sarosmoneymod.data.BalanceManager;

import java.util.List;

import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.decoration.ArmorStand;
import net.neoforged.api.distmarker.Dist;

import org.junit.jupiter.api.Test;

class LeaderboardTest {
    /**
     * Every armor stand in the overworld, not only the board's, must be invisible, gravity-free
     * and show its name, or the assertion inside the map fails.
     */
    private static List<String> stands(MinecraftServer server) {
        return server.overworld().getAllEntities().stream().filter(e -> e instanceof ArmorStand).map(e -> {
            assertTrue(e.isInvisible() && e.isNoGravity() && e.isCustomNameVisible());
            return e.getCustomName().getString() + " @" + e.getX() + " " + e.getY() + " " + e.getZ();
        }).toList();
    }

    /**
     * Puts the player at the given x and z at height 64 first, because create builds where the
     * sender stands and delete acts around the sender.
     */
    private static String run(ServerPlayer player, double x, double z, String command) {
        player.setPos(x, 64, z);
        return TestHost.printed(() -> player.runCommand("leaderboard " + command));
    }

    @Test
    void createShowsTopBalancesRebuiltEachTickAndDeleteRemovesNearby() {
        MinecraftServer server = TestHost.start(Dist.DEDICATED_SERVER);
        ServerPlayer a = server.join("PlayerA"), b = server.join("PlayerB"), c = server.join("PlayerC");
        // Not yet an operator, so the command is refused with a reply starting 'Unknown'.
        assertTrue(run(a, 10.5, 10.5, "create 2").contains("PlayerA < Unknown"));
        List.of(a, b, c).forEach(p -> server.getPlayerList().op(p.getGameProfile()));
        // PlayerB keeps the start money of 100, so a two-line board shows A at 123.45, then B at
        // 100.00, and C's 7 is left off.
        BalanceManager.setBalance(a.getUUID().toString(), 123.45);
        BalanceManager.setBalance(c.getUUID().toString(), 7);
        assertTrue(run(a, 10.5, 10.5, "create 2").contains("PlayerA < Leaderboard created successfully."));
        // The top line sits on the block corner (10.0, 64.0, 10.0) below the player at 10.5, 10.5,
        // and each further line is 0.25 lower.
        assertEquals(List.of("1. PlayerA: 123.45 @10.0 64.0 10.0", "2. PlayerB: 100.00 @10.0 63.75 10.0"), stands(server));

        BalanceManager.setBalance(c.getUUID().toString(), 500);
        // After the tick there are still exactly two stands, so the rebuild must not leave this
        // extra stand at the second line's spot beside its own.
        server.overworld().addFreshEntity(new ArmorStand(server.overworld(), 10, 63.75, 10)); // a saved line, back after a restart
        server.tickServer();
        assertEquals(List.of("1. PlayerC: 500.00 @10.0 64.0 10.0", "2. PlayerA: 123.45 @10.0 63.75 10.0"), stands(server));

        run(b, 10.5, 16.5, "create 1");
        run(c, 14.5, 10.5, "create 1");
        // The boards 4 blocks away along x and at the sender's spot are removed; the one 6 blocks
        // away along z stays.
        run(a, 10.5, 10.5, "delete");
        server.tickServer();
        // That remaining board has one line and already shows C's new 500.
        assertEquals(List.of("1. PlayerC: 500.00 @10.0 64.0 16.0"), stands(server));

        // The console source is not a player, so creation fails and no stand is added.
        assertTrue(TestHost.printed(() -> server.getCommands().performPrefixedCommand(server.createCommandSourceStack(), "leaderboard create 3"))
                .contains("Server < Failed to create leaderboard."));
        assertEquals(1, stands(server).size());
    }
}
