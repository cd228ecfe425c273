// Stand-in for Minecraft 1.21.1's DynamicRegistryManager: the damage types, read from data/<ns>/damage_type/<path>.json.
package net.minecraft;

import blue.endless.jankson.Jankson;
import blue.endless.jankson.JsonObject;

import java.io.InputStream;

public class class_5455 {
    static final class_5455 INSTANCE = new class_5455();

    private final class_2378<class_8110> damageTypes = new class_2378<>(class_5455::loadDamageType);

    private class_5455() {
        class_2378.method_10230(damageTypes, class_2960.method_60655("minecraft", "explosion"), new class_8110("explosion", 0.1f));
    }

    @SuppressWarnings("unchecked")
    public <E> class_2378<E> method_30530(class_5321<? extends class_2378<? extends E>> key) {
        if (!key.equals(class_7924.field_42534)) throw new IllegalStateException("Missing registry: " + key.method_29177());
        return (class_2378<E>) damageTypes;
    }

    private static class_8110 loadDamageType(class_2960 id) {
        // Reads the damage type JSON from the classpath; Minecraft loads these from data packs.
        String path = "/data/" + id.method_12836() + "/damage_type/" + id.method_12832() + ".json";
        try (InputStream in = class_5455.class.getResourceAsStream(path)) {
            if (in == null) throw new IllegalStateException("Missing damage type " + id + " (" + path + ")");
            JsonObject json = Jankson.builder().build().load(in);
            return new class_8110(json.get(String.class, "message_id"), json.getFloat("exhaustion", 0));
        } catch (IllegalStateException e) {
            throw e;
        } catch (Exception e) {
            throw new IllegalStateException("Unreadable damage type " + id, e);
        }
    }
}
