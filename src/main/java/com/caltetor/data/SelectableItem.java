package com.caltetor.data;

import android.text.TextUtils;

import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.google.gson.annotations.SerializedName;
import com.caltetor.data.utils.NXOGsonUtils;

import java.util.ArrayList;

/**
 * An option of a selection screen or form field: the text shown and the value stored. Its
 * serialized form (toString) is the JSON object {"text": …, "value": …}, which fromString reads
 * back; a multi-selection is stored as a JSON array of such objects.
 */
public class SelectableItem {

    @SerializedName("text")
    private final String text;

    @SerializedName("value")
    private final String value;

    public SelectableItem(String text, String value) {
        this.text = text;
        this.value = value;
    }

    public String getText() {
        return text;
    }

    public String getValue() {
        return value;
    }

    /**
     * True when the text or the value contains the search text, ignoring case.
     */
    public boolean search(String searchText) {
        String s = searchText.toLowerCase();
        return (text != null && text.toLowerCase().contains(s)) || (value != null && value.toLowerCase().contains(s));
    }

    @Override
    public String toString() {
        return NXOGsonUtils.getInstance().toJson(this);
    }

    /**
     * Reads a serialized item. Text that is not such a JSON object (a plain value stored by the
     * server, or null) gives an item whose text and value are that text.
     */
    public static SelectableItem fromString(String serialized) {
        return fromJson(parse(serialized), serialized);
    }

    /**
     * Reads a serialized list; a single item or plain text gives a list of one, empty text an
     * empty list.
     */
    public static ArrayList<SelectableItem> fromStringList(String serialized) {
        ArrayList<SelectableItem> items = new ArrayList<>();
        JsonElement element = parse(serialized);
        if (element != null && element.isJsonArray()) {
            for (JsonElement e : element.getAsJsonArray()) {
                items.add(fromJson(e, e.isJsonPrimitive() ? e.getAsString() : null));
            }
        } else if (!TextUtils.isEmpty(serialized)) {
            items.add(fromJson(element, serialized));
        }
        return items;
    }

    private static JsonElement parse(String serialized) {
        if (TextUtils.isEmpty(serialized)) {
            return null;
        }
        try {
            return JsonParser.parseString(serialized);
        } catch (JsonParseException e) {
            return null;
        }
    }

    private static SelectableItem fromJson(JsonElement element, String plain) {
        if (element != null && element.isJsonObject()) {
            return NXOGsonUtils.getInstance().fromJson(element.toString(), SelectableItem.class);
        }
        return new SelectableItem(plain, plain);
    }
}
