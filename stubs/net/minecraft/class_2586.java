// Stand-in for Minecraft 1.21.1's BlockEntity: only what lockandblock and the stand-in world call.
package net.minecraft;

public class class_2586 {
    protected final class_2591<?> field_11864;
    protected final class_2338 field_11867;
    private class_2680 field_11866;

    public class_2586(class_2591<?> type, class_2338 pos, class_2680 state) {
        this.field_11864 = type;
        this.field_11867 = pos;
        this.field_11866 = state;
    }

    public class_2338 method_11016() { return field_11867; }

    public class_2680 method_11010() { return field_11866; }

    public class_2591<?> method_11017() { return field_11864; }

    public void method_31664(class_2680 state) { this.field_11866 = state; }

    protected void method_11007(class_2487 nbt, class_7225.class_7874 registries) {}

    protected void method_11014(class_2487 nbt, class_7225.class_7874 registries) {}

    public final class_2487 method_38244(class_7225.class_7874 registries) {
        class_2487 nbt = new class_2487();
        method_11007(nbt, registries);
        return nbt;
    }

    public final void method_58690(class_2487 nbt, class_7225.class_7874 registries) { method_11014(nbt, registries); }

    /** The stand-in world keeps nothing on disk, so there is nothing to mark. */
    public void method_5431() {}
}
