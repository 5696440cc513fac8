package com.ralrimex.form.ui.lookuptable.tableview.model;

/**
 * The header of a lookup table row, keyed by the row's id_lookup_data. selected marks a row of the
 * lookup table that is already among the chosen rows (TableViewAdapter asks the view model, which
 * also knows of rows chosen after the headers were made).
 */
public class RowHeader extends Cell {

    private boolean selected;

    public RowHeader(String id, String data) {
        super(id, data);
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
