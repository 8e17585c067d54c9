// Stand-in for Minecraft 1.21.1, which is not served here.
package net.minecraft.core;

public interface HolderLookup {
    /** What loading and saving is handed; the stand-in's registries are all static, so it carries nothing. */
    interface Provider {
    }
}
