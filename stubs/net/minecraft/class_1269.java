// Stand-in for Minecraft 1.21.1's ActionResult.
package net.minecraft;

public enum class_1269 {
    field_5812, field_51370, field_21466, field_33562, field_5811, field_5814;

    private static final String[] NAMES = {"SUCCESS", "SUCCESS_NO_ITEM_USED", "CONSUME", "CONSUME_PARTIAL", "PASS", "FAIL"};

    @Override
    public String toString() { return NAMES[ordinal()]; }
}
