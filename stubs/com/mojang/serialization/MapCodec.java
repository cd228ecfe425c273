// Stand-in for DataFixerUpper's MapCodec: it only holds what it is given.
package com.mojang.serialization;

import java.util.function.Function;

public class MapCodec<A> {
    private final Function<?, A> factory;

    public MapCodec(Function<?, A> factory) { this.factory = factory; }
}
