// Stand-in for Minecraft 1.21.1's Text: literal or translatable through assets/<ns>/lang/en_us.json.
package net.minecraft;

import blue.endless.jankson.Jankson;
import blue.endless.jankson.JsonObject;

import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

public final class class_2561 {
    private static final Map<String, JsonObject> LANGUAGES = new HashMap<>();

    private final String text;
    private final boolean translatable;

    private class_2561(String text, boolean translatable) {
        this.text = text;
        this.translatable = translatable;
    }

    public static class_2561 method_43470(String text) { return new class_2561(text, false); }

    public static class_2561 method_43471(String key) { return new class_2561(key, true); }

    public String getString() {
        if (!translatable) return text;
        // Each dot-separated part of the key is tried as a namespace; Minecraft looks the key up
        // in one map merged from all loaded packs.
        for (String namespace : text.split("\\.")) {
            String value = language(namespace).get(String.class, text);
            if (value != null) return value;
        }
        return text;
    }

    private static synchronized JsonObject language(String namespace) {
        return LANGUAGES.computeIfAbsent(namespace, ns -> {
            try (InputStream in = class_2561.class.getResourceAsStream("/assets/" + ns + "/lang/en_us.json")) {
                return in == null ? new JsonObject() : Jankson.builder().build().load(in);
            } catch (Exception e) {
                throw new IllegalStateException("Unreadable language file of " + ns, e);
            }
        });
    }

    @Override
    public String toString() { return getString(); }
}
