// Stand-in for Minecraft 1.21.1's BlockEntityRendererFactories: remembers each factory.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public final class class_5616 {
    /**
     * FACTORIES is public in this stub; Minecraft keeps this map private.
     */
    public static final Map<class_2591<?>, class_5614<?>> FACTORIES = new HashMap<>();

    private class_5616() {}

    public static <E extends class_2586> void method_32144(class_2591<? extends E> type, class_5614<E> factory) {
        FACTORIES.put(type, factory);
    }
}
