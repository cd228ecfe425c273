/*
 * Registers the block entity types at class load, each bound to the blocks that may carry it. The
 * lock and keypad types each serve one block. The laser type is shared by both laser blocks.
 */
package com.elbelio.lockandblock.block.entity;

import com.elbelio.lockandblock.LockAndBlock;
import com.elbelio.lockandblock.block.ModBlocks;

import net.minecraft.class_2248;
import net.minecraft.class_2378;
import net.minecraft.class_2586;
import net.minecraft.class_2591;
import net.minecraft.class_7923;

public class ModBlockEntities {
    public static final class_2591<LockBlockEntity> LOCK_BLOCK_ENTITY = register("lock", LockBlockEntity::new, ModBlocks.LOCK);
    public static final class_2591<KeypadBlockEntity> KEYPAD_BLOCK_ENTITY = register("keypad", KeypadBlockEntity::new, ModBlocks.KEYPAD);
    /**
     * One type serves both lasers, matching LaserBlock, which creates a LaserBlockEntity for every
     * subclass.
     */
    public static final class_2591<LaserBlockEntity> LASER_BLOCK_ENTITY = register("laser", LaserBlockEntity::new,
            ModBlocks.LASER_SENSOR, ModBlocks.REDSTONE_LASER);

    private static <T extends class_2586> class_2591<T> register(String name, class_2591.class_5559<T> factory, class_2248... blocks) {
        // Builds the type with no data fixer type, then registers it under lockandblock:NAME.
        return class_2378.method_10230(class_7923.field_41181, LockAndBlock.id(name),
                class_2591.class_2592.method_20528(factory, blocks).method_11034(null));
    }

    /** Loading this class registers the block entity types above. */
    public static void registerBlockEntities() {
    }
}
