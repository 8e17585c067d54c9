/*
 * Moves balances from the old bank-account folder in the world directory into the saved-data
 * store, one .bank file per player named by its UUID. Each file that parses is written through
 * BalanceManager.setBalance and then deleted, and the folder goes once nothing is left in it.
 */
package de.zaltatia.sarosmoneymod.data;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

import net.minecraft.server.MinecraftServer;
import net.minecraft.world.level.storage.LevelResource;

public class BalanceMigrator {
    /**
     * Once true, later calls in the same process return at once.
     */
    private static boolean migrated = false;

    public static void migrateOldData(MinecraftServer server) {
        if (migrated) return;

        Path worldDir = server.getWorldPath(LevelResource.ROOT);
        File oldBankDir = new File(worldDir.toFile(), "bank-account");

        if (!oldBankDir.exists() || !oldBankDir.isDirectory()) {
            migrated = true;
            return;
        }

        File[] bankFiles = oldBankDir.listFiles((dir, name) -> name.endsWith(".bank"));
        if (bankFiles != null) {
            for (File file : bankFiles) {
                String fileName = file.getName();
                // Strips the extension, so abc.bank gives the key abc.
                String playerUUID = fileName.substring(0, fileName.lastIndexOf(".bank"));
                try {
                    String content = new String(Files.readAllBytes(file.toPath())).trim();
                    // Unterstützung sowohl für Integer als auch für Double-Werte
                    double balance = Double.parseDouble(content);
                    // Falls der Wert als ganze Zahl gespeichert wurde:
                    if (content.indexOf('.') == -1) {
                        // A plain "42" becomes 42 through parseInt, while "42.5" keeps the 42.5
                        // from parseDouble.
                        balance = Integer.parseInt(content);
                    }
                    // BalanceJoin runs this at ServerStartedEvent, once BalanceManager has the
                    // server, so the value is stored before the file goes.
                    BalanceManager.setBalance(playerUUID, balance);
                    Files.delete(file.toPath());
                } catch (IOException | NumberFormatException e) {
                    // On a read or parse failure the file is not deleted, so its data stays on
                    // disk.
                    e.printStackTrace();
                }
            }
        }

        // Counts every remaining file, not only .bank ones, so any other file keeps the folder in
        // place.
        File[] remainingFiles = oldBankDir.listFiles();
        if (remainingFiles == null || remainingFiles.length == 0) {
            try {
                Files.delete(oldBankDir.toPath());
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        migrated = true;
        System.out.println("[SarosMoneyMod] Old bank data has been migrated.");
    }
}
