// Stand-in for Minecraft 1.21.1, which is not served here.
package net.minecraft.nbt;

import java.io.*;

public record IntTag(int getAsInt) implements Tag {
    public static IntTag valueOf(int value) { return new IntTag(value); }
    public byte getId() { return 3; }
    public void write(DataOutput out) throws IOException { out.writeInt(getAsInt); }
}
