// Stand-in for Minecraft 1.21.1's VoxelShape, kept as a list of boxes: only what lockandblock and the stand-in world call.
package net.minecraft;

import java.util.List;

public class class_265 {
    private final List<class_238> boxes;

    class_265(List<class_238> boxes) { this.boxes = boxes; }

    public List<class_238> method_1090() { return boxes; }

    public boolean method_1110() { return boxes.isEmpty(); }

    public class_238 method_1107() {
        if (boxes.isEmpty()) throw new UnsupportedOperationException("No bounds for empty shape.");
        class_238 b = boxes.get(0);
        double x1 = b.field_1323, y1 = b.field_1322, z1 = b.field_1321, x2 = b.field_1320, y2 = b.field_1325, z2 = b.field_1324;
        for (class_238 o : boxes) {
            x1 = Math.min(x1, o.field_1323); y1 = Math.min(y1, o.field_1322); z1 = Math.min(z1, o.field_1321);
            x2 = Math.max(x2, o.field_1320); y2 = Math.max(y2, o.field_1325); z2 = Math.max(z2, o.field_1324);
        }
        return new class_238(x1, y1, z1, x2, y2, z2);
    }
}
