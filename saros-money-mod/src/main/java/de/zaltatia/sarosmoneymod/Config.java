/*
 * Holds the mod's settings as public static fields that other code reads, and loads them from
 * config/saros_money_mod.json in the game directory when common setup fires. If the file is
 * missing, a pretty-printed file is written from the current field values. Otherwise each known
 * key is read, and a hardcoded default is used when a key is absent. updateConfigIfNeeded then
 * adds any absent keys to the parsed tree and rewrites the file, so older files gain new settings
 * without losing existing values. On an IOException the stack trace is printed and fields not yet
 * assigned keep their current values.
 */
package de.zaltatia.sarosmoneymod;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;

import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.event.lifecycle.FMLCommonSetupEvent;
import net.neoforged.fml.loading.FMLPaths;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

@EventBusSubscriber(bus = EventBusSubscriber.Bus.MOD)
public class Config {
    private static final Logger LOGGER = LogManager.getLogger(Config.class);

    public static int START_MONEY = 100;

    public static int MONEY_LOSS_ON_DEATH = 0;

    public static boolean PAYCHECK_ENABLED = false;

    public static int PAYCHECK_AMOUNT = 50;

    public static boolean VILLAGER_TRADES_ENABLED = true;

    public static int TRADE_L1_RAW_IRON_AMOUNT = 5;
    public static int TRADE_L2_DIAMOND_AMOUNT = 3;
    public static int TRADE_L3_RAW_COPPER_AMOUNT = 5;
    public static int TRADE_L4_RAW_IRON_AMOUNT = 3;
    public static int TRADE_L4_DIAMOND_AMOUNT = 2;
    public static int TRADE_L5_GOLDEN_APPLE_AMOUNT = 1;
    public static int TRADE_L5_NETHER_STAR_AMOUNT = 1;

    @SubscribeEvent
    public static void init(FMLCommonSetupEvent event) {
        loadConfig();
    }

