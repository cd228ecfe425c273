/*
 * Defines a redstone-driven block that, while its POWERED flag is set, repeatedly damages living
 * entities near it, and that can face any of six directions. Placement takes the facing from the
 * clicked side. The placed handler then starts a chain of scheduled ticks and aligns POWERED with
 * the current redstone signal, and neighbour updates keep that flag in sync afterwards. Each
 * server-side scheduled tick reads POWERED to decide whether to deal damage and always books the
 * next tick. The outline shape follows FACING.
 */
package com.elbelio.lockandblock.block.custom;

import com.elbelio.lockandblock.LockAndBlock;
import com.elbelio.lockandblock.util.VoxelUtils;

import java.util.List;
import java.util.stream.Stream;

import net.minecraft.class_1309;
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
import net.minecraft.class_247;
import net.minecraft.class_2470;
import net.minecraft.class_259;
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

public class TeslaCoilBlock extends class_2248 {

    /**
     * A direction property that includes up and down, as the outline switch below relies on.
     */
    public static final class_2753 FACING = class_2741.field_12525;
    public static final class_2746 POWERED = class_2741.field_12484;

    // Corpo central
    private static final class_265 VOXEL_SHAPE = class_259.method_1072(
        class_259.method_1072(
            class_2248.method_9541(7.0, 7.0, 6.0, 9.0, 9.0, 14.0),       // central
            class_2248.method_9541(5.0, 5.0, 14.0, 11.0, 11.0, 16.0),    // base
            class_247.field_1366),
        Stream.of(
            class_2248.method_9541(4.0, 5.0, 7.0, 6.0, 11.0, 9.0),
            class_2248.method_9541(10.0, 5.0, 7.0, 12.0, 11.0, 9.0),
            class_2248.method_9541(5.0, 10.0, 7.0, 11.0, 12.0, 9.0),
            class_2248.method_9541(5.0, 4.0, 7.0, 11.0, 6.0, 9.0)
        ).reduce((v1, v2) -> class_259.method_1072(v1, v2, class_247.field_1366)).get(),
        class_247.field_1366);

    // Para cima
    private static final class_265 VOXEL_SHAPE_UP = class_259.method_1072(
        class_259.method_1072(
            class_2248.method_9541(7.0, 2.0, 7.0, 9.0, 10.0, 9.0),
            class_2248.method_9541(5.0, 0.0, 5.0, 11.0, 2.0, 11.0),
            class_247.field_1366),
        Stream.of(
            class_2248.method_9541(4.0, 7.0, 5.0, 6.0, 9.0, 11.0),
            class_2248.method_9541(10.0, 7.0, 5.0, 12.0, 9.0, 11.0),
            class_2248.method_9541(5.0, 7.0, 10.0, 11.0, 9.0, 12.0),
            class_2248.method_9541(5.0, 7.0, 4.0, 11.0, 9.0, 6.0)
        ).reduce((v1, v2) -> class_259.method_1072(v1, v2, class_247.field_1366)).get(),
        class_247.field_1366);

    // Para baixo
    private static final class_265 VOXEL_SHAPE_DOWN = class_259.method_1072(
        class_259.method_1072(
            class_2248.method_9541(7.0, 6.0, 7.0, 9.0, 14.0, 9.0),
            class_2248.method_9541(5.0, 14.0, 5.0, 11.0, 16.0, 11.0),
            class_247.field_1366),
        Stream.of(
            class_2248.method_9541(4.0, 7.0, 5.0, 6.0, 9.0, 11.0),
            class_2248.method_9541(10.0, 7.0, 5.0, 12.0, 9.0, 11.0),
            class_2248.method_9541(5.0, 7.0, 4.0, 11.0, 9.0, 6.0),
            class_2248.method_9541(5.0, 7.0, 10.0, 11.0, 9.0, 12.0)
        ).reduce((v1, v2) -> class_259.method_1072(v1, v2, class_247.field_1366)).get(),
        class_247.field_1366);

    public TeslaCoilBlock(class_4970.class_2251 settings) {
        super(settings);
        // The default state faces north and is unpowered; this works only because both properties
        // are registered in the state builder below.
        this.method_9590(this.field_10647.method_11664()
            .method_11657(FACING, class_2350.field_11043)  // Por padrão apontando para o norte
            .method_11657(POWERED, false));                // Por padrão sem estar powered
    }

    protected static class_2350 getDirection(class_2680 state) {
        return state.method_11654(FACING);
    }

