/*
 * Holds the state behind a screen with two tables: a paged lookup table loaded through the
 * repository, and a form table built from lookup rows the user picks. getLookupData builds a
 * paged, filtered request from the column objects, and the caller then feeds the results back
 * through the setters. Column headers, row headers and cells are then derived for display, with
 * hidden columns skipped and long text cropped. Filters are kept per datafield in filterData and
 * copied into the column objects as "filter_value", which is where the request builder reads them.
 * Picking rows appends lookup row objects into formTableRows and signals through
 * formRowChangeLiveData; page and selection text are posted through LiveData.
 */
package com.ralrimex.form.ui.lookuptable.tableview;

import android.text.TextUtils;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonIOException;
import com.google.gson.JsonObject;
import com.ralrimex.form.ui.lookuptable.tableview.model.Cell;
import com.ralrimex.form.ui.lookuptable.tableview.model.ColumnHeader;
import com.ralrimex.form.ui.lookuptable.tableview.model.RowHeader;
import com.caltetor.core.ui.common.list.ListItem;
import com.caltetor.data.Resource;
import com.caltetor.data.SelectableItem;
import com.caltetor.data.Status;
import com.caltetor.data.remote.model.projectone.FormDetailLookupAdvanceTableResponse;
import com.caltetor.data.remote.model.projectone.LookupTableDataResponse;
import com.caltetor.data.repository.projectone.FormRepository;
import com.caltetor.data.utils.NXOGsonUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import org.apache.commons.collections4.CollectionUtils;

public class TableViewModel extends ViewModel {

    private final FormRepository formRepository;
    /**
     * Default page size; it is sent as "pagesize" and used in the page text and hasNext
     * arithmetic.
     */
    private final int ITEMS_PER_PAGE = 20;
    /**
     * Text longer than this is cut to 21 characters plus "...", so a cropped cell shows 24
     * characters.
     */
    private final int MAX_VISIBLE_TEXT_LENGTH_FOR_CELL = 25;

    /**
     * Request identifiers: idFormDetail and idFormData feed getFormDetailLookupAdvanceTable,
     * idLookup feeds getLookupData, and idFormSubmission is only stored here.
     */
    private long idFormSubmission;
    private long idFormDetail;
    private long idFormData;
    private long idLookup;

    /**
     * These setters turn null into an empty list, so the loops below can iterate without null
     * checks.
     */
    private List<JsonObject> formTableColumns = new ArrayList<>();
    private List<JsonObject> formTableRows = new ArrayList<>();
    private List<JsonObject> formDropDowns = new ArrayList<>();

    /**
     * Zero-based page index; the first row on page n is row n * pagesize + 1 of the full set.
     */
    private int pagenum = 0;
    private int pagesize = ITEMS_PER_PAGE;

    private List<JsonObject> lookupTableColumns = new ArrayList<>();
    private List<JsonObject> lookupTableRows = new ArrayList<>();

    /**
     * Total row count across all pages, used for the "of" part of the page text and the end check
     * in hasNext.
     */
    private long totRows = 0;

    private MutableLiveData<String> pageTextLiveData = new MutableLiveData<>();
    private MutableLiveData<String> selectionTextLiveData = new MutableLiveData<>();
    private MutableLiveData<Status> loadingStatusLiveData = new MutableLiveData<>();
    private MutableLiveData<Boolean> filterDataStatus = new MutableLiveData<>();
    /**
     * Only stored and returned; request building reads filters through the column objects, not
     * through this map.
     */
    private Map<String, String> filtersData;

    /**
     * Maps a column datafield to its chosen filter value; it outlives column reloads because
     * setLookupTableColumns writes it back into each new column list.
     */
    private Map<String, String> filterData = new HashMap<>();

    @Inject
    TableViewModel(FormRepository formRepository) {
        this.formRepository = formRepository;
        // With no rows and totRows 0 this posts "Showing 0 - 0 of 0"; postValue lets it be called
        // from any thread.
        updatePageText();
    }

