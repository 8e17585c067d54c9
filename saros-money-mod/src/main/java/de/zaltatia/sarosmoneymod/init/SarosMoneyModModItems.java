/*
 * Registers every item: euro and cent values, block items for the four blocks, and eight wallet
 * variants. Values and wallets come straight from constructor references, while block items go
 * through the block helper, which reuses the block's registry path so item and block share one id.
 * The tab class reads these holders in its own order, so the order here does not decide the order
 * shown in the creative tab.
 */
package de.zaltatia.sarosmoneymod.init;

import de.zaltatia.sarosmoneymod.item.BlackWalletItem;
import de.zaltatia.sarosmoneymod.item.BlueWalletItem;
import de.zaltatia.sarosmoneymod.item.BrownWalletItem;
import de.zaltatia.sarosmoneymod.item.Cent10Item;
import de.zaltatia.sarosmoneymod.item.Cent1Item;
import de.zaltatia.sarosmoneymod.item.Cent20Item;
import de.zaltatia.sarosmoneymod.item.Cent2Item;
import de.zaltatia.sarosmoneymod.item.Cent50Item;
import de.zaltatia.sarosmoneymod.item.Cent5Item;
import de.zaltatia.sarosmoneymod.item.Euro100Item;
import de.zaltatia.sarosmoneymod.item.Euro10Item;
import de.zaltatia.sarosmoneymod.item.Euro1Item;
import de.zaltatia.sarosmoneymod.item.Euro200Item;
import de.zaltatia.sarosmoneymod.item.Euro20Item;
import de.zaltatia.sarosmoneymod.item.Euro2Item;
import de.zaltatia.sarosmoneymod.item.Euro500Item;
import de.zaltatia.sarosmoneymod.item.Euro50Item;
import de.zaltatia.sarosmoneymod.item.Euro5Item;
import de.zaltatia.sarosmoneymod.item.GreenWalletItem;
import de.zaltatia.sarosmoneymod.item.OrangeWalletItem;
import de.zaltatia.sarosmoneymod.item.PurpleWalletItem;
import de.zaltatia.sarosmoneymod.item.WalletItem;
import de.zaltatia.sarosmoneymod.item.YellowWalletItem;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public class SarosMoneyModModItems {
	/**
	 * REGISTRY is declared before all entries because static fields initialise top to bottom; any
	 * field above it calling register would see null and throw while the class loads.
	 */
	public static final DeferredRegister<Item> REGISTRY = DeferredRegister.create(BuiltInRegistries.ITEM, "saros__money_mod");
	/**
	 * Holder names and registry paths follow one pattern, EURO_n to euro_n and CENT_n to cent_n;
	 * the path is the id stored in saved stacks, so renaming a path leaves stacks saved under the
	 * old id unresolved.
	 */
	public static final DeferredHolder<Item, Item> EURO_1 = REGISTRY.register("euro_1", Euro1Item::new);
	public static final DeferredHolder<Item, Item> EURO_2 = REGISTRY.register("euro_2", Euro2Item::new);
	public static final DeferredHolder<Item, Item> EURO_5 = REGISTRY.register("euro_5", Euro5Item::new);
	public static final DeferredHolder<Item, Item> EURO_10 = REGISTRY.register("euro_10", Euro10Item::new);
	public static final DeferredHolder<Item, Item> EURO_20 = REGISTRY.register("euro_20", Euro20Item::new);
	public static final DeferredHolder<Item, Item> EURO_50 = REGISTRY.register("euro_50", Euro50Item::new);
	public static final DeferredHolder<Item, Item> EURO_100 = REGISTRY.register("euro_100", Euro100Item::new);
	public static final DeferredHolder<Item, Item> EURO_200 = REGISTRY.register("euro_200", Euro200Item::new);
	public static final DeferredHolder<Item, Item> EURO_500 = REGISTRY.register("euro_500", Euro500Item::new);
	public static final DeferredHolder<Item, Item> CENT_1 = REGISTRY.register("cent_1", Cent1Item::new);
	public static final DeferredHolder<Item, Item> CENT_2 = REGISTRY.register("cent_2", Cent2Item::new);
	public static final DeferredHolder<Item, Item> CENT_5 = REGISTRY.register("cent_5", Cent5Item::new);
	public static final DeferredHolder<Item, Item> CENT_10 = REGISTRY.register("cent_10", Cent10Item::new);
	public static final DeferredHolder<Item, Item> CENT_20 = REGISTRY.register("cent_20", Cent20Item::new);
	public static final DeferredHolder<Item, Item> CENT_50 = REGISTRY.register("cent_50", Cent50Item::new);
	/**
	 * Reading SarosMoneyModModBlocks.ATM here loads the blocks class, whose holders already carry
	 * their ids, so block() can read getId() before any block object exists.
	 */
	public static final DeferredHolder<Item, Item> ATM = block(SarosMoneyModModBlocks.ATM);
	public static final DeferredHolder<Item, Item> ATM_2 = block(SarosMoneyModModBlocks.ATM_2);
	public static final DeferredHolder<Item, Item> ATM_3 = block(SarosMoneyModModBlocks.ATM_3);
	public static final DeferredHolder<Item, Item> BANKER = block(SarosMoneyModModBlocks.BANKER);
	public static final DeferredHolder<Item, Item> WALLET = REGISTRY.register("wallet", WalletItem::new);
	public static final DeferredHolder<Item, Item> WALLET_BLACK = REGISTRY.register("wallet_black", BlackWalletItem::new);
	public static final DeferredHolder<Item, Item> WALLET_BLUE = REGISTRY.register("wallet_blue", BlueWalletItem::new);
	public static final DeferredHolder<Item, Item> WALLET_BROWN = REGISTRY.register("wallet_brown", BrownWalletItem::new);
	public static final DeferredHolder<Item, Item> WALLET_GREEN = REGISTRY.register("wallet_green", GreenWalletItem::new);
	public static final DeferredHolder<Item, Item> WALLET_ORANGE = REGISTRY.register("wallet_orange", OrangeWalletItem::new);
	public static final DeferredHolder<Item, Item> WALLET_PURPLE = REGISTRY.register("wallet_purple", PurpleWalletItem::new);
	public static final DeferredHolder<Item, Item> WALLET_YELLOW = REGISTRY.register("wallet_yellow", YellowWalletItem::new);

	/**
	 * Takes the path from the block holder's id, so saros__money_mod:atm gives "atm", and wraps
	 * the block in a plain BlockItem with default properties; block.get() stays inside the
	 * supplier because the blocks are not built yet when these fields initialise.
	 */
	private static DeferredHolder<Item, Item> block(DeferredHolder<Block, Block> block) {
		return REGISTRY.register(block.getId().getPath(), () -> new BlockItem(block.get(), new Item.Properties()));
	}

}
