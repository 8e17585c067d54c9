// Stand-in for Minecraft 1.21.1, which is not served here.
package net.minecraft.world.level.chunk;

/** A 16 by 16 column; the stand-in keeps its blocks in the level and only tracks whether it is unsaved. */
public class LevelChunk {
    private boolean unsaved;

    public void setUnsaved(boolean unsaved) { this.unsaved = unsaved; }
}
