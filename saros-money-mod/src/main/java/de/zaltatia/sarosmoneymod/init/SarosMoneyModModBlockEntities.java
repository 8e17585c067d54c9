/*
 * Declares the block-entity types for the three ATM blocks, pairing each block holder with its
 * block-entity constructor. Each holder is a lazy registry entry: the builder lambda inside
 * register runs only when the block-entity-type registry is filled, which happens after blocks
 * exist, so block.get() resolves there.
 */
package de.zaltatia.sarosmoneymod.init;

import de.zaltatia.sarosmoneymod.block.entity.ATM2BlockEntity;
import de.zaltatia.sarosmoneymod.block.entity.ATM3BlockEntity;
import de.zaltatia.sarosmoneymod.block.entity.ATMBlockEntity;

import java.util.function.Supplier;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public class SarosMoneyModModBlockEntities {
	/**
	 * Uses the same namespace as the other registries here, so each type's id sits beside its
	 * block's id, for example saros__money_mod:atm for both.
	 */
	public static final DeferredRegister<BlockEntityType<?>> REGISTRY = DeferredRegister.create(BuiltInRegistries.BLOCK_ENTITY_TYPE, "saros__money_mod");
	public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<ATMBlockEntity>> ATM = register("atm", SarosMoneyModModBlocks.ATM,
			ATMBlockEntity::new);
	public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<ATM2BlockEntity>> ATM_2 = register("atm_2", SarosMoneyModModBlocks.ATM_2,
			ATM2BlockEntity::new);
	public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<ATM3BlockEntity>> ATM_3 = register("atm_3", SarosMoneyModModBlocks.ATM_3,
			ATM3BlockEntity::new);

	/**
	 * Builds a type that is valid only on the given block and hands build a null data-fixer type,
	 * so no data fixing is attached to these block entities.
	 */
	private static <T extends BlockEntityType<E>, E extends BlockEntity> DeferredHolder<BlockEntityType<?>, T> register(String registryname,
			Supplier<? extends Block> block, BlockEntityType.BlockEntitySupplier<E> supplier) {
		return REGISTRY.register(registryname, () -> (T) BlockEntityType.Builder.of(supplier, block.get()).build(null));
	}

}
