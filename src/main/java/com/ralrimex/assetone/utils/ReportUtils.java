package com.ralrimex.assetone.utils;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Helpers for fault report data.
 */
public class ReportUtils {

    /**
     * The reasons of a request type are nested in it under "sub_categories". A category without
     * them gives an empty list.
     */
    public static List<JsonObject> getSubCategories(JsonObject category) {
        List<JsonObject> subCategories = new ArrayList<>();
        if (category != null && category.has("sub_categories") && category.get("sub_categories").isJsonArray()) {
            for (JsonElement e : category.getAsJsonArray("sub_categories")) {
                subCategories.add(e.getAsJsonObject());
            }
        }
        return subCategories;
    }
}
