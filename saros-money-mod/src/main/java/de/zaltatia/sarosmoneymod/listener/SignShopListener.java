/*
 * Runs the server side of sign shops. Placing a sign makes the placer its owner and links the
 * block behind it by storing that block's coordinates under "ContainerPos" in the sign's
 * persistent data. The link lives only on the sign, so findLinkedSign finds it again by scanning
 * nearby signs. Breaking or right-clicking a linked container, or breaking an owned sign, is
 * canceled for anyone but the owner unless they are in creative mode. Right-clicking a sign whose
 * first line is a buy, sell or shop tag parses an item and a price and passes them to
 * ShopSignHandler. The handlers are instance methods, so they fire only for a registered instance.
 */
package de.zaltatia.sarosmoneymod.listener;

import de.zaltatia.sarosmoneymod.SarosMoneyModMod;
import de.zaltatia.sarosmoneymod.data.SignAttachmentType;
import de.zaltatia.sarosmoneymod.handlers.ServerHandler;
import de.zaltatia.sarosmoneymod.handlers.ShopSignHandler;

import java.util.UUID;

import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.Style;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.TickTask;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.SignBlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.neoforged.bus.api.EventPriority;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.neoforge.event.entity.player.PlayerInteractEvent;
import net.neoforged.neoforge.event.level.BlockEvent;

public class SignShopListener {

    /**
     * Handles each placement by a player. When the placed block is a sign, it is claimed for the
     * placer, linked to the block behind it and synced.
     */
    @SubscribeEvent
    public void onSignPlaced(BlockEvent.EntityPlaceEvent event) {
        if (event.getEntity() instanceof Player player) {
            Level level = (Level) event.getLevel();
            BlockPos signPos = event.getPos();

            if (level.getBlockEntity(signPos) instanceof SignBlockEntity sign) {
                // Get or create sign data
                SignAttachmentType.SignData data = SignAttachmentType.getData(sign);
                data.setOwnerUUID(player.getUUID());

                // Get sign facing direction
                BlockState signState = level.getBlockState(signPos);
                // Wall signs carry HORIZONTAL_FACING, and standing signs carry ROTATION_16 (0–15),
                // which is divided by 4 into a 2D direction: rotation 9 gives 2, which is NORTH.
                // Signs with neither property keep NORTH. The container is the neighbour opposite
                // the facing, for example one block south of a sign that faces north.
                Direction facing = Direction.NORTH; // Default

                if (signState.hasProperty(BlockStateProperties.HORIZONTAL_FACING)) {
                    facing = signState.getValue(BlockStateProperties.HORIZONTAL_FACING);
                } else if (signState.hasProperty(BlockStateProperties.ROTATION_16)) {
                    int rotation = signState.getValue(BlockStateProperties.ROTATION_16);
                    facing = Direction.from2DDataValue(rotation / 4);
                }

                // Calculate container position
                BlockPos containerPos = signPos.relative(facing.getOpposite());

                // Link the container, unless it is already linked to another player's sign
                SignBlockEntity linkedSign = findLinkedSign(level, containerPos);
                // A container already linked to a sign of this same player is linked again, which
                // leaves two signs pointing at it; findLinkedSign then returns whichever one it
                // meets first. When the link is refused, the sign keeps its owner but gets no
                // ContainerPos.
                if (linkedSign == null || player.getUUID().equals(SignAttachmentType.getData(linkedSign).getOwnerUUID())) {
                    // Stored as [x, y, z]; findLinkedSign reads the array back in that order.
                    sign.getPersistentData().putIntArray("ContainerPos", new int[] {
                            containerPos.getX(),
                            containerPos.getY(),
                            containerPos.getZ()
                    });
                }

                // Mark sign as changed to ensure data is saved
                sign.setChanged();

                // Schedule a delayed sign update to ensure proper synchronization
                if (!level.isClientSide() && player instanceof ServerPlayer serverPlayer) {
                    ServerLevel serverLevel = (ServerLevel) level;
                    // The sync runs now, and the same update is queued three more times as
                    // TickTasks tagged with the current tick count plus 1, 5 and 10.
                    ServerHandler.handleSignUpdate(serverPlayer, signPos);

                    // Add delayed updates to catch any delayed changes
                    serverLevel.getServer().tell(new TickTask(serverLevel.getServer().getTickCount() + 1, () -> {
                        ServerHandler.handleSignUpdate(serverPlayer, signPos);
                    }));
                    serverLevel.getServer().tell(new TickTask(serverLevel.getServer().getTickCount() + 5, () -> {
                        ServerHandler.handleSignUpdate(serverPlayer, signPos);
                    }));
                    serverLevel.getServer().tell(new TickTask(serverLevel.getServer().getTickCount() + 10, () -> {
                        ServerHandler.handleSignUpdate(serverPlayer, signPos);
                    }));
                }
            }
        }
    }

