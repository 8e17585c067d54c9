// Stand-in for Minecraft 1.21.1, which is not served here.
package net.minecraft.network;

import io.netty.buffer.ByteBuf;
import java.nio.charset.StandardCharsets;
import net.minecraft.core.BlockPos;

public class FriendlyByteBuf {
    private final ByteBuf source;

    public FriendlyByteBuf(ByteBuf source) { this.source = source; }

    public FriendlyByteBuf writeInt(int value) {
        source.writeInt(value);
        return this;
    }

    public int readInt() { return source.readInt(); }

    public FriendlyByteBuf writeByte(int value) {
        source.writeByte(value);
        return this;
    }

    public byte readByte() { return source.readByte(); }

    /**
     * Three ints here; the game packs a position into one long.
     */
    public FriendlyByteBuf writeBlockPos(BlockPos pos) {
        return writeInt(pos.getX()).writeInt(pos.getY()).writeInt(pos.getZ());
    }

    public BlockPos readBlockPos() { return new BlockPos(readInt(), readInt(), readInt()); }

    public FriendlyByteBuf writeUtf(String text, int maxLength) {
        if (text.length() > maxLength) throw new IllegalArgumentException("String too big (was " + text.length() + " characters, max " + maxLength + ")");
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        // The byte count goes first as a plain int; the game writes it as a VarInt.
        source.writeInt(bytes.length);
        source.writeBytes(bytes);
        return this;
    }

    public FriendlyByteBuf writeUtf(String text) { return writeUtf(text, 32767); }

    public String readUtf(int maxLength) {
        byte[] bytes = new byte[source.readInt()];
        source.readBytes(bytes);
        String text = new String(bytes, StandardCharsets.UTF_8);
        if (text.length() > maxLength) throw new IllegalArgumentException("The received string is longer than " + maxLength);
        return text;
    }

    public String readUtf() { return readUtf(32767); }
}
