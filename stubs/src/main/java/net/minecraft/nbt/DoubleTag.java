// Stand-in for Minecraft 1.21.1, which is not served here.
package net.minecraft.nbt;

import java.io.*;

public record DoubleTag(double getAsDouble) implements Tag {
    public static DoubleTag valueOf(double value) { return new DoubleTag(value); }
    public byte getId() { return 6; }
    public void write(DataOutput out) throws IOException { out.writeDouble(getAsDouble); }
}
