// Stand-in for Minecraft 1.21.1, which is not served here.
package net.minecraft.core;

import java.util.*;

public record BlockPos(int getX, int getY, int getZ) {
    public static BlockPos containing(double x, double y, double z) {
        return new BlockPos((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z));
    }

    public BlockPos offset(int x, int y, int z) { return new BlockPos(getX + x, getY + y, getZ + z); }
    public BlockPos relative(Direction d) { return offset(d.getStepX(), d.getStepY(), d.getStepZ()); }
    public BlockPos above() { return relative(Direction.UP); }
    public BlockPos below() { return relative(Direction.DOWN); }

    public double distSqr(BlockPos other) {
        double dx = getX - other.getX, dy = getY - other.getY, dz = getZ - other.getZ;
        return dx * dx + dy * dy + dz * dz;
    }

    public boolean closerThan(BlockPos other, double distance) { return distSqr(other) < distance * distance; }

    /** Every position within the given distance on each axis, nearest (by Manhattan distance) first. */
    public static Iterable<BlockPos> withinManhattan(BlockPos center, int xSize, int ySize, int zSize) {
        // The whole box is built at once as separate positions; the game walks it lazily with one
        // reused mutable position, which callers copy.
        List<BlockPos> positions = new ArrayList<>();
        for (int x = -xSize; x <= xSize; x++)
            for (int y = -ySize; y <= ySize; y++)
                for (int z = -zSize; z <= zSize; z++) positions.add(center.offset(x, y, z));
        positions.sort(Comparator.comparingInt(p -> Math.abs(p.getX - center.getX) + Math.abs(p.getY - center.getY) + Math.abs(p.getZ - center.getZ)));
        return positions;
    }

    @Override
    public String toString() { return "BlockPos{x=" + getX + ", y=" + getY + ", z=" + getZ + "}"; }
}
