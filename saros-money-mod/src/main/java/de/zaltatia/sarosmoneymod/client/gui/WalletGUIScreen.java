/*
 * Client screen for the wallet menu. It draws one 176 by 132 texture as the background and the
 * title in dark grey at the panel's top left.
 */
package de.zaltatia.sarosmoneymod.client.gui;

import de.zaltatia.sarosmoneymod.world.inventory.WalletGUIMenu;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;

public class WalletGUIScreen extends AbstractContainerScreen<WalletGUIMenu> {
	private static final ResourceLocation texture = ResourceLocation.fromNamespaceAndPath("saros__money_mod", "textures/screens/wallet_gui.png");

	public WalletGUIScreen(WalletGUIMenu container, Inventory inventory, Component text) {
		super(container, inventory, text);
		// These sizes fit the menu's slot layout: the hotbar row starts at y 108 and its 18-pixel
		// slots end before 132.
		this.imageWidth = 176;
		this.imageHeight = 132;
	}

	@Override
	protected void renderBg(GuiGraphics guiGraphics, float partialTicks, int mouseX, int mouseY) {
		// The texture size passed equals the drawn size, with u and v at 0, so the whole texture
		// is drawn at 1:1.
		guiGraphics.blit(texture, this.leftPos, this.topPos, 0, 0, this.imageWidth, this.imageHeight, this.imageWidth, this.imageHeight);
	}

	@Override
	protected void renderLabels(GuiGraphics guiGraphics, int mouseX, int mouseY) {
		guiGraphics.drawString(this.font, this.title.getString(), 8, 6, 0xFF404040, false);
	}
}
