/*
 * Loads the mod on a dedicated server and counts the entries under the mod's namespace in each
 * built-in registry. Adding or removing an item, block, block entity type, menu, tab, data
 * component, point of interest or profession changes one of these numbers. It then checks that
 * server start registered the four root commands in the dispatcher.
 */
package de.zaltatia.sarosmoneymod;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;

import java.util.Set;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.server.MinecraftServer;
import net.neoforged.api.distmarker.Dist;

import org.junit.jupiter.api.Test;

class LoadTest {
    /**
     * Only ids whose namespace is exactly 'saros__money_mod', with the double underscore, are
     * counted, so entries of the other loaded mod are excluded.
     */
    private static long ours(Registry<?> registry) {
        return registry.keySet().stream().filter(id -> id.getNamespace().equals("saros__money_mod")).count();
    }

    @Test
    void loadingFillsTheRegistriesAndServerStartRegistersTheCommands() {
        MinecraftServer server = TestHost.start(Dist.DEDICATED_SERVER);
        assertEquals(27, ours(BuiltInRegistries.ITEM));
        assertEquals(4, ours(BuiltInRegistries.BLOCK));
        assertEquals(3, ours(BuiltInRegistries.BLOCK_ENTITY_TYPE));
        assertEquals(2, ours(BuiltInRegistries.MENU));
        assertEquals(1, ours(BuiltInRegistries.CREATIVE_MODE_TAB));
        assertEquals(1, ours(BuiltInRegistries.DATA_COMPONENT_TYPE));
        assertEquals(1, ours(BuiltInRegistries.POINT_OF_INTEREST_TYPE));
        assertEquals(1, ours(BuiltInRegistries.VILLAGER_PROFESSION));
        for (String command : Set.of("money", "pay", "eco", "leaderboard")) {
            assertNotNull(server.getCommands().getDispatcher().getRoot().getChild(command), command);
        }
    }
}
