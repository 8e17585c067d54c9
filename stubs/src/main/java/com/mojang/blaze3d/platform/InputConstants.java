// Stand-in for Minecraft 1.21.1, which is not served here.
package com.mojang.blaze3d.platform;

public class InputConstants {
    public static final int KEY_ESCAPE = 256;
}
