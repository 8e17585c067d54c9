// Stand-in for Minecraft 1.21.1, which is not served here.
package net.minecraft.nbt;

import java.io.*;

/** A typed NBT value; the ids are those of the game (3 int, 6 double, 8 string, 9 list, 10 compound, 11 int array). */
public interface Tag {
    byte TAG_DOUBLE = 6;
    byte TAG_LIST = 9;
    byte TAG_COMPOUND = 10;

    byte getId();

    void write(DataOutput out) throws IOException;

    static Tag read(byte id, DataInput in) throws IOException {
        switch (id) {
            case 3: return IntTag.valueOf(in.readInt());
            case 6: return DoubleTag.valueOf(in.readDouble());
            case 8: return StringTag.valueOf(in.readUTF());
            case 9: {
                ListTag list = new ListTag();
                byte elementId = in.readByte();
                for (int i = in.readInt(); i > 0; i--) list.add(read(elementId, in));
                return list;
            }
            case 10: {
                CompoundTag tag = new CompoundTag();
                for (byte child = in.readByte(); child != 0; child = in.readByte()) {
                    String key = in.readUTF();
                    tag.put(key, read(child, in));
                }
                return tag;
            }
            case 11: {
                int[] values = new int[in.readInt()];
                for (int i = 0; i < values.length; i++) values[i] = in.readInt();
                return new IntArrayTag(values);
            }
            // Only the six types above are known; the game also reads bytes, shorts, longs,
            // floats, byte arrays and long arrays.
            default: throw new IOException("Unknown tag type " + id);
        }
    }
}
