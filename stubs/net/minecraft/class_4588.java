// Stand-in for Minecraft 1.21.1's VertexConsumer: only what lockandblock calls.
package net.minecraft;

import org.joml.Vector3f;

public interface class_4588 {
    class_4588 method_22912(float x, float y, float z);

    class_4588 method_39415(int argb);

    default class_4588 method_56824(class_4587.class_4665 matrix, float x, float y, float z) {
        Vector3f position = matrix.method_23761().transformPosition(x, y, z, new Vector3f());
        return method_22912(position.x(), position.y(), position.z());
    }
}
