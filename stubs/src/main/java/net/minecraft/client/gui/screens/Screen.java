// Stand-in for Minecraft 1.21.1, which is not served here.
package net.minecraft.client.gui.screens;

import java.util.*;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.*;
import net.minecraft.client.gui.components.*;
import net.minecraft.network.chat.Component;
import net.neoforged.neoforge.client.event.ScreenEvent;
import net.neoforged.neoforge.common.NeoForge;

public abstract class Screen {
    protected final Component title;
    protected Minecraft minecraft;
    protected Font font;
    public int width, height;
    private final List<AbstractWidget> children = new ArrayList<>();
    private final List<AbstractWidget> renderables = new ArrayList<>();

    protected Screen(Component title) { this.title = title; }

    public List<AbstractWidget> children() { return children; }

    /** Shown by the client: ScreenEvent.Init.Pre, then the widgets are built anew. */
    public final void init(Minecraft minecraft, int width, int height) {
        this.minecraft = minecraft;
        this.font = minecraft.font;
        this.width = width;
        this.height = height;
        children.clear();
        renderables.clear();
        // Only Init.Pre is posted; NeoForge also posts ScreenEvent.Init.Post after init().
        NeoForge.EVENT_BUS.post(new ScreenEvent.Init.Pre(this));
        init();
    }

    protected void init() {
    }

    protected <T extends AbstractWidget> T addWidget(T widget) {
        children.add(widget);
        return widget;
    }

    protected <T extends AbstractWidget> T addRenderableWidget(T widget) {
        renderables.add(widget);
        return addWidget(widget);
    }

    public void render(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
        // The game's render calls renderBackground before the widgets; this stub does not.
        for (AbstractWidget widget : renderables) widget.render(graphics, mouseX, mouseY, partialTick);
    }

    public void renderBackground(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
    }

    /** Escape (key 256) closes the screen. */
    public boolean keyPressed(int keyCode, int scanCode, int modifiers) {
        if (keyCode == 256) {
            onClose();
            return true;
        }
        return false;
    }

    /** A typed character goes to the focused widget, else to the first text box. */
    public boolean charTyped(char codePoint, int modifiers) {
        // The game sends typed characters only to the focused widget, with no text-box fallback.
        AbstractWidget target = children.stream().filter(AbstractWidget::isFocused).findFirst()
                .orElse(children.stream().filter(w -> w instanceof EditBox).findFirst().orElse(null));
        return target != null && target.charTyped(codePoint, modifiers);
    }

    public void onClose() { minecraft.setScreen(null); }

    public void removed() {
    }
}
