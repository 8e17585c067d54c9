/*
 * Keeps operator-placed leaderboards that list the highest balances as floating name tags on
 * invisible armor stands. "/leaderboard create" records a board at the caller's block position
 * with a line count, and "/leaderboard delete" removes boards within five blocks. Each board's
 * position and size are persisted in level saved data. After every server tick, updateLeaderboard
 * rebuilds every board by killing its old stands and spawning new ones from freshly loaded
 * balances. onEntityJoin reattaches stands that enter the world in a board's column, and all
 * handlers share the lazily loaded static leaderboardData.
 */
package de.zaltatia.sarosmoneymod.command;

import com.mojang.authlib.GameProfile;
import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.IntegerArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import de.zaltatia.sarosmoneymod.data.BalanceManager;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.UUID;
import java.util.stream.Collectors;

import net.minecraft.ChatFormatting;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.core.BlockPos;
import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.Tag;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.util.datafix.DataFixTypes;
import net.minecraft.world.entity.decoration.ArmorStand;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.saveddata.SavedData;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.RegisterCommandsEvent;
import net.neoforged.neoforge.event.entity.EntityJoinLevelEvent;
import net.neoforged.neoforge.event.tick.ServerTickEvent;

@EventBusSubscriber(modid = "saros__money_mod")
public class LeaderboardCommand {

    /**
     * Whichever handler runs first loads this from the level it has at hand, and it is then kept
     * for the rest of the server run.
     */
    private static LeaderboardData leaderboardData;

    @SubscribeEvent
    public static void registerCommand(RegisterCommandsEvent event) {
        CommandDispatcher<CommandSourceStack> dispatcher = event.getDispatcher();

        // The permission check sits on the root literal, so both subcommands need level 2. The
        // number argument must be at least 1.
        dispatcher.register(
                Commands.literal("leaderboard")
                        .requires(source -> source.hasPermission(2)) // Requires OP
                        .then(Commands.literal("create")
                                .then(Commands.argument("number", IntegerArgumentType.integer(1))
                                        .executes(context -> createLeaderboard(context, IntegerArgumentType.getInteger(context, "number")))))
                        .then(Commands.literal("delete")
                                .executes(LeaderboardCommand::deleteLeaderboards))
        );
    }

    /**
     * Fails only when the source is not a player, in which case the failure is reported as a
     * message. The command result is 1 either way.
     */
    private static int createLeaderboard(CommandContext<CommandSourceStack> context, int number) {
        CommandSourceStack source = context.getSource();
        try {
            ServerPlayer player = source.getPlayerOrException();
            ServerLevel world = player.serverLevel();

            if (leaderboardData == null) {
                leaderboardData = LeaderboardData.load(world);
            }

            // The player's block position becomes the board's top line, and further lines stack
            // downward from there.
            BlockPos position = player.blockPosition();
            Leaderboard newLeaderboard = new Leaderboard(position, number);
            leaderboardData.addLeaderboard(newLeaderboard);

            // Builds the stands immediately instead of waiting for the next tick. addLeaderboard
            // has already marked the data dirty, so the setDirty call below repeats that.
            updateLeaderboard(world, newLeaderboard);
            leaderboardData.setDirty();

            source.sendSuccess(() -> Component.literal("Leaderboard created successfully.").withStyle(ChatFormatting.GREEN), false);
        } catch (CommandSyntaxException e) {
            source.sendFailure(Component.literal("Failed to create leaderboard.").withStyle(ChatFormatting.RED));
        }
        return 1;
    }

    /**
     * Removes every board whose position lies strictly less than five blocks from the caller's
     * block position. Each board's tracked stands are killed first, so no labels are left behind.
     */
    private static int deleteLeaderboards(CommandContext<CommandSourceStack> context) {
        CommandSourceStack source = context.getSource();
        try {
            ServerPlayer player = source.getPlayerOrException();
            ServerLevel world = player.serverLevel();

            if (leaderboardData == null) {
                leaderboardData = LeaderboardData.load(world);
            }

            BlockPos playerPos = player.blockPosition();
            int radius = 5; // 5 blocks radius
            // Matches are collected into a separate list so that removeLeaderboard does not change
            // the list while it is being streamed.
            List<Leaderboard> toRemove = leaderboardData.getLeaderboards().stream()
                    .filter(lb -> lb.getPosition().closerThan(playerPos, radius))
                    .collect(Collectors.toList());

            for (Leaderboard leaderboard : toRemove) {
                leaderboard.getArmorStands().forEach(armorStand -> {
                    if (armorStand != null && !armorStand.isRemoved()) {
                        armorStand.kill();
                    }
                });
                leaderboardData.removeLeaderboard(leaderboard);
            }

            leaderboardData.setDirty();
            source.sendSuccess(() -> Component.literal("Leaderboards deleted successfully.").withStyle(ChatFormatting.GREEN), false);
        } catch (CommandSyntaxException e) {
            source.sendFailure(Component.literal("Failed to delete leaderboards.").withStyle(ChatFormatting.RED));
        }
        return 1;
    }

