// Stand-in for Minecraft 1.21.1, which is not served here.
package net.minecraft.nbt;

import java.io.*;
import java.util.*;

public class CompoundTag implements Tag {
    private final Map<String, Tag> tags = new LinkedHashMap<>();

    /**
     * A null tag is stored here; the game throws at once.
     */
    public Tag put(String key, Tag tag) { return tags.put(key, tag); }
    public void putInt(String key, int value) { put(key, IntTag.valueOf(value)); }
    public void putDouble(String key, double value) { put(key, DoubleTag.valueOf(value)); }
    public void putString(String key, String value) { put(key, StringTag.valueOf(value)); }
    public void putIntArray(String key, int[] value) { put(key, new IntArrayTag(value)); }

    /** Stored as an int array of four, as the game does. */
    public void putUUID(String key, UUID id) {
        long most = id.getMostSignificantBits(), least = id.getLeastSignificantBits();
        putIntArray(key, new int[] {(int) (most >> 32), (int) most, (int) (least >> 32), (int) least});
    }

    public boolean hasUUID(String key) {
        return tags.get(key) instanceof IntArrayTag array && array.getAsIntArray().length == 4;
    }

    public UUID getUUID(String key) {
        int[] v = getIntArray(key);
        return new UUID((long) v[0] << 32 | v[1] & 0xFFFFFFFFL, (long) v[2] << 32 | v[3] & 0xFFFFFFFFL);
    }

    public boolean contains(String key) { return tags.containsKey(key); }
    /**
     * Type 99 matches nothing here; the game treats it as any numeric tag.
     */
    public boolean contains(String key, int type) { return tags.containsKey(key) && tags.get(key).getId() == type; }
    public Set<String> getAllKeys() { return tags.keySet(); }
    /**
     * Only an exact IntTag or DoubleTag is read, else 0; the game converts any numeric tag.
     */
    public int getInt(String key) { return tags.get(key) instanceof IntTag tag ? tag.getAsInt() : 0; }
    public double getDouble(String key) { return tags.get(key) instanceof DoubleTag tag ? tag.getAsDouble() : 0; }
    public String getString(String key) { return tags.get(key) instanceof StringTag tag ? tag.getAsString() : ""; }
    public int[] getIntArray(String key) { return tags.get(key) instanceof IntArrayTag tag ? tag.getAsIntArray() : new int[0]; }
    public CompoundTag getCompound(String key) { return tags.get(key) instanceof CompoundTag tag ? tag : new CompoundTag(); }

    public ListTag getList(String key, int elementType) {
        return tags.get(key) instanceof ListTag list && (list.size() == 0 || list.get(0).getId() == elementType) ? list : new ListTag();
    }

    public byte getId() { return 10; }

    public void write(DataOutput out) throws IOException {
        for (Map.Entry<String, Tag> entry : tags.entrySet()) {
            out.writeByte(entry.getValue().getId());
            out.writeUTF(entry.getKey());
            entry.getValue().write(out);
        }
        out.writeByte(0);
    }
}
