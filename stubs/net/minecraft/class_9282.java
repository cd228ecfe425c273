// Stand-in for Minecraft 1.21.1's DyedColorComponent: only what lockandblock and the stand-in world call.
package net.minecraft;

public record class_9282(int rgb, boolean showInTooltip) {
    public static int method_57470(class_1799 stack, int defaultColor) {
        class_9282 dyed = stack.method_57824(class_9334.field_49644);
        return dyed == null ? defaultColor : 0xFF000000 | dyed.rgb;
    }
}
