// Stand-in for Minecraft 1.21.1, which is not served here.
package net.minecraft.core;

public enum Direction {
    DOWN(-1, 0, -1, 0), UP(-1, 0, 1, 0), NORTH(2, 0, 0, -1), SOUTH(0, 0, 0, 1), WEST(1, -1, 0, 0), EAST(3, 1, 0, 0);

    private final int data2d, stepX, stepY, stepZ;

    Direction(int data2d, int stepX, int stepY, int stepZ) {
        this.data2d = data2d;
        this.stepX = stepX;
        this.stepY = stepY;
        this.stepZ = stepZ;
    }

    public int getStepX() { return stepX; }
    public int getStepY() { return stepY; }
    public int getStepZ() { return stepZ; }

    /** 0 south, 1 west, 2 north, 3 east; -1 for up and down. */
    public int get2DDataValue() { return data2d; }

    public static Direction from2DDataValue(int value) {
        // Negative values wrap here, so -1 gives EAST; the game takes the absolute remainder, so
        // -1 gives WEST there.
        return new Direction[] {SOUTH, WEST, NORTH, EAST}[Math.floorMod(value, 4)];
    }

    public Direction getOpposite() {
        return switch (this) {
            case DOWN -> UP;
            case UP -> DOWN;
            case NORTH -> SOUTH;
            case SOUTH -> NORTH;
            case WEST -> EAST;
            case EAST -> WEST;
        };
    }
}
