/*
 * Registers the two menu types for the ATM and wallet GUIs. IMenuTypeExtension.create wraps a
 * factory that also receives a network buffer, letting the server send extra opening data to the
 * client-side constructor; the screens class then binds each type to its screen.
 */
package de.zaltatia.sarosmoneymod.init;

import de.zaltatia.sarosmoneymod.world.inventory.ATMGUIMenu;
import de.zaltatia.sarosmoneymod.world.inventory.WalletGUIMenu;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.inventory.MenuType;
import net.neoforged.neoforge.common.extensions.IMenuTypeExtension;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public class SarosMoneyModModMenus {
	public static final DeferredRegister<MenuType<?>> REGISTRY = DeferredRegister.create(BuiltInRegistries.MENU, "saros__money_mod");
	public static final DeferredHolder<MenuType<?>, MenuType<ATMGUIMenu>> ATMGUI = REGISTRY.register("atmgui", () -> IMenuTypeExtension.create(ATMGUIMenu::new));
	public static final DeferredHolder<MenuType<?>, MenuType<WalletGUIMenu>> WALLET_GUI = REGISTRY.register("wallet_gui",
			() -> IMenuTypeExtension.create(WalletGUIMenu::new));
}
