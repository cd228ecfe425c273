// Stand-in for Minecraft 1.21.1's TickPriority: only what lockandblock calls.
package net.minecraft;

public enum class_1953 {
    field_9315, field_9313, field_9310, field_9314, field_9316, field_9309, field_9311;
}
