// Stand-in for Minecraft 1.21.1's BlockRotation: only what lockandblock calls.
package net.minecraft;

public enum class_2470 {
    field_11467, field_11463, field_11464, field_11465;

    public class_2350 method_10503(class_2350 direction) {
        if (direction.method_10161() < 0) return direction;
        for (int i = 0; i < ordinal(); i++) direction = direction.method_10170();
        return direction;
    }
}
