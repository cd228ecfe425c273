/*
 * Keyed redstone lock: right-clicking with the mod's key in the main hand either pairs the lock
 * and key through a shared UUID string or, once they are paired, checks the key, and a match makes
 * the block give full power for a configured pulse. The use handler picks the case, activate turns
 * POWERED on and schedules a tick, and method_9588 turns it off again when that tick fires.
 * updateNeighbors runs when the pulse starts, when it ends and when a powered lock is removed. The
 * pairing UUID is held in the LockBlockEntity that method_10123 creates for each lock.
 */
package com.elbelio.lockandblock.block.custom;

import com.elbelio.lockandblock.LockAndBlock;
import com.elbelio.lockandblock.block.entity.LockBlockEntity;
import com.elbelio.lockandblock.item.ModItems;
import com.elbelio.lockandblock.item.custom.KeyItem;
import com.mojang.serialization.MapCodec;

import java.util.UUID;

import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1750;
import net.minecraft.class_1799;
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
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_2741;
import net.minecraft.class_2746;
import net.minecraft.class_2753;
import net.minecraft.class_2769;
import net.minecraft.class_3218;
import net.minecraft.class_3965;
import net.minecraft.class_4970;
import net.minecraft.class_5819;

import org.jetbrains.annotations.Nullable;

public class LockBlock extends class_2237 {
    /**
     * Whether the lock is mid-pulse; while true the block gives power on every side and ignores
     * further use.
     */
    public static final class_2746 POWERED = class_2741.field_12484;
    /**
     * Direction the lock faces; the block on the opposite side is the one that gets the extra
     * neighbour update.
     */
    public static final class_2753 FACING = class_2741.field_12481;

    public LockBlock(class_4970.class_2251 settings) {
        super(settings);
        // The default state faces field_11043 and is unpowered, so a new lock starts off until
        // method_9605 sets its real facing.
        this.method_9590(this.field_10647.method_11664().method_11657(FACING, class_2350.field_11043).method_11657(POWERED, false));
    }
    @Override
    protected MapCodec<? extends class_2237> method_53969() {
        return method_54094(LockBlock::new);
    }
    protected static class_2350 getDirection(class_2680 state) {
        return state.method_11654(FACING);
    }

    /**
     * Picks one of three cases from the lock entity and the held key: a coded lock checks the key;
     * an uncoded lock with a coded key copies the key's UUID; when both are uncoded a fresh random
     * UUID is written to both. Each successful case goes through activate, so pairing also opens
     * the lock once.
     */
    @Override
    public class_1269 method_55766(class_2680 state, class_1937 world, class_2338 pos, class_1657 player, class_3965 hit) {
        // A lock that is already powered is left alone until its tick clears POWERED, so repeated
        // clicks cannot stretch the pulse.
        if (state.method_11654(POWERED)) return class_1269.field_5814;

        class_1799 stack = player.method_5998(class_1268.field_5808);
        // Only the main hand is checked; a key in the off hand does nothing.
        if (!stack.method_31574(ModItems.KEY)) return class_1269.field_5811;

        class_2586 blockEntity = world.method_8321(pos);

        if (blockEntity instanceof LockBlockEntity lockBlockEntity) {
            if (lockBlockEntity.hasUuid()) {
                // checkKey compares the held key with the stored UUID; on the client this still
                // reaches activate, which changes nothing there.
                if (lockBlockEntity.checkKey(stack)) return activate(state, world, pos);

                // The wrong-key message is sent from the server only, so it appears once.
                if (!world.field_9236) player.method_7353(LockAndBlock.langText("wrong_key"), true);

            } else if (KeyItem.hasUuid(stack)) {
                // The client skips this branch and falls through to the result at the end, while
                // the server copies the UUID.
                if (!world.field_9236) {
                    lockBlockEntity.setUuid(KeyItem.getUuid(stack));
                    player.method_7353(LockAndBlock.langText("lock_coded"), true);
                    return activate(state, world, pos);
                }

            } else if (!world.field_9236) {
                // The new random UUID becomes the pair's shared code: it goes onto the key first
                // and then into the lock, so the two match from this click on.
                String new_uuid = UUID.randomUUID().toString();
                KeyItem.setUuid(new_uuid, stack);
                lockBlockEntity.setUuid(new_uuid);
                player.method_7353(LockAndBlock.langText("lock_and_key_coded"), true);
                return activate(state, world, pos);
            }
        }
        // Reached on the client for both coding branches, and whenever the block entity is not a
        // LockBlockEntity.
        return class_1269.field_5812;
    }

