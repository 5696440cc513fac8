package com.ralrimex.assetone.ui.common.categories;

import com.google.gson.JsonObject;

/**
 * Receives the fault report category the user tapped; the host activity implements it.
 */
public interface CategoryListCallback {
    void onCategorySelected(JsonObject item);
}
