// Stand-in for Minecraft 1.21.1's RegistryKeys: only what lockandblock calls.
package net.minecraft;

public final class class_7924 {
    private class_7924() {}

    public static final class_5321<class_2378<class_8110>> field_42534 = class_5321.method_29180(class_2960.method_60655("minecraft", "damage_type"));
}
