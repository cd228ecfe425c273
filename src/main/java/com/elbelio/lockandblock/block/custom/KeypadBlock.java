/*
 * Keypad block that gives redstone power through activate and opens a KeypadScreen from
 * method_55766 where world.method_8608() is true. With TOGGLE set, each activate call flips
 * POWERED. Without it, activate sets POWERED and asks method_39280 for a method_9588 call after
 * LockAndBlock.CONFIG.redstonePulseLength(), and that call clears POWERED again. POWERED drives
 * method_9524 and method_9603, and updateNeighbors reaches both the keypad's position and the
 * block it was placed against.
 */
package com.elbelio.lockandblock.block.custom;

import com.elbelio.lockandblock.LockAndBlock;
import com.elbelio.lockandblock.block.entity.KeypadBlockEntity;
import com.elbelio.lockandblock.client.screen.KeypadScreen;
import com.elbelio.lockandblock.util.VoxelUtils;
import com.mojang.serialization.MapCodec;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1750;
import net.minecraft.class_1922;
import net.minecraft.class_1937;
import net.minecraft.class_1953;
import net.minecraft.class_2237;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2415;
import net.minecraft.class_2464;
import net.minecraft.class_2470;
import net.minecraft.class_2586;
import net.minecraft.class_265;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_2741;
import net.minecraft.class_2746;
import net.minecraft.class_2753;
import net.minecraft.class_310;
import net.minecraft.class_3218;
import net.minecraft.class_3726;
import net.minecraft.class_3965;
import net.minecraft.class_4970;
import net.minecraft.class_5819;

import org.jetbrains.annotations.Nullable;

public class KeypadBlock extends class_2237 {
    public static final class_2746 POWERED = class_2741.field_12484;
    public static final class_2746 SET = class_2746.method_11825("set");
    public static final class_2753 FACING = class_2741.field_12481;
    /**
     * When true, activate flips POWERED on each call and method_9588 leaves it alone. When false,
     * POWERED is a timed pulse.
     */
    public static final class_2746 TOGGLE = class_2746.method_11825("toggle");

    /**
     * This is a 10 by 10 plate, one pixel deep, at the z=15..16 edge for FACING field_11043, and
     * method_9530 rotates it for the other facings.
     */
    private static final class_265 VOXEL_SHAPE = class_2248.method_9541(3, 3, 15, 13, 13, 16);

    public KeypadBlock(class_4970.class_2251 settings) {
        super(settings);
        // Every property must get a default here, and each one is also listed in method_9515.
        this.method_9590(this.field_10647.method_11664()
                .method_11657(FACING, class_2350.field_11043)
                .method_11657(POWERED, false)
                .method_11657(SET, false)
                .method_11657(TOGGLE, false)
        );
    }

    protected static class_2350 getDirection(class_2680 state) {
        return state.method_11654(FACING);
    }

    @Override
    protected MapCodec<? extends class_2237> method_53969() {
        // method_54094 builds the codec from the settings-only constructor.
        return method_54094(KeypadBlock::new);
    }


    //TOGGLE CODE

    @Override
    public class_1269 method_55766(class_2680 state, class_1937 world, class_2338 pos, class_1657 player, class_3965 hit) {
        // When player.method_5715() is true, the screen opens with unlocked true, even during a
        // running pulse. The result is field_5812 on both sides, while the screen itself is shown
        // only where world.method_8608() is true.
        if (player.method_5715()) {
            if (world.method_8608()) {
                showScreen((KeypadBlockEntity) world.method_8321(pos), state.method_11654(TOGGLE), true);
            }

            return class_1269.field_5812;
        } else if (state.method_11654(POWERED) && !state.method_11654(TOGGLE)) {
            return class_1269.field_5814;
        } else {
            if (world.method_8608()) {
                showScreen((KeypadBlockEntity) world.method_8321(pos), state.method_11654(TOGGLE), false);
            }

            return class_1269.field_5812;
        }
    }

    @Environment(EnvType.CLIENT)
    private void showScreen(KeypadBlockEntity blockEntity, boolean toggle, boolean unlocked) {
        class_310.method_1551().method_1507(new KeypadScreen(blockEntity, toggle, unlocked));
    }

