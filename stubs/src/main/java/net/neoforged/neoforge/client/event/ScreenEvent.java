// Stand-in for NeoForge 21.1, which is not served here.
package net.neoforged.neoforge.client.event;

import net.minecraft.client.gui.screens.Screen;
import net.neoforged.bus.api.Event;

public abstract class ScreenEvent extends Event {
    private final Screen screen;

    protected ScreenEvent(Screen screen) { this.screen = screen; }

    public Screen getScreen() { return screen; }

    public abstract static class Init extends ScreenEvent {
        protected Init(Screen screen) { super(screen); }

        /** Before the screen's init. */
        public static class Pre extends Init {
            public Pre(Screen screen) { super(screen); }
        }
    }

    /** A screen is closed or replaced. */
    public static class Closing extends ScreenEvent {
        public Closing(Screen screen) { super(screen); }
    }
}
