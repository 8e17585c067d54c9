/*
 * Mod entry point. The constructor gives the deferred registries for blocks, block entities,
 * items, menus and creative tabs to the mod event bus, then registers the data components and the
 * villagers. It adds network registration as a mod-bus listener. The sign-shop listener instance
 * and the balance manager class go on the game-wide NeoForge bus instead.
 */
package de.zaltatia.sarosmoneymod;

import de.zaltatia.sarosmoneymod.data.BalanceManager;
import de.zaltatia.sarosmoneymod.init.SarosMoneyModModBlockEntities;
import de.zaltatia.sarosmoneymod.init.SarosMoneyModModBlocks;
import de.zaltatia.sarosmoneymod.init.SarosMoneyModModItems;
import de.zaltatia.sarosmoneymod.init.SarosMoneyModModMenus;
import de.zaltatia.sarosmoneymod.init.SarosMoneyModModTabs;
import de.zaltatia.sarosmoneymod.listener.SignShopListener;
import de.zaltatia.sarosmoneymod.network.NetworkHandler;
import de.zaltatia.sarosmoneymod.villager.ModVillagers;

import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.common.NeoForge;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * The wallet texture path and the item translation keys in the tests use this same id as their
 * namespace.
 */
@Mod("saros__money_mod")
public class SarosMoneyModMod {
	public static final Logger LOGGER = LogManager.getLogger(SarosMoneyModMod.class);

	public SarosMoneyModMod(IEventBus modEventBus) {
		SarosMoneyModModBlocks.REGISTRY.register(modEventBus);
		SarosMoneyModModBlockEntities.REGISTRY.register(modEventBus);
		SarosMoneyModModItems.REGISTRY.register(modEventBus);
		SarosMoneyModModMenus.REGISTRY.register(modEventBus);
		SarosMoneyModModTabs.REGISTRY.register(modEventBus);
		ModDataComponents.register(modEventBus);
		ModVillagers.register(modEventBus);
		modEventBus.addListener(NetworkHandler::register);
		NeoForge.EVENT_BUS.register(new SignShopListener());
		// Registering the class rather than an instance subscribes only its static event handlers.
		NeoForge.EVENT_BUS.register(BalanceManager.class);
	}
}
