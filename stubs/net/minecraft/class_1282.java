// Stand-in for Minecraft 1.21.1's DamageSource: only what lockandblock and the stand-in world call.
package net.minecraft;

public class class_1282 {
    private final class_6880<class_8110> type;

    public class_1282(class_6880<class_8110> type) { this.type = type; }

    public class_6880<class_8110> method_48793() { return type; }
}
