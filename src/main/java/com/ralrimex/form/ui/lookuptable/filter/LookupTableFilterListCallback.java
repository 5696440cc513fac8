package com.ralrimex.form.ui.lookuptable.filter;

import com.google.gson.JsonObject;

/**
 * Edits on the rows of LookupTableFilterListAdapter. Each row is one lookup table column (its JSON)
 * at position pos.
 */
public interface LookupTableFilterListCallback {
    void onTextChanged(JsonObject item, String s, int pos);

    void onClickSelect(JsonObject item, int pos);

    void emptyClick();
}
