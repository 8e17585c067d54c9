// Stand-in for Brigadier, which is not served here.
package com.mojang.brigadier;

import com.mojang.brigadier.exceptions.CommandSyntaxException;
import java.util.function.Function;

public class StringReader {
    private final String string;
    private int cursor;

    public StringReader(String string) { this.string = string; }
    public StringReader(StringReader other) { this.string = other.string; this.cursor = other.cursor; }

    public String getString() { return string; }
    public int getCursor() { return cursor; }
    public void setCursor(int cursor) { this.cursor = cursor; }
    public String getRemaining() { return string.substring(cursor); }
    public boolean canRead(int length) { return cursor + length <= string.length(); }
    public boolean canRead() { return canRead(1); }
    public char peek() { return string.charAt(cursor); }
    public void skip() { cursor++; }

    public String readUnquotedString() {
        int start = cursor;
        while (canRead() && (Character.isLetterOrDigit(peek()) && peek() < 128 || "_-.+".indexOf(peek()) >= 0)) skip();
        return string.substring(start, cursor);
    }

    public String readQuotedString() throws CommandSyntaxException {
        // At end of input this throws; Brigadier returns an empty string.
        if (!canRead() || peek() != '"' && peek() != '\'') throw new CommandSyntaxException("Expected quote to start a string", string, cursor);
        char quote = string.charAt(cursor++);
        StringBuilder out = new StringBuilder();
        while (canRead()) {
            char c = string.charAt(cursor++);
            if (c == quote) return out.toString();
            // A backslash before any other character is kept as text, where Brigadier throws an
            // invalid-escape error.
            if (c == '\\' && canRead() && (peek() == quote || peek() == '\\')) c = string.charAt(cursor++);
            out.append(c);
        }
        throw new CommandSyntaxException("Unclosed quoted string", string, cursor);
    }

    public String readString() throws CommandSyntaxException {
        return canRead() && (peek() == '"' || peek() == '\'') ? readQuotedString() : readUnquotedString();
    }

    private <T> T readNumber(String kind, String pattern, Function<String, T> parser) throws CommandSyntaxException {
        int start = cursor;
        while (canRead() && peek() != ' ') skip();
        String number = string.substring(start, cursor);
        try {
            if (!number.matches(pattern)) throw new NumberFormatException(number);
            return parser.apply(number);
        } catch (NumberFormatException invalid) {
            cursor = start;
            throw new CommandSyntaxException("Invalid " + kind + " '" + number + "'", string, start);
        }
    }

    public int readInt() throws CommandSyntaxException {
        return readNumber("integer", "-?[0-9]+", Integer::valueOf);
    }

    public double readDouble() throws CommandSyntaxException {
        return readNumber("double", "-?([0-9]+\\.?[0-9]*|\\.[0-9]+)", Double::valueOf);
    }
}
