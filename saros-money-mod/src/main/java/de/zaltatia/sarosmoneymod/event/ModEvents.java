/*
 * Adds coin trades to the banker villager profession when the game builds its trade tables through
 * VillagerTradesEvent. The config switch and the profession check decide at event time whether
 * anything is added. Each listing is a lambda, so the Config cost amounts and the coin items are
 * read each time a villager draws that offer, not once when it is registered.
 */
package de.zaltatia.sarosmoneymod.event;

import de.zaltatia.sarosmoneymod.Config;
import de.zaltatia.sarosmoneymod.init.SarosMoneyModModItems;
import de.zaltatia.sarosmoneymod.villager.ModVillagers;

import it.unimi.dsi.fastutil.ints.Int2ObjectMap;

import java.util.List;

import net.minecraft.world.entity.npc.VillagerProfession;
import net.minecraft.world.entity.npc.VillagerTrades;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.trading.ItemCost;
import net.minecraft.world.item.trading.MerchantOffer;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.village.VillagerTradesEvent;

@EventBusSubscriber(modid = "saros__money_mod")
public class ModEvents {

    @SubscribeEvent
    public static void addCustomTrades(VillagerTradesEvent event) {
        if (!Config.VILLAGER_TRADES_ENABLED) return;

        VillagerProfession profession = event.getType();
        // Compared by identity with the registered banker profession; every other profession's
        // tables pass through untouched.
        if (profession != ModVillagers.BANKER.get()) {
            return;
        }
        // Keys are the villager levels 1 to 5, and each add appends to the level's existing list,
        // so listings already there stay.
        Int2ObjectMap<List<VillagerTrades.ItemListing>> trades = event.getTrades();

        // Level 1 Trades
        trades.get(1).add((trader, rand) -> new MerchantOffer(
                new ItemCost(Items.RAW_IRON, Config.TRADE_L1_RAW_IRON_AMOUNT),
                new ItemStack(SarosMoneyModModItems.EURO_1.get(), 1),
                10, 8, 0.02F
        ));

        // Level 2 Trades
        trades.get(2).add((trader, rand) -> new MerchantOffer(
                new ItemCost(Items.DIAMOND, Config.TRADE_L2_DIAMOND_AMOUNT),
                new ItemStack(SarosMoneyModModItems.EURO_5.get(), 1),
                10, 8, 0.02F
        ));

        // Level 3 Trades
        trades.get(3).add((trader, rand) -> new MerchantOffer(
                new ItemCost(Items.RAW_COPPER, Config.TRADE_L3_RAW_COPPER_AMOUNT),
                new ItemStack(SarosMoneyModModItems.EURO_1.get(), 1),
                10, 8, 0.02F
        ));

        // Level 4 Trades
        trades.get(4).add((trader, rand) -> new MerchantOffer(
                new ItemCost(Items.RAW_IRON, Config.TRADE_L4_RAW_IRON_AMOUNT),
                new ItemStack(SarosMoneyModModItems.EURO_1.get(), 1),
                10, 8, 0.02F
        ));
        // Level 4 gets a second listing beside the raw iron one; like every offer here it allows
        // 10 trades before restocking, gives the villager 8 experience per trade and uses a 0.02
        // price multiplier.
        trades.get(4).add((trader, rand) -> new MerchantOffer(
                new ItemCost(Items.DIAMOND, Config.TRADE_L4_DIAMOND_AMOUNT),
                new ItemStack(SarosMoneyModModItems.EURO_5.get(), 1),
                10, 8, 0.02F
        ));

        // Level 5 Trades
        trades.get(5).add((trader, rand) -> new MerchantOffer(
                new ItemCost(Items.ENCHANTED_GOLDEN_APPLE, Config.TRADE_L5_GOLDEN_APPLE_AMOUNT),
                new ItemStack(SarosMoneyModModItems.EURO_500.get(), 1),
                10, 8, 0.02F
        ));
        // Level 5 likewise holds two offers: the enchanted golden apples pay one EURO_500 item and
        // the nether stars one EURO_200 item.
        trades.get(5).add((trader, rand) -> new MerchantOffer(
                new ItemCost(Items.NETHER_STAR, Config.TRADE_L5_NETHER_STAR_AMOUNT),
                new ItemStack(SarosMoneyModModItems.EURO_200.get(), 1),
                10, 8, 0.02F
        ));
    }
}
