// Stand-in for Minecraft 1.21.1, which is not served here.
package net.minecraft.client.gui.screens.inventory;

import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.world.level.block.entity.*;

/** Edits one side of a sign: typed characters go to the current line, Enter (key 257) moves to the next. */
public abstract class AbstractSignEditScreen extends Screen {
    private final SignBlockEntity sign;
    private final boolean isFrontText;
    private final String[] messages;
    private int line;

    protected AbstractSignEditScreen(SignBlockEntity sign, boolean isFrontText, boolean filtered) {
        super(Component.translatable("sign.edit"));
        this.sign = sign;
        this.isFrontText = isFrontText;
        Component[] current = sign.getText(isFrontText).getMessages(filtered);
        this.messages = new String[current.length];
        for (int i = 0; i < current.length; i++) messages[i] = current[i].getString();
    }

    @Override
    public boolean keyPressed(int keyCode, int scanCode, int modifiers) {
        if (keyCode == 257) {
            line = (line + 1) % messages.length;
            return true;
        }
        return super.keyPressed(keyCode, scanCode, modifiers);
    }

    /** As in the game, the client's copy of the sign shows the text while it is typed. */
    @Override
    public boolean charTyped(char codePoint, int modifiers) {
        messages[line] += codePoint;
        applyText();
        return true;
    }

    /** The lines are sent to the server, which sets them on the sign. */
    @Override
    public void removed() { applyText(); }

    private void applyText() {
        SignText text = sign.getText(isFrontText);
        for (int i = 0; i < messages.length; i++) text = text.setMessage(i, Component.literal(messages[i]));
        sign.setText(text, isFrontText);
    }
}
