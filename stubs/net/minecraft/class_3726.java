// Stand-in for Minecraft 1.21.1's ShapeContext: the blocks here never read it.
package net.minecraft;

public interface class_3726 {
}
