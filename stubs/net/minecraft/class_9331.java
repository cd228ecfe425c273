// Stand-in for Minecraft 1.21.1's ComponentType: only a name here.
package net.minecraft;

public record class_9331<T>(String id) {
    @Override
    public String toString() { return id; }
}
