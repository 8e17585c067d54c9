// Stand-in for Minecraft 1.21.1, which is not served here.
package net.minecraft.server;

import com.mojang.authlib.GameProfile;
import it.unimi.dsi.fastutil.ints.*;
import java.nio.file.Path;
import java.util.*;
import java.util.concurrent.*;
import net.minecraft.client.Minecraft;
import net.minecraft.commands.*;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.*;
import net.minecraft.server.players.*;
import net.minecraft.world.entity.npc.*;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.storage.LevelResource;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.RegisterCommandsEvent;
import net.neoforged.neoforge.event.entity.player.PlayerEvent;
import net.neoforged.neoforge.event.server.*;
import net.neoforged.neoforge.event.tick.ServerTickEvent;
import net.neoforged.neoforge.event.village.VillagerTradesEvent;

/** A server on one world folder with one level, the overworld. The thread that starts it is its server thread. */
public class MinecraftServer implements Executor {
    private final Path worldFolder;
    private final Thread serverThread = Thread.currentThread();
    private final PlayerList playerList = new PlayerList();
    private final GameProfileCache profileCache = new GameProfileCache();
    private final Commands commands = new Commands();
    private final Queue<Runnable> pendingTasks = new ConcurrentLinkedQueue<>();
    private ServerLevel overworld;
    private int tickCount;

    private MinecraftServer(Path worldFolder) { this.worldFolder = worldFolder; }

    /** ServerAboutToStartEvent with no level yet; the overworld; commands; villager trades; ServerStartedEvent. */
    public static MinecraftServer start(Path worldFolder) {
        MinecraftServer server = new MinecraftServer(worldFolder.toAbsolutePath());
        NeoForge.EVENT_BUS.post(new ServerAboutToStartEvent(server));
        server.overworld = new ServerLevel(server, server.worldFolder.resolve("data"));
        NeoForge.EVENT_BUS.post(new RegisterCommandsEvent(server.commands.getDispatcher()));
        for (VillagerProfession profession : BuiltInRegistries.VILLAGER_PROFESSION.values()) {
            // The stand-in has no vanilla trades, so each start begins with empty lists.
            Int2ObjectMap<List<VillagerTrades.ItemListing>> trades = new Int2ObjectOpenHashMap<>();
            for (int level = 1; level <= 5; level++) trades.put(level, new ArrayList<>());
            NeoForge.EVENT_BUS.post(new VillagerTradesEvent(trades, profession));
            Int2ObjectMap<VillagerTrades.ItemListing[]> result = new Int2ObjectOpenHashMap<>();
            trades.forEach((level, listings) -> result.put((int) level, listings.toArray(new VillagerTrades.ItemListing[0])));
            VillagerTrades.TRADES.put(profession, result);
        }
        NeoForge.EVENT_BUS.post(new ServerStartedEvent(server));
        return server;
    }

    /** Queued work and due tick tasks run, then ServerTickEvent.Pre and Post; the tick count grows by one. */
    public void tickServer() {
        for (Iterator<Runnable> it = pendingTasks.iterator(); it.hasNext(); ) {
            Runnable task = it.next();
            if (!(task instanceof TickTask tickTask) || tickTask.getTick() <= tickCount) {
                it.remove();
                task.run();
            }
        }
        NeoForge.EVENT_BUS.post(new ServerTickEvent.Pre(this));
        NeoForge.EVENT_BUS.post(new ServerTickEvent.Post(this));
        tickCount++;
    }

    /** Writes each dirty SavedData. */
    public void stopServer() { overworld.getDataStorage().save(); }

    /** A player connects by name (offline-mode UUID): player list, profile cache, overworld, then PlayerLoggedInEvent. */
    public ServerPlayer join(String name) {
        GameProfile profile = new GameProfile(PlayerList.offlineUUID(name), name);
        ServerPlayer player = new ServerPlayer(this, overworld, profile);
        playerList.placeNewPlayer(player);
        profileCache.add(profile);
        Minecraft client = Minecraft.getInstance();
        if (client != null && client.player == null) client.player = player;
        overworld.addFreshEntity(player);
        NeoForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedInEvent(player));
        return player;
    }

    public PlayerList getPlayerList() { return playerList; }
    public GameProfileCache getProfileCache() { return profileCache; }
    public Commands getCommands() { return commands; }
    public ServerLevel overworld() { return overworld; }
    public ServerLevel getLevel(ResourceKey<Level> dimension) { return dimension.equals(Level.OVERWORLD) ? overworld : null; }
    public Path getWorldPath(LevelResource resource) { return worldFolder.resolve(resource.getId()).normalize(); }
    public int getTickCount() { return tickCount; }

    /** The console: no player, permission 4. */
    public CommandSourceStack createCommandSourceStack() { return new CommandSourceStack(this, null, 4); }

    /** Runs now on the server thread; from another thread it is queued for the next tick. */
    public void execute(Runnable task) {
        if (Thread.currentThread() == serverThread) task.run();
        else pendingTasks.add(task);
    }

    /** Queued for a coming tick. */
    public void tell(TickTask task) { pendingTasks.add(task); }
}
