/*
 * Keeps every player's money balance in one world-saved map from UUID string to double.
 * BalanceData.get fetches the single instance from the overworld's data storage, creating it empty
 * or running load on the stored tag. setBalance marks it dirty so the game later calls save, which
 * writes the whole map back as doubles under "balances".
 */
package de.zaltatia.sarosmoneymod.data;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.Tag;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.saveddata.SavedData;

public class BalanceData extends SavedData {
    private static final String DATA_NAME = "sarosmoneymod_balance";
    /**
     * Keyed by the string form of a player UUID; a missing key means no balance was ever stored,
     * which getBalance reports as 0.0.
     */
    private final Map<String, Double> balances = new HashMap<>();

    public static Factory<BalanceData> factory() {
        return new Factory<>(BalanceData::new, BalanceData::load, null);
    }

    public static BalanceData load(CompoundTag compound, HolderLookup.Provider provider) {
        BalanceData data = new BalanceData();
        // Without a "balances" compound the store starts empty.
        if (compound.contains("balances", Tag.TAG_COMPOUND)) {
            CompoundTag mapTag = compound.getCompound("balances");
            // Each key becomes one entry: a double tag is read as is, and any other tag goes
            // through getInt, so an old stored int 250 loads as 250.0 and is written back as a
            // double whenever the store next saves.
            for (String key : mapTag.getAllKeys()) {
                // Neue Version: Wert ist als Double gespeichert.
                if (mapTag.contains(key, Tag.TAG_DOUBLE)) {
                    data.balances.put(key, mapTag.getDouble(key));
                } else {
                    // Legacy: Falls in der alten Version ein Int gespeichert wurde.
                    data.balances.put(key, (double) mapTag.getInt(key));
                }
            }
        }
        return data;
    }

    @Override
    public CompoundTag save(CompoundTag compound, HolderLookup.Provider provider) {
        CompoundTag mapTag = new CompoundTag();
        for (Map.Entry<String, Double> entry : balances.entrySet()) {
            mapTag.putDouble(entry.getKey(), entry.getValue());
        }
        compound.put("balances", mapTag);
        return compound;
    }

    public double getBalance(String playerUUID) {
        return balances.getOrDefault(playerUUID, 0.0);
    }

    public boolean containsBalance(String playerUUID) {
        return balances.containsKey(playerUUID);
    }

    public void setBalance(String playerUUID, double balance) {
        balances.put(playerUUID, balance);
        // Without setDirty the change lives only in memory and is lost unless something else marks
        // the store for saving.
        setDirty();
    }

    public Map<String, Double> getAllBalances() {
        // A copy is returned, so edits to it never reach the store or mark it dirty.
        return new HashMap<>(balances);
    }

    public static BalanceData get(MinecraftServer server) {
        if (server == null) {
            throw new IllegalArgumentException("Server instance is null");
        }
        ServerLevel level = server.overworld();
        return level.getDataStorage().computeIfAbsent(factory(), DATA_NAME);
    }
}
