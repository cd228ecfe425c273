// Stand-in for Minecraft 1.21.1's RenderLayer: a named layer.
package net.minecraft;

/**
 * A layer is only a name here, without Minecraft's draw state.
 */
public record class_1921(String name) {
    private static final class_1921 TRANSLUCENT = new class_1921("translucent");
    private static final class_1921 CUTOUT = new class_1921("cutout");
    private static final class_1921 LIGHTNING = new class_1921("lightning");

    public static class_1921 method_23583() { return TRANSLUCENT; }

    public static class_1921 method_23581() { return CUTOUT; }

    public static class_1921 method_23593() { return LIGHTNING; }

    @Override
    public String toString() { return name; }
}