    /**
     * Say TOGGLE is off and POWERED is false: POWERED becomes true and method_9588 is scheduled. A
     * second call during that pulse takes the else-return and changes nothing, so the pulse is not
     * restarted or lengthened. With TOGGLE on, true becomes false and false becomes true.
     */
    public void activate(class_2680 state, class_1937 world, class_2338 pos) {
        if (!world.method_8608()) {
            if (state.method_11654(TOGGLE)) {
                state = state.method_11657(POWERED, !state.method_11654(POWERED));
            } else if (!state.method_11654(POWERED)) {
                state = state.method_11657(POWERED, true);
                world.method_39280(pos, this, LockAndBlock.CONFIG.redstonePulseLength(), class_1953.field_9314);
            } else return;

            // The new state is written with flag 3 before updateNeighbors, so the neighbors read
            // the changed POWERED value.
            world.method_8652(pos, state, 3);
            this.updateNeighbors(state, (class_3218) world, pos);
        }
    }

    private void updateNeighbors(class_2680 state, class_3218 world, class_2338 pos) {
        world.method_8452(pos, this);
        // The second position is one step opposite FACING. Since method_9605 sets FACING to the
        // clicked side, this is the block the keypad was placed against, the one that receives the
        // strong power of method_9603.
        world.method_8452(pos.method_10093(getDirection(state).method_10153()), this);
    }

    @Override
    public void method_9536(class_2680 state, class_1937 world, class_2338 pos, class_2680 newState, boolean moved) {
        // A powered keypad that goes away updates the blocks it gave power to. This runs on the
        // server only, so the cast holds.
        if (state.method_11654(POWERED) && !state.method_27852(newState.method_26204())) {
            // This uses the old state, whose FACING still points to the block that was powered.
            updateNeighbors(state, (class_3218) world, pos);
        }
        super.method_9536(state, world, pos, newState, moved);
    }


    //REDSTONE CODE

    @Override
    public int method_9524(class_2680 state, class_1922 world, class_2338 pos, class_2350 direction) {
        // Weak power is 15 toward every direction while POWERED, and 0 otherwise.
        return state.method_11654(POWERED) ? 15 : 0;
    }

    @Override
    public int method_9603(class_2680 state, class_1922 world, class_2338 pos, class_2350 direction) {
        // Strong power is 15 only when the queried direction equals FACING. For example, a keypad
        // with FACING field_11043 returns 0 for every other direction.
        return state.method_11654(POWERED) && getDirection(state) == direction ? 15 : 0;
    }

    @Override
    public boolean method_9506(class_2680 state) {
        return true;
    }


    //BLOCK ENTITY

    @Override
    public @Nullable class_2586 method_10123(class_2338 pos, class_2680 state) {
        // Each keypad gets a KeypadBlockEntity, which method_55766 casts world.method_8321(pos) to
        // before opening the screen.
        return new KeypadBlockEntity(pos, state);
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
    public class_2680 method_9569(class_2680 state, class_2415 mirror) {
        return state.method_26186(mirror.method_10345(state.method_11654(FACING)));
    }

    @Override
    public class_265 method_9530(class_2680 state, class_1922 world, class_2338 pos, class_3726 context) {
        return VoxelUtils.rotateShape(getDirection(state), VOXEL_SHAPE);
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        builder.method_11667(FACING, POWERED, SET, TOGGLE);
    }

    @Override
    public void method_9588(class_2680 state, class_3218 world, class_2338 pos, class_5819 random) {
        // Only a timed pulse ends here. In toggle mode POWERED is kept, so a scheduled call cannot
        // switch off a toggled keypad.
        if (state.method_11654(POWERED) && ! state.method_11654(TOGGLE)) {
            world.method_8652(pos, state.method_11657(POWERED, false), 2);
        }

        // This runs in both branches, even when nothing changed.
        this.updateNeighbors(state, world, pos);
    }

    @Override
    public class_2680 method_9605(class_1750 ctx) {
        // FACING is taken from the clicked side. field_11036 and field_11033 return null, so only
        // the four sideways sides give a state.
        class_2350 placeSide = ctx.method_8038();

        if (placeSide != class_2350.field_11036 && placeSide != class_2350.field_11033)
            return this.method_9564().method_11657(FACING, placeSide);
        return null;
    }
}
