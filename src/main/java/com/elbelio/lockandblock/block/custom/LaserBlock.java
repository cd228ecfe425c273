/*
 * Shared base of the laser sensor and the redstone laser. It stores the beam direction in FACING,
 * set from the face the player clicks and kept through rotation and mirroring. It gives each block
 * a LaserBlockEntity whose ticker measures the beam. The subclasses read the direction through
 * getDirection, and the block entity and the renderer read FACING from the state.
 */
package com.elbelio.lockandblock.block.custom;

import com.elbelio.lockandblock.block.entity.LaserBlockEntity;
import com.elbelio.lockandblock.block.entity.ModBlockEntities;

import net.minecraft.class_1750;
import net.minecraft.class_1937;
import net.minecraft.class_2237;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2415;
import net.minecraft.class_2464;
import net.minecraft.class_2470;
import net.minecraft.class_2586;
import net.minecraft.class_2591;
import net.minecraft.class_2680;
import net.minecraft.class_2741;
import net.minecraft.class_2753;
import net.minecraft.class_4970;
import net.minecraft.class_5558;

import org.jetbrains.annotations.Nullable;

/**
 * Base of the blocks that send a beam along FACING. The beam's length lives in the
 * LaserBlockEntity, which measures it every tick.
 */
public abstract class LaserBlock extends class_2237 {
    /**
     * The beam's direction. LaserBlockEntity steps along it to find the stopping block, and
     * LaserBlockEntityRenderer reads it to place the box.
     */
    public static final class_2753 FACING = class_2741.field_12525;

    protected LaserBlock(class_4970.class_2251 settings) {
        super(settings);
    }

    protected static class_2350 getDirection(class_2680 state) {
        return state.method_11654(FACING);
    }

    @Override
    public class_2680 method_9605(class_1750 ctx) {
        // The beam leaves the block away from the face it is mounted on.
        return this.method_9564().method_11657(FACING, ctx.method_8038());
    }

    @Override
    public class_2680 method_9598(class_2680 state, class_2470 rotation) {
        // Turning the structure turns the beam with it, so the beam still leaves from the same
        // side of the block.
        return state.method_11657(FACING, rotation.method_10503(state.method_11654(FACING)));
    }

    @Override
    public class_2680 method_9569(class_2680 state, class_2415 mirror) {
        return state.method_26186(mirror.method_10345(state.method_11654(FACING)));
    }

    @Override
    public class_2464 method_9604(class_2680 state) {
        // Draws the block's model in the world. The beam is drawn apart from it, by
        // LaserBlockEntityRenderer.
        return class_2464.field_11458;
    }

    @Nullable
    @Override
    public class_2586 method_10123(class_2338 pos, class_2680 state) {
        // Every subclass gets the same entity type, so one ticker and one renderer serve both
        // lasers.
        return new LaserBlockEntity(pos, state);
    }

    @Nullable
    @Override
    public <T extends class_2586> class_5558<T> method_31645(class_1937 world, class_2680 state, class_2591<T> type) {
        // Returns the ticker only when the type asked for is LASER_BLOCK_ENTITY. There is no side
        // check, so it runs on the client too, and the renderer's currentDistance comes from the
        // client's own measure.
        return method_31618(type, ModBlockEntities.LASER_BLOCK_ENTITY, LaserBlockEntity::tick);
    }
}
