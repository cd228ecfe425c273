// Stand-in for Minecraft 1.21.1's Explosion: only handed to onDestroyedByExplosion here.
package net.minecraft;

public class class_1927 {
}
