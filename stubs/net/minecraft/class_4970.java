// Stand-in for Minecraft 1.21.1's AbstractBlock: only what lockandblock and the stand-in world call.
package net.minecraft;

import com.mojang.serialization.MapCodec;

import java.util.function.Function;
import java.util.function.ToIntFunction;

public abstract class class_4970 {
    protected final class_2251 field_23155;

    protected class_4970(class_2251 settings) { this.field_23155 = settings; }

    protected static <B extends class_2248> MapCodec<B> method_54094(Function<class_2251, B> blockFromSettings) {
        return new MapCodec<>(blockFromSettings);
    }

    protected class_1269 method_55766(class_2680 state, class_1937 world, class_2338 pos, class_1657 player, class_3965 hit) {
        return class_1269.field_5811;
    }

    protected class_2464 method_9604(class_2680 state) { return class_2464.field_11458; }

    protected class_2680 method_9598(class_2680 state, class_2470 rotation) { return state; }

    protected class_2680 method_9569(class_2680 state, class_2415 mirror) { return state; }

    protected class_265 method_9530(class_2680 state, class_1922 world, class_2338 pos, class_3726 context) {
        return class_259.method_1077();
    }

    protected void method_9588(class_2680 state, class_3218 world, class_2338 pos, class_5819 random) {}

    protected void method_9612(class_2680 state, class_1937 world, class_2338 pos, class_2248 sourceBlock, class_2338 sourcePos, boolean notify) {}

    /**
     * Does nothing here; Minecraft's default removes the block entity when the block is replaced
     * by a different block.
     */
    protected void method_9536(class_2680 state, class_1937 world, class_2338 pos, class_2680 newState, boolean moved) {}

    protected int method_9524(class_2680 state, class_1922 world, class_2338 pos, class_2350 direction) { return 0; }

    protected int method_9603(class_2680 state, class_1922 world, class_2338 pos, class_2350 direction) { return 0; }

    protected boolean method_9506(class_2680 state) { return false; }

    public static class class_2251 {
        ToIntFunction<class_2680> field_10663 = state -> 0;
        boolean opaque = true;

        private class_2251() {}

        public static class_2251 method_9637() { return new class_2251(); }

        public class_2251 method_9631(ToIntFunction<class_2680> luminance) {
            this.field_10663 = luminance;
            return this;
        }

        public class_2251 method_22488() {
            this.opaque = false;
            return this;
        }
    }
}
