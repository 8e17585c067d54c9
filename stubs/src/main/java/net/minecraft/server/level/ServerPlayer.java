// Stand-in for Minecraft 1.21.1, which is not served here.
package net.minecraft.server.level;

import com.mojang.authlib.GameProfile;
import java.util.OptionalInt;
import java.util.function.Consumer;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.client.gui.screens.inventory.*;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.*;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.*;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.*;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.block.entity.SignBlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.*;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.player.PlayerInteractEvent;
import net.neoforged.neoforge.event.level.BlockEvent;

/** A connected player; the host's player actions (right click, use, place, break, commands) start here. */
public class ServerPlayer extends Player {
    private final MinecraftServer server;
    private GameType gameMode = GameType.SURVIVAL;
    private int containerCounter;

    public ServerPlayer(MinecraftServer server, ServerLevel level, GameProfile profile) {
        super(level, profile);
        this.server = server;
    }

    @Override
    public MinecraftServer getServer() { return server; }

    public ServerLevel serverLevel() { return (ServerLevel) level(); }

    public void setGameMode(GameType gameMode) { this.gameMode = gameMode; }

    @Override
    public boolean isCreative() { return gameMode == GameType.CREATIVE; }

    /** What the player is sent is printed as NAME < text. */
    @Override
    public void sendSystemMessage(Component message) { System.out.println(getGameProfile().getName() + " < " + message.getString()); }

    public CommandSourceStack createCommandSourceStack() {
        return new CommandSourceStack(server, this, server.getPlayerList().isOp(getGameProfile()) ? 4 : 0);
    }

    /** The player types a command. */
    public void runCommand(String command) { server.getCommands().performPrefixedCommand(createCommandSourceStack(), command); }

    /** Opens the provider's menu on the server and, for the local player, its registered screen over the same menu. */
    @Override
    public OptionalInt openMenu(MenuProvider provider, Consumer<RegistryFriendlyByteBuf> extraDataWriter) {
        if (containerMenu != null) closeContainer();
        containerCounter = containerCounter % 100 + 1;
        AbstractContainerMenu menu = provider.createMenu(containerCounter, getInventory(), this);
        if (menu == null) return OptionalInt.empty();
        containerMenu = menu;
        if (isLocalPlayer()) Minecraft.getInstance().setScreen(MenuScreens.create(menu, getInventory(), provider.getDisplayName()));
        return OptionalInt.of(containerCounter);
    }

    /** Closes the open menu, and its screen if it is shown. */
    @Override
    public void closeContainer() {
        if (isLocalPlayer() && Minecraft.getInstance().screen instanceof AbstractContainerScreen<?> screen && screen.getMenu() == containerMenu) {
            Minecraft.getInstance().setScreen(null);
        }
        if (containerMenu != null) containerMenu.removed(this);
        containerMenu = null;
    }

    @Override
    public void openTextEdit(SignBlockEntity sign, boolean isFrontText) {
        if (isLocalPlayer()) Minecraft.getInstance().setScreen(new SignEditScreen(sign, isFrontText, false));
    }

    private boolean isLocalPlayer() { return Minecraft.getInstance() != null && Minecraft.getInstance().player == this; }

    /** Right-clicks the block with the main hand: RightClickBlock, then, unless cancelled, the block's own use. */
    public InteractionResult rightClickBlock(BlockPos pos) {
        BlockHitResult hit = new BlockHitResult(new Vec3(pos.getX() + 0.5, pos.getY() + 0.5, pos.getZ() + 0.5), Direction.UP, pos, false);
        if (NeoForge.EVENT_BUS.post(new PlayerInteractEvent.RightClickBlock(this, InteractionHand.MAIN_HAND, pos, hit)).isCanceled()) {
            return InteractionResult.FAIL;
        }
        return level().getBlockState(pos).useWithoutItem(level(), this, hit);
    }

    /** Uses the item held in the hand. */
    public InteractionResultHolder<ItemStack> useItem(InteractionHand hand) { return getItemInHand(hand).getItem().use(level(), this, hand); }

    /** Places the block item of the stack at the position while looking in the given horizontal direction. */
    public InteractionResult placeBlock(ItemStack stack, BlockPos pos, Direction looking) {
        return ((BlockItem) stack.getItem()).place(new BlockPlaceContext(this, stack, pos, looking));
    }

    /** Breaks the block: BreakEvent, then, unless cancelled, the block goes. */
    public boolean breakBlock(BlockPos pos) {
        BlockState state = level().getBlockState(pos);
        if (NeoForge.EVENT_BUS.post(new BlockEvent.BreakEvent(level(), pos, state, this)).isCanceled()) return false;
        return level().removeBlock(pos, false);
    }
}
