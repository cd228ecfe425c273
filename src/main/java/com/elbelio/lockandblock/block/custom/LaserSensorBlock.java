/*
 * method_9588 powers the sensor by comparing shouldPower with POWERED. Placement asks method_39280
 * for a first call after 20, and that call only sets SET. Every later call comes 1 apart and
 * writes a state only when the two values differ. Without a LaserBlockEntity at the same position,
 * or with currentDistance 0, the sensor stays off.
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
import net.minecraft.class_3218;
import net.minecraft.class_3726;
import net.minecraft.class_4970;
import net.minecraft.class_5819;

import org.jetbrains.annotations.Nullable;

/**
 * Sensor that outputs power while a class_1309 other than a spectator is inside a box along its
 * facing. The length comes from LaserBlockEntity.currentDistance.
 */
public class LaserSensorBlock extends LaserBlock {
    /**
     * This is the same property object as LockAndBlock.SET, which LandMineBlock also uses.
     */
    public static final class_2746 SET = LockAndBlock.SET;
    public static final class_2746 POWERED = class_2741.field_12484;

    /**
     * The wall shape for FACING field_11043 is rotated by VoxelUtils for the other sideways
     * facings. field_11036 and field_11033 use the two fixed shapes below instead.
     */
    private static final class_265 VOXEL_SHAPE = class_2248.method_9541(6, 6, 14, 10, 10, 16);
    private static final class_265 VOXEL_SHAPE_UP = class_2248.method_9541(6, 0, 6, 10, 2, 10);
    private static final class_265 VOXEL_SHAPE_DOWN = class_2248.method_9541(6, 14, 6, 10, 16, 10);

    public LaserSensorBlock(class_4970.class_2251 settings) {
        super(settings);
        this.method_9590(this.field_10647.method_11664()
                .method_11657(FACING, class_2350.field_11043)
                .method_11657(SET, false)
                .method_11657(POWERED, false)
        );
    }

    @Override
    protected MapCodec<? extends class_2237> method_53969() { return method_54094(LaserSensorBlock::new); }

    @Override
    public void method_9567(class_1937 world, class_2338 pos, class_2680 state, @Nullable class_1309 placer, class_1799 itemStack) {
        super.method_9567(world, pos, state, placer, itemStack);
        // Detection does not start until this first call has set SET.
        world.method_39280(pos, this, 20, class_1953.field_9314);
    }


    //EVENT CODE

    @Override
    public void method_9588(class_2680 state, class_3218 world, class_2338 pos, class_5819 random) {
        if (state.method_11654(SET)) {
            boolean shouldPower = shouldPower(world, pos, state);
            // The state is written only on a change, so a person standing still in the beam causes
            // no repeated updates.
            if (state.method_11654(POWERED) != shouldPower) {
                world.method_8652(pos, state.method_11657(POWERED, shouldPower), 3);
                state.method_30101(world, pos, 3);
                // As in KeypadBlock.updateNeighbors, the position one step opposite FACING is
                // updated too. getDirection reads FACING from the old state, and FACING is
                // unchanged.
                world.method_8452(pos.method_10093(getDirection(state).method_10153()), this);
            }
        } else {
            // The first call only arms the sensor, so checking starts 1 after it.
            world.method_8652(pos, state.method_11657(SET, true), 3);
        }

        // Each call schedules the next one, so detection runs every 1 for as long as the chain
        // lasts.
        world.method_39280(pos, this, 1, class_1953.field_9316);
    }

    @Override
    public void method_9536(class_2680 state, class_1937 world, class_2338 pos, class_2680 newState, boolean moved) {
        // A powered sensor that goes away updates the block it is mounted on, as the tick does.
        if (state.method_11654(POWERED) && !state.method_27852(newState.method_26204())) {
            world.method_8452(pos.method_10093(getDirection(state).method_10153()), this);
        }
        super.method_9536(state, world, pos, newState, moved);
    }

    private boolean shouldPower(class_1937 world, class_2338 pos, class_2680 state) {
        if (world.method_8321(pos) instanceof LaserBlockEntity laserBlockEntity) {
            int distance = laserBlockEntity.currentDistance;
            class_2350 direction = getDirection(state);

            // A currentDistance of 0 never gives power and returns before any box is built.
            if (distance == 0) return false;

            // For currentDistance 5, expandOffset is (5-1)/2.0 = 2.0, and the shift passed to
            // method_989 is (5-1)*0.5 = 2.0 as well. Both are multiplied by FACING's unit step, so
            // only the axis FACING points along is changed. For distance 1 both are 0.
            double expandOffset = (distance - 1) / 2.0f;

            class_238 detectionBox = new class_238(pos).method_1011(0.5)
                    .method_1009(direction.method_10148() * expandOffset, direction.method_10164() * expandOffset, direction.method_10165() * expandOffset)
                    .method_989(direction.method_10148() * (distance - 1) * 0.5f, direction.method_10164() * (distance - 1) * 0.5f, direction.method_10165() * (distance - 1) * 0.5f);


            // Like LandMineBlock, this accepts any class_1309 that is not a spectator.
            List<class_1309> entities = world.method_8390(class_1309.class, detectionBox, entity -> !entity.method_7325());

            return !entities.isEmpty();
        }

        // Without a LaserBlockEntity at pos, the sensor is treated as empty.
        return false;
    }


    //REDSTONE CODE

    @Override
    public int method_9524(class_2680 state, class_1922 world, class_2338 pos, class_2350 direction) {
        return state.method_11654(POWERED) ? 15 : 0;
    }

    @Override
    public int method_9603(class_2680 state, class_1922 world, class_2338 pos, class_2350 direction) {
        // Unlike KeypadBlock, strong power is 15 toward every direction while POWERED, not just
        // toward FACING.
        return state.method_11654(POWERED) ? 15 : 0;
    }

    @Override
    public boolean method_9506(class_2680 state) {
        return true;
    }


    //BLOCKSTATE & ROTATION

    @Override
    public class_265 method_9530(class_2680 state, class_1922 world, class_2338 pos, class_3726 context) {
        class_265 shape;

        // Up and down facings use their fixed shapes, and all others rotate VOXEL_SHAPE.
        switch (getDirection(state)) {
            case field_11036 -> shape = VOXEL_SHAPE_UP;
            case field_11033 -> shape = VOXEL_SHAPE_DOWN;
            default -> shape = VoxelUtils.rotateShape(getDirection(state), VOXEL_SHAPE);
        }
        return shape;
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        // Each of these must be registered here for the constructor's default state to set them.
        builder.method_11667(FACING, SET, POWERED);
    }
}
