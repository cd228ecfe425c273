// Stand-in for Minecraft 1.21.1's RegistryEntry: only what lockandblock and the stand-in world call.
package net.minecraft;

public interface class_6880<T> {
    String method_55840();

    final class class_6883<T> implements class_6880<T> {
        private final class_5321<T> field_36452;
        private final T field_36453;

        class_6883(class_5321<T> key, T value) {
            this.field_36452 = key;
            this.field_36453 = value;
        }

        @Override
        public String method_55840() { return field_36452.method_29177().toString(); }
    }
}
