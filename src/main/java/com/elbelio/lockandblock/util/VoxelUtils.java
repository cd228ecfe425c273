package com.elbelio.lockandblock.util;

import net.minecraft.class_238;
import net.minecraft.class_247;
import net.minecraft.class_2350;
import net.minecraft.class_259;
import net.minecraft.class_265;

public class VoxelUtils {
    /**
     * Turns a shape drawn facing north to the given horizontal facing, a quarter turn clockwise
     * (seen from above) for each step from north.
     */
    public static class_265 rotateShape(class_2350 to, class_265 shape) {
        int turns = (to.method_10161() - class_2350.field_11043.method_10161() + 4) % 4;
        for (int i = 0; i < turns; i++) {
            class_265 turned = class_259.method_1073();
            for (class_238 box : shape.method_1090()) {
                turned = class_259.method_1072(turned, class_259.method_1081(1 - box.field_1324, box.field_1322, box.field_1323,
                        1 - box.field_1321, box.field_1325, box.field_1320), class_247.field_1366);
            }
            shape = turned;
        }
        return shape;
    }
}
