// Stand-in for Minecraft 1.21.1's LivingEntity: 20 health, damage, death; only what lockandblock and the stand-in world call.
package net.minecraft;

public class class_1309 extends class_1297 {
    private float health = 20;
    private class_1799 mainHand = class_1799.field_8037;

    public class_1309(String name, class_1937 world) { super(name, world); }

    public float method_6032() { return health; }

    public boolean method_33190() { return health > 0; }

    /**
     * Only the main hand holds anything in this stub: the off hand always reads empty and setting
     * it is ignored, unlike Minecraft, which keeps both.
     */
    public class_1799 method_5998(class_1268 hand) { return hand == class_1268.field_5808 ? mainHand : class_1799.field_8037; }

    public void method_6122(class_1268 hand, class_1799 stack) { if (hand == class_1268.field_5808) mainHand = stack; }

    @Override
    public boolean method_5643(class_1282 source, float amount) {
        if (!method_33190()) return false;
        health = Math.max(0, health - amount);
        System.out.printf("%s takes %.1f (%s) health %.1f%n", name, amount, source.method_48793().method_55840(), health);
        if (health == 0) {
            System.out.println(name + " dies");
            world.entities.remove(this);
        }
        return true;
    }
}
