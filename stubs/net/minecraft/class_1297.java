// Stand-in for Minecraft 1.21.1's Entity: a position, a 0.6 x 1.8 box and the calls lockandblock makes.
package net.minecraft;

public abstract class class_1297 {
    protected final String name;
    protected class_1937 world;
    private double x, y, z;
    private boolean sneaking;

    protected class_1297(String name, class_1937 world) {
        this.name = name;
        this.world = world;
    }

    public class_1937 method_37908() { return world; }

    public void method_5814(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public double method_23317() { return x; }
    public double method_23318() { return y; }
    public double method_23321() { return z; }

    /**
     * The box is always 0.6 wide and 1.8 tall here; Minecraft sizes it from each entity type's
     * dimensions.
     */
    public class_238 method_5829() { return new class_238(x - 0.3, y, z - 0.3, x + 0.3, y + 1.8, z + 0.3); }

    public boolean method_7325() { return false; }

    public boolean method_5715() { return sneaking; }

    public void method_5660(boolean sneaking) { this.sneaking = sneaking; }

    public abstract boolean method_5643(class_1282 source, float amount);

    @Override
    public String toString() { return name; }
}
