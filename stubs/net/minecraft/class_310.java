// Stand-in for Minecraft 1.21.1's MinecraftClient: keeps the open screen and prints it.
package net.minecraft;

public class class_310 {
    private static final class_310 INSTANCE = new class_310();

    public class_437 field_1755;

    public static class_310 method_1551() { return INSTANCE; }

    public void method_1507(class_437 screen) {
        field_1755 = screen;
        if (screen == null) {
            System.out.println("[screen] closed");
            return;
        }
        screen.field_22787 = this;
        // The size is fixed here, where Minecraft uses the scaled window size.
        screen.field_22789 = 320;
        screen.field_22790 = 240;
        screen.method_25396().clear();
        screen.method_25426();
        System.out.println("[screen] " + screen);
    }
}
