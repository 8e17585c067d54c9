// Stand-in for Brigadier, which is not served here.
package com.mojang.brigadier.tree;

public class RootCommandNode<S> extends CommandNode<S> {
    public RootCommandNode() { super("", null, source -> true); }
}
