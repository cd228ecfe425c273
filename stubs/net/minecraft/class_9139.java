// Stand-in for Minecraft 1.21.1's PacketCodec: it only holds what it is given, since payloads here never leave the JVM.
package net.minecraft;

import com.mojang.datafixers.util.Function4;

import java.util.List;
import java.util.function.Function;

public class class_9139<B, V> {
    private final List<Object> parts;

    class_9139(Object... parts) { this.parts = List.of(parts); }

    public static <B, C, T1, T2, T3, T4> class_9139<B, C> method_56905(
            class_9139<? super B, T1> codec1, Function<C, T1> from1, class_9139<? super B, T2> codec2, Function<C, T2> from2,
            class_9139<? super B, T3> codec3, Function<C, T3> from3, class_9139<? super B, T4> codec4, Function<C, T4> from4,
            Function4<T1, T2, T3, T4, C> to) {
        return new class_9139<>(codec1, from1, codec2, from2, codec3, from3, codec4, from4, to);
    }
}
