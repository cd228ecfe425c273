/*
 * Block entity that keeps a lock's code across saves and compares it with a key stack. checkKey
 * reads the key's code through KeyItem, and setUuid stores a new one.
 */
package com.elbelio.lockandblock.block.entity;

import com.elbelio.lockandblock.item.custom.KeyItem;

import net.minecraft.class_1799;
import net.minecraft.class_2338;
import net.minecraft.class_2487;
import net.minecraft.class_2586;
import net.minecraft.class_2680;
import net.minecraft.class_7225;

/**
 * Holds the lock's code. A blank lock has none; a key opens the lock when it carries the same
 * code.
 */
public class LockBlockEntity extends class_2586 {
    /**
     * The empty string stands for a blank lock, which hasUuid reports.
     */
    private String uuid = "";

    public LockBlockEntity(class_2338 pos, class_2680 state) {
        super(ModBlockEntities.LOCK_BLOCK_ENTITY, pos, state);
    }

    public boolean hasUuid() {
        return !uuid.isEmpty();
    }

    public boolean checkKey(class_1799 stack) {
        // A key with no code never matches, whatever the lock holds.
        return KeyItem.hasUuid(stack) && uuid.equals(KeyItem.getUuid(stack));
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
        // Marks the block entity dirty, so the code is saved with the chunk.
        method_5431();
    }

    @Override
    protected void method_11007(class_2487 nbt, class_7225.class_7874 registries) {
        super.method_11007(nbt, registries);
        nbt.method_10582("uuid", uuid);
    }

    @Override
    protected void method_11014(class_2487 nbt, class_7225.class_7874 registries) {
        super.method_11014(nbt, registries);
        // A save with no "uuid" entry loads as a blank lock.
        uuid = nbt.method_10558("uuid");
    }
}
