// Stand-in for Minecraft 1.21.1's StateManager: only what lockandblock and the stand-in world call.
package net.minecraft;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class class_2689<O, S> {
    private final S defaultState;

    @SuppressWarnings("unchecked")
    private class_2689(O owner, List<class_2769<?>> properties) {
        // Only one state is built, from each property's first value; Minecraft builds a state for
        // every value combination.
        Map<class_2769<?>, Comparable<?>> values = new LinkedHashMap<>();
        for (class_2769<?> property : properties) values.put(property, property.method_11898().get(0));
        defaultState = (S) new class_2680((class_2248) owner, values);
    }

    public S method_11664() { return defaultState; }

    public static class class_2690<O, S> {
        private final O owner;
        private final List<class_2769<?>> properties = new ArrayList<>();

        public class_2690(O owner) { this.owner = owner; }

        public class_2690<O, S> method_11667(class_2769<?>... added) {
            properties.addAll(List.of(added));
            return this;
        }

        class_2689<O, S> build() { return new class_2689<>(owner, properties); }
    }
}
