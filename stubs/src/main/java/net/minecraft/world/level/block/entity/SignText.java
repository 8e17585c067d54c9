// Stand-in for Minecraft 1.21.1, which is not served here.
package net.minecraft.world.level.block.entity;

import net.minecraft.network.chat.Component;

/** The four lines of one side of a sign. */
public class SignText {
    private final Component[] messages;

    public SignText() { this(new Component[] {Component.literal(""), Component.literal(""), Component.literal(""), Component.literal("")}); }

    private SignText(Component[] messages) { this.messages = messages; }

    public Component[] getMessages(boolean filtered) { return messages.clone(); }

    public SignText setMessage(int line, Component message) {
        Component[] changed = messages.clone();
        changed[line] = message;
        return new SignText(changed);
    }
}
