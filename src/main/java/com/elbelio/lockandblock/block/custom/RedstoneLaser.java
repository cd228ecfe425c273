/*
 * Powered laser that damages living entities along its beam while the world reports redstone input
 * at its position. Placement and neighbour updates keep POWERED equal to that input, and placement
 * also starts a loop that schedules a tick every tick. On each tick while POWERED, processLaser
 * takes the beam length from the LaserBlockEntity's currentDistance field and damages the entities
 * in that line. A length of 0 means nothing is hit.
 */
package com.elbelio.lockandblock.block.custom;

import com.elbelio.lockandblock.LockAndBlock;
import com.elbelio.lockandblock.block.entity.LaserBlockEntity;
import com.elbelio.lockandblock.util.VoxelUtils;
import com.mojang.serialization.MapCodec;

import java.util.List;

import net.minecraft.class_1309;
import net.minecraft.class_1799;
import net.minecraft.class_1922;
import net.minecraft.class_1937;
import net.minecraft.class_1953;
import net.minecraft.class_2237;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_238;
import net.minecraft.class_265;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_2741;
import net.minecraft.class_2746;
import net.minecraft.class_2769;
import net.minecraft.class_3218;
import net.minecraft.class_3726;
import net.minecraft.class_4970;
import net.minecraft.class_5819;

import org.jetbrains.annotations.Nullable;

public class RedstoneLaser extends LaserBlock {
    public static final class_2746 POWERED = class_2741.field_12484;

    /**
     * A 4x4 base, narrower than the sensor's plate, in 1/16 units; the up and down plates are
     * fixed.
     */
    private static final class_265 VOXEL_SHAPE = RedstoneLaser.method_9541(6d, 6d, 14d, 10d, 10d, 16d);
    private static final class_265 VOXEL_SHAPE_UP = RedstoneLaser.method_9541(6d, 0d, 6d, 10d, 2d, 10d);
    private static final class_265 VOXEL_SHAPE_DOWN = RedstoneLaser.method_9541(6d, 14d, 6d, 10d, 16d, 10d);

    public RedstoneLaser(class_4970.class_2251 settings) {
        super(settings);
        // The default state faces field_11043 and is unpowered; placement then syncs POWERED with
        // the redstone input.
        this.method_9590(this.field_10647.method_11664().method_11657(FACING, class_2350.field_11043).method_11657(POWERED, false));
    }
    @Override
    protected MapCodec<? extends class_2237> method_53969() {
        return method_54094(RedstoneLaser::new);
    }

    @Override
    public void method_9567(class_1937 world, class_2338 pos, class_2680 state, @Nullable class_1309 placer, class_1799 itemStack) {
        if (!world.field_9236) {
            // POWERED is flipped with method_28493 only when it disagrees with the redstone input,
            // using flags 2 so no neighbour update follows. When the new value is on, an extra
            // tick is scheduled 5 ticks out.
            if (state.method_11654(POWERED) != world.method_49803(pos)) {
                if (world.method_49803(pos)) {
                    world.method_39280(pos, this, 5, class_1953.field_9314);
                }
                world.method_8652(pos, state.method_28493(POWERED), 2);
            }
        }

        // Starts the per-tick loop; method_9588 reschedules it one tick ahead every time.
        world.method_39280(pos, this, 1, class_1953.field_9314);
    }


    @Override
    public void method_9588(class_2680 state, class_3218 world, class_2338 pos, class_5819 random) {
        if (state.method_11654(POWERED)) {
            processLaser(world, pos, state);
        }
        // Rescheduled even when unpowered, so the block checks again on every tick for as long as
        // it stays.
        world.method_39280(pos, this, 1, class_1953.field_9316);
    }

    private void processLaser(class_1937 world, class_2338 pos, class_2680 state) {
        if (world.method_8321(pos) instanceof LaserBlockEntity laserBlockEntity) {
            int distance = laserBlockEntity.currentDistance;
            class_2350 direction = state.method_11654(FACING);

            // A length of 0 leaves no beam, so no entities are looked up.
            if (distance == 0) return;

            // Half of the beam beyond the block: the box is first stretched by this amount both
            // ways around the block centre, then shifted forward by the same amount.
            double expandOffset = (distance - 1) / 2.0;

            // The unit box shrinks to the block's centre point, stretches by expandOffset both
            // ways along the facing axis only (the other two components are 0), then moves forward
            // by (distance-1)/2. The result is a line from the block centre to distance-1 blocks
            // ahead. For distance 5 facing +x, x goes from the point 0.5, to -1.5..2.5, to
            // 0.5..4.5.
            class_238 detectionBox = new class_238(pos)
                    .method_1011(0.5)
                    .method_1009(
                            direction.method_10148() * expandOffset,
                            direction.method_10164() * expandOffset,
                            direction.method_10165() * expandOffset
                    )
                    .method_989(
                            direction.method_10148() * (distance - 1) * 0.5f,
                            direction.method_10164() * (distance - 1) * 0.5f,
                            direction.method_10165() * (distance - 1) * 0.5f
                    );

            // Every living entity touching the line is collected; the filter accepts all of them.
            List<class_1309> entities = world.method_8390(
                    class_1309.class,
                    detectionBox,
                    entity -> true
            );

            if (!world.field_9236) {
                for (class_1309 entity : entities) {
                    // Only entities for which method_33190 returns true take damage, of the
                    // LASER_DAMAGE type and redstoneLaserDamage in amount, on every tick they stay
                    // in the beam.
                    if (entity.method_33190()) {
                        entity.method_5643(
                                LockAndBlock.damageOf(world, LockAndBlock.LASER_DAMAGE),
                                LockAndBlock.CONFIG.redstoneLaserDamage());
                    }
                }
            }
        }
    }

    /**
     * The same toggle as at placement, run on each neighbour update, so POWERED follows the
     * redstone input as it changes.
     */
    @Override
    public void method_9612(class_2680 state, class_1937 world, class_2338 pos, class_2248 sourceBlock, class_2338 sourcePos, boolean notify) {
        if (!world.field_9236) {
            if (state.method_11654(POWERED) != world.method_49803(pos)) {
                if (world.method_49803(pos)) {
                    world.method_39280(pos, this, 5, class_1953.field_9314);
                }
                world.method_8652(pos, state.method_28493(POWERED), 2);
            }
        }
    }

    /**
     * Up and down use the fixed shapes; the four horizontal facings rotate the base plate with
     * VoxelUtils.rotateShape.
     */
    @Override
    public class_265 method_9530(class_2680 state, class_1922 world, class_2338 pos, class_3726 context) {
        return switch (getDirection(state)) {
            case field_11036 -> VOXEL_SHAPE_UP;
            case field_11033 -> VOXEL_SHAPE_DOWN;
            default -> VoxelUtils.rotateShape(getDirection(state), VOXEL_SHAPE);
        };
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        builder.method_11667(FACING, POWERED);
    }
}
