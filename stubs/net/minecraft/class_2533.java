// Stand-in for Minecraft 1.21.1's TrapdoorBlock, a plain block here: only what lockandblock calls.
package net.minecraft;

public class class_2533 extends class_2248 {
    public class_2533(class_8177 type, class_4970.class_2251 settings) { super(settings); }
}