    @Override
    public void method_9567(class_1937 world, class_2338 pos, class_2680 state, @Nullable class_1309 placer, class_1799 itemStack) {
        // The super call runs first so the block's normal placement handling happens before the
        // tick chain and power sync.
        super.method_9567(world, pos, state, placer, itemStack);
    
        // agenda o primeiro tick do bloco
        world.method_39280(pos, this, 10, class_1953.field_9314);
    
        if (!world.field_9236) {
            // garante que o estado inicial do blockstate reflita o sinal atual
            boolean shouldBePowered = world.method_49803(pos);
            boolean currentlyPowered = state.method_11654(POWERED);
            if (currentlyPowered != shouldBePowered) {
                world.method_8652(pos, state.method_11657(POWERED, shouldBePowered), 2);
            }
        }
    }


    /**
     * Runs once per scheduled tick; the chain started on placement continues only because the last
     * step reschedules.
     */
    public void method_9588(class_2680 state, class_3218 world, class_2338 pos, class_5819 random) {
        if (world.method_8608()) {
            return;
        }
    
        if (state.method_11654(POWERED)) {
            // The unit box at pos grows by the configured range on every side; with a range of 3,
            // the scan covers a 7 by 7 by 7 cube centred on the coil.
            class_238 detectionBox = new class_238(pos).method_1014(LockAndBlock.CONFIG.teslaCoilRange());
            List<class_1309> entities = world.method_8390(
                class_1309.class,
                detectionBox,
                entity -> true
            );
    
            for (class_1309 entity : entities) {
                // Entities for which method_33190 returns false are skipped and take no damage.
                if (!entity.method_33190()) continue;
    
                entity.method_5643(
                    LockAndBlock.damageOf(world, LockAndBlock.TESLA_COIL_DAMAGE),
                    LockAndBlock.CONFIG.teslaCoilDamage()
                );
            }
        }
    
        // Runs whether or not the coil is powered, so a coil that loses and regains its signal
        // keeps ticking without a new schedule; the next delay is drawn between 10 and 20.
        world.method_39280(pos, this, random.method_39332(10, 20), class_1953.field_9316);
    }


    @Override
    public void method_9612(class_2680 state, class_1937 world, class_2338 pos, class_2248 sourceBlock, class_2338 sourcePos,
            boolean notify) {
        // Applies the same redstone check as placement, so the flag follows the signal both when
        // it turns on and when it turns off.
        if (!world.field_9236) {
            boolean shouldBePowered = world.method_49803(pos);
            boolean currentlyPowered = state.method_11654(POWERED);
    
            if (currentlyPowered != shouldBePowered) {
                // Atualiza o estado do bloco para refletir o sinal de redstone (usa a flag 2 para update de clientes)
                world.method_8652(pos, state.method_11657(POWERED, shouldBePowered), 2);
            }
        }
    }

    @Override
    public class_2464 method_9604(class_2680 state) {
        // Every state returns the same render type, whatever its facing or power.
        return class_2464.field_11458;
    }

    // Substitui rotate()
    @Override
    public class_2680 method_9598(class_2680 state, class_2470 rotation) {
        // Only FACING is rotated; POWERED carries over unchanged.
        return state.method_11657(FACING, rotation.method_10503(state.method_11654(FACING)));
    }

    // Substitui mirror()
    @Override
    public class_2680 method_9569(class_2680 state, class_2415 mirror) {
        // Converte o espelhamento numa rotação
        return state.method_26186(mirror.method_10345(state.method_11654(FACING)));
    }

    
    @Override
    public class_265 method_9530(class_2680 state, class_1922 world, class_2338 pos, class_3726 context) {
        // Up and down use fixed shapes whose base plate sits at y 0 to 2 or y 14 to 16. Each of
        // the three shapes is a union of a rod, a base plate and four bars around the rod, and
        // every shape has its own rod and base coordinates.
        return switch (getDirection(state)) {
            case field_11036 -> VOXEL_SHAPE_UP;
            case field_11033 -> VOXEL_SHAPE_DOWN;
            // Horizontal facings rotate VOXEL_SHAPE, which is laid out with its base plate at z 14
            // to 16 and its rod running toward lower z.
            default -> VoxelUtils.rotateShape(getDirection(state), VOXEL_SHAPE);
        };
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        // Both properties must be listed here before any state, including the constructor's
        // default, can set them.
        builder.method_11667(FACING, POWERED);
    }

    @Override
    @Nullable
    public class_2680 method_9605(class_1750 ctx) {
        // Facing is the side of the block that was clicked, so a coil placed on a ceiling faces
        // down.
        return this.method_9564()
            .method_11657(FACING, ctx.method_8038());
    }

}
