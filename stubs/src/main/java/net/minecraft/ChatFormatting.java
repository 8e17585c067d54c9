// Stand-in for Minecraft 1.21.1, which is not served here.
package net.minecraft;

public enum ChatFormatting {
    GREEN, RED
}
