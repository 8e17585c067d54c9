// Stand-in for NeoForge 21.1 (net.neoforged.neoforge, net.neoforged.fml), which is not served here.
package net.neoforged.neoforge.common;

import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.IEventBus;

public class NeoForge {
    /** The game's bus: server, player, level and client events. */
    public static final IEventBus EVENT_BUS = BusBuilder.builder().build();
}
