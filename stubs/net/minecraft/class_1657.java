// Stand-in for Minecraft 1.21.1's PlayerEntity: only what lockandblock calls.
package net.minecraft;

public abstract class class_1657 extends class_1309 {
    protected class_1657(String name, class_1937 world) { super(name, world); }

    public void method_7353(class_2561 message, boolean overlay) { System.out.println("[message] " + message.getString()); }
}
