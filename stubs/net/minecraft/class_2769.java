// Stand-in for Minecraft 1.21.1's Property: only what lockandblock and the stand-in world call.
package net.minecraft;

import java.util.List;

public class class_2769<T extends Comparable<T>> {
    private final String name;
    private final List<T> values;

    protected class_2769(String name, List<T> values) {
        this.name = name;
        this.values = values;
    }

    public List<T> method_11898() { return values; }

    @Override
    public String toString() { return name; }
}
