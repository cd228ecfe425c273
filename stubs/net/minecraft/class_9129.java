// Stand-in for Minecraft 1.21.1's RegistryByteBuf: only the type that play payload codecs name.
package net.minecraft;

public class class_9129 {
}
