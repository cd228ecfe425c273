package com.elbelio.lockandblock;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.minecraft.class_2338;

/** What the game prints while a step runs, for the messages the player sees. */
final class Output {
    private Output() {}

    static String of(Runnable step) {
        PrintStream console = System.out;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        System.setOut(new PrintStream(out, true));
        try {
            step.run();
        } finally {
            System.setOut(console);
        }
        console.print(out);
        return out.toString();
    }

    static class_2338 at(int x, int y, int z) {
        return new class_2338(x, y, z);
    }
}
