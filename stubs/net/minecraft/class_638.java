// Stand-in for Minecraft 1.21.1's ClientWorld: the server world's blocks and entities, seen from the client.
package net.minecraft;

public class class_638 extends class_1937 {
    public class_638(class_3218 server) { super(true, server); }
}