    public long getIdFormSubmission() {
        return idFormSubmission;
    }

    public void setIdFormSubmission(long idFormSubmission) {
        this.idFormSubmission = idFormSubmission;
    }

    public long getIdFormDetail() {
        return idFormDetail;
    }

    public void setIdFormDetail(long idFormDetail) {
        this.idFormDetail = idFormDetail;
    }

    public long getIdFormData() {
        return idFormData;
    }

    public void setIdFormData(long idFormData) {
        this.idFormData = idFormData;
    }

    public long getIdLookup() {
        return idLookup;
    }

    public void setIdLookup(long idLookup) {
        this.idLookup = idLookup;
    }

    public int getPagenum() {
        return pagenum;
    }

    public void setPagenum(int pagenum) {
        this.pagenum = pagenum;
    }

    public int getPagesize() {
        return pagesize;
    }

    public void setPagesize(int pagesize) {
        this.pagesize = pagesize;
    }

    public Map<String, String> getFiltersData() {
        return filtersData;
    }

    public void setFiltersData(Map<String, String> filtersData) {
        this.filtersData = filtersData;
    }

    public List<JsonObject> getFormTableColumns() {
        return formTableColumns;
    }

    public void setFormTableColumns(List<JsonObject> formTableColumns) {
        this.formTableColumns = formTableColumns == null ? new ArrayList<>() : formTableColumns;
    }

    public List<JsonObject> getFormTableRows() {
        return formTableRows;
    }

    public void setFormTableRows(List<JsonObject> formTableRows) {
        this.formTableRows = formTableRows == null ? new ArrayList<>() : formTableRows;
    }

    public List<JsonObject> getFormDropDowns() {
        return formDropDowns;
    }

    public void setFormDropDowns(List<JsonObject> formDropDowns) {
        this.formDropDowns = formDropDowns == null ? new ArrayList<>() : formDropDowns;
    }

    public List<JsonObject> getLookupTableColumns() {
        return lookupTableColumns;
    }

    public List<JsonObject> getVisibleLookupTableColumns() {

        return getVisibleColumns(getLookupTableColumns());
    }

    /**
     * Copies the list before filtering so the caller's list keeps its hidden columns, but the
     * JsonObjects are shared, so changes to them show in both lists.
     */
    public List<JsonObject> getVisibleColumns(List<JsonObject> columns) {
        List<JsonObject> visibleColumns = new ArrayList<>();
        visibleColumns.addAll(columns);
        CollectionUtils.filter(visibleColumns, columnItem ->
                !NXOGsonUtils.getBooleanValue(columnItem, "hidden"));
        return visibleColumns;
    }

    public List<JsonObject> getVisibleFormTableColumns() {
        return getVisibleColumns(getFormTableColumns());
    }

    /**
     * Only visible lookup columns with a non-empty "filter_value" are kept; these become the
     * filter parameters in getLookupData.
     */
    public List<JsonObject> getFilterColumns() {

        List<JsonObject> columns = new ArrayList<>();
        columns.addAll(getVisibleLookupTableColumns());

        CollectionUtils.filter(columns, columnItem ->
                !TextUtils.isEmpty(NXOGsonUtils.getStringValue(columnItem, "filter_value")));

        return columns;
    }

    /**
     * Each incoming column whose datafield has a stored filter gets that value written into the
     * passed object itself, so a fresh column list keeps the filters chosen earlier.
     */
    public void setLookupTableColumns(List<JsonObject> lookupTableColumns) {
        if (lookupTableColumns == null) lookupTableColumns = new ArrayList<>();
        for (JsonObject columnItem : lookupTableColumns) {
            String dataField = NXOGsonUtils.getStringValue(columnItem, "datafield");
            if (!TextUtils.isEmpty(dataField) && filterData.containsKey(dataField)) {
                columnItem.addProperty("filter_value", filterData.get(dataField));
            }
        }
        this.lookupTableColumns = lookupTableColumns;
    }

