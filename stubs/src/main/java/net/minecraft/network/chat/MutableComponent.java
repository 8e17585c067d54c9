// Stand-in for Minecraft 1.21.1, which is not served here.
package net.minecraft.network.chat;

import java.util.regex.*;
import net.minecraft.ChatFormatting;
import net.minecraft.locale.Language;

/** A literal text, or a translation key with its arguments (null for a literal). */
public class MutableComponent implements Component {
    private static final Pattern FORMAT = Pattern.compile("%(?:(\\d+)\\$)?([A-Za-z%]|$)");
    private final String text;
    private final Object[] args;
    private Style style = Style.EMPTY;

    MutableComponent(String text, Object[] args) {
        this.text = text;
        this.args = args;
    }

    public MutableComponent withStyle(ChatFormatting format) { return withStyle(style.withColor(format)); }

    public MutableComponent withStyle(Style style) {
        this.style = style;
        return this;
    }

    public String getString() {
        if (args == null) return text;
        String pattern = Language.getInstance().getOrDefault(text);
        // Only %s, %n$s and %% are understood, as in the game; anything else shows the key.
        StringBuilder out = new StringBuilder();
        Matcher m = FORMAT.matcher(pattern);
        int end = 0, next = 0;
        while (m.find()) {
            out.append(pattern, end, m.start());
            end = m.end();
            if (m.group(2).equals("%")) {
                out.append('%');
                continue;
            }
            if (!m.group(2).equals("s")) return text;
            int index = m.group(1) != null ? Integer.parseInt(m.group(1)) - 1 : next++;
            if (index < 0 || index >= args.length) return text;
            out.append(args[index] instanceof Component c ? c.getString() : String.valueOf(args[index]));
        }
        return out.append(pattern.substring(end)).toString();
    }

    @Override
    public String toString() { return getString(); }
}
