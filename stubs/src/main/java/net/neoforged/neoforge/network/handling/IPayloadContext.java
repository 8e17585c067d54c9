// Stand-in for NeoForge 21.1, which is not served here.
package net.neoforged.neoforge.network.handling;

import java.util.concurrent.CompletableFuture;
import net.minecraft.world.entity.player.Player;

public interface IPayloadContext {
    /** The player who sent the payload. */
    Player player();

    /** Runs the work on the server thread. */
    CompletableFuture<Void> enqueueWork(Runnable task);
}
