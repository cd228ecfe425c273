// Stand-in for Minecraft 1.21.1's PacketCodecs: only what lockandblock calls.
package net.minecraft;

public final class class_9135 {
    private class_9135() {}

    public static final class_9139<Object, Boolean> field_48547 = new class_9139<>("bool");
    public static final class_9139<Object, String> field_48554 = new class_9139<>("string");
}
