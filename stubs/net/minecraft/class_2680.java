// Stand-in for Minecraft 1.21.1's BlockState (with AbstractBlockState and State): only what lockandblock and the stand-in world call.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

public final class class_2680 {
    private final class_2248 block;
    private final Map<class_2769<?>, Comparable<?>> values;

    class_2680(class_2248 block, Map<class_2769<?>, Comparable<?>> values) {
        this.block = block;
        this.values = values;
    }

    @SuppressWarnings("unchecked")
    public <T extends Comparable<T>> T method_11654(class_2769<T> property) {
        if (!values.containsKey(property))
            throw new IllegalArgumentException("Cannot get property " + property + " as it does not exist in " + block);
        return (T) values.get(property);
    }

    public <T extends Comparable<T>, V extends T> class_2680 method_11657(class_2769<T> property, V value) {
        method_11654(property);
        // Each call builds a new state and accepts any value, where Minecraft hands back one
        // shared state per value combination and throws for a value the property lacks.
        Map<class_2769<?>, Comparable<?>> changed = new LinkedHashMap<>(values);
        changed.put(property, value);
        return new class_2680(block, changed);
    }

    public <T extends Comparable<T>> class_2680 method_28493(class_2769<T> property) {
        List<T> all = property.method_11898();
        return method_11657(property, all.get((all.indexOf(method_11654(property)) + 1) % all.size()));
    }

    public class_2248 method_26204() { return block; }

    public boolean method_27852(class_2248 block) { return this.block == block; }

    public boolean method_26215() { return block instanceof class_2189; }

    public int method_26213() { return block.field_23155.field_10663.applyAsInt(this); }

    public class_2680 method_26186(class_2470 rotation) { return block.method_9598(this, rotation); }

    public class_1269 method_55781(class_1937 world, class_1657 player, class_3965 hit) {
        return block.method_55766(this, world, hit.method_17777(), player, hit);
    }

    public class_265 method_26172(class_1922 world, class_2338 pos, class_3726 context) {
        return block.method_9530(this, world, pos, context);
    }

    public int method_26195(class_1922 world, class_2338 pos, class_2350 direction) {
        return block.method_9524(this, world, pos, direction);
    }

    public int method_26203(class_1922 world, class_2338 pos, class_2350 direction) {
        return block.method_9603(this, world, pos, direction);
    }

    public boolean method_26212(class_1922 world, class_2338 pos) {
        return block.field_23155.opaque && method_30368(world, pos, class_2350.field_11036, class_5431.field_25822);
    }

    public class_2464 method_26217() { return block.method_9604(this); }

    public void method_30101(class_1937 world, class_2338 pos, int flags) {}

    /**
     * Direction and shape type are ignored, so only a single full-cube box counts, whereas
     * Minecraft tests the given face.
     */
    public boolean method_30368(class_1922 world, class_2338 pos, class_2350 direction, class_5431 shapeType) {
        List<class_238> boxes = method_26172(world, pos, null).method_1090();
        if (boxes.size() != 1) return false;
        class_238 b = boxes.get(0);
        return b.field_1323 == 0 && b.field_1322 == 0 && b.field_1321 == 0 && b.field_1320 == 1 && b.field_1325 == 1 && b.field_1324 == 1;
    }

    @Override
    public String toString() {
        String id = String.valueOf(class_7923.field_41175.method_10221(block));
        if (values.isEmpty()) return id;
        return id + values.entrySet().stream().map(e -> e.getKey() + "=" + e.getValue()).sorted()
                .collect(Collectors.joining(",", "[", "]"));
    }
}
