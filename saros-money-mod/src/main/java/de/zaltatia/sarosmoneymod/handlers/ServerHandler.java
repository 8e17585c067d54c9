package de.zaltatia.sarosmoneymod.handlers;

import de.zaltatia.sarosmoneymod.data.SignAttachmentType;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.block.entity.SignBlockEntity;

public class ServerHandler {

    /**
     * Records the player as the owner of the sign at pos when it has none yet, so the first
     * player to place or edit it keeps it.
     */
    public static void handleSignUpdate(ServerPlayer player, BlockPos pos) {
        if (player.level().getBlockEntity(pos) instanceof SignBlockEntity sign) {
            SignAttachmentType.SignData data = SignAttachmentType.getData(sign);
            if (data.getOwnerUUID() == null) {
                data.setOwnerUUID(player.getUUID());
                SignAttachmentType.setData(sign, data);
            }
        }
    }
}
