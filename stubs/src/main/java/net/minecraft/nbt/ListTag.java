// Stand-in for Minecraft 1.21.1, which is not served here.
package net.minecraft.nbt;

import java.io.*;
import java.util.*;

public class ListTag implements Tag {
    private final List<Tag> list = new ArrayList<>();

    /**
     * Any tag type is accepted; the game throws when it differs from the list's.
     */
    public boolean add(Tag tag) { return list.add(tag); }
    public int size() { return list.size(); }
    public Tag get(int index) { return list.get(index); }

    public CompoundTag getCompound(int index) {
        return index < list.size() && list.get(index) instanceof CompoundTag tag ? tag : new CompoundTag();
    }

    public byte getId() { return 9; }

    public void write(DataOutput out) throws IOException {
        out.writeByte(list.isEmpty() ? 0 : list.get(0).getId());
        out.writeInt(list.size());
        for (Tag tag : list) tag.write(out);
    }
}
