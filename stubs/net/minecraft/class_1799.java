// Stand-in for Minecraft 1.21.1's ItemStack: an item, a count and data components.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;

public final class class_1799 {
    public static final class_1799 field_8037 = new class_1799(null);

    private final class_1792 item;
    private final Map<class_9331<?>, Object> components = new LinkedHashMap<>();

    public class_1799(class_1792 item) { this.item = item; }

    /**
     * This gives null for the empty stack here, where Minecraft gives air.
     */
    public class_1792 method_7909() { return item; }

    public boolean method_7960() { return item == null; }

    /**
     * The count is 1 for any item here; Minecraft stores a count.
     */
    public int method_7947() { return item == null ? 0 : 1; }

    public boolean method_31574(class_1792 item) { return this.item == item; }

    @SuppressWarnings("unchecked")
    public <T> T method_57379(class_9331<? super T> type, T value) { return (T) components.put(type, value); }

    @SuppressWarnings("unchecked")
    public <T> T method_57824(class_9331<? extends T> type) { return (T) components.get(type); }

    public <T> T method_57825(class_9331<? extends T> type, T fallback) {
        T value = method_57824(type);
        return value == null ? fallback : value;
    }

    @Override
    public String toString() {
        return item == null ? "empty" : method_7947() + " " + class_7923.field_41178.method_10221(item) + " " + components;
    }
}
