/*
 * On the client, watches sign edit screens and reads the edited sign's front text when one closes.
 * If that text marks a shop sign, it sends the sign's position to the server in a
 * SignUpdatePacket. In every case it then queues a block update for the sign on the client's main
 * thread. The sign is taken out of the screen by reflection through one cached static Field. That
 * field is looked up lazily when a sign screen opens or, failing that, when it closes.
 */
package de.zaltatia.sarosmoneymod.listener;

import de.zaltatia.sarosmoneymod.SarosMoneyModMod;
import de.zaltatia.sarosmoneymod.network.NetworkHandler;
import de.zaltatia.sarosmoneymod.network.SignUpdatePacket;

import java.lang.reflect.Field;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.inventory.AbstractSignEditScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.SignBlockEntity;
import net.minecraft.world.level.block.entity.SignText;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.ScreenEvent;

@EventBusSubscriber(modid = "saros__money_mod", value = Dist.CLIENT)
public class SignShopClientListener {
    /**
     * Stays null until one of the two name lookups succeeds, so the lookup is tried again on each
     * later sign screen until one does.
     */
    private static Field signField;

    /**
     * getDeclaredField reaches non-public fields, and setAccessible lets get read them. The name
     * "sign" is tried first, then "blockEntity". If neither exists, the error is logged and the
     * field stays null.
     */
    private static void initSignField() {
        // Try different possible field names
        try {
            signField = AbstractSignEditScreen.class.getDeclaredField("sign");
            signField.setAccessible(true);
        } catch (NoSuchFieldException e) {
            // Try alternative field name
            try {
                signField = AbstractSignEditScreen.class.getDeclaredField("blockEntity");
                signField.setAccessible(true);
            } catch (NoSuchFieldException e2) {
                SarosMoneyModMod.LOGGER.error("Failed to find sign field with both 'sign' and 'blockEntity' names:", e2);
            }
        } catch (Exception e) {
            SarosMoneyModMod.LOGGER.error("Failed to find sign field:", e);
        }
    }

    @SubscribeEvent
    public static void onScreenInit(ScreenEvent.Init.Pre event) {
        if (event.getScreen() instanceof AbstractSignEditScreen && signField == null) {
            initSignField();
        }
    }

    @SubscribeEvent
    public static void onScreenClose(ScreenEvent.Closing event) {
        if (event.getScreen() instanceof AbstractSignEditScreen screen) {
            try {
                // Covers a close that was not preceded by a successful lookup when the screen
                // opened.
                if (signField == null) {
                    initSignField();
                }
                SignBlockEntity sign = (SignBlockEntity) signField.get(screen);

                if (sign != null) {
                    // Get sign text using the new API
                    SignText signText = sign.getText(true); // Front text
                    Component[] messages = signText.getMessages(true);
                    // This is a contains test on the lowercased first line, which is looser than
                    // the server's tag pattern. For example, "Buy here" counts as a shop here, but
                    // the server's check does not match "buy here".
                    String firstLine = messages[0].getString().trim().toLowerCase();
                    boolean isShop = firstLine.contains("shop") ||
                            firstLine.contains("buy") ||
                            firstLine.contains("sell");

                    if (isShop) {
                        SarosMoneyModMod.LOGGER.debug("Detected shop sign creation, sending to server");
                        NetworkHandler.sendToServer(new SignUpdatePacket(sign.getBlockPos()));
                    }

                    // Schedule sign update on the main thread
                    Minecraft.getInstance().tell(() -> updateSign(sign));
                }
            } catch (Exception e) {
                SarosMoneyModMod.LOGGER.error("Error processing sign edit screen closing:", e);
            }
        }
    }

    /**
     * Marks the sign changed, then calls sendBlockUpdated with the same state as both old and new,
     * so listeners refresh the block without any state change. Failures are logged, not thrown.
     */
    private static void updateSign(SignBlockEntity sign) {
        try {
            // Force update of the sign's data
            sign.setChanged();

            // Get the level and notify blocks if available
            Level level = sign.getLevel();
            if (level != null) {
                level.sendBlockUpdated(
                        sign.getBlockPos(),
                        level.getBlockState(sign.getBlockPos()),
                        level.getBlockState(sign.getBlockPos()),
                        Block.UPDATE_ALL); // Flag for proper update propagation
            }

            SarosMoneyModMod.LOGGER.info("Sign updated at " + sign.getBlockPos());
        } catch (Exception e) {
            SarosMoneyModMod.LOGGER.error("Sign update failed", e);
        }
    }
}
