// Stand-in for Minecraft 1.21.1's BlockEntityRendererFactory: only what lockandblock calls.
package net.minecraft;

@FunctionalInterface
public interface class_5614<T extends class_2586> {
    class_827<T> create(class_5615 context);

    class class_5615 {
    }
}
