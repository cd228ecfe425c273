// Stand-in for Minecraft 1.21.1's Direction: only what lockandblock and the stand-in world call.
package net.minecraft;

public enum class_2350 {
    field_11033(0, -1, 0, -1), field_11036(0, 1, 0, -1), field_11043(0, 0, -1, 2),
    field_11035(0, 0, 1, 0), field_11039(-1, 0, 0, 1), field_11034(1, 0, 0, 3);

    private static final String[] NAMES = {"down", "up", "north", "south", "west", "east"};
    private final int x, y, z, horizontal;

    class_2350(int x, int y, int z, int horizontal) {
        this.x = x;
        this.y = y;
        this.z = z;
        this.horizontal = horizontal;
    }

    public int method_10148() { return x; }
    public int method_10164() { return y; }
    public int method_10165() { return z; }
    public int method_10161() { return horizontal; }

    public class_2350 method_10153() { return values()[ordinal() ^ 1]; }

    public class_2350 method_10170() {
        return switch (this) {
            case field_11043 -> field_11034;
            case field_11034 -> field_11035;
            case field_11035 -> field_11039;
            case field_11039 -> field_11043;
            default -> throw new IllegalStateException("Unable to get Y-rotated facing of " + this);
        };
    }

    @Override
    public String toString() { return NAMES[ordinal()]; }
}
