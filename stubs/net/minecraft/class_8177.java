// Stand-in for Minecraft 1.21.1's BlockSetType: only what lockandblock calls.
package net.minecraft;

public record class_8177(String name) {
    public static final class_8177 field_42819 = new class_8177("iron");
}
