package com.elbelio.lockandblock.block.entity;

import com.elbelio.lockandblock.LockAndBlock;
import com.elbelio.lockandblock.block.custom.LaserBlock;

import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2390;
import net.minecraft.class_243;
import net.minecraft.class_2586;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_7923;

/**
 * Measures a laser's beam every tick: the number of blocks from the emitter to the first block
 * that stops it.
 */
public class LaserBlockEntity extends class_2586 {
    /** 0 means no beam. */
    public int currentDistance = 0;

    public LaserBlockEntity(class_2338 pos, class_2680 state) {
        super(ModBlockEntities.LASER_BLOCK_ENTITY, pos, state);
    }

    public static void tick(class_1937 world, class_2338 pos, class_2680 state, LaserBlockEntity entity) {
        class_2350 direction = state.method_11654(LaserBlock.FACING);
        int maxDistance = LockAndBlock.CONFIG.maxLaserDistance();
        // With nothing in reach the beam runs its full length only where the config allows it.
        int distance = LockAndBlock.CONFIG.allowLaserInAir() ? maxDistance : 0;
        for (int i = 1; i <= maxDistance; i++) {
            class_2680 hit = world.method_8320(pos.method_10079(direction, i));
            if (!hit.method_26215() && !LockAndBlock.CONFIG.laserPassthroughWhitelist()
                    .contains(class_7923.field_41175.method_10221(hit.method_26204()).toString())) {
                distance = i;
                break;
            }
        }
        entity.currentDistance = distance;

        if (world instanceof class_3218 serverWorld && LockAndBlock.CONFIG.laserParticles()) {
            // Four red points a block, from the emitter's centre to the face of the stopping block.
            for (int i = 0; i < (distance - 0.5) * 4; i++) {
                double offset = 0.5 + i / 4.0;
                serverWorld.method_14199(new class_2390(class_243.method_24457(0xFF0000).method_46409(), 0.5f),
                        pos.method_10263() + 0.5 + direction.method_10148() * offset,
                        pos.method_10264() + 0.5 + direction.method_10164() * offset,
                        pos.method_10260() + 0.5 + direction.method_10165() * offset,
                        1, 0, 0, 0, 0);
            }
        }
    }
}
