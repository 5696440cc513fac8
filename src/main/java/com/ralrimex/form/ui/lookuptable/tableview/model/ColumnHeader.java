package com.ralrimex.form.ui.lookuptable.tableview.model;

/**
 * The header of a lookup table column. The id is the column's datafield, the key of its values in
 * each row; editable marks a column whose cells the user may change.
 */
public class ColumnHeader extends Cell {

    public ColumnHeader(String id, String data) {
        super(id, data);
    }
}