    public List<JsonObject> getLookupTableRows() {
        return lookupTableRows;
    }

    public void setLookupTableRows(List<JsonObject> lookupTableRows) {
        this.lookupTableRows = lookupTableRows == null ? new ArrayList<>() : lookupTableRows;
    }

    public long getTotRows() {
        return totRows;
    }

    public void setTotRows(long totRows) {
        this.totRows = totRows;
    }

    /**
     * On a last page with pagenum 25, pagesize 20, 6 rows and totRows 506 this yields "Showing 501
     * - 506 of 506".
     */
    public void updatePageText() {
        String pageText;
        if (lookupTableRows.size() <= 0) {
            pageText = "Showing 0 - 0 of " + totRows;
        } else {
            //Showing 241 - 260 of 506
            pageText = "Showing " + (pagenum * pagesize + 1)
                    + " - " + (pagenum * pagesize + lookupTableRows.size()) + " of " + totRows;
        }

        pageTextLiveData.postValue(pageText);
    }

    /**
     * A 30-character string becomes its first 21 characters plus "..."; a 25-character string is
     * returned unchanged, and null or empty gives "".
     */
    public String cropTextForCell(String text) {
        if (TextUtils.isEmpty(text)) return "";
        return text.length() > MAX_VISIBLE_TEXT_LENGTH_FOR_CELL
                ? text.substring(0, MAX_VISIBLE_TEXT_LENGTH_FOR_CELL - 4) + "..." : text;
    }

    /**
     * Cells are built in the order of the visible form headers, so cell index j in each row lines
     * up with header j; the cell id concatenates row and column positions, for example row 3,
     * column 4 gives "34".
     */
    public List<List<Cell>> getCellListForFormTable() {

        List<ColumnHeader> columnHeaderListForFormTable = getColumnHeaderListForFormTable();
        List<List<Cell>> cellListFormTable = new ArrayList<>();
        List<Cell> cellList;
        JsonObject row;
        for (int row_position = 0; row_position < formTableRows.size(); row_position++) {
            cellList = new ArrayList<>();
            row = formTableRows.get(row_position);
            for (int column_position = 0; column_position < columnHeaderListForFormTable.size();
                 column_position++) {
                ColumnHeader columnHeader = columnHeaderListForFormTable.get(column_position);
                Cell cell = new Cell(String.valueOf(row_position) +
                        String.valueOf(column_position),
                        cropTextForCell(NXOGsonUtils.getStringValue(row, columnHeader.getId())));
                // The header's editable flag comes from the column's "dataform" value, so only
                // those columns accept edits.
                cell.setEditable(columnHeader.isEditable());
                cellList.add(cell);
            }
            cellListFormTable.add(cellList);
        }

        return cellListFormTable;
    }

    /**
     * Same grid as the form table, but over the current lookup page, with no editable flag.
     */
    public List<List<Cell>> getCellListForLookupTable() {

        List<ColumnHeader> columnHeaderListForLookupTable = getColumnHeaderListForLookupTable();
        List<List<Cell>> cellListLookupTable = new ArrayList<>();
        List<Cell> cellList;
        JsonObject row;
        for (int row_position = 0; row_position < lookupTableRows.size(); row_position++) {
            cellList = new ArrayList<>();
            row = lookupTableRows.get(row_position);
            for (int column_position = 0; column_position < columnHeaderListForLookupTable.size();
                 column_position++) {
                ColumnHeader columnHeader = columnHeaderListForLookupTable.get(column_position);
                cellList.add(new Cell(String.valueOf(row_position) +
                        String.valueOf(column_position),
                        cropTextForCell(NXOGsonUtils.getStringValue(row, columnHeader.getId()))));
            }
            cellListLookupTable.add(cellList);
        }

        return cellListLookupTable;
    }

