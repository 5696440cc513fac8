/*
 * Keeps one lazily created Gson for whole-object conversion and offers static readers that pull
 * one member out of a JsonObject. Every reader goes through get, so a null object, an absent key
 * and an explicit JSON null all read the same way, and each reader then falls back to its empty
 * value.
 */
package com.caltetor.data.utils;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

/**
 * One shared Gson, plus readers of single values of a JsonObject. A missing or null member reads
 * as "" (string), 0 or the given default (numbers) and false (boolean).
 */
public class NXOGsonUtils {

    private static NXOGsonUtils instance;

    private final Gson gson = new Gson();

    /**
     * Synchronized so two threads calling this first at the same moment cannot each create an
     * instance.
     */
    public static synchronized NXOGsonUtils getInstance() {
        if (instance == null) {
            instance = new NXOGsonUtils();
        }
        return instance;
    }

    public <T> T fromJson(String json, Class<T> cls) {
        return gson.fromJson(json, cls);
    }

    public String toJson(Object object) {
        return gson.toJson(object);
    }

    public static String getStringValue(JsonObject object, String key) {
        JsonElement e = get(object, key);
        if (e == null) {
            return "";
        }
        return e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    public static int getIntValue(JsonObject object, String key) {
        // Reads through the double path and narrows to int, so 2.9 gives 2 and the string "7"
        // gives 7.
        return (int) getLongValue(object, key, 0);
    }

    public static long getLongValue(JsonObject object, String key) {
        return getLongValue(object, key, 0);
    }

    public static long getLongValue(JsonObject object, String key, long defaultValue) {
        JsonElement e = get(object, key);
        try {
            // The double is cast toward zero, so 3.7 gives 3 and -3.7 gives -3; a number held as a
            // string is parsed, while a non-numeric string, object or array throws one of the
            // caught exceptions and yields defaultValue.
            return e == null ? defaultValue : (long) e.getAsDouble();
        } catch (NumberFormatException | UnsupportedOperationException | IllegalStateException ex) {
            return defaultValue;
        }
    }

    /**
     * true, 1 and "true" / "1" read as true.
     */
    public static boolean getBooleanValue(JsonObject object, String key) {
        JsonElement e = get(object, key);
        if (e == null || !e.isJsonPrimitive()) {
            return false;
        }
        JsonPrimitive p = e.getAsJsonPrimitive();
        if (p.isBoolean()) {
            return p.getAsBoolean();
        }
        // A non-boolean primitive is true when it spells "true" in any case or reads as the number
        // 1; "1.5" also counts, since it truncates to 1, while "yes" reads as 0 and gives false.
        return "true".equalsIgnoreCase(p.getAsString()) || getLongValue(object, key) == 1;
    }

    private static JsonElement get(JsonObject object, String key) {
        // Checking has before get, and then isJsonNull, folds both a missing member and an
        // explicit JSON null into the same null result.
        if (object == null || !object.has(key) || object.get(key).isJsonNull()) {
            return null;
        }
        return object.get(key);
    }
}
