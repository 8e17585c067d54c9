// Stand-in for Brigadier, which is not served here.
package com.mojang.brigadier.suggestion;

public class Suggestion {
    private final String text;

    public Suggestion(String text) { this.text = text; }

    public String getText() { return text; }
}