    /**
     * Row headers use "id_lookup_data" as both id and text; with no form columns the list is empty
     * even if rows exist.
     */
    public List<RowHeader> getRowHeaderListForFormTable() {
        List<RowHeader> rowHeaders = new ArrayList<>();
        if (formTableColumns.size() > 0) {
            RowHeader rowHeader;
            String rowHeaderValue;
            for (JsonObject row : formTableRows) {
                rowHeaderValue = NXOGsonUtils.getStringValue(row, "id_lookup_data");
                rowHeader = new RowHeader(rowHeaderValue, rowHeaderValue);
                rowHeaders.add(rowHeader);
            }
        }
        return rowHeaders;
    }

    /**
     * Compares ids ignoring case; an empty id never matches.
     */
    private boolean isSelectedRow(String row_id) {
        if (TextUtils.isEmpty(row_id)) return false;
        for (JsonObject item : getFormTableRows()) {
            if (row_id.equalsIgnoreCase(NXOGsonUtils.getStringValue(item, "id_lookup_data"))) {
                return true;
            }
        }
        return false;
    }

    /**
     * Each lookup row whose id already appears in the form table is marked selected, so picked
     * rows show as such on every page.
     */
    public List<RowHeader> getRowHeaderListForLookupTable() {
        List<RowHeader> rowHeaders = new ArrayList<>();
        if (lookupTableColumns.size() > 0) {
            RowHeader rowHeader;
            String rowHeaderValue;
            for (JsonObject row : lookupTableRows) {

                rowHeaderValue = NXOGsonUtils.getStringValue(row, "id_lookup_data");
                rowHeader = new RowHeader(rowHeaderValue, rowHeaderValue);
                rowHeader.setSelected(isSelectedRow(rowHeaderValue));
                rowHeaders.add(rowHeader);
            }
        }
        return rowHeaders;
    }

    /**
     * Hidden columns are skipped here, which is what keeps the cell grid narrower than
     * formTableColumns.
     */
    public List<ColumnHeader> getColumnHeaderListForFormTable() {
        List<ColumnHeader> columnHeaders = new ArrayList<>();

        ColumnHeader columnHeader;
        for (JsonObject column : formTableColumns) {
            if (NXOGsonUtils.getBooleanValue(column, "hidden")) continue;
            columnHeader = new ColumnHeader(NXOGsonUtils.getStringValue(column, "datafield"),
                    cropTextForCell(NXOGsonUtils.getStringValue(column, "text")));
            columnHeader.setEditable(NXOGsonUtils.getIntValue(column, "dataform") == 1);
            columnHeaders.add(columnHeader);
        }

        return columnHeaders;
    }

    public List<ColumnHeader> getColumnHeaderListForLookupTable() {
        List<ColumnHeader> columnHeaders = new ArrayList<>();

        ColumnHeader columnHeader;
        for (JsonObject column : lookupTableColumns) {

            if (NXOGsonUtils.getBooleanValue(column, "hidden")) continue;
            columnHeader = new ColumnHeader(NXOGsonUtils.getStringValue(column, "datafield"),
                    cropTextForCell(NXOGsonUtils.getStringValue(column, "text")));
            columnHeaders.add(columnHeader);
        }

        return columnHeaders;
    }

    public MutableLiveData<String> getPageTextLiveData() {
        return pageTextLiveData;
    }


    public void setPageTextLiveData(MutableLiveData<String> pageTextLiveData) {
        this.pageTextLiveData = pageTextLiveData;
    }

    /**
     * Reads idFormDetail and idFormData at call time, so they must be set before calling.
     */
    public LiveData<Resource<FormDetailLookupAdvanceTableResponse>> getFormDetailLookupAdvanceTable() {

        return formRepository.getFormDetailLookupAdvTable(idFormDetail, idFormData);
    }


