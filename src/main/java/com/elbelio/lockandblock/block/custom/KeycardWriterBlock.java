/*
 * Block that writes an identity into a blank keycard. In method_55766, a ModItems.KEYCARD stack
 * from player.method_5998(class_1268.field_5808) gets a random UUID string through
 * KeycardItem.setUuid, or the card_not_blank message if KeycardItem.hasUuid already reports one.
 * That work runs only where world.field_9236 is false. The single state property, FACING, is kept
 * in step by the placement, rotation and mirror overrides, and method_9530 uses it to turn one
 * fixed shape.
 */
package com.elbelio.lockandblock.block.custom;

import com.elbelio.lockandblock.LockAndBlock;
import com.elbelio.lockandblock.item.ModItems;
import com.elbelio.lockandblock.item.custom.KeycardItem;
import com.elbelio.lockandblock.util.VoxelUtils;

import java.util.UUID;
import java.util.stream.Stream;

import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1750;
import net.minecraft.class_1799;
import net.minecraft.class_1922;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2415;
import net.minecraft.class_2464;
import net.minecraft.class_247;
import net.minecraft.class_2470;
import net.minecraft.class_259;
import net.minecraft.class_265;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_2741;
import net.minecraft.class_2753;
import net.minecraft.class_3726;
import net.minecraft.class_3965;
import net.minecraft.class_4970;

public class KeycardWriterBlock extends class_2248 {

    /**
     * The shape for FACING field_11043 is built by folding five boxes together with
     * class_259.method_1072 and class_247.field_1366. The get() cannot fail because the stream
     * always holds five elements.
     */
    private static final class_265 VOXEL_SHAPE = Stream.of(
            class_2248.method_9541(3, 0, 3, 13, 2, 13),
            class_2248.method_9541(4, 6, 11, 12, 10, 12),
            class_2248.method_9541(7, 2, 11, 9, 6, 12),
            class_2248.method_9541(3, 2, 8, 13, 4, 9),
            class_2248.method_9541(3, 2, 6, 13, 4, 7)
    ).reduce((v1, v2) -> {return class_259.method_1072(v1, v2, class_247.field_1366);}).get();

    public static final class_2753 FACING = class_2741.field_12481;

    public KeycardWriterBlock(class_4970.class_2251 settings) {
        super(settings);
        // The default state faces class_2350.field_11043, so getDirection can read FACING even
        // from a state not made by method_9605.
        this.method_9590(this.field_10647.method_11664().method_11657(FACING, class_2350.field_11043));
    }

    protected static class_2350 getDirection(class_2680 state) {
        return state.method_11654(FACING);
    }

    @Override
    public class_1269 method_55766(class_2680 state, class_1937 world, class_2338 pos, class_1657 player, class_3965 hit) {
        class_1799 stack = player.method_5998(class_1268.field_5808);
        if (stack.method_31574(ModItems.KEYCARD)) {
            // The write and the message run only when world.field_9236 is false, but any keycard
            // use returns field_5812 either way.
            if (!world.field_9236) {
                // A card that already has a UUID is left unchanged, so a written card is never
                // overwritten here.
                if (KeycardItem.hasUuid(stack)) {
                    player.method_7353(LockAndBlock.langText("card_not_blank"), true);
                } else {
                    // Each blank card gets a fresh UUID.randomUUID() string, so separately written
                    // cards differ.
                    KeycardItem.setUuid(UUID.randomUUID().toString(), stack);
                    player.method_7353(LockAndBlock.langText("card_written"), true);
                }
            }
            return class_1269.field_5812;
        }
        // Any other held stack, including an empty hand, returns field_5814.
        return class_1269.field_5814;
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
        // The shape is rebuilt on every call from VOXEL_SHAPE and the state's FACING through
        // VoxelUtils.rotateShape.
        return VoxelUtils.rotateShape(getDirection(state), VOXEL_SHAPE);
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        builder.method_11667(FACING);
    }

    @Override
    public class_2680 method_9605(class_1750 ctx) {
        // FACING is the reverse (method_10153) of whatever ctx.method_8042() returns.
        return this.method_9564().method_11657(FACING, ctx.method_8042().method_10153());
    }
}
