// Stand-in for Minecraft 1.21.1's DataComponentTypes: only what lockandblock calls.
package net.minecraft;

public final class class_9334 {
    private class_9334() {}

    public static final class_9331<class_9279> field_49628 = new class_9331<>("minecraft:custom_data");
    public static final class_9331<class_9282> field_49644 = new class_9331<>("minecraft:dyed_color");
}