    /**
     * For filters name="ab" and city="x" this sends filtervalue0=ab, filtercondition0=CONTAINS,
     * filteroperator0=1, filterdatafield0=name, nameoperator=and, the same keys with index 1 for
     * city, and filterscount=2.
     */
    public LiveData<Resource<LookupTableDataResponse>> getLookupData() {

        Map<String, String> requestData = new HashMap<>();
        requestData.put("id_lookup", String.valueOf(getIdLookup()));
        requestData.put("pagenum", String.valueOf(getPagenum()));
        requestData.put("pagesize", String.valueOf(getPagesize()));

        List<JsonObject> filterColumns = getFilterColumns();
        int filterconditionIndex = 0;
        // Columns with no datafield are skipped without using up an index, so filter indexes stay
        // contiguous and filterscount matches them.
        for (int index = 0; index < filterColumns.size(); index++) {
            JsonObject filterColumn = filterColumns.get(index);
            if (!TextUtils.isEmpty(NXOGsonUtils.getStringValue(filterColumn, "datafield"))) {
                requestData.put("filtervalue" + filterconditionIndex,
                        NXOGsonUtils.getStringValue(filterColumn, "filter_value"));

                requestData.put(NXOGsonUtils.getStringValue(filterColumn, "datafield") + "operator",
                        "and");
                requestData.put("filtercondition" + filterconditionIndex, "CONTAINS");
                requestData.put("filteroperator" + filterconditionIndex, "1");
                requestData.put("filterdatafield" + filterconditionIndex,
                        NXOGsonUtils.getStringValue(filterColumn, "datafield"));
                filterconditionIndex = filterconditionIndex + 1;
            }
        }
        requestData.put("filterscount", String.valueOf(filterconditionIndex));


        return formRepository.getLookupData(requestData);
    }

    /**
     * With pagenum 25, pagesize 20, 6 rows and totRows 506, this gives 506 < 506, which is false,
     * so no further page is requested.
     */
    public boolean hasNext() {
        return (getPagenum() * getPagesize()) + lookupTableRows.size() < totRows;
    }

    public MutableLiveData<Status> getLoadingStatus() {
        return loadingStatusLiveData;
    }

    public void setLoadingStatus(Status loadingStatus) {
        loadingStatusLiveData.postValue(loadingStatus);
    }

    /**
     * postValue delivers on the main thread later, so right after setLoadingStatus this can still
     * see the previous status.
     */
    public boolean isLoading() {
        return getLoadingStatus().getValue() == Status.LOADING;
    }

    public MutableLiveData<Boolean> getFilterDataStatus() {
        return filterDataStatus;
    }

    public void setFilterDataStatus(boolean filterDataStatus) {
        this.filterDataStatus.postValue(filterDataStatus);
    }

    /**
     * A changed filter sends paging back to the first page; an empty key is ignored. Column
     * objects are not touched here.
     */
    public void updateFilterData(String key, String filter_value) {
        if (TextUtils.isEmpty(key)) return;
        filterData.put(key, filter_value);
        setPagenum(0);
    }

    /**
     * Drops every stored filter and strips "filter_value" from the visible lookup columns, so
     * getFilterColumns finds none, then posts true on filterDataStatus.
     */
    public void clearFilter() {
        filterData.clear();
        List<JsonObject> columns = getVisibleLookupTableColumns();
        for (JsonObject column : columns) {
            column.remove("filter_value");
        }
        setFilterDataStatus(true);
    }

    /**
     * The index must be a valid position in the current lookup page. The same JsonObject is
     * appended, not a copy, so it is shared with the lookup list.
     */
    public void addRow(int row) {
        if (isRowSelected(row)) return;
        getFormTableRows().add(getLookupTableRows().get(row));
        setFormRowChangeLiveData(true);

    }

