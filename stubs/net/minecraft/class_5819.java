// Stand-in for Minecraft 1.21.1's Random: only what lockandblock and the stand-in world call.
package net.minecraft;

import java.util.Random;

public class class_5819 {
    private final Random random = new Random();

    public static class_5819 method_43047() { return new class_5819(); }

    public int method_39332(int min, int max) { return min + random.nextInt(max - min + 1); }
}
