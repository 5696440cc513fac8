/*
 * Callbacks that the host activity implements so the lookup-table fragments can pass events up to
 * it: opening the filter, column options, detail or table screens, editing a cell by column and
 * row position, and dropdown picks.
 */
package com.ralrimex.form.ui.lookuptable;

import com.google.gson.JsonObject;
import com.caltetor.data.SelectableItem;

public interface LookupTableFormListener {

    void onOpenLookupTableFilter();

    void onOpenColumnFilterOptions(JsonObject col);

    void onFilterDropDownSelected(SelectableItem item);

    void onResetEdit();

    void onEdit(int columnPosition, int rowPosition);

    void onFormDropDownSelected(SelectableItem item);

    void onOpenDetail();

    void onOpenLookupTable();

    void onFilter();

    void onClearSelectedRows();
}