    /**
     * An index past the end returns false, and a row with an empty id never counts as selected.
     */
    public boolean isRowSelected(int row_position) {
        if (getLookupTableRows().size() > row_position) {
            JsonObject row = getLookupTableRows().get(row_position);
            String id_lookup_data = NXOGsonUtils.getStringValue(row, "id_lookup_data");
            if (!TextUtils.isEmpty(id_lookup_data)) {
                for (JsonObject item : getFormTableRows()) {
                    if (id_lookup_data
                            .equalsIgnoreCase(NXOGsonUtils.getStringValue(item,
                                    "id_lookup_data"))) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    public MutableLiveData<Boolean> getFormRowChangeLiveData() {
        return formRowChangeLiveData;
    }

    public void setFormRowChangeLiveData(boolean status) {
        formRowChangeLiveData.postValue(status);
    }

    /**
     * Field initialisers run before the constructor body, so declaring this after its accessors
     * still works.
     */
    private MutableLiveData<Boolean> formRowChangeLiveData = new MutableLiveData<>();

    /**
     * formTableRows grows inside the loop, so when two lookup rows share an id only the first is
     * added. The change is posted even if nothing was added.
     */
    public void addAll() {
        for (int position = 0; position < getLookupTableRows().size(); position++) {
            if (!isRowSelected(position)) {
                getFormTableRows().add(getLookupTableRows().get(position));
            }
        }
        setFormRowChangeLiveData(true);
    }

    /**
     * Clears the list in place, so any holder of the list passed to setFormTableRows sees it empty
     * too.
     */
    public void clearFormData() {
        getFormTableRows().clear();
        setFormRowChangeLiveData(true);
    }

    public MutableLiveData<String> getSelectionTextLiveData() {
        return selectionTextLiveData;
    }

    /**
     * For three picked rows this posts "3 Rows selected".
     */
    public void updateSelectionText() {
        setSelectionText(getFormTableRows().size() + " Rows selected");
    }

    public void setSelectionText(String selectionText) {
        selectionTextLiveData.postValue(selectionText);
    }

    /**
     * A value of -1 means no edit is pending; hasEditData needs both the row and the column set.
     */
    private int editRow = -1;
    private int editColumn = -1;

    public void resetModifyStatus() {
        editRow = -1;
        editColumn = -1;
    }

    public boolean hasEditData() {
        return editRow > -1 && editColumn > -1;
    }

    public int getEditRow() {
        return editRow;
    }

    public void setEditRow(int editRow) {
        this.editRow = editRow;
    }

    public int getEditColumn() {
        return editColumn;
    }

    public void setEditColumn(int editColumn) {
        this.editColumn = editColumn;
    }

    private JsonObject columnToFilter;

    public JsonObject getColumnToFilter() {
        return columnToFilter;
    }

    /**
     * Setting the column rebuilds dropdownOptions at once, replacing the previous column's
     * options.
     */
    public void setColumnToFilter(JsonObject columnToFilter) {
        this.columnToFilter = columnToFilter;
        generateTableDropDownOptions();
    }

    /**
     * Options come from the column's "filteritems" array; a null column, a missing member or a
     * non-array value each leave an empty list rather than the old options.
     */
    public void generateTableDropDownOptions() {

        if (columnToFilter == null) {

            setDropdownOptions(new ArrayList<>());
            return;
        }

        List<SelectableItem> options = new ArrayList<>();

        if (!columnToFilter.has("filteritems")) {
            setDropdownOptions(options);
            return;
        }

        JsonArray filter_items;

        try {

            filter_items = columnToFilter.getAsJsonArray("filteritems");

        } catch (ClassCastException | JsonIOException x) {

            // Gson's getAsJsonArray throws ClassCastException when the member is not an array;
            // that case is treated like a missing list.
            filter_items = null;
        }

        if (filter_items == null) {
            setDropdownOptions(options);
            return;
        }

        // Elements that cannot be read as a string, such as nested objects, are skipped one by
        // one, so one bad entry does not drop the rest; empty strings are skipped too.
        for (JsonElement e : filter_items) {
            try {
                String option_value = e.getAsString();

                if (!TextUtils.isEmpty(option_value)) {

                    options.add(SelectableItem.fromString(option_value));

                }

            } catch (ClassCastException | JsonIOException | UnsupportedOperationException x) {

            }
        }
        setDropdownOptions(options);
    }

    /**
     * Options are the form dropdown entries whose "id_form_detail_lookup_field" equals the
     * column's; an id of zero or less yields none. The list is copied first so formDropDowns is
     * not filtered itself.
     */
    public void generateFormColumnDropDownOptions(JsonObject column) {

        List<SelectableItem> options = new ArrayList<>();

        long column_id_dd = NXOGsonUtils.getIntValue(column, "id_form_detail_lookup_field");
        if (column_id_dd > 0) {
            List<JsonObject> form_column_dropdowns = new ArrayList<>();
            form_column_dropdowns.addAll(getFormDropDowns());
            CollectionUtils.filter(form_column_dropdowns,
                    DropDown -> column_id_dd == NXOGsonUtils.getIntValue(DropDown,
                            "id_form_detail_lookup_field"));

            options.addAll(CollectionUtils.collect(form_column_dropdowns,
                    columnDropDown -> SelectableItem.fromString(NXOGsonUtils.getStringValue(columnDropDown,
                            "form_detail_lookup_dropdown"))));
        }

        setDropdownOptions(options);
    }

    /**
     * Writes the value into the column object and into filterData, which also resets the page to
     * 0; item must not be null.
     */
    public void updateColumnFilterValue(SelectableItem item) {
        if (columnToFilter != null) {
            columnToFilter.addProperty("filter_value", item.getValue());
            updateFilterData(NXOGsonUtils.getStringValue(columnToFilter, "datafield"), item.getValue());
        }
    }

    private List<SelectableItem> dropdownOptions = new ArrayList<>();

    /**
     * Filters a copy, so the stored options stay complete for the next search; empty search text
     * returns all of them.
     */
    public List<SelectableItem> getDropdownOptions(String searchText) {
        List<SelectableItem> filteredList = new ArrayList<>();
        if (dropdownOptions.size() <= 0) return filteredList;
        filteredList.addAll(dropdownOptions);
        if (TextUtils.isEmpty(searchText)) return filteredList;
        CollectionUtils.filter(filteredList, sItem -> sItem.search(searchText));
        return filteredList;
    }

    /**
     * Stores the given list itself, not a copy.
     */
    public void setDropdownOptions(List<SelectableItem> list) {
        dropdownOptions = list;
    }

    /**
     * A column is a dropdown when its "type" is "select", in any letter case.
     */
    public boolean isDropDownColumn(JsonObject columnItem) {
        String dd_type = NXOGsonUtils.getStringValue(columnItem, "type");
        return "select".equalsIgnoreCase(dd_type);
    }

    public List<JsonObject> getSelectedColumns() {
        return selectedColumns;
    }

    public void setSelectedColumns(List<JsonObject> selectedColumns) {
        this.selectedColumns = selectedColumns;
    }

    public JsonObject getSelectedRow() {
        return selectedRow;
    }

    public void setSelectedRow(JsonObject selectedRow) {
        this.selectedRow = selectedRow;
    }

    private List<JsonObject> selectedColumns;
    private JsonObject selectedRow;

    /**
     * One label and value pair per visible selected column; with no selected row, or a column
     * without a datafield, the value is "".
     */
    public List<ListItem> generateDetailList() {
        List<ListItem> list = new ArrayList<>();
        if (getSelectedColumns() == null) return list;
        List<JsonObject> columns = getVisibleColumns(getSelectedColumns());

        if (columns.size() <= 0) return list;


        for (JsonObject column : columns) {
            if (getSelectedRow() == null) {
                list.add(new ListItem(NXOGsonUtils.getStringValue(column, "text"),
                        "", ListItem.ListItemType.VERTICAL));
            } else {
                String dataField = NXOGsonUtils.getStringValue(column, "datafield");
                String value = "";
                if (!TextUtils.isEmpty(dataField)) {
                    value = NXOGsonUtils.getStringValue(getSelectedRow(), dataField);
                }
                list.add(new ListItem(NXOGsonUtils.getStringValue(column, "text"), value,
                        ListItem.ListItemType.VERTICAL));

            }
        }
        return list;
    }
}
