// Stand-in for Minecraft 1.21.1's Blocks: the few vanilla blocks the stand-in world offers.
package net.minecraft;

public final class class_2246 {
    private class_2246() {}

    /**
     * These are built with default settings, without Minecraft's strength, sounds and map colors.
     */
    public static final class_2248 field_10124 = register("air", new class_2189(class_4970.class_2251.method_9637()));
    public static final class_2248 field_10340 = register("stone", new class_2248(class_4970.class_2251.method_9637()));
    public static final class_2248 field_10033 = register("glass", new class_2248(class_4970.class_2251.method_9637().method_22488()));
    public static final class_2248 field_10002 = register("redstone_block", new class_2436(class_4970.class_2251.method_9637()));

    private static class_2248 register(String id, class_2248 block) {
        return class_2378.method_10230(class_7923.field_41175, class_2960.method_60655("minecraft", id), block);
    }
}
