/*
 * Client screen for the ATM menu, which draws the panel texture, a text box and two buttons.
 * Payout sends ATMGUIButtonMessage with index 0, and deposit with index 1, together with the
 * menu's block position and the raw text, then clears the box. Each frame the balance is read from
 * the menu. containerTick counts ticks and starts a fading white outline around the balance text
 * whenever the value changes. The widgets are also stored in the menu's static guistate map under
 * fixed keys.
 */
package de.zaltatia.sarosmoneymod.client.gui;

import com.mojang.blaze3d.platform.InputConstants;
import com.mojang.blaze3d.systems.RenderSystem;

import de.zaltatia.sarosmoneymod.network.ATMGUIButtonMessage;
import de.zaltatia.sarosmoneymod.network.NetworkHandler;
import de.zaltatia.sarosmoneymod.world.inventory.ATMGUIMenu;

import java.util.HashMap;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class ATMGUIScreen extends AbstractContainerScreen<ATMGUIMenu> {
    /**
     * Same static map instance as ATMGUIMenu.guistate, so the entries put in init are shared with
     * the menu side and replaced on every init.
     */
    private final static HashMap<String, Object> guistate = ATMGUIMenu.guistate;
    private final Level world;
    private final int x, y, z;
    private final Player entity;
    private EditBox withdraw;
    private Button button_payout;
    private Button button_deposit;

    /**
     * The tick of the last button press, or -1 when none is pending; containerTick resets it to -1
     * once UPDATE_DELAY_TICKS ticks have passed.
     */
    private int lastButtonClickTick;
    private static final int UPDATE_DELAY_TICKS = 5; // Delay in ticks before the last click is cleared
    private int tickCounter;

    // Balance glow animation
    private int glowTimer = 0;
    /**
     * Starts at -1 so the first tick always registers a change, for example a balance of 0 differs
     * by 1, and the screen opens with the glow.
     */
    private double prevBalance = -1;

    public ATMGUIScreen(ATMGUIMenu container, Inventory inventory, Component text) {
        super(container, inventory, text);
        this.world = container.world;
        this.x = container.x;
        this.y = container.y;
        this.z = container.z;
        this.entity = container.entity;
        // The panel size equals the texture size passed to blit, so the texture is drawn 1:1 with
        // no scaling.
        this.imageWidth = 176;
        this.imageHeight = 166;
        this.tickCounter = 0;
        this.lastButtonClickTick = -1; // Initialize to invalid tick
    }

    private static final ResourceLocation texture = ResourceLocation.fromNamespaceAndPath("saros__money_mod", "textures/screens/atmgui.png");

    @Override
    public void render(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
        renderBackground(guiGraphics, mouseX, mouseY, partialTicks);
        super.render(guiGraphics, mouseX, mouseY, partialTicks);
        // The text box was added with addWidget rather than as a renderable, so it has to be drawn
        // here explicitly or it would be invisible.
        this.withdraw.render(guiGraphics, mouseX, mouseY, partialTicks);
        renderTooltip(guiGraphics, mouseX, mouseY);
    }

    @Override
    protected void renderBg(GuiGraphics guiGraphics, float partialTicks, int mouseX, int mouseY) {
        RenderSystem.setShaderColor(1, 1, 1, 1);
        RenderSystem.enableBlend();
        RenderSystem.defaultBlendFunc();
        guiGraphics.blit(texture, this.leftPos, this.topPos, 0, 0, this.imageWidth, this.imageHeight, this.imageWidth, this.imageHeight);
        RenderSystem.disableBlend();
    }

    @Override
    public boolean keyPressed(int key, int scanCode, int modifiers) {
        // Escape closes the container on the server side too.
        if (key == InputConstants.KEY_ESCAPE) {
            this.minecraft.player.closeContainer();
            return true;
        }
        // While the box has focus, every key goes to it and its result is returned even when it
        // does not use the key, so keys such as the inventory key never reach super and cannot
        // close the screen while the player is typing.
        if (withdraw.isFocused())
            return withdraw.keyPressed(key, scanCode, modifiers);
        return super.keyPressed(key, scanCode, modifiers);
    }

    @Override
    protected void renderLabels(GuiGraphics guiGraphics, int mouseX, int mouseY) {
        // Get balance from ATM block using the menu
        double balance = this.menu.getBalance();

        // Two decimals, for example a balance of 12.5 shows as "Balance: 12.50".
        String balanceText = "Balance: " + String.format("%.2f", balance);

        // Draw balance text with glow effect if changed
        int normalColor = 0xFF3C3C3C;
        if (glowTimer > 0) {
            // Glow effect: white outline fading out over 20 ticks
            float progress = glowTimer / 20.0f;
            // Alpha falls linearly with the timer: 20 gives 255, 10 gives 127, and 1 gives 12. The
            // text is then drawn at the 8 one-pixel offsets around the real position to form the
            // outline.
            int alpha = (int)(progress * 255);

            // Draw with glow (white outline)
            int glowColor = alpha << 24 | 0xFFFFFF; // White glow
            for (int i = -1; i <= 1; i++) {
                for (int j = -1; j <= 1; j++) {
                    if (i != 0 || j != 0)
                        guiGraphics.drawString(this.font, balanceText, 3 + i, 16 + j, glowColor, false);
                }
            }
        }

        // Draw normal balance text
        guiGraphics.drawString(this.font, balanceText, 3, 16, normalColor, false);
        // Coordinates are relative to the panel's top-left corner, so the title sits 12 pixels
        // above the balance line.
        guiGraphics.drawString(this.font, Component.translatable("ATM"), 3, 4, normalColor, false);
    }

    @Override
    public void containerTick() {
        super.containerTick();
        tickCounter++;

        // Check if update delay has expired
        if (lastButtonClickTick != -1 && (tickCounter - lastButtonClickTick) >= UPDATE_DELAY_TICKS)
            lastButtonClickTick = -1;

        // Track balance changes for glow animation
        double currentBalance = this.menu.getBalance();
        // A tolerance of 0.001 ignores tiny floating-point differences. A real change resets the
        // timer to 20, and the decrement below runs in the same tick, so the outline shows for 19
        // ticks, at timer values 19 down to 1.
        if (Math.abs(currentBalance - prevBalance) > 0.001) {
            glowTimer = 20; // Start glow animation
            prevBalance = currentBalance;
        }
        if (glowTimer > 0)
            glowTimer--;
    }

    @Override
    public void onClose() {
        super.onClose();
    }

    @Override
    public void init() {
        super.init();

        // A new box is created on every init (screen open or resize), so previously typed text is
        // not kept.
        this.withdraw = new EditBox(this.font, this.leftPos + 6, this.topPos + 39, 54, 20, Component.translatable("gui.saros__money_mod.atmgui.withdraw"));
        // The text is sent unparsed, so the length limit only caps what can be typed; how the
        // string is turned into an amount is left to whoever handles the message.
        this.withdraw.setMaxLength(32767);
        guistate.put("text:withdraw", this.withdraw);
        this.addWidget(this.withdraw);

        // Reads the box before clearing it; swapping the two steps would send an empty string.
        this.button_payout = Button.builder(Component.translatable("gui.saros__money_mod.atmgui.button_payout"), e -> {
            String input = this.withdraw.getValue();

            // Send button click message to server
            NetworkHandler.sendToServer(new ATMGUIButtonMessage(0, new BlockPos(x, y, z), input));

            this.withdraw.setValue("");
            this.lastButtonClickTick = tickCounter;
        }).pos(this.leftPos + 112, this.topPos + 39).size(56, 20).build();
        guistate.put("button:button_payout", this.button_payout);
        this.addRenderableWidget(this.button_payout);
        this.withdraw.setValue("");
        // Same flow as payout but with index 1, placed 23 pixels lower (62 minus 39) in the same
        // column.
        this.button_deposit = Button.builder(Component.translatable("gui.saros__money_mod.atmgui.button_deposit"), e -> {
            String input = this.withdraw.getValue();

            // Send button click message to server
            NetworkHandler.sendToServer(new ATMGUIButtonMessage(1, new BlockPos(x, y, z), input));

            this.withdraw.setValue("");
            this.lastButtonClickTick = tickCounter;
        }).pos(this.leftPos + 112, this.topPos + 62).size(56, 20).build();
        guistate.put("button:button_deposit", this.button_deposit);
        this.addRenderableWidget(this.button_deposit);
    }
}
