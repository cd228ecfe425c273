// Stand-in for Minecraft 1.21.1's DamageType: its message id and exhaustion.
package net.minecraft;

public final class class_8110 {
    private final String msgId;
    private final float exhaustion;

    public class_8110(String msgId, float exhaustion) {
        if (msgId == null) throw new IllegalArgumentException("A damage type needs a message_id");
        this.msgId = msgId;
        this.exhaustion = exhaustion;
    }
}
