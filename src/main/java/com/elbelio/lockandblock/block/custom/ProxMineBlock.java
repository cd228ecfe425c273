/*
 * Proximity mine on a tick loop of its own: placement schedules a first tick 40 ticks later, that
 * tick arms the mine by setting SET, and from then on a tick every three ticks checks for players
 * and, if one is near, explodes and removes the block. In this class SET is only ever written as
 * true, so once armed the mine stays armed until it goes off. Shapes and placement facing follow
 * the same pattern as the player sensor.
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

public class ProxMineBlock extends class_2248 {
    public static final class_2753 FACING = class_2741.field_12525;
    /**
     * SET false means unarmed; a mine placed at tick t arms at t+40 and first checks for players
     * at t+43.
     */
    public static final class_2746 SET = LockAndBlock.SET;

    /**
     * Plates in 1/16 units; the base plate is rotated for horizontal facings and the up and down
     * plates are used as they are.
     */
    private static final class_265 VOXEL_SHAPE = ProxMineBlock.method_9541(5d, 5d, 14d, 11d, 11d, 16d);
    private static final class_265 VOXEL_SHAPE_UP = ProxMineBlock.method_9541(5d, 0d, 5d, 11d, 2d, 11d);
    private static final class_265 VOXEL_SHAPE_DOWN = ProxMineBlock.method_9541(5d, 14d, 5d, 11d, 16d, 11d);

    public ProxMineBlock(class_4970.class_2251 settings) {
        super(settings);
        this.method_9590(this.field_10647.method_11664().method_11657(FACING, class_2350.field_11043).method_11657(SET, false));
    }
    protected static class_2350 getDirection(class_2680 state) {
        return state.method_11654(FACING);
    }

    @Override
    public void method_9567(class_1937 world, class_2338 pos, class_2680 state, @Nullable class_1309 placer, class_1799 itemStack) {
        super.method_9567(world, pos, state, placer, itemStack);
        // Until this first tick runs the mine is unarmed and cannot explode.
        world.method_39280(pos, this, 40, class_1953.field_9314);
    }


    @Override
    public void method_9588(class_2680 state, class_3218 world, class_2338 pos, class_5819 random) {
        if (world != null && !world.field_9236) {
            if (state.method_11654(SET)) {
                if (shouldExplode(world, pos, state)) {
                    // Explosion of power 2 at the block's centre, with no source entity.
                    world.method_8437(
                            null,
                            pos.method_10263() + 0.5,
                            pos.method_10264() + 0.5,
                            pos.method_10260() + 0.5,
                            2,
                            class_1937.class_7867.field_40888
                    );
                    world.method_8650(pos, false);
                }
            } else {
                // Arming does not check for players, so the earliest possible explosion comes one
                // loop later.
                world.method_8652(pos, state.method_11657(SET, true), 3);
            }
        }
        assert world != null;
        // Rescheduled every three ticks, armed or not.
        world.method_39280(pos, this, 3, class_1953.field_9316);
    }

    private boolean shouldExplode(class_1937 world, class_2338 pos, class_2680 state) {
        // The mine's unit box grows by 2 on each side, giving a 5x5x5 cube centered on it. Any
        // player inside but a spectator sets it off.
        class_238 detectionBox = new class_238(pos).method_1014(2);

        List<class_1657> players = world.method_8390(class_1657.class, detectionBox, player -> !player.method_7325());
        return !players.isEmpty();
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
        builder.method_11667(FACING, SET);
    }

    /**
     * FACING is the clicked face, so the mine points away from the block it was placed against.
     */
    @Override
    public class_2680 method_9605(class_1750 ctx) {
        return this.method_9564().method_11657(FACING, ctx.method_8038());
    }
}