    /**
     * Runs at highest priority, so the cancel is set before normal-priority listeners see the
     * event. A container is protected by the owner of the sign linked to it, and a sign by its own
     * owner. Blocks with no owner on record are not protected, and creative players pass both
     * checks.
     */
    @SubscribeEvent(priority = EventPriority.HIGHEST)
    public void onBlockBreak(BlockEvent.BreakEvent event) {
        Player player = event.getPlayer();
        Level level = player.level();
        BlockPos pos = event.getPos();

        // Check if breaking a container that has an associated shop sign
        if (level.getBlockEntity(pos) instanceof Container) {
            SignBlockEntity sign = findLinkedSign(level, pos);
            if (sign != null) {
                SignAttachmentType.SignData data = SignAttachmentType.getData(sign);
                if (data.getOwnerUUID() != null) {
                    UUID ownerUUID = data.getOwnerUUID();
                    if (!player.getUUID().equals(ownerUUID) && !player.isCreative()) {
                        event.setCanceled(true);
                        // The true flag shows the warning above the hotbar instead of in chat.
                        player.displayClientMessage(
                                Component.translatable("shop.protection.container_owner_only")
                                        .withStyle(Style.EMPTY.withColor(ChatFormatting.RED).withBold(true)),
                                true);
                    }
                }
            }
        }

        // Check if breaking a sign
        if (level.getBlockEntity(pos) instanceof SignBlockEntity sign) {
            SignAttachmentType.SignData data = SignAttachmentType.getData(sign);
            if (data.getOwnerUUID() != null) {
                UUID ownerUUID = data.getOwnerUUID();
                if (!player.getUUID().equals(ownerUUID) && !player.isCreative()) {
                    event.setCanceled(true);
                    player.displayClientMessage(
                            Component.translatable("shop.protection.sign_owner_only")
                                    .withStyle(Style.EMPTY.withColor(ChatFormatting.RED).withBold(true)),
                            true);
                }
            }
        }
    }

    /**
     * Runs on the server only. A linked container opens only for its owner or a creative player,
     * and anyone else's click is canceled.
     */
    @SubscribeEvent(priority = EventPriority.HIGHEST)
    public void onContainerInteract(PlayerInteractEvent.RightClickBlock event) {
        Player player = event.getEntity();
        Level level = event.getLevel();
        BlockPos pos = event.getPos();

        if (level.isClientSide())
            return;

        if (level.getBlockEntity(pos) instanceof Container) {
            SignBlockEntity sign = findLinkedSign(level, pos);
            if (sign != null) {
                SignAttachmentType.SignData data = SignAttachmentType.getData(sign);
                if (data.getOwnerUUID() != null) {
                    UUID ownerUUID = data.getOwnerUUID();
                    if (!player.getUUID().equals(ownerUUID) && !player.isCreative()) {
                        // Players other than the owner trade through the sign, not the container
                        event.setCanceled(true);
                        player.displayClientMessage(
                                Component.translatable("shop.protection.container_owner_only")
                                        .withStyle(Style.EMPTY.withColor(ChatFormatting.RED).withBold(true)),
                                true);
                    }
                }
            }
        }
    }

