// Stand-in for Minecraft 1.21.1's BlockPos: only what lockandblock and the stand-in world call.
package net.minecraft;

public record class_2338(int method_10263, int method_10264, int method_10260) {
    public static final class_9139<Object, class_2338> field_48404 = new class_9139<>();

    public class_2338 method_10079(class_2350 direction, int distance) {
        return new class_2338(method_10263 + direction.method_10148() * distance,
                method_10264 + direction.method_10164() * distance, method_10260 + direction.method_10165() * distance);
    }

    public class_2338 method_10093(class_2350 direction) { return method_10079(direction, 1); }

    public class_2338 method_10074() { return method_10079(class_2350.field_11033, 1); }
}
