/*
 * Mine block that arms itself and then explodes when a non-spectator class_1309 is in its cube.
 * Placement asks method_39280 for a method_9588 call after 40, and that first call only sets SET.
 * Every later call, rescheduled 3 apart, checks shouldExplode. If it finds something, the block is
 * removed and world.method_8437 runs at the block's center with power 1.5f. method_9586 starts the
 * same removal and blast, and SET also chooses the thinner shape.
 */
package com.elbelio.lockandblock.block.custom;

import com.elbelio.lockandblock.LockAndBlock;

import java.util.List;

import net.minecraft.class_1309;
import net.minecraft.class_1750;
import net.minecraft.class_1799;
import net.minecraft.class_1922;
import net.minecraft.class_1927;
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
import net.minecraft.class_3218;
import net.minecraft.class_3726;
import net.minecraft.class_4970;
import net.minecraft.class_5819;

import org.jetbrains.annotations.Nullable;

public class LandMineBlock extends class_2248 {
    public static final class_2753 FACING = class_2741.field_12525;
    public static final class_2746 SET = LockAndBlock.SET;

    private static final class_265 VOXEL_SHAPE = class_2248.method_9541(5, 0, 5, 11, 2, 11);
    /**
     * The armed shape is one pixel high instead of two.
     */
    private static final class_265 VOXEL_SHAPE_SET = class_2248.method_9541(5, 0, 5, 11, 1, 11);

    public LandMineBlock(class_4970.class_2251 settings) {
        super(settings);
        this.method_9590(this.field_10647.method_11664()
                .method_11657(FACING, class_2350.field_11043)
                .method_11657(SET, false)
        );
    }

    protected static class_2350 getDirection(class_2680 state) {
        return state.method_11654(FACING);
    }

    @Override
    public void method_9567(class_1937 world, class_2338 pos, class_2680 state, @Nullable class_1309 placer, class_1799 itemStack) {
        super.method_9567(world, pos, state, placer, itemStack);
        // This call starts the whole chain, because each method_9588 call schedules the next one.
        world.method_39280(pos, this, 40, class_1953.field_9314);
    }


    //EVENT CODE

    @Override
    public void method_9588(class_2680 state, class_3218 world, class_2338 pos, class_5819 random) {
        if (world != null && !world.field_9236) {
            // Detection starts one call after arming. Placed at time 0, the mine sets SET at 40
            // and first checks at 43.
            if (state.method_11654(SET)) {
                if (shouldExplode(world, pos, state)) {
                    // The block is removed before the blast, which is centered by adding 0.5 on
                    // each axis of pos.
                    world.method_8650(pos, false);
                    world.method_8437(null, pos.method_10263() + 0.5, pos.method_10264() + 0.5, pos.method_10260() + 0.5, 1.5f, class_1937.class_7867.field_40889);
                }
            } else {
                world.method_8652(pos, state.method_11657(SET, true), 3);
            }
        }

        assert world != null;
        // This runs after either branch, so a live mine is checked again every 3.
        world.method_39280(pos, this, 3, class_1953.field_9316);
    }

    @Override
    public void method_9586(class_1937 world, class_2338 pos, class_1927 explosion) {
        // Only where world.field_9236 is false, the same removal and blast run as for a triggered
        // mine, with the same center and power.
        if (world.field_9236) {
            return;
        }

        world.method_8650(pos, false);
        world.method_8437(null, pos.method_10263() + 0.5, pos.method_10264() + 0.5, pos.method_10260() + 0.5, 1.5f, class_1937.class_7867.field_40889);
    }

    private boolean shouldExplode(class_1937 world, class_2338 pos, class_2680 state) {
        // The box is exactly this block's cube. The filter accepts every class_1309 but a spectator,
        // not only players.
        class_238 detectionBox = new class_238(pos);


        // A single matching entity is enough, because only emptiness is tested.
        List<class_1309> entities = world.method_8390(class_1309.class, detectionBox, entity -> !entity.method_7325());

        return !entities.isEmpty();
    }


    //BLOCKSTATE & ROTATION

    @Override
    public class_2464 method_9604(class_2680 state) {
        return class_2464.field_11458;
    }

    @Override
    public class_2680 method_9598(class_2680 state, class_2470 rotation) {
        return state.method_11657(FACING, rotation.method_10503(state.method_11654(FACING)));
    }

    @Override
    @SuppressWarnings("deprecation")
    public class_2680 method_9569(class_2680 state, class_2415 mirror) {
        return state.method_26186(mirror.method_10345(state.method_11654(FACING)));
    }

    @Override
    public class_265 method_9530(class_2680 state, class_1922 world, class_2338 pos, class_3726 context) {
        // An armed mine uses the one-pixel VOXEL_SHAPE_SET, so the shape shows whether it is
        // armed.
        if (state.method_11654(SET)) return VOXEL_SHAPE_SET;
        return VOXEL_SHAPE;
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        builder.method_11667(FACING, SET);
    }

    @Override
    public class_2680 method_9605(class_1750 ctx) {
        // Only a state placed with ctx.method_8038() equal to field_11036 is kept, with FACING
        // fixed to field_11036. Every other side returns null.
        if (ctx.method_8038() == class_2350.field_11036) {
            return this.method_9564().method_11657(FACING, class_2350.field_11036);
        }

        return null;
    }
}
