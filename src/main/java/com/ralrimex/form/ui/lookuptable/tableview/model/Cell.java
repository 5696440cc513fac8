package com.ralrimex.form.ui.lookuptable.tableview.model;

/**
 * One cell of a lookup table: its id (the row index digits followed by the column index digits),
 * the text shown and whether the user may edit it.
 */
public class Cell {

    private final String id;
    private final String data;
    private boolean editable;

    public Cell(String id, String data) {
        this.id = id;
        this.data = data;
    }

    public String getId() {
        return id;
    }

    public String getData() {
        return data;
    }

    public boolean isEditable() {
        return editable;
    }

    public void setEditable(boolean editable) {
        this.editable = editable;
    }
}