    /**
     * Runs only on the server and only for sign blocks. Once the first line is a shop tag, the
     * event is canceled, so the click's default handling is skipped even when the parsing below
     * fails.
     */
    @SubscribeEvent(priority = EventPriority.HIGHEST)
    public void onPlayerInteract(PlayerInteractEvent.RightClickBlock event) {
        if (event.getLevel().isClientSide())
            return;

        BlockPos pos = event.getPos();
        Level level = event.getLevel();
        Player player = event.getEntity();

        if (level.getBlockEntity(pos) instanceof SignBlockEntity sign) {
            // Get the front text of the sign
            Component[] lines = sign.getText(true).getMessages(true); // true for front text

            // Process text lines
            String[] signContent = new String[4];
            for (int i = 0; i < 4; i++) {
                signContent[i] = stripFormatting(lines[i]).trim(); // strips color/style codes
            }

            // The whole lowercased line must be a tag with optional brackets. "[buy]", "sell" and
            // even "shop]" match, but "buy here" does not.
            String firstLine = signContent[0].toLowerCase();

            // Check for shop tags
            if (!firstLine.matches("\\[?(buy|sell|shop)\\]?")) {
                return; // Not a shop sign
            }

            event.setCanceled(true);
            SignAttachmentType.SignData data = SignAttachmentType.getData(sign);
            UUID ownerUUID = data.getOwnerUUID();

            try {
                String type = "";
                String itemId = "";
                String priceStr = "";

                if (firstLine.equals("[shop]")) {
                    // Format: [shop] buy/sell item price
                    type = signContent[1].toLowerCase();
                    itemId = signContent[2];
                    priceStr = signContent[3];
                } else {
                    // Format: [buy]/[sell] item price
                    type = firstLine.replaceAll("[\\[\\]]", "").toLowerCase();
                    if (signContent[1].isEmpty()) {
                        // Vertical format
                        itemId = signContent[2];
                        priceStr = signContent[3];
                    } else {
                        // Horizontal format
                        itemId = signContent[1];
                        priceStr = signContent[2];
                    }
                }

                if (!firstLine.equals("[shop]") && (itemId.isEmpty() || priceStr.isEmpty())) {
                    if (!signContent[1].isEmpty() && !signContent[2].isEmpty()) {
                        itemId = signContent[1];
                        priceStr = signContent[2];
                    }
                }

                // This exception is caught below and shown to the player. After this check, the
                // price keeps only digits, dots and commas, with commas turned into dots: "$12,50"
                // becomes 12.5. A price with no digits leaves an empty string, which parseDouble
                // rejects.
                if (itemId.isEmpty() || priceStr.isEmpty()) {
                    throw new IllegalArgumentException(
                            "Shop sign needs an item and a price - line 3 is the item, line 4 is the price (or put them on the two lines right below the tag).");
                }

                // Parse price
                double price = Double.parseDouble(priceStr.replaceAll("[^\\d.,]", "").replace(",", "."));

                // Resolve item from the registry
                ResourceLocation itemKey = ResourceLocation.tryParse(itemId.toLowerCase());
                // The id is lowercased first. tryParse yields null for characters an id cannot
                // hold, and an id with no namespace, such as "diamond", falls into the minecraft
                // namespace.
                if (itemKey != null) {
                    Item item = BuiltInRegistries.ITEM.get(itemKey);
                    // The item registry answers air for an unknown id.
                    if (item != null && item != Items.AIR) {
                        ShopSignHandler.handleSignInteraction(
                                ownerUUID,
                                player,
                                item.getDescription().getString(),
                                price,
                                type,
                                pos);
                    } else {
                        throw new IllegalArgumentException("Invalid item: " + itemId);
                    }
                } else {
                    throw new IllegalArgumentException("Invalid item: " + itemId);
                }

            } catch (Exception e) {
                // Only the message is logged, without the stack trace, and the same message goes
                // to the player in red.
                SarosMoneyModMod.LOGGER.error("[Shop Error] Interaction failed: {}", e.getMessage());
                player.sendSystemMessage(Component.literal("Shop Error: " + e.getMessage())
                        .withStyle(ChatFormatting.RED));
            }
        }
    }

    /**
     * A second placement listener. It defers ServerHandler.handleSignUpdate to the server's task
     * queue and checks there again that the block is still a sign. Together with onSignPlaced, one
     * sign placement can run that update several times.
     */
    @SubscribeEvent
    public void onSignChanged(BlockEvent.EntityPlaceEvent event) {
        if (event.getEntity() instanceof Player player && event.getLevel() instanceof Level level) {
            BlockPos pos = event.getPos();
            level.getServer().execute(() -> {
                BlockEntity blockEntity = level.getBlockEntity(pos);
                if (blockEntity instanceof SignBlockEntity sign && player instanceof ServerPlayer serverPlayer) {
                    ServerHandler.handleSignUpdate(serverPlayer, pos);
                }
            });
        }
    }

    /**
     * Walks positions within 5 blocks of the container on each axis, nearest first by Manhattan
     * distance. It returns the first sign whose stored ContainerPos equals the container, skipping
     * signs without the key, and returns null when there is no link. It runs on every container
     * break and right-click.
     */
    private SignBlockEntity findLinkedSign(Level level, BlockPos containerPos) {
        for (BlockPos pos : BlockPos.withinManhattan(containerPos, 5, 5, 5)) {
            if (level.getBlockEntity(pos) instanceof SignBlockEntity sign) {
                CompoundTag nbt = sign.getPersistentData();

                if (!nbt.contains("ContainerPos"))
                    continue;

                int[] coords = nbt.getIntArray("ContainerPos");
                BlockPos linkedPos = new BlockPos(coords[0], coords[1], coords[2]);

                if (linkedPos.equals(containerPos))
                    return sign;
            }
        }
        return null;
    }

    /**
     * getString flattens the component to plain text, and then legacy § codes left inside it are
     * removed, so "§a[Buy]" becomes "[Buy]".
     */
    private String stripFormatting(Component component) {
        return component.getString()
                .replaceAll("§[0-9a-fk-or]", ""); // Strip color/style codes
    }
}
