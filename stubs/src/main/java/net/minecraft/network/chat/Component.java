// Stand-in for Minecraft 1.21.1, which is not served here.
package net.minecraft.network.chat;

public interface Component {
    /** The plain text, translations formatted from the language files. */
    String getString();

    static MutableComponent literal(String text) { return new MutableComponent(text, null); }

    static MutableComponent translatable(String key, Object... args) { return new MutableComponent(key, args); }
}
