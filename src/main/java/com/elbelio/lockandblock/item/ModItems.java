/*
 * Registers the mod's two items, the key and the keycard, at class load. Block items are
 * registered in ModBlocks instead.
 */
package com.elbelio.lockandblock.item;

import com.elbelio.lockandblock.LockAndBlock;
import com.elbelio.lockandblock.item.custom.KeyItem;
import com.elbelio.lockandblock.item.custom.KeycardItem;

import net.minecraft.class_1792;
import net.minecraft.class_2378;
import net.minecraft.class_7923;

public class ModItems {
    /**
     * Items start from default settings.
     */
    public static final class_1792 KEY = register("key", new KeyItem(new class_1792.class_1793()));
    public static final class_1792 KEYCARD = register("keycard", new KeycardItem(new class_1792.class_1793()));

    private static class_1792 register(String name, class_1792 item) {
        return class_2378.method_10230(class_7923.field_41178, LockAndBlock.id(name), item);
    }

    /** Loading this class registers the items above. */
    public static void registerModItems() {
    }
}
