/*
 * Builds a world folder by hand before loading, with three kinds of older data: a config giving
 * only startMoney, per-player .bank text files, and a balance file storing ints. It checks that
 * loading imports them and that stopping the server saves them. The four UUIDs differ only in
 * their digit, so each kind of entry can be told apart.
 */
package de.zaltatia.sarosmoneymod;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import de.zaltatia.sarosmoneymod.data.BalanceData;
import de.zaltatia.sarosmoneymod.data.BalanceManager;

import java.nio.file.Files;
import java.nio.file.Path;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.NbtIo;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.level.storage.DimensionDataStorage;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.fml.ModLoader;

import org.junit.jupiter.api.Test;

class ConfigAndStorageTest {
    private static final String WHOLE = "00000000-0000-0000-0000-000000000001", DECIMAL = WHOLE.replace('1', '2'),
            BAD = WHOLE.replace('1', '3'), LEGACY = WHOLE.replace('1', '4');

    @Test
    void configOldBankFilesAndIntBalancesAreLoadedAndSaved() throws Exception {
        Path world = Path.of("world").toAbsolutePath(), config = Path.of("config/saros_money_mod.json");
        TestHost.delete(world);
        TestHost.delete(config.getParent());
        Files.createDirectories(config.getParent());
        // Only startMoney is given; later assertions expect the other keys to be written with
        // their defaults.
        Files.writeString(config, "{\"startMoney\": 250}");
        Path bank = Files.createDirectories(world.resolve("bank-account"));
        Files.writeString(bank.resolve(WHOLE + ".bank"), "42");
        Files.writeString(bank.resolve(DECIMAL + ".bank"), "7.25");
        // An unparsable file must be left in place, while readable ones are deleted after import.
        Files.writeString(bank.resolve(BAD + ".bank"), "abc");
        CompoundTag balances = new CompoundTag(), data = new CompoundTag(), root = new CompoundTag();
        // Stored with putInt, so loading must accept ints as well as decimal values such as 7.25.
        balances.putInt(LEGACY, 300);
        data.put("balances", balances);
        root.put("data", data);
        Files.createDirectories(world.resolve("data"));
        NbtIo.write(root, world.resolve("data/sarosmoneymod_balance.dat"));

        ModLoader.load(Dist.DEDICATED_SERVER);
        MinecraftServer server = MinecraftServer.start(world);
        String newPlayer = server.join("New").getUUID().toString();
        // A player seen for the first time gets startMoney from the config, 250.
        assertEquals(250, BalanceManager.getBalance(newPlayer));
        String json = Files.readString(config);
        assertTrue(json.contains("\"startMoney\": 250") && json.contains("\"moneyLossOnDeath\": 0")
                && json.contains("\"tradeL5NetherStarAmount\": 1"), json);
        assertEquals(42, BalanceManager.getBalance(WHOLE));
        assertEquals(7.25, BalanceManager.getBalance(DECIMAL));
        assertEquals(300, BalanceManager.getBalance(LEGACY));
        // Both readable .bank files must be gone after import.
        assertFalse(Files.exists(bank.resolve(WHOLE + ".bank")) || Files.exists(bank.resolve(DECIMAL + ".bank")));
        assertTrue(Files.exists(bank.resolve(BAD + ".bank")));

        server.stopServer();
        // Reads the saved data back directly after the stop, under the same name as the legacy
        // file written above, to prove all kinds persisted.
        BalanceData saved = new DimensionDataStorage(world.resolve("data")).computeIfAbsent(BalanceData.factory(), "sarosmoneymod_balance");
        assertEquals(250, saved.getBalance(newPlayer));
        assertEquals(7.25, saved.getBalance(DECIMAL));
        assertEquals(300, saved.getBalance(LEGACY));
    }
}
