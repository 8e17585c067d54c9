// Stand-in for NeoForge 21.1, which is not served here.
package net.neoforged.neoforge.common;

import net.neoforged.bus.api.*;

public class NeoForge {
    /** The game's bus: server, player, level and client events. */
    public static final IEventBus EVENT_BUS = BusBuilder.builder().build();
}
