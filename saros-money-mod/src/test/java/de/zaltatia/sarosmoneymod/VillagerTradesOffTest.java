/*
 * Turns banker trades off in Config before TestHost.start, so loading already sees it, and then
 * expects empty banker trade lists at every level.
 */
package de.zaltatia.sarosmoneymod;

import static org.junit.jupiter.api.Assertions.assertTrue;

import de.zaltatia.sarosmoneymod.villager.ModVillagers;

import net.minecraft.world.entity.npc.VillagerTrades;
import net.neoforged.api.distmarker.Dist;

import org.junit.jupiter.api.Test;

class VillagerTradesOffTest {
    @Test
    void disabledTradesGiveTheBankerNone() {
        Config.VILLAGER_TRADES_ENABLED = false;
        TestHost.start(Dist.DEDICATED_SERVER);
        assertTrue(VillagerTrades.TRADES.get(ModVillagers.BANKER.get()).values().stream().allMatch(l -> l.length == 0));
    }
}
