package com.elbelio.lockandblock.item.custom;

import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_9279;
import net.minecraft.class_9334;

/**
 * A key. Its code is the string under "uuid" in the stack's custom data, so it travels with the
 * stack.
 */
public class KeyItem extends class_1792 {
    private static final String UUID_KEY = "uuid";

    public KeyItem(class_1792.class_1793 settings) {
        super(settings);
    }

    public static boolean hasUuid(class_1799 stack) {
        return stack.method_57825(class_9334.field_49628, class_9279.field_49302).method_57450(UUID_KEY);
    }

    public static String getUuid(class_1799 stack) {
        return stack.method_57825(class_9334.field_49628, class_9279.field_49302).method_57461().method_10558(UUID_KEY);
    }

    public static void setUuid(String uuid, class_1799 stack) {
        class_9279.method_57452(class_9334.field_49628, stack, nbt -> nbt.method_10582(UUID_KEY, uuid));
    }
}
