package com.ralrimex.form.ui.common;

import androidx.fragment.app.Fragment;

import com.caltetor.core.ui.common.select.lookup.LookupSelectionActivity;
import com.caltetor.data.local.entity.projectone.FormDetail;

/**
 * Field actions opened from a form fragment.
 */
public class FormActionHandler {

    /**
     * Searches the options of an advanced lookup on the server by its lookup field. The chosen
     * option comes back as a serialized SelectableItem under request code 205, extra
     * "NXO_EXTRA_VALUE", like the other single selections.
     */
    public static void openLookupAdvanceSelection(Fragment fragment, FormDetail formDetail) {
        fragment.startActivityForResult(LookupSelectionActivity.newIntent(fragment.getContext(),
                formDetail.getFormDetailLabel() + " Lookup", formDetail.getIdLookup(), true), 205);
    }
}
