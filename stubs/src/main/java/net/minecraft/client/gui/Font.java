// Stand-in for Minecraft 1.21.1, which is not served here.
package net.minecraft.client.gui;

/** The text renderer; the stand-in draws no glyphs. */
public class Font {
}
