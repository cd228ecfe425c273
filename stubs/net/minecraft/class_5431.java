// Stand-in for Minecraft 1.21.1's SideShapeType.
package net.minecraft;

public enum class_5431 { field_25822, field_25823, field_25824 }
