// Stand-in for Minecraft 1.21.1, which is not served here.
package net.minecraft.client;

import java.util.List;
import net.minecraft.client.gui.*;
import net.minecraft.client.gui.components.*;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.world.entity.player.Player;
import net.neoforged.neoforge.client.event.ScreenEvent;
import net.neoforged.neoforge.common.NeoForge;

/** The client of a single-player game, in the server's process: the local player and the screen shown. */
public class Minecraft {
    private static Minecraft instance;
    public final Font font = new Font();
    public Player player;
    public Screen screen;

    private Minecraft() {
    }

    /** Null on a dedicated server. */
    public static Minecraft getInstance() { return instance; }

    public static Minecraft create() {
        instance = new Minecraft();
        return instance;
    }

    /** Closing the old screen posts ScreenEvent.Closing; the new one is initialised. */
    public void setScreen(Screen newScreen) {
        Screen old = screen;
        screen = null;
        if (old != null) {
            NeoForge.EVENT_BUS.post(new ScreenEvent.Closing(old));
            old.removed();
        }
        screen = newScreen;
        if (newScreen != null) newScreen.init(this, 427, 240);
    }

    /** Runs work on the client thread, which is this thread. */
    public void tell(Runnable task) { task.run(); }

    /** The user presses the shown screen's button with this label. */
    public void pressButton(String label) {
        for (AbstractWidget widget : screen.children()) {
            if (widget instanceof Button button && button.getMessage().getString().equals(label)) {
                button.onPress();
                return;
            }
        }
        throw new IllegalArgumentException("No button '" + label + "' on " + screen);
    }

    /** The user types the text into the shown screen; a newline is the Enter key. */
    public void type(String text) {
        for (char c : text.toCharArray()) {
            if (c == '\n') screen.keyPressed(257, 0, 0);
            else screen.charTyped(c, 0);
        }
    }

    /** The strings that the shown screen draws. */
    public List<String> render() {
        GuiGraphics graphics = new GuiGraphics();
        screen.render(graphics, 0, 0, 0);
        return graphics.getDrawnStrings();
    }
}
