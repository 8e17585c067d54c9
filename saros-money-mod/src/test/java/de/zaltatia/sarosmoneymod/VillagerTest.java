/*
 * Checks the banker profession, its trades and the creative tab on one dedicated server started
 * once for the class. offers() turns every banker listing from level 1 to 5 into one line of text,
 * and each offer must have 10 uses, 8 xp and a 0.02 price multiplier. Raising the TRADE_ config
 * fields changes the next offers() result without a restart.
 */
package de.zaltatia.sarosmoneymod;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import de.zaltatia.sarosmoneymod.init.SarosMoneyModModBlocks;
import de.zaltatia.sarosmoneymod.init.SarosMoneyModModItems;
import de.zaltatia.sarosmoneymod.init.SarosMoneyModModTabs;
import de.zaltatia.sarosmoneymod.villager.ModVillagers;

import java.util.List;
import java.util.Set;

import net.minecraft.core.Holder;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.entity.ai.village.poi.PoiType;
import net.minecraft.world.entity.npc.VillagerProfession;
import net.minecraft.world.entity.npc.VillagerTrades;
import net.minecraft.world.item.Item;
import net.neoforged.api.distmarker.Dist;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class VillagerTest {
    @BeforeAll
    static void start() {
        TestHost.start(Dist.DEDICATED_SERVER);
    }

    /**
     * Registry path without its namespace, for example 'euro_1'.
     */
    private static String id(Item item) {
        return BuiltInRegistries.ITEM.getKey(item).getPath();
    }

    private static String offers() {
        String offers = "";
        for (int level = 1; level <= 5; level++) {
            for (var listing : VillagerTrades.TRADES.get(ModVillagers.BANKER.get()).get(level)) {
                // Passes null for both arguments, so each listing must build its offer without
                // them.
                var o = listing.getOffer(null, null);
                assertEquals(List.of(10, 8, 0.02f), List.of(o.getMaxUses(), o.getXp(), o.getPriceMultiplier()));
                // Each offer adds 'level: count item > count item, ', including a trailing comma
                // and space, which the template in the trades test repeats.
                offers += level + ": " + o.getItemCostA().count() + " " + id(o.getItemCostA().item()) + " > " + o.getResult().getCount() + " " + id(o.getResult().getItem()) + ", ";
            }
        }
        return offers;
    }

    @Test
    void bankerTakesTheBankerBlockAsItsOnlyJobSite() {
        VillagerProfession banker = ModVillagers.BANKER.get();
        // An unrelated point-of-interest holder that both job-site predicates must reject while
        // accepting the bank block's.
        Holder<PoiType> other = () -> new PoiType(Set.of(), 1, 1);
        for (var p : List.of(banker.heldJobSite(), banker.acquirableJobSite())) {
            assertTrue(p.test(ModVillagers.BANK_BLOCK_POI) && !p.test(other));
        }
        // The POI must match exactly the set of all the banker block's states.
        assertEquals(Set.copyOf(SarosMoneyModModBlocks.BANKER.get().getStateDefinition().getPossibleStates()), ModVillagers.BANK_BLOCK_POI.get().matchingStates());
    }

    @Test
    void bankerTradesFollowTheConfigAndOtherProfessionsKeepTheirs() throws Exception {
        // Seven trades: one at each of levels 1 to 3, then two at 4 and two at 5. Only the cost
        // counts are filled in; the results are fixed.
        String trades = "1: %d raw_iron > 1 euro_1, 2: %d diamond > 1 euro_5, 3: %d raw_copper > 1 euro_1, 4: %d raw_iron > 1 euro_1, "
                + "4: %d diamond > 1 euro_5, 5: %d enchanted_golden_apple > 1 euro_500, 5: %d nether_star > 1 euro_200, ";
        assertEquals(String.format(trades, 5, 3, 5, 3, 2, 1, 1), offers());
        // Adds 10 to every public static field named TRADE_..., so 5 raw iron becomes 15. The
        // change persists for the rest of the class.
        for (var f : Config.class.getFields()) {
            if (f.getName().startsWith("TRADE_")) f.setInt(null, f.getInt(null) + 10);
        }
        assertEquals(String.format(trades, 15, 13, 15, 13, 12, 11, 11), offers());
        // Every level list of the farmer must be empty here.
        assertTrue(VillagerTrades.TRADES.get(VillagerProfession.FARMER).values().stream().allMatch(l -> l.length == 0));
    }

    @Test
    void creativeTabListsTheItemsInOrder() {
        var tab = SarosMoneyModModTabs.SAROS_MONEY_MOD.get();
        assertEquals("Saros Money Mod", tab.getDisplayName().getString());
        // The icon is the 2 euro item. Items are listed as euros ascending, cents ascending, then
        // the ATMs, the banker and the wallets.
        assertEquals(SarosMoneyModModItems.EURO_2.get(), tab.getIconItem().getItem());
        assertEquals("euro_1 euro_2 euro_5 euro_10 euro_20 euro_50 euro_100 euro_200 euro_500 cent_1 cent_2 cent_5 cent_10 cent_20 cent_50 "
                + "atm atm_2 atm_3 banker wallet wallet_black wallet_blue wallet_brown wallet_green wallet_orange wallet_purple wallet_yellow",
                String.join(" ", tab.getDisplayItems().stream().map(s -> id(s.getItem())).toList()));
    }
}