    /**
     * On the server it stores POWERED true with flags 3, schedules method_9588 redstonePulseLength
     * ticks later to end the pulse, and updates neighbours. With a pulse length of 20 the lock
     * stays powered for 20 ticks after a good key. An already powered state is left unchanged and
     * gets field_21466.
     */
    private class_1269 activate(class_2680 state, class_1937 world, class_2338 pos) {
        if (!state.method_11654(POWERED)) {
            if (!world.method_8608()) {
                world.method_8652(pos, state.method_11657(POWERED, true), 3);
                world.method_39280(pos, this, LockAndBlock.CONFIG.redstonePulseLength(), class_1953.field_9314);
                // The state passed here is the pre-change one, but updateNeighbors reads only its
                // FACING, which the new state shares.
                updateNeighbors(state, (class_3218) world, pos);
            }

            return class_1269.field_5812;
        } else {
            return class_1269.field_21466;
        }
    }

    @Nullable
    @Override
    public class_2586 method_10123(class_2338 pos, class_2680 state) {
        return new LockBlockEntity(pos, state);
    }

    @Override
    public class_2464 method_9604(class_2680 state) {
        return class_2464.field_11458;
    }

    /**
     * Sends neighbour updates around the lock and around the block behind it (opposite FACING); a
     * lock facing field_11043 therefore also reaches the blocks around its southern neighbour.
     */
    private void updateNeighbors(class_2680 state, class_3218 world, class_2338 pos) {
        world.method_8452(pos, this);
        world.method_8452(pos.method_10093(getDirection(state).method_10153()), this);
    }

    @Override
    public void method_9536(class_2680 state, class_1937 world, class_2338 pos, class_2680 newState, boolean moved) {
        // A powered lock that goes away updates the blocks it gave power to. This runs on the
        // server only, so the cast holds.
        if (state.method_11654(POWERED) && !state.method_27852(newState.method_26204())) {
            updateNeighbors(state, (class_3218) world, pos);
        }
        super.method_9536(state, world, pos, newState, moved);
    }
    /**
     * Fires when the tick scheduled by activate comes due: it clears POWERED with flags 2 and then
     * runs updateNeighbors itself. An unpowered state is ignored.
     */
    @Override
    public void method_9588(class_2680 state, class_3218 world, class_2338 pos, class_5819 random) {
        if (state.method_11654(POWERED)) {
            world.method_8652(pos, state.method_11657(POWERED, false), 2);
            updateNeighbors(state, world, pos);
        }
    }

    /**
     * Adds nothing to the inherited placement handling; a placed lock stays uncoded until it is
     * first used with a key.
     */
    @Override
    public void method_9567(class_1937 world, class_2338 pos, class_2680 state, @Nullable class_1309 placer, class_1799 itemStack) {
        super.method_9567(world, pos, state, placer, itemStack);
    }

    /**
     * Weak and strong power are both 15 while POWERED and 0 otherwise, whatever direction is asked
     * about.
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
    public boolean method_9506(class_2680 state) {
        return true;
    }

    /**
     * Rotation and mirroring only move FACING; POWERED carries over unchanged.
     */
    @Override
    public class_2680 method_9598(class_2680 state, class_2470 rotation) {
        return state.method_11657(FACING, rotation.method_10503(state.method_11654(FACING)));
    }

    @Override
    public class_2680 method_9569(class_2680 state, class_2415 mirror) {
        return state.method_26186(mirror.method_10345(state.method_11654(FACING)));
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        builder.method_11667(FACING, POWERED);
    }

    /**
     * The lock faces the opposite of the horizontal direction given by the placement context, so
     * it ends up facing back toward whoever places it.
     */
    @Override
    public class_2680 method_9605(class_1750 ctx) {
        return this.method_9564().method_11657(FACING, ctx.method_8042().method_10153());
    }
}
