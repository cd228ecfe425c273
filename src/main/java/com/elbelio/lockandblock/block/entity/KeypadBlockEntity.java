/*
 * Block entity that keeps a keypad's code across saves. KeypadCodePayload stores a new code
 * through setCode and compares entered digits with getCode.
 */
package com.elbelio.lockandblock.block.entity;

import net.minecraft.class_2338;
import net.minecraft.class_2487;
import net.minecraft.class_2586;
import net.minecraft.class_2680;
import net.minecraft.class_7225;

/**
 * Holds the keypad's code, the digits that the keypad screen sets.
 */
public class KeypadBlockEntity extends class_2586 {
    /**
     * An empty string means no code is set. The keypad's SET state is what marks it armed.
     */
    private String code = "";

    public KeypadBlockEntity(class_2338 pos, class_2680 state) {
        super(ModBlockEntities.KEYPAD_BLOCK_ENTITY, pos, state);
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
        // Marks the block entity dirty, so the new code is written with the chunk.
        method_5431();
    }

    @Override
    protected void method_11007(class_2487 nbt, class_7225.class_7874 registries) {
        super.method_11007(nbt, registries);
        nbt.method_10582("code", code);
    }

    @Override
    protected void method_11014(class_2487 nbt, class_7225.class_7874 registries) {
        super.method_11014(nbt, registries);
        // A save without a "code" entry loads as an empty string.
        code = nbt.method_10558("code");
    }
}
