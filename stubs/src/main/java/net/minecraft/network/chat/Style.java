// Stand-in for Minecraft 1.21.1, which is not served here.
package net.minecraft.network.chat;

import net.minecraft.ChatFormatting;

public record Style(ChatFormatting color, boolean bold) {
    public static final Style EMPTY = new Style(null, false);

    public Style withColor(ChatFormatting color) { return new Style(color, bold); }
    public Style withBold(Boolean bold) { return new Style(color, bold); }
}
