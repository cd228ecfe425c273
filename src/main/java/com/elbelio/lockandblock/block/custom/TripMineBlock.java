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
import net.minecraft.class_2390;
import net.minecraft.class_2415;
import net.minecraft.class_243;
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
import net.minecraft.class_5431;
import net.minecraft.class_5819;

import org.jetbrains.annotations.Nullable;

/**
 * Represents the Trip Mine block in the game.
 * A Trip Mine is a utility block that explodes when a player is detected within its beam range.
 */
public class TripMineBlock extends class_2248 {
    // Property for the orientation of the Trip Mine
    public static final class_2753 FACING = class_2741.field_12525;
    // Property to determine if the Trip Mine is armed
    public static final class_2746 SET = LockAndBlock.SET;

    // Voxel shapes for the horizontal, upward, and downward orientations
    private static final class_265 VOXEL_SHAPE = class_2248.method_9541(5, 5, 14, 11, 11, 16);
    /**
     * Only the flat mounting plate has a shape. The beam takes up no space.
     */
    private static final class_265 VOXEL_SHAPE_UP = class_2248.method_9541(5, 0, 5, 11, 2, 11);
    private static final class_265 VOXEL_SHAPE_DOWN = class_2248.method_9541(5, 14, 5, 11, 16, 11);

    /**
     * Constructor to initialize the TripMineBlock with the default state.
     *
     * @param settings Block settings
     */
    public TripMineBlock(class_4970.class_2251 settings) {
        super(settings);
        // New mines start unarmed. The first scheduled tick arms them.
        this.method_9590(this.field_10647.method_11664()
                .method_11657(FACING, class_2350.field_11043)
                .method_11657(SET, false));
    }

    /**
     * Called when the block is placed by an entity.
     * Schedules the tick that arms the mine.
     */
    @Override
    public void method_9567(class_1937 world, class_2338 pos, class_2680 state, @Nullable class_1309 placer, class_1799 itemStack) {
        super.method_9567(world, pos, state, placer, itemStack);
        // This is the arming delay: 40 ticks after placement.
        world.method_39280(pos, this, 40, class_1953.field_9314);
    }

    /**
     * Executes a scheduled tick for the block.
     * If the block is armed, checks for players in the detection range and triggers an explosion if applicable.
     */
    @Override
    public void method_9588(class_2680 state, class_3218 world, class_2338 pos, class_5819 random) {
        // An unarmed mine only arms on this tick and never looks for players. It cannot go off
        // during the arming delay.
        if (state.method_11654(SET)) {
            if (shouldExplode(world, pos, state)) {
                // The strength-2 explosion has no source entity and is placed at the block's
                // centre. The block is removed after it.
                world.method_8437(null, pos.method_10263() + 0.5, pos.method_10264() + 0.5, pos.method_10260() + 0.5, 2f, class_1937.class_7867.field_40888);
                world.method_8650(pos, false);
            }
        }
        else {
            world.method_8652(pos, state.method_11657(SET, true), 3);
        }
        // While the block exists it checks for players every tick.
        world.method_39280(pos, this, 1, class_1953.field_9316);
    }

    /**
     * Checks if any players are within the detection range of the Trip Mine.
     */
    private boolean shouldExplode(class_1937 world, class_2338 pos, class_2680 state) {
        class_2350 dir = state.method_11654(FACING);
        int distance = 0;
        // The search goes up to one block past the configured maximum and stops at the first block
        // whose face toward the mine is fully solid. Blocks without such a face do not stop the
        // beam.
        for (int i = 1; i <= LockAndBlock.CONFIG.maxLaserDistance() + 1; i++) {
            class_2680 blockState = world.method_8320(pos.method_10079(dir, i));
            if (!blockState.method_30368(world, pos.method_10079(dir, i), dir.method_10153(), class_5431.field_25822)) continue;
            distance = i;
            break;
        }
        // Particles fill every block up to and including the one that stops the beam. With
        // distance 0 none are drawn.
        for (int i = 1; i <= distance; i++) {
            spawnParticles(state, world, pos.method_10079(dir, i), 0.5f);
        }
        // With no solid face in reach the mine never triggers. Otherwise the box below covers the
        // mine block through to the stopping block. Facing east with distance 4, x runs from pos.x
        // to pos.x + 5, and the box is one block high and wide.
        if (distance == 0) return false;

        // Define a bounding box from the TripMine block, stretched along the beam to the stopping block.
        class_238 detectionBox = new class_238(pos).method_1012(dir.method_10148() * distance, dir.method_10164() * distance, dir.method_10165() * distance);
        // Get all players within the detection box
        List<class_1657> players = world.method_8390(
                class_1657.class,
                detectionBox,
                player -> !player.method_7325()
        );
        // Any player inside the box but a spectator triggers the mine, including one standing in
        // the mine's own block.
        return !players.isEmpty();
    }

    private static void spawnParticles(class_2680 state, class_1937 world, class_2338 pos, float scale) {
        // Particles are sent only from the server world.
        if (!(world instanceof class_3218 serverWorld))
            return;
        class_2350 direction = state.method_11654(FACING).method_10153();
        // The points start 0.4 from the block centre on the side toward the mine.
        double x = pos.method_10263() + 0.5 + 0.4 * direction.method_10148();
        double y = pos.method_10264() + 0.5 + 0.4 * direction.method_10164();
        double z = pos.method_10260() + 0.5 + 0.4 * direction.method_10165();
        float points = 10;
        // This draws ten points a tenth of a block apart, stepping toward the mine.
        for (int i = 0; i < (int)points; i++) {
            serverWorld.method_14199(new class_2390(
                    class_243.method_24457(0x00FF00).method_46409(),
                    scale),
                    x + direction.method_10148() * (i / points),
                    y + direction.method_10164() * (i / points),
                    z + direction.method_10165() * (i / points),
                    1, 0, 0, 0, 0);
        }
    }

    /**
     * Gets the directional orientation of the Trip Mine.
     */
    protected static class_2350 getDirection(class_2680 state) {
        return state.method_11654(FACING);
    }

    /**
     * Renders the block as a regular model.
     */
    @Override
    public class_2464 method_9604(class_2680 state) {
        return class_2464.field_11458;
    }

    /**
     * Rotates the block state based on the provided rotation.
     */
    @Override
    public class_2680 method_9598(class_2680 state, class_2470 rotation) {
        return state.method_11657(FACING, rotation.method_10503(state.method_11654(FACING)));
    }

    /**
     * Mirrors the block state based on the provided mirror.
     */
    @Override
    public class_2680 method_9569(class_2680 state, class_2415 mirror) {
        return state.method_26186(mirror.method_10345(state.method_11654(FACING)));
    }

    /**
     * Defines the block's bounding box shape based on its orientation.
     */
    @SuppressWarnings("deprecation")
    @Override
    public class_265 method_9530(class_2680 state, class_1922 world, class_2338 pos, class_3726 context) {
        return switch (getDirection(state)) {
            case field_11033 -> VOXEL_SHAPE_DOWN;
            case field_11036 -> VOXEL_SHAPE_UP;
            default -> VoxelUtils.rotateShape(getDirection(state),VOXEL_SHAPE);
        };
    }

    /**
     * Adds block state properties for FACING and SET.
     */
    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        builder.method_11667(FACING, SET);
    }

    /**
     * Determines the block's initial placement state based on the placement context.
     */
    @Override
    public class_2680 method_9605(class_1750 ctx) {
        return this.method_9564().method_11657(FACING, ctx.method_8038());
    }
}
