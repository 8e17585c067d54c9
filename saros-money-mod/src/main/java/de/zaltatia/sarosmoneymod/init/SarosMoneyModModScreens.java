/*
 * Binds each menu type to the screen class that draws it, on the client only. The event fires on
 * the mod bus after registries are filled, so the menu holders' get() calls resolve here.
 */
package de.zaltatia.sarosmoneymod.init;

import de.zaltatia.sarosmoneymod.client.gui.ATMGUIScreen;
import de.zaltatia.sarosmoneymod.client.gui.WalletGUIScreen;

import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.RegisterMenuScreensEvent;

@EventBusSubscriber(bus = EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class SarosMoneyModModScreens {
	@SubscribeEvent
	public static void clientLoad(RegisterMenuScreensEvent event) {
		event.register(SarosMoneyModModMenus.ATMGUI.get(), ATMGUIScreen::new);
		event.register(SarosMoneyModModMenus.WALLET_GUI.get(), WalletGUIScreen::new);
	}

}
