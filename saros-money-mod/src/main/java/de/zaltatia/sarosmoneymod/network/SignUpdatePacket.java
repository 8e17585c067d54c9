/*
 * Tells the server which sign block position a player wants processed, and the payload holds only
 * that position. On process, the server loads the chunk. If a sign block entity is there, it calls
 * ServerHandler.handleSignUpdate at once, marks the sign and chunk changed, and notifies all six
 * neighbours. It then queues two more handleSignUpdate calls, one and three server ticks later,
 * and the later one first resends the block to clients.
 */
package de.zaltatia.sarosmoneymod.network;

import de.zaltatia.sarosmoneymod.handlers.ServerHandler;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.TickTask;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.SignBlockEntity;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class SignUpdatePacket implements CustomPacketPayload {
    public static final CustomPacketPayload.Type<SignUpdatePacket> TYPE = new CustomPacketPayload.Type<>(
            ResourceLocation.fromNamespaceAndPath("saros__money_mod", "sign_update"));
    /**
     * ofMember pairs encode for writing with the buffer constructor for reading, and both handle
     * just the position.
     */
    public static final StreamCodec<FriendlyByteBuf, SignUpdatePacket> STREAM_CODEC = StreamCodec.ofMember(SignUpdatePacket::encode, SignUpdatePacket::new);
    private static final Logger LOGGER = LogManager.getLogger();
    private final BlockPos pos;

    public SignUpdatePacket(BlockPos pos) {
        this.pos = pos;
    }

    public SignUpdatePacket(FriendlyByteBuf buf) {
        this.pos = buf.readBlockPos();
    }

    public void encode(FriendlyByteBuf buf) {
        buf.writeBlockPos(this.pos);
    }

    @Override
    public CustomPacketPayload.Type<SignUpdatePacket> type() {
        return TYPE;
    }

    public void process(ServerPlayer player) {
        if (player == null)
            return;

        Level level = player.level();
        if (level instanceof ServerLevel serverLevel) {
            // Shifting by 4 turns block coordinates into chunk coordinates, e.g. x=35 gives chunk
            // 2 and x=-1 gives chunk -1, and getChunk loads that chunk so the lookup below can
            // find the sign.
            serverLevel.getChunk(pos.getX() >> 4, pos.getZ() >> 4);
        }

        BlockEntity blockEntity = level.getBlockEntity(pos);
        if (blockEntity instanceof SignBlockEntity sign) {
            // Call the handler method
            ServerHandler.handleSignUpdate(player, pos);

            // Force chunk sync
            sign.setChanged();
            level.getChunkAt(pos).setUnsaved(true);

            // Force neighbors update
            for (Direction dir : Direction.values()) {
                // Each of the six adjacent positions is notified, with the block currently at the
                // sign's position as the source.
                level.updateNeighborsAt(pos.relative(dir), level.getBlockState(pos).getBlock());
            }

            // Force additional ticks of sign logic
            if (level.getServer() != null) {
                // Schedule additional checks at different ticks to ensure the sign updates
                // properly
                level.getServer().tell(new TickTask(level.getServer().getTickCount() + 1, () -> {
                    // Another check one tick later
                    ServerHandler.handleSignUpdate(player, pos);
                }));

                // Passing the same state as old and new with UPDATE_ALL resends the block to
                // clients before the last handler call.
                level.getServer().tell(new TickTask(level.getServer().getTickCount() + 3, () -> {
                    // Final check after a few more ticks
                    level.sendBlockUpdated(pos, level.getBlockState(pos), level.getBlockState(pos), Block.UPDATE_ALL);
                    ServerHandler.handleSignUpdate(player, pos);
                }));
            }
        }
    }
}
