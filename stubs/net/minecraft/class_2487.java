// Stand-in for Minecraft 1.21.1's NbtCompound: only the strings that lockandblock stores.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Only strings are stored here; Minecraft's compound holds any NBT element type.
 */
public class class_2487 {
    private final Map<String, String> entries = new LinkedHashMap<>();

    public void method_10582(String key, String value) { entries.put(key, value); }

    public String method_10558(String key) { return entries.getOrDefault(key, ""); }

    public boolean method_10545(String key) { return entries.containsKey(key); }

    public class_2487 method_10553() {
        class_2487 copy = new class_2487();
        copy.entries.putAll(entries);
        return copy;
    }

    @Override
    public String toString() {
        StringBuilder out = new StringBuilder("{");
        entries.forEach((key, value) -> out.append(out.length() > 1 ? "," : "").append(key).append(':')
                .append('"').append(value).append('"'));
        return out.append('}').toString();
    }
}