    /**
     * Runs after every server tick. Boards store no dimension, so this handler always draws them
     * in the overworld.
     */
    @SubscribeEvent
    public static void onServerTick(ServerTickEvent.Post event) {
        if (event.getServer() != null) {
            ServerLevel world = event.getServer().getLevel(Level.OVERWORLD);
            if (world != null) {
                if (leaderboardData == null) {
                    leaderboardData = LeaderboardData.load(world);
                }
                // Each pass reloads balances and replaces every stand of every board, once per
                // tick.
                for (Leaderboard leaderboard : leaderboardData.getLeaderboards()) {
                    updateLeaderboard(world, leaderboard);
                }
            }
        }
    }

    /**
     * Puts armor stands that join a server level back under the board whose column contains them.
     * For example, a board at Y 64 with size 4 accepts Y values above 63 and up to 64, so it takes
     * stands at 64, 63.75, 63.5 and 63.25.
     */
    @SubscribeEvent
    public static void onEntityJoin(EntityJoinLevelEvent event) {
        if (event.getEntity() instanceof ArmorStand armorStand && event.getLevel() instanceof ServerLevel world) {
            if (leaderboardData == null) {
                leaderboardData = LeaderboardData.load(world);
            }
            BlockPos armorStandPos = armorStand.blockPosition();

            // A board's lines stand 0.25 apart, from its position downwards
            leaderboardData.getLeaderboards().forEach(leaderboard -> {
                BlockPos position = leaderboard.getPosition();
                // X and Z are compared via the stand's block position. They match because stands
                // are spawned at the board's integer X and Z.
                if (position.getX() == armorStandPos.getX() && position.getZ() == armorStandPos.getZ()
                        && armorStand.getY() <= position.getY() && armorStand.getY() > position.getY() - leaderboard.getSize() * 0.25) {
                    leaderboard.addArmorStand(armorStand);
                }
            });
        }
    }

    /**
     * Builds the lines from a fresh balance map, sorted by value in descending order and cut to
     * the board size before names are resolved. With size 3 and balances of 100, 75 and 50, the
     * lines read "1. Name: 100.00", "2. Name: 75.00" and "3. Name: 50.00".
     */
    private static void updateLeaderboard(Level world, Leaderboard leaderboard) {
        Map<String, Double> balances = BalanceManager.loadBalances(world.getServer());
        List<Map.Entry<String, Double>> sortedBalances = balances.entrySet().stream()
                .sorted(Map.Entry.<String, Double>comparingByValue(Comparator.reverseOrder()))
                .limit(leaderboard.getSize())
                .collect(Collectors.toList());

        List<String> leaderboardLines = new ArrayList<>();
        int i = 1;
        // Keys must be UUID strings; an entry whose key does not parse is logged and skipped.
        // Because i only grows for valid entries, ranks stay consecutive, but the board then shows
        // fewer lines than its size.
        for (Map.Entry<String, Double> entry : sortedBalances) {
            try {
                UUID playerUUID = UUID.fromString(entry.getKey());
                Optional<GameProfile> profile = world.getServer().getProfileCache().get(playerUUID);
                // Names come from the server's profile cache, and "Unknown Player" is used when
                // the UUID has no cached profile.
                String playerName = profile.map(GameProfile::getName).orElse("Unknown Player");
                leaderboardLines.add(i + ". " + playerName + ": " + String.format("%.2f", entry.getValue()));
                i++;
            } catch (IllegalArgumentException e) {
                System.err.println("Invalid UUID string: " + entry.getKey());
            }
        }

        // Old stands are killed and the list cleared before new ones spawn, so each board holds
        // only the stands from its latest rebuild.
        leaderboard.getArmorStands().forEach(armorStand -> {
            if (armorStand != null && !armorStand.isRemoved()) {
                armorStand.kill();
            }
        });
        leaderboard.clearArmorStands();

        BlockPos position = leaderboard.getPosition();
        for (int j = 0; j < leaderboardLines.size(); j++) {
            String line = leaderboardLines.get(j);
            // Line j is spawned 0.25 below line j-1, which matches the range onEntityJoin uses to
            // recognise a board's stands.
            ArmorStand armorStand = new ArmorStand(world, position.getX(), position.getY() - j * 0.25, position.getZ());
            // Invisible and gravity-free, the stand serves only as a floating, always-visible name
            // tag.
            armorStand.setInvisible(true);
            armorStand.setCustomName(Component.literal(line));
            armorStand.setCustomNameVisible(true);
            armorStand.setNoGravity(true);
            world.addFreshEntity(armorStand);
            leaderboard.addArmorStand(armorStand);
        }
    }


