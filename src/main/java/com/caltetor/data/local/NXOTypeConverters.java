/*
 * Converts JSON-shaped entity fields to the text Room stores and back, using one shared Gson
 * instance. Each from method writes with toJson, and its to method reads the same text back with
 * the matching type. A value therefore round-trips only through its own pair, and Room picks the
 * pair by the field's declared type.
 */
package com.caltetor.data.local;

import androidx.room.TypeConverter;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.caltetor.data.local.computed.projectone.QMSUpdateChecklist;
import com.caltetor.data.local.computed.projectone.QMSUpdateDetail;

import java.util.List;

/**
 * Stores the JSON-shaped fields of the entities as JSON text.
 */
public class NXOTypeConverters {

    /**
     * Gson is thread-safe, so one static instance serves every converter call.
     */
    private static final Gson GSON = new Gson();

    @TypeConverter
    public static String fromJsonObjectList(List<JsonObject> value) {
        return GSON.toJson(value);
    }

    @TypeConverter
    public static List<JsonObject> toJsonObjectList(String value) {
        // The TypeToken keeps the element type at runtime; with a raw List, Gson would build map
        // objects instead of JsonObject elements.
        return GSON.fromJson(value, new TypeToken<List<JsonObject>>() {}.getType());
    }

    @TypeConverter
    public static String fromJsonArray(JsonArray value) {
        // a JSON null would be read back as JsonNull, not as a null array
        return value == null ? null : GSON.toJson(value);
    }

    @TypeConverter
    public static JsonArray toJsonArray(String value) {
        return GSON.fromJson(value, JsonArray.class);
    }

    @TypeConverter
    public static String fromQMSUpdateChecklist(QMSUpdateChecklist value) {
        return GSON.toJson(value);
    }

    @TypeConverter
    public static QMSUpdateChecklist toQMSUpdateChecklist(String value) {
        return GSON.fromJson(value, QMSUpdateChecklist.class);
    }

    @TypeConverter
    public static String fromQMSUpdateDetail(QMSUpdateDetail value) {
        return GSON.toJson(value);
    }

    @TypeConverter
    public static QMSUpdateDetail toQMSUpdateDetail(String value) {
        return GSON.fromJson(value, QMSUpdateDetail.class);
    }
}
