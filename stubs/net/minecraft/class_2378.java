// Stand-in for Minecraft 1.21.1's Registry: ids both ways; a loader fills a data-driven registry on first use.
package net.minecraft;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Function;

public class class_2378<T> {
    private final Map<class_2960, T> byId = new LinkedHashMap<>();
    private final Map<T, class_2960> ids = new HashMap<>();
    private final Function<class_2960, T> loader;

    class_2378(Function<class_2960, T> loader) { this.loader = loader; }

    public static <V, T extends V> T method_10230(class_2378<V> registry, class_2960 id, T entry) {
        if (registry.byId.putIfAbsent(id, entry) != null) throw new IllegalStateException("Duplicate id " + id);
        registry.ids.put(entry, id);
        return entry;
    }

    public T method_10223(class_2960 id) { return byId.get(id); }

    public class_2960 method_10221(T value) { return ids.get(value); }

    public class_6880.class_6883<T> method_40290(class_5321<T> key) {
        T value = byId.get(key.method_29177());
        // A missing entry is created through the loader here, where Minecraft's lookup only throws
        // for a key the registry lacks.
        if (value == null && loader != null) value = method_10230(this, key.method_29177(), loader.apply(key.method_29177()));
        if (value == null) throw new IllegalStateException("Missing key in registry: " + key.method_29177());
        return new class_6880.class_6883<>(key, value);
    }
}