    /**
     * Pairs a saved position and line count with the stands currently showing that board. Only
     * position and size go into toTag, so the stand list exists only in memory.
     */
    private static class Leaderboard {
        private final BlockPos position;
        private final int size;
        private final List<ArmorStand> armorStands;

        public Leaderboard(BlockPos position, int size) {
            this.position = position;
            this.size = size;
            this.armorStands = new ArrayList<>();
        }

        public BlockPos getPosition() {
            return position;
        }

        public int getSize() {
            return size;
        }

        public List<ArmorStand> getArmorStands() {
            return armorStands;
        }

        public void addArmorStand(ArmorStand armorStand) {
            armorStands.add(armorStand);
        }

        public void clearArmorStands() {
            armorStands.clear();
        }

        public CompoundTag toTag() {
            CompoundTag tag = new CompoundTag();
            tag.putInt("x", position.getX());
            tag.putInt("y", position.getY());
            tag.putInt("z", position.getZ());
            tag.putInt("size", size);
            return tag;
        }

        /**
         * Missing keys read as 0, which gives a board at the origin with size 0.
         */
        public static Leaderboard fromTag(CompoundTag tag) {
            BlockPos pos = new BlockPos(tag.getInt("x"), tag.getInt("y"), tag.getInt("z"));
            int size = tag.getInt("size");
            return new Leaderboard(pos, size);
        }
    }

    /**
     * Saved data that holds all boards under DATA_NAME. Adding or removing a board marks it dirty,
     * so the game writes it at its next save.
     */
    private static class LeaderboardData extends SavedData {
        private static final String DATA_NAME = "leaderboard_data";
        private final List<Leaderboard> leaderboards;

        public LeaderboardData() {
            this.leaderboards = new ArrayList<>();
        }

        public List<Leaderboard> getLeaderboards() {
            return leaderboards;
        }

        public void addLeaderboard(Leaderboard leaderboard) {
            this.leaderboards.add(leaderboard);
            setDirty();
        }

        public void removeLeaderboard(Leaderboard leaderboard) {
            this.leaderboards.remove(leaderboard);
            setDirty();
        }

        /**
         * Writes the boards as a list of compound tags under "leaderboards", each holding x, y, z
         * and size.
         */
        @Override
        public CompoundTag save(CompoundTag tag, HolderLookup.Provider provider) {
            ListTag tags = new ListTag();
            this.leaderboards.stream().map(Leaderboard::toTag).forEach(tags::add);
            tag.put("leaderboards", tags);
            return tag;
        }

        /**
         * Rebuilds boards in list order, and a tag without a leaderboards list yields no boards.
         * Going through addLeaderboard also marks the freshly loaded data dirty.
         */
        public static LeaderboardData load(CompoundTag tag, HolderLookup.Provider provider) {
            LeaderboardData data = new LeaderboardData();
            if (tag.contains("leaderboards", Tag.TAG_LIST)) {
                ListTag tags = tag.getList("leaderboards", Tag.TAG_COMPOUND);
                for (int i = 0; i < tags.size(); ++i) {
                    data.addLeaderboard(Leaderboard.fromTag(tags.getCompound(i)));
                }
            }
            return data;
        }

        /**
         * Returns the level's stored instance, reading it from disk or creating an empty one the
         * first time it is requested.
         */
        public static LeaderboardData load(ServerLevel world) {
            return world.getDataStorage().computeIfAbsent(new Factory<>(LeaderboardData::new, (tag, provider) -> load(tag, provider), DataFixTypes.LEVEL), DATA_NAME);
        }
    }
}
