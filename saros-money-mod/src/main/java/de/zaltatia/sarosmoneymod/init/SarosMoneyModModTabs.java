/*
 * Builds one creative tab listing every item the mod registers, in a fixed order. The icon and
 * contents are lambdas run when the tab is shown or rebuilt, not at class load, so the item and
 * block holders they read are already registered by then.
 */
package de.zaltatia.sarosmoneymod.init;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public class SarosMoneyModModTabs {
	public static final DeferredRegister<CreativeModeTab> REGISTRY = DeferredRegister.create(Registries.CREATIVE_MODE_TAB, "saros__money_mod");
	/**
	 * The title is a translation key; without a matching entry in the language file the raw key
	 * string shows as the tab name.
	 */
	public static final DeferredHolder<CreativeModeTab, CreativeModeTab> SAROS_MONEY_MOD = REGISTRY.register("saros_money_mod",
			() -> CreativeModeTab.builder().title(Component.translatable("item_group.saros__money_mod.saros_money_mod"))
					.icon(() -> new ItemStack(SarosMoneyModModItems.EURO_2.get())).displayItems((parameters, tabData) -> {
						// The order of accept calls is the order shown in the tab: euro values
						// ascending, then cent values ascending, then blocks, then wallets; a
						// newly registered item appears here only once an accept call is added for
						// it.
						tabData.accept(SarosMoneyModModItems.EURO_1.get());
						tabData.accept(SarosMoneyModModItems.EURO_2.get());
						tabData.accept(SarosMoneyModModItems.EURO_5.get());
						tabData.accept(SarosMoneyModModItems.EURO_10.get());
						tabData.accept(SarosMoneyModModItems.EURO_20.get());
						tabData.accept(SarosMoneyModModItems.EURO_50.get());
						tabData.accept(SarosMoneyModModItems.EURO_100.get());
						tabData.accept(SarosMoneyModModItems.EURO_200.get());
						tabData.accept(SarosMoneyModModItems.EURO_500.get());
						tabData.accept(SarosMoneyModModItems.CENT_1.get());
						tabData.accept(SarosMoneyModModItems.CENT_2.get());
						tabData.accept(SarosMoneyModModItems.CENT_5.get());
						tabData.accept(SarosMoneyModModItems.CENT_10.get());
						tabData.accept(SarosMoneyModModItems.CENT_20.get());
						tabData.accept(SarosMoneyModModItems.CENT_50.get());
						// Blocks are added through asItem(), which returns the BlockItem
						// registered for that block in the items class, the same item the ATM,
						// ATM_2, ATM_3 and BANKER item holders give.
						tabData.accept(SarosMoneyModModBlocks.ATM.get().asItem());
						tabData.accept(SarosMoneyModModBlocks.ATM_2.get().asItem());
						tabData.accept(SarosMoneyModModBlocks.ATM_3.get().asItem());
						tabData.accept(SarosMoneyModModBlocks.BANKER.get().asItem());
						tabData.accept(SarosMoneyModModItems.WALLET.get());
						tabData.accept(SarosMoneyModModItems.WALLET_BLACK.get());
						tabData.accept(SarosMoneyModModItems.WALLET_BLUE.get());
						tabData.accept(SarosMoneyModModItems.WALLET_BROWN.get());
						tabData.accept(SarosMoneyModModItems.WALLET_GREEN.get());
						tabData.accept(SarosMoneyModModItems.WALLET_ORANGE.get());
						tabData.accept(SarosMoneyModModItems.WALLET_PURPLE.get());
						tabData.accept(SarosMoneyModModItems.WALLET_YELLOW.get());
					}).build());
}
