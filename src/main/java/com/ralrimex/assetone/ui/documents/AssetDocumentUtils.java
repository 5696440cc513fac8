package com.ralrimex.assetone.ui.documents;

import com.google.gson.JsonObject;
import com.caltetor.data.utils.NXOGsonUtils;

import java.util.List;

/**
 * Rules for asset documents and their items.
 */
public class AssetDocumentUtils {

    /**
     * Release documents send stock out, so nothing is received (scanned) on them.
     */
    public static boolean isReleaseDocument(JsonObject document) {
        return "release".equalsIgnoreCase(NXOGsonUtils.getStringValue(document, "document_type_name"));
    }

    /**
     * A sub-item names its parent item in id_parent_document_item.
     */
    public static boolean isParentItem(JsonObject item) {
        return NXOGsonUtils.getLongValue(item, "id_parent_document_item") == 0;
    }

    /**
     * Marks each parent with has_sub_items when one of the sub-items belongs to it.
     */
    public static void attachSubitemFlag(List<JsonObject> parents, List<JsonObject> subitems) {
        for (JsonObject parent : parents) {
            boolean hasSubItems = false;
            for (JsonObject subitem : subitems) {
                if (NXOGsonUtils.getLongValue(subitem, "id_parent_document_item") == NXOGsonUtils.getLongValue(parent, "id_document_item")) {
                    hasSubItems = true;
                    break;
                }
            }
            parent.addProperty("has_sub_items", hasSubItems);
        }
    }

    /**
     * A serialized asset is tracked one unit per serial number.
     */
    public static boolean isSerialized(JsonObject asset) {
        return NXOGsonUtils.getBooleanValue(asset, "serialized");
    }
}
