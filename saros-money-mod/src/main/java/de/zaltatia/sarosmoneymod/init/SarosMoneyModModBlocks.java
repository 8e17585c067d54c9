/*
 * Registers the mod's four blocks under its namespace, each built lazily through its constructor
 * reference when the block registry loads. The items class reads these holders to create matching
 * block items, and the block-entity class reads the three ATM holders.
 */
package de.zaltatia.sarosmoneymod.init;

import de.zaltatia.sarosmoneymod.block.ATM2Block;
import de.zaltatia.sarosmoneymod.block.ATM3Block;
import de.zaltatia.sarosmoneymod.block.ATMBlock;
import de.zaltatia.sarosmoneymod.block.BankerBlock;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.level.block.Block;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public class SarosMoneyModModBlocks {
	public static final DeferredRegister<Block> REGISTRY = DeferredRegister.create(BuiltInRegistries.BLOCK, "saros__money_mod");
	public static final DeferredHolder<Block, Block> ATM = REGISTRY.register("atm", ATMBlock::new);
	public static final DeferredHolder<Block, Block> ATM_2 = REGISTRY.register("atm_2", ATM2Block::new);
	public static final DeferredHolder<Block, Block> ATM_3 = REGISTRY.register("atm_3", ATM3Block::new);
	public static final DeferredHolder<Block, Block> BANKER = REGISTRY.register("banker", BankerBlock::new);
}
