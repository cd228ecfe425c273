// Stand-in for Minecraft 1.21.1's ServerPlayerEntity: the one player of the stand-in world.
package net.minecraft;

public class class_3222 extends class_1657 {
    public class_3222(String name, class_3218 world) { super(name, world); }
}
