/*
 * Client renderer for a laser block entity. Each frame it reads currentDistance, which the ticker
 * sets, and FACING from the state. From these it builds one axis-aligned box and emits its six
 * faces as quads in a single color. It draws nothing when the config turns custom rendering off or
 * when there is no beam.
 */
package com.elbelio.lockandblock.client.render;

import com.elbelio.lockandblock.LockAndBlock;
import com.elbelio.lockandblock.block.custom.LaserBlock;
import com.elbelio.lockandblock.block.entity.LaserBlockEntity;

import net.minecraft.class_1921;
import net.minecraft.class_2350;
import net.minecraft.class_4587;
import net.minecraft.class_4588;
import net.minecraft.class_4597;
import net.minecraft.class_5614;
import net.minecraft.class_827;

/**
 * Draws a laser's beam as a thin red box, from the emitter's centre along FACING to the face of
 * the block that stops it.
 */
public class LaserBlockEntityRenderer implements class_827<LaserBlockEntity> {
    /**
     * Half of the beam's thickness, so the beam is 1/16 of a block across.
     */
    private static final float HALF_WIDTH = 1 / 32f;
    /**
     * ARGB color: red, partly transparent.
     */
    private static final int COLOR = 0xC0FF0000;

    public LaserBlockEntityRenderer(class_5614.class_5615 context) {
    }

    @Override
    public void method_3569(LaserBlockEntity entity, float tickDelta, class_4587 matrices, class_4597 vertexConsumers, int light, int overlay) {
        if (!LockAndBlock.CONFIG.laserCustomRender() || entity.currentDistance == 0) return;

        class_2350 direction = entity.method_11010().method_11654(LaserBlock.FACING);
        // Runs from the emitter's centre to the near face of the stopping block. For example,
        // distance 5 gives length 4.5.
        float length = entity.currentDistance - 0.5f;
        float[] min = new float[3], max = new float[3];
        int[] offsets = {direction.method_10148(), direction.method_10164(), direction.method_10165()};
        for (int axis = 0; axis < 3; axis++) {
            // Only the axis along the beam grows, on the side the beam points to. Facing east with
            // length 4.5, x runs from 0.46875 to 5.03125, while y and z stay between 0.46875 and
            // 0.53125. Facing west, x runs from -4.03125 to 0.53125.
            min[axis] = 0.5f - HALF_WIDTH + Math.min(0, offsets[axis] * length);
            max[axis] = 0.5f + HALF_WIDTH + Math.max(0, offsets[axis] * length);
        }

        class_4588 buffer = vertexConsumers.getBuffer(class_1921.method_23593());
        class_4587.class_4665 matrix = matrices.method_23760();
        // Each face is drawn as one quad: the axis it faces, then its four corners.
        for (int axis = 0; axis < 3; axis++) {
            // u and v are the two axes other than the face's axis, taken in cyclic order.
            int u = (axis + 1) % 3, v = (axis + 2) % 3;
            for (float side : new float[]{min[axis], max[axis]}) {
                // Corners go around the face in order, so the four vertices form one quad.
                float[][] corners = {{min[u], min[v]}, {max[u], min[v]}, {max[u], max[v]}, {min[u], max[v]}};
                for (float[] corner : corners) {
                    float[] point = new float[3];
                    point[axis] = side;
                    point[u] = corner[0];
                    point[v] = corner[1];
                    // Six faces of four vertices each give 24 vertices per beam.
                    buffer.method_56824(matrix, point[0], point[1], point[2]).method_39415(COLOR);
                }
            }
        }
    }
}
