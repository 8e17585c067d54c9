// Stand-in for Minecraft 1.21.1, which is not served here.
package net.minecraft.client.gui;

import java.util.*;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;

/** Draws nothing, but keeps the strings drawn, so that a screen's text can be read. */
public class GuiGraphics {
    private final List<String> strings = new ArrayList<>();

    public List<String> getDrawnStrings() { return strings; }

    public void blit(ResourceLocation texture, int x, int y, float u, float v, int width, int height, int textureWidth, int textureHeight) {
    }

    public int drawString(Font font, String text, int x, int y, int color, boolean dropShadow) {
        strings.add(text);
        return x;
    }

    public int drawString(Font font, Component text, int x, int y, int color, boolean dropShadow) { return drawString(font, text.getString(), x, y, color, dropShadow); }
}
