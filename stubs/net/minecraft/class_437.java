// Stand-in for Minecraft 1.21.1's Screen: a title and its buttons.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

public class class_437 {
    protected final class_2561 field_22785;
    protected class_310 field_22787;
    public int field_22789, field_22790;
    private final List<class_4185> children = new ArrayList<>();

    protected class_437(class_2561 title) { this.field_22785 = title; }

    protected void method_25426() {}

    /**
     * The widget is only stored as a child; Minecraft also draws it and makes it selectable.
     */
    protected <T extends class_4185> T method_37063(T child) {
        children.add(child);
        return child;
    }

    public List<class_4185> method_25396() { return children; }

    public void method_25419() { field_22787.method_1507(null); }

    @Override
    public String toString() {
        return field_22785.getString() + ": " + children.stream().map(button -> button.method_25369().getString())
                .collect(Collectors.joining(" | "));
    }
}