    public static void loadConfig() {
        // Resolves to <gamedir>/config/saros_money_mod.json; the file name is passed as a child of
        // the config folder path string.
        File configFile = new File(FMLPaths.GAMEDIR.get().toString() +  "/config/", "saros_money_mod.json");

        if (!configFile.exists()) {
            createDefaultConfig(configFile);
        } else {
            try (FileReader reader = new FileReader(configFile)) {
                JsonObject json = JsonParser.parseReader(reader).getAsJsonObject();
                // The literal fallbacks here repeat the field initializers, so a missing key
                // resets the field to its default even if loadConfig runs again later with
                // different values in memory.
                START_MONEY = json.has("startMoney") ? json.get("startMoney").getAsInt() : 100;
                MONEY_LOSS_ON_DEATH = json.has("moneyLossOnDeath") ? json.get("moneyLossOnDeath").getAsInt() : 0;
                PAYCHECK_ENABLED = json.has("paycheckEnabled") ? json.get("paycheckEnabled").getAsBoolean() : false;
                PAYCHECK_AMOUNT = json.has("paycheckAmount") ? json.get("paycheckAmount").getAsInt() : 50;

                // Load villager trades config
                if (json.has("villagerConfig")) {
                    JsonObject villagerConfig = json.getAsJsonObject("villagerConfig");
                    VILLAGER_TRADES_ENABLED = villagerConfig.has("tradesEnabled")
                            ? villagerConfig.get("tradesEnabled").getAsBoolean() : true;
                    TRADE_L1_RAW_IRON_AMOUNT = villagerConfig.has("tradeL1RawIronAmount")
                            ? villagerConfig.get("tradeL1RawIronAmount").getAsInt() : 5;
                    TRADE_L2_DIAMOND_AMOUNT = villagerConfig.has("tradeL2DiamondAmount")
                            ? villagerConfig.get("tradeL2DiamondAmount").getAsInt() : 3;
                    TRADE_L3_RAW_COPPER_AMOUNT = villagerConfig.has("tradeL3RawCopperAmount")
                            ? villagerConfig.get("tradeL3RawCopperAmount").getAsInt() : 5;
                    TRADE_L4_RAW_IRON_AMOUNT = villagerConfig.has("tradeL4RawIronAmount")
                            ? villagerConfig.get("tradeL4RawIronAmount").getAsInt() : 3;
                    TRADE_L4_DIAMOND_AMOUNT = villagerConfig.has("tradeL4DiamondAmount")
                            ? villagerConfig.get("tradeL4DiamondAmount").getAsInt() : 2;
                    TRADE_L5_GOLDEN_APPLE_AMOUNT = villagerConfig.has("tradeL5GoldenAppleAmount")
                            ? villagerConfig.get("tradeL5GoldenAppleAmount").getAsInt() : 1;
                    TRADE_L5_NETHER_STAR_AMOUNT = villagerConfig.has("tradeL5NetherStarAmount")
                            ? villagerConfig.get("tradeL5NetherStarAmount").getAsInt() : 1;
                }

                // Update config file with any new fields
                boolean configUpdated = updateConfigIfNeeded(json, configFile);
                if (configUpdated) {
                    LOGGER.info("Config file updated with new values");
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Mutates existingConfig in place and rewrites the whole file only if at least one key was
     * added. It returns true only when something was added and the write succeeded, and false both
     * when nothing was missing and when the write failed. Example: a file containing only
     * {"startMoney":200} gains moneyLossOnDeath 0, paycheckEnabled false, paycheckAmount 50 and a
     * full villagerConfig section, while startMoney stays 200.
     */
    private static boolean updateConfigIfNeeded(JsonObject existingConfig, File configFile) {
        boolean configUpdated = false;

        // Check and add missing fields
        if (!existingConfig.has("startMoney")) {
            // The value written comes from the static field, not from a literal, so the default
            // lives in one place per key.
            existingConfig.addProperty("startMoney", START_MONEY);
            configUpdated = true;
        }

        if (!existingConfig.has("moneyLossOnDeath")) {
            existingConfig.addProperty("moneyLossOnDeath", MONEY_LOSS_ON_DEATH);
            configUpdated = true;
        }

        if (!existingConfig.has("paycheckEnabled")) {
            existingConfig.addProperty("paycheckEnabled", PAYCHECK_ENABLED);
            configUpdated = true;
        }

        if (!existingConfig.has("paycheckAmount")) {
            existingConfig.addProperty("paycheckAmount", PAYCHECK_AMOUNT);
            configUpdated = true;
        }

        // Ensure villagerConfig section exists
        JsonObject villagerConfig;
        if (!existingConfig.has("villagerConfig")) {
            // The new section is attached to the parent before it is filled; JsonObject is held by
            // reference, so the addProperty calls below end up in the tree that is serialized.
            villagerConfig = new JsonObject();
            existingConfig.add("villagerConfig", villagerConfig);
            configUpdated = true;
        } else {
            villagerConfig = existingConfig.getAsJsonObject("villagerConfig");
        }

        // Check and add missing villager trade config values
        if (!villagerConfig.has("tradesEnabled")) {
            villagerConfig.addProperty("tradesEnabled", VILLAGER_TRADES_ENABLED);
            configUpdated = true;
        }

        if (!villagerConfig.has("tradeL1RawIronAmount")) {
            villagerConfig.addProperty("tradeL1RawIronAmount", TRADE_L1_RAW_IRON_AMOUNT);
            configUpdated = true;
        }

        if (!villagerConfig.has("tradeL2DiamondAmount")) {
            villagerConfig.addProperty("tradeL2DiamondAmount", TRADE_L2_DIAMOND_AMOUNT);
            configUpdated = true;
        }

        if (!villagerConfig.has("tradeL3RawCopperAmount")) {
            villagerConfig.addProperty("tradeL3RawCopperAmount", TRADE_L3_RAW_COPPER_AMOUNT);
            configUpdated = true;
        }

        if (!villagerConfig.has("tradeL4RawIronAmount")) {
            villagerConfig.addProperty("tradeL4RawIronAmount", TRADE_L4_RAW_IRON_AMOUNT);
            configUpdated = true;
        }

        if (!villagerConfig.has("tradeL4DiamondAmount")) {
            villagerConfig.addProperty("tradeL4DiamondAmount", TRADE_L4_DIAMOND_AMOUNT);
            configUpdated = true;
        }

        if (!villagerConfig.has("tradeL5GoldenAppleAmount")) {
            villagerConfig.addProperty("tradeL5GoldenAppleAmount", TRADE_L5_GOLDEN_APPLE_AMOUNT);
            configUpdated = true;
        }

        if (!villagerConfig.has("tradeL5NetherStarAmount")) {
            villagerConfig.addProperty("tradeL5NetherStarAmount", TRADE_L5_NETHER_STAR_AMOUNT);
            configUpdated = true;
        }

        // Write updated config if needed
        if (configUpdated) {
            try {
                Gson gson = new GsonBuilder().setPrettyPrinting().create();
                // FileWriter truncates the file and the whole tree is written again; existing keys
                // keep their order and added keys appear after them.
                try (FileWriter fileWriter = new FileWriter(configFile)) {
                    fileWriter.write(gson.toJson(existingConfig));
                }
            } catch (IOException e) {
                e.printStackTrace();
                // A failed write reports false, so loadConfig logs no update even though the
                // in-memory tree was changed.
                return false;
            }
        }

        return configUpdated;
    }


    /**
     * Creates the config folder if needed, then writes every key from the current field values in
     * the same layout that loadConfig reads. The createNewFile call is followed by a FileWriter
     * that overwrites the file anyway.
     */
    private static void createDefaultConfig(File configFile) {
        try {
            configFile.getParentFile().mkdirs();
            configFile.createNewFile();

            JsonObject main = new JsonObject();
            main.addProperty("startMoney", START_MONEY);
            main.addProperty("moneyLossOnDeath", MONEY_LOSS_ON_DEATH);
            main.addProperty("paycheckEnabled", PAYCHECK_ENABLED);
            main.addProperty("paycheckAmount", PAYCHECK_AMOUNT);

            // Create villager trade config section
            JsonObject villagerConfig = new JsonObject();
            villagerConfig.addProperty("tradesEnabled", VILLAGER_TRADES_ENABLED);
            villagerConfig.addProperty("tradeL1RawIronAmount", TRADE_L1_RAW_IRON_AMOUNT);
            villagerConfig.addProperty("tradeL2DiamondAmount", TRADE_L2_DIAMOND_AMOUNT);
            villagerConfig.addProperty("tradeL3RawCopperAmount", TRADE_L3_RAW_COPPER_AMOUNT);
            villagerConfig.addProperty("tradeL4RawIronAmount", TRADE_L4_RAW_IRON_AMOUNT);
            villagerConfig.addProperty("tradeL4DiamondAmount", TRADE_L4_DIAMOND_AMOUNT);
            villagerConfig.addProperty("tradeL5GoldenAppleAmount", TRADE_L5_GOLDEN_APPLE_AMOUNT);
            villagerConfig.addProperty("tradeL5NetherStarAmount", TRADE_L5_NETHER_STAR_AMOUNT);

            main.add("villagerConfig", villagerConfig);

            Gson gson = new GsonBuilder().setPrettyPrinting().create();
            try (FileWriter fileWriter = new FileWriter(configFile)) {
                fileWriter.write(gson.toJson(main));
            }
        } catch (IOException e) {
            // If writing fails, no file may exist, so the fields keep their initializer defaults
            // and the next load tries to create the file again.
            e.printStackTrace();
        }
    }
}
