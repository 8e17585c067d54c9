// Stand-in for Minecraft 1.21.1, which is not served here.
package net.minecraft.client.gui.components;

import net.minecraft.client.gui.Font;
import net.minecraft.network.chat.Component;

public class EditBox extends AbstractWidget {
    private String value = "";
    private int maxLength = 32;

    public EditBox(Font font, int x, int y, int width, int height, Component message) { super(x, y, width, height, message); }

    public void setMaxLength(int maxLength) { this.maxLength = maxLength; }
    public String getValue() { return value; }

    public void setValue(String text) { value = text.length() > maxLength ? text.substring(0, maxLength) : text; }

    @Override
    public boolean charTyped(char codePoint, int modifiers) {
        // Appends at the end even when unfocused; the game inserts at the cursor.
        setValue(value + codePoint);
        return true;
    }
}
