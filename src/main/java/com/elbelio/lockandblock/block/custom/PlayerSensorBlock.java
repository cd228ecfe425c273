/*
 * Player presence sensor on a tick loop that reschedules itself: placement starts the first tick
 * three ticks later, and each tick recomputes shouldPower, writes POWERED only when the answer
 * changes, and schedules the next tick three ticks on. A change of POWERED updates the state's own
 * neighbours, the block below and the block behind. method_9536 updates the same two blocks when a
 * powered sensor is removed. While powered it gives 15 on every side and has light level 3, set
 * through the settings passed to the constructor.
 */
package com.elbelio.lockandblock.block.custom;

import com.elbelio.lockandblock.LockAndBlock;
import com.elbelio.lockandblock.util.VoxelUtils;

import java.util.List;

import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1750;
import net.minecraft.class_1799;
import net.minecraft.class_1922;
import net.minecraft.class_1937;
import net.minecraft.class_1953;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_238;
import net.minecraft.class_2415;
import net.minecraft.class_2464;
import net.minecraft.class_2470;
import net.minecraft.class_265;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_2741;
import net.minecraft.class_2746;
import net.minecraft.class_2753;
import net.minecraft.class_2769;
import net.minecraft.class_3218;
import net.minecraft.class_3726;
import net.minecraft.class_4970;
import net.minecraft.class_5819;

import org.jetbrains.annotations.Nullable;

/**
 * Emits a signal while any player but a spectator is within range in front of it. It polls on
 * its own tick loop rather than reacting to block updates.
 */
public class PlayerSensorBlock extends class_2248 {
    /**
     * Facing can be any of the six directions and comes from the clicked face; detection is
     * centred one block along it.
     */
    public static final class_2753 FACING = class_2741.field_12525;
    public static final class_2746 POWERED = class_2741.field_12484;

    /**
     * Plates in 1/16 units: the base plate sits against the z 14 to 16 face and is turned by
     * VoxelUtils.rotateShape, while the up and down shapes are fixed against the floor and the
     * ceiling.
     */
    private static final class_265 VOXEL_SHAPE = PlayerSensorBlock.method_9541(5d, 5d, 14d, 11d, 11d, 16d);
    private static final class_265 VOXEL_SHAPE_UP = PlayerSensorBlock.method_9541(5d, 0d, 5d, 11d, 2d, 11d);
    private static final class_265 VOXEL_SHAPE_DOWN = PlayerSensorBlock.method_9541(5d, 14d, 5d, 11d, 16d, 11d);

    public PlayerSensorBlock(class_4970.class_2251 settings) {
        // Luminance is 3 while POWERED and 0 otherwise.
        super(settings.method_9631(state -> state.method_11654(POWERED) ? 3 : 0));
        this.method_9590(this.field_10647.method_11664().method_11657(FACING, class_2350.field_11043).method_11657(POWERED, false));
    }
    protected static class_2350 getDirection(class_2680 state) {
        return state.method_11654(FACING);
    }

    @Override
    public void method_9567(class_1937 world, class_2338 pos, class_2680 state, @Nullable class_1309 placer, class_1799 itemStack) {
        super.method_9567(world, pos, state, placer, itemStack);
        // Starts the polling loop; every tick reschedules itself, so this single call keeps the
        // sensor running.
        world.method_39280(pos, this, 3, class_1953.field_9314);
    }


    @Override
    public void method_9588(class_2680 state, class_3218 world, class_2338 pos, class_5819 random) {
        if (world != null && !world.field_9236) {
            // Writing only on a change avoids a block update every three ticks while nothing
            // moves.
            boolean shouldPower = shouldPower(world, pos, state);
            if (shouldPower != state.method_11654(POWERED)) {
                world.method_8652(pos, state.method_11657(POWERED, shouldPower), 3);
                // method_30101 runs on the pre-change state with flags 3, and the two explicit
                // calls then reach the block below and the block behind, the same pair method_9536
                // updates.
                state.method_30101(world, pos, 3);
                world.method_8452(pos.method_10074(), state.method_26204());
                world.method_8452(pos.method_10093(getDirection(state).method_10153()), this);
            }
        }
        assert world != null;
        // Rescheduled on every tick whatever the result, so the sensor reacts to a player up to
        // three ticks late.
        world.method_39280(pos, this, 3, class_1953.field_9316);
    }

    @Override
    public void method_9536(class_2680 state, class_1937 world, class_2338 pos, class_2680 newState, boolean moved) {
        // A powered sensor that goes away updates the same blocks as a tick that switches it off.
        if (state.method_11654(POWERED) && !state.method_27852(newState.method_26204())) {
            world.method_8452(pos.method_10074(), this);
            world.method_8452(pos.method_10093(getDirection(state).method_10153()), this);
        }
        super.method_9536(state, world, pos, newState, moved);
    }

    /**
     * The box is the block one step along FACING, grown on each side by playerSensorRange minus 1.
     * With a range of 3 it grows by 2 into a 5x5x5 cube centred on that front block; a range of 1
     * covers just the front block.
     */
    private boolean shouldPower(class_1937 world, class_2338 pos, class_2680 state) {
        class_2350 direction = state.method_11654(FACING);
        class_2338 frontPos = pos.method_10079(direction, 1);
        class_238 detectionBox = new class_238(frontPos).method_1014(LockAndBlock.CONFIG.playerSensorRange() - 1.0F);

        // Spectators are filtered out; one remaining player is enough to power the sensor.
        List<class_1657> players = world.method_8390(class_1657.class, detectionBox, player -> !player.method_7325());
        return !players.isEmpty();
    }
    @Override
    public boolean method_9506(class_2680 state) {
        return true;
    }

    /**
     * Both power queries return 15 while POWERED, regardless of side.
     */
    @Override
    public int method_9524(class_2680 state, class_1922 blockView, class_2338 pos, class_2350 direction) {
        return state.method_11654(POWERED) ? 15 : 0;
    }

    @Override
    public int method_9603(class_2680 state, class_1922 blockView, class_2338 pos, class_2350 direction) {
        return state.method_11654(POWERED) ? 15 : 0;
    }

    @Override
    public class_2464 method_9604(class_2680 state) {
        return class_2464.field_11458;
    }

    @Override
    public class_2680 method_9598(class_2680 state, class_2470 rotation) {
        return state.method_11657(FACING, rotation.method_10503(state.method_11654(FACING)));
    }

    @Override
    public class_2680 method_9569(class_2680 state, class_2415 mirror) {
        return state.method_26186(mirror.method_10345(state.method_11654(FACING)));
    }

    /**
     * Up and down use the fixed shapes; the four horizontal facings rotate the base plate by
     * FACING.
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

    /**
     * FACING is the clicked face, so the sensor points away from the block it was placed against.
     */
    @Override
    public class_2680 method_9605(class_1750 ctx) {
        return this.method_9564().method_11657(FACING, ctx.method_8038());
    }
}
