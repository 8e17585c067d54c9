/*
 * Registers a point-of-interest type covering every block state of the banker block, plus a banker
 * villager profession whose job site and acquirable job site both match only that POI. The POI
 * supplier reads the banker block holder, so that block must already be registered when the
 * supplier runs.
 */
package de.zaltatia.sarosmoneymod.villager;

import com.google.common.collect.ImmutableSet;

import de.zaltatia.sarosmoneymod.init.SarosMoneyModModBlocks;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.entity.ai.village.poi.PoiType;
import net.minecraft.world.entity.npc.VillagerProfession;
import net.minecraft.world.level.block.Block;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public class ModVillagers {
    public static final DeferredRegister<PoiType> POI_TYPES =
            DeferredRegister.create(BuiltInRegistries.POINT_OF_INTEREST_TYPE,
                    "saros__money_mod");

    public static final DeferredRegister<VillagerProfession> VILLAGER_PROFESSION =
            DeferredRegister.create(BuiltInRegistries.VILLAGER_PROFESSION,
                    "saros__money_mod");

    /**
     * Using all possible states lets any property variant of the block, such as another facing,
     * serve as the workstation.
     */
    public static final DeferredHolder<PoiType, PoiType> BANK_BLOCK_POI =
        POI_TYPES.register("bank_block_poi", () ->
            new PoiType(ImmutableSet.copyOf(SarosMoneyModModBlocks.BANKER.get().getStateDefinition().getPossibleStates()), 1, 1)); // 1 Ticket, Reichweite 1


    /**
     * Empty sets mean the profession requests no items and needs no secondary POI blocks.
     */
    public static final DeferredHolder<VillagerProfession, VillagerProfession> BANKER =
            VILLAGER_PROFESSION.register("banker", () ->
                    new VillagerProfession("banker", holder ->
                            holder.value() == BANK_BLOCK_POI.get(),
                            holder -> holder.value() == BANK_BLOCK_POI.get(), ImmutableSet.of(),
                            ImmutableSet.<Block>of(), SoundEvents.VILLAGER_WORK_ARMORER));

    /**
     * Both registers must be attached to the mod event bus, or neither entry is created.
     */
    public static void register(IEventBus eventBus) {
        POI_TYPES.register(eventBus);
        VILLAGER_PROFESSION.register(eventBus);
    }
}
