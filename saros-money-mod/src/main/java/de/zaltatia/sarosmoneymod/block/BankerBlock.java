package de.zaltatia.sarosmoneymod.block;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;

/**
 * The banker villager's job site (ModVillagers).
 */
public class BankerBlock extends Block {
	public BankerBlock() {
		super(BlockBehaviour.Properties.of());
	}
}
