/*
 * Gives each player a starting balance of Config.START_MONEY the first time they log in, and runs
 * the old-data migration once the server has started. Only the nested game-bus class does any
 * work; the outer and client mod-bus handlers have empty bodies. The join check looks up the
 * player's UUID string in BalanceData and writes through BalanceManager only when no entry exists.
 * A returning player's balance, even a balance of zero, is left alone.
 */
package de.zaltatia.sarosmoneymod.listener;

import de.zaltatia.sarosmoneymod.Config;
import de.zaltatia.sarosmoneymod.data.BalanceData;
import de.zaltatia.sarosmoneymod.data.BalanceManager;
import de.zaltatia.sarosmoneymod.data.BalanceMigrator;

import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.event.lifecycle.FMLClientSetupEvent;
import net.neoforged.fml.event.lifecycle.FMLCommonSetupEvent;
import net.neoforged.neoforge.event.entity.player.PlayerEvent;
import net.neoforged.neoforge.event.server.ServerStartedEvent;

@EventBusSubscriber(bus = EventBusSubscriber.Bus.MOD)
public class BalanceJoin {

    /**
     * Runs at common setup and does nothing.
     */
    @SubscribeEvent
    public static void init(FMLCommonSetupEvent event) {
    }

    @EventBusSubscriber(bus = EventBusSubscriber.Bus.GAME)
    private static class GameEvents {
        // At ServerStartedEvent the overworld exists, and BalanceManager, registered before this
        // class, already has the server, so migrated balances are kept.
        @SubscribeEvent
        public static void serverLoad(ServerStartedEvent event) {
            MinecraftServer server = event.getServer();
            BalanceMigrator.migrateOldData(server);
        }

        @SubscribeEvent
        public static void onPlayerJoin(PlayerEvent.PlayerLoggedInEvent event) {
            // The UUID in string form is the balance key, the same key the death and paycheck
            // listeners use.
            if (event.getEntity() instanceof ServerPlayer player) {
                MinecraftServer server = player.getServer();

                // A player who is not attached to a server gets no balance.
                if (server == null) {
                    return;
                }

                if (!BalanceData.get(server).containsBalance(player.getUUID().toString())) {
                    BalanceManager.setBalance(player.getUUID().toString(), Config.START_MONEY);
                }
            }

        }

    }

    @EventBusSubscriber(value = Dist.CLIENT, bus = EventBusSubscriber.Bus.MOD)
    private static class ClientEvents {
        @SubscribeEvent
        public static void clientLoad(FMLClientSetupEvent event) {
        }
    }
}
