/*
 * Hosts a screen for editing a table of form rows drawn from a lookup. Over the base form fragment
 * it layers a lookup table view, a filter screen, a value-choice list and an item detail view,
 * each in its own container. Child fragments report user actions through the listener callbacks,
 * and the activity records the edit column and row in the TableViewModel. It writes typed or
 * chosen values into the row JSON and then into the shown cell. Each overlay except the lookup
 * table pushes the toolbar title on open and pops it on close. Back presses close the topmost
 * overlay first, and the done action saves columns and rows on a disk thread and returns them as
 * JSON.
 */
package com.ralrimex.form.ui.lookuptable;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;

import com.google.gson.JsonObject;
import com.ralrimex.form.R;
import com.ralrimex.form.databinding.ActivityLookupTableFieldBinding;
import com.ralrimex.form.ui.lookuptable.filter.LookupTableFilterFragment;
import com.ralrimex.form.ui.lookuptable.filteroptions.LookupTableFilterValueListFragment;
import com.ralrimex.form.ui.lookuptable.tableview.TableViewModel;
import com.caltetor.core.ui.BaseProtectedActivity;
import com.caltetor.core.ui.common.DialogueUtils;
import com.caltetor.core.utils.NXOCoreUtils;
import com.caltetor.data.AppExecutors;
import com.caltetor.data.SelectableItem;
import com.caltetor.data.local.dao.projectone.FormDao;
import com.caltetor.data.local.entity.projectone.LookupTableFormSelectedData;
import com.caltetor.data.translation.TranslationUtils;
import com.caltetor.data.utils.NXOGsonUtils;

import java.util.List;
import java.util.Stack;

import javax.inject.Inject;

public class LookupTableFieldActivity extends BaseProtectedActivity<ActivityLookupTableFieldBinding> implements LookupTableFormListener {
    private static final String TAG = LookupTableFieldActivity.class.getSimpleName();

    /**
     * Intent extra keys written by newIntent and read in onCreate; every id extra falls back to 0
     * when it is absent.
     */
    private static final String NXO_EXTRA_TITLE = "NXO_EXTRA_TITLE";
    private static final String NXO_EXTRA_ID_FORM_SUBMISSION = "NXO_EXTRA_ID_FORM_SUBMISSION";
    private static final String NXO_EXTRA_ID_FORM_DETAIL = "NXO_EXTRA_ID_FORM_DETAIL";
    private static final String NXO_EXTRA_ID_LOOKUP = "NXO_EXTRA_ID_LOOKUP";
    private static final String NXO_EXTRA_ID_FORM_DATA = "NXO_EXTRA_ID_FORM_DATA";
    /**
     * Key under which finishWithResult puts the result JSON for the calling screen.
     */
    public static final String NXO_EXTRA_VALUE = "NXO_EXTRA_VALUE";

    /**
     * Obtained with this activity as owner in onCreate, and it holds the ids, table columns and
     * rows, and the edit column and row that the callbacks below use.
     */
    private TableViewModel viewModel;
    @Inject
    ViewModelProvider.Factory viewModelFactory;
    @Inject
    AppExecutors executors;

    @Inject
    FormDao formDao;

    /**
     * Titles to restore: opening the detail, filter or column-option view pushes the current
     * toolbar title, and the matching close pops it, so opens and closes must stay paired.
     */
    private Stack<String> titleStack = new Stack<>();

    /**
     * Bound to the main looper so the delayed keyboard request in onEdit runs on the UI thread.
     */
    private Handler handler;

    @Override
    public int getLayoutRes() {
        return R.layout.activity_lookup_table_field;
    }

    @Override
    protected String getClassTag() {
        return TAG;
    }

    @Override
    public View getContainer() {
        return dataBinding.container;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        handler = new Handler(Looper.getMainLooper());

        setupActionBar(dataBinding.toolbar, true);
        // An empty or missing title extra falls back to the fixed text "Lookup Table".
        if (TextUtils.isEmpty(getIntent().getStringExtra(NXO_EXTRA_TITLE))) {
            getSupportActionBar().setTitle("Lookup Table");
        } else {
            getSupportActionBar().setTitle(getIntent().getStringExtra(NXO_EXTRA_TITLE));
        }

        viewModel = ViewModelProviders.of(LookupTableFieldActivity.this, viewModelFactory).get(TableViewModel.class);
        if (getIntent() != null) {
            viewModel.setIdFormSubmission(getIntent().getLongExtra(NXO_EXTRA_ID_FORM_SUBMISSION, 0));
            viewModel.setIdLookup(getIntent().getLongExtra(NXO_EXTRA_ID_LOOKUP, 0));
            viewModel.setIdFormDetail(getIntent().getLongExtra(NXO_EXTRA_ID_FORM_DETAIL, 0));
            viewModel.setIdFormData(getIntent().getLongExtra(NXO_EXTRA_ID_FORM_DATA, 0));
        }

        // Pushes the view model's loading status into the layout binding.
        viewModel.getLoadingStatus().observe(this, status -> dataBinding.setStatus(status));

        dataBinding.textField.setOnEditorActionListener((v, actionId, event) -> {
            // IME_ACTION_DONE comes from the soft keyboard's done key and IME_NULL from an enter
            // key; either one commits the edit, and returning true consumes the event.
            if (actionId == EditorInfo.IME_ACTION_DONE || actionId == EditorInfo.IME_NULL) {
                Log.e(TAG, ": action id: " + actionId );
                updateRowValue();
                return true;
            }

            return false;
        });
    }

    /**
     * Commits only while the view model reports edit data, then clears the edit bar and edit state
     * through onResetEdit.
     */
    private void updateRowValue() {
        if (viewModel.hasEditData()) {
            updateRowWithValue(dataBinding.textField.getText().toString());
            onResetEdit();
        }
    }

    /**
     * Writes the value into the edited row's JSON under the key named by the column's "datafield".
     * For example, edit column 1 whose datafield is "qty", edit row 0 and value "5" set
     * rows[0].qty to "5". The column index counts visible columns only, and both indexes must
     * already have been set by onEdit.
     */
    private void updateRowWithValue(String value) {
        Log.e(TAG, "updateRowValue: hasEditData: " + viewModel.hasEditData());
        JsonObject columnTableModel = viewModel.getVisibleFormTableColumns().get(viewModel.getEditColumn());
        JsonObject dataForm = viewModel.getFormTableRows().get(viewModel.getEditRow());
        dataForm.addProperty(NXOGsonUtils.getStringValue(columnTableModel, "datafield"), value);

        // When no fragment is tagged "formFragment", only the row JSON changes and no cell is
        // redrawn.
        Fragment fragment = getSupportFragmentManager().findFragmentByTag("formFragment");
        Log.e(TAG, "viewModel.getEditColumn(), viewModel.getEditRow(): " + viewModel.getEditColumn() + " ---- " + viewModel.getEditRow());
        if (fragment instanceof LookupTableFormFragment) {
            Log.e(TAG, "instance of : LookupTableFormFragment");
            ((LookupTableFormFragment) fragment).updateCell(viewModel.getEditColumn(), viewModel.getEditRow(), value);
        }
    }

    /**
     * Swaps a fresh LookupTableDataFragment into its container with slide animations and refreshes
     * the menu so the done action hides.
     */
    private void openLookupTable() {
        NXOCoreUtils.hideKeyboard(getActivityContext());
        dataBinding.setIsLookupTableShowing(true);
        FragmentTransaction lookupTableTransaction = getSupportFragmentManager()
                .beginTransaction()
                .setCustomAnimations(R.anim.slide_up, R.anim.slide_down);
        Fragment lookupTableFragment = LookupTableDataFragment.newInstance();
        lookupTableTransaction.replace(R.id.lookupTableContainer, lookupTableFragment);
        lookupTableTransaction.commit();

        invalidateOptionsMenu();
    }

    /**
     * Unlike the other close methods, this one pops no title, because openLookupTable pushes none.
     */
    private void closeLookupTable() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        LookupTableDataFragment lookupTableDataFragment = (LookupTableDataFragment) fragmentManager.findFragmentById(R.id.lookupTableContainer);
        if (lookupTableDataFragment != null) {
            fragmentManager.beginTransaction().remove(lookupTableDataFragment).commit();
        }

        dataBinding.setIsLookupTableShowing(false);

        invalidateOptionsMenu();
    }

    /**
     * Builds the launch intent whose extras onCreate reads back into the view model.
     */
    public static Intent newIntent(Context context, String title, long idFormSubmission, long idFormDetail, long idLookup, long idFormData) {
        Intent intent = new Intent(context, LookupTableFieldActivity.class);
        intent.putExtra(NXO_EXTRA_TITLE, title);
        intent.putExtra(NXO_EXTRA_ID_FORM_SUBMISSION, idFormSubmission);
        intent.putExtra(NXO_EXTRA_ID_FORM_DETAIL, idFormDetail);
        intent.putExtra(NXO_EXTRA_ID_LOOKUP, idLookup);
        intent.putExtra(NXO_EXTRA_ID_FORM_DATA, idFormData);
        return intent;
    }


    @Override
    public void onOpenLookupTable() {
        // Any half-made inline edit is dropped before the lookup table opens.
        onResetEdit();
        openLookupTable();
    }

    @Override
    public void onClearSelectedRows() {
        onResetEdit();
        // Confirming clears the form data in the view model; the negative action does nothing.
        DialogueUtils.showAlertDialogue(getActivityContext(),
                TranslationUtils.translate(getResources().getString(R.string.confirm)),
                TranslationUtils.translate(getResources().getString(R.string.confirm_remove_all)),
                TranslationUtils.translate(getResources().getString(R.string.positive_text)),
                TranslationUtils.translate(getResources().getString(R.string.negative_text)),
                () -> viewModel.clearFormData(),
                () -> {

                });
    }

    @Override
    public void onOpenLookupTableFilter() {
        openLookupTableFilter();
    }

    @Override
    public void onFilter() {
        // Closing the filter screen also restores the title that openLookupTableFilter pushed.
        closeLookupTableFilter();
        viewModel.setFilterDataStatus(true);
    }

    /**
     * Routes a tapped cell. The edit is reset and nothing opens when the indexes fall outside the
     * visible columns or rows, when the column's "dataform" is not 1, or when its "datafield" is
     * empty. For example, with 3 visible columns a tap on column 3 gives 3 - 1 < 3 and resets.
     * Drop-down columns open the choice list, and other columns open the inline edit bar.
     */
    @Override
    public void onEdit(int column, int row) {
        List<JsonObject> columns = viewModel.getVisibleFormTableColumns();
        if (columns.size() - 1 < column || viewModel.getFormTableRows().size() - 1 < row) {
            onResetEdit();
            return;
        }

        JsonObject columnTableModel = columns.get(column);

        int dataForm = NXOGsonUtils.getIntValue(columnTableModel, "dataform");
        if (dataForm != 1) {
            onResetEdit();
            return;
        }

        String datafield = NXOGsonUtils.getStringValue(columnTableModel, "datafield");

        if (TextUtils.isEmpty(datafield)) {
            onResetEdit();
            return;
        }

        JsonObject dataForm2 = viewModel.getFormTableRows().get(row);

        if (viewModel.isDropDownColumn(columnTableModel)) {
            // The reset runs before the column and row are set, so the indexes left in place are
            // the new ones; the chosen value later arrives in onFormDropDownSelected.
            onResetEdit();
            viewModel.setEditColumn(column);
            viewModel.setEditRow(row);
            viewModel.generateFormColumnDropDownOptions(columnTableModel);
            openDropDownOption(columnTableModel, LookupTableFilterValueListFragment.SELECTION_TYPE_FORM_DATA);
            return;
        }

        viewModel.setEditColumn(column);
        viewModel.setEditRow(row);
        dataBinding.setEditTitle(NXOGsonUtils.getStringValue(columnTableModel, "text"));
        // The edit field starts with the row's current value for this column's datafield.
        dataBinding.setEditValue(NXOGsonUtils.getStringValue(dataForm2, datafield));
        dataBinding.setIsEditing(true);
        // The 300 ms delay gives the binding time to make the edit layout visible; if it is still
        // hidden by then, neither focus nor the keyboard is requested.
        handler.postDelayed(() -> {
            if (dataBinding.editLayout.getVisibility() == View.VISIBLE) {
                dataBinding.textField.requestFocus();
                // Get the InputMethodManager
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                // Show input method
                imm.showSoftInput(dataBinding.textField, InputMethodManager.SHOW_IMPLICIT);
            }

        }, 300);
        // Refreshing the menu hides the done action while the edit bar is open.
        invalidateOptionsMenu();
    }


    /**
     * Clears the view model's modify state and empties the edit bar's title and value.
     */
    @Override
    public void onResetEdit() {
        viewModel.resetModifyStatus();
        dataBinding.setIsEditing(false);
        dataBinding.setEditTitle("");
        dataBinding.setEditValue("");

        invalidateOptionsMenu();
    }

    @Override
    public void onFilterDropDownSelected(SelectableItem item) {

        // The filter is updated before the list closes, and the filter fragment is then told to
        // redraw, if it is attached.
        viewModel.updateColumnFilterValue(item);
        closeLookupTableColumnFilterOptions();
        invalidateFilterView();
    }

    @Override
    public void onFormDropDownSelected(SelectableItem item) {
        // Closing the list first pops the title pushed by openDropDownOption; the value then goes
        // into the cell recorded by onEdit.
        closeLookupTableColumnFilterOptions();
        updateRowWithValue(item.getValue());
    }

    private void invalidateFilterView() {
        LookupTableFilterFragment fragment = (LookupTableFilterFragment) getSupportFragmentManager().findFragmentById(R.id.lookupTableFilterContainer);
        if (fragment != null) {
            fragment.invalidateData();
        }
    }

    @Override
    public void onOpenColumnFilterOptions(JsonObject item) {
        // The column is stored in the view model before the option list opens, so the list works
        // against this column.
        viewModel.setColumnToFilter(item);
        openLookupTableColumnFilterOptions(item);
    }

    @Override
    public void onOpenDetail() {
        openItemDetail();
    }

    /**
     * Slides in a fresh ItemDetailFragment, hides the keyboard and swaps the title for the
     * translated details title after saving the old one.
     */
    private void openItemDetail() {
        NXOCoreUtils.hideKeyboard(getActivityContext());
        dataBinding.setIsShowingDetail(true);
        FragmentTransaction transaction = getSupportFragmentManager()
                .beginTransaction()
                .setCustomAnimations(R.anim.slide_up, R.anim.slide_down);
        Fragment fragment = ItemDetailFragment.newInstance();
        transaction.replace(R.id.itemDetailContainer, fragment);
        transaction.commit();
        invalidateOptionsMenu();
        titleStack.push(getSupportActionBar().getTitle().toString());
        getSupportActionBar().setTitle(TranslationUtils.translate(getResources().getString(R.string.details)));
    }

    /**
     * Removes the detail fragment if one is attached and restores the title pushed by
     * openItemDetail.
     */
    private void closeItemDetail() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        ItemDetailFragment fragment = (ItemDetailFragment) fragmentManager.findFragmentById(R.id.itemDetailContainer);
        if (fragment != null) {
            fragmentManager.beginTransaction().remove(fragment).commit();
        }

        dataBinding.setIsShowingDetail(false);

        invalidateOptionsMenu();
        getSupportActionBar().setTitle(titleStack.pop());
    }

    /**
     * Slides in a fresh filter fragment and saves the current title before showing the search
     * title.
     */
    private void openLookupTableFilter() {
        NXOCoreUtils.hideKeyboard(getActivityContext());
        dataBinding.setIsLookupTableFilterShowing(true);
        FragmentTransaction lookupTableFilterTransaction = getSupportFragmentManager()
                .beginTransaction()
                .setCustomAnimations(R.anim.slide_up, R.anim.slide_down);
        Fragment lookupTableFilterFragment = LookupTableFilterFragment.newInstance();
        lookupTableFilterTransaction.replace(R.id.lookupTableFilterContainer, lookupTableFilterFragment);
        lookupTableFilterTransaction.commit();
        invalidateOptionsMenu();

        titleStack.push(getSupportActionBar().getTitle().toString());
        getSupportActionBar().setTitle(TranslationUtils.translate(getResources().getString(R.string.search_lookup)));
    }

    /**
     * Removes the filter fragment if one is attached and pops the saved title.
     */
    private void closeLookupTableFilter() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        LookupTableFilterFragment lookupTableFilterFragment = (LookupTableFilterFragment) fragmentManager.findFragmentById(R.id.lookupTableFilterContainer);
        if (lookupTableFilterFragment != null) {
            fragmentManager.beginTransaction().remove(lookupTableFilterFragment).commit();
        }

        dataBinding.setIsLookupTableFilterShowing(false);

        invalidateOptionsMenu();
        getSupportActionBar().setTitle(titleStack.pop());
    }

    private void openLookupTableColumnFilterOptions(JsonObject columnItem) {
        // The filter selection type sends picks to onFilterDropDownSelected rather than to the
        // form row.
        openDropDownOption(columnItem, LookupTableFilterValueListFragment.SELECTION_TYPE_FILTER);
    }

    /**
     * Shared by filter and form-value choices; selectionType tells the list which callback
     * receives a pick, and the toolbar shows the column's translated "text".
     */
    private void openDropDownOption(JsonObject columnItem, int selectionType) {
        NXOCoreUtils.hideKeyboard(getActivityContext());
        dataBinding.setIsLookupTableColumnFilterOptionsShowing(true);
        FragmentTransaction columnTransaction = getSupportFragmentManager()
                .beginTransaction()
                .setCustomAnimations(R.anim.slide_up, R.anim.slide_down);
        Fragment columFilterValueFragment = LookupTableFilterValueListFragment.newInstance(selectionType);
        columnTransaction.replace(R.id.lookupTableColumnFilterContainer, columFilterValueFragment);
        columnTransaction.commit();
        invalidateOptionsMenu();

        titleStack.push(getSupportActionBar().getTitle().toString());

        String text = NXOGsonUtils.getStringValue(columnItem, "text");
        getSupportActionBar().setTitle(TranslationUtils.translate(text));
    }

    /**
     * Removes the option list if one is attached and pops the title that openDropDownOption
     * pushed.
     */
    private void closeLookupTableColumnFilterOptions() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        LookupTableFilterValueListFragment lookupTableFilterFragment = (LookupTableFilterValueListFragment) fragmentManager.findFragmentById(R.id.lookupTableColumnFilterContainer);
        if (lookupTableFilterFragment != null) {
            fragmentManager.beginTransaction().remove(lookupTableFilterFragment).commit();
        }

        dataBinding.setIsLookupTableColumnFilterOptionsShowing(false);

        invalidateOptionsMenu();
        getSupportActionBar().setTitle(titleStack.pop());
    }

    @Override
    public void onBackPressed() {
        // Checks run from the topmost layer down: detail, then option list, then filter, then
        // lookup table, then the edit bar. The option list can sit above the filter screen, so it
        // has to close first. The activity itself finishes only when none of them is showing.
        if (dataBinding.getIsShowingDetail()) {
            closeItemDetail();
        } else if (dataBinding.getIsLookupTableColumnFilterOptionsShowing()) {
            closeLookupTableColumnFilterOptions();
        } else if (dataBinding.getIsLookupTableFilterShowing()) {
            closeLookupTableFilter();
        } else if (dataBinding.getIsLookupTableShowing()) {
            closeLookupTable();
        } else if (dataBinding.getIsEditing()) {
            onResetEdit();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_done, menu);
        return true;
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        // The done action is visible only when the filter, the lookup table, the edit bar and the
        // detail are all hidden; the option-list flag is not checked here.
        if (!dataBinding.getIsLookupTableFilterShowing()
                && !dataBinding.getIsLookupTableShowing()
                && !dataBinding.getIsEditing()
                && !dataBinding.getIsShowingDetail()) {
            menu.findItem(R.id.action_done).setVisible(true);
        } else {
            menu.findItem(R.id.action_done).setVisible(false);
        }

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        super.onOptionsItemSelected(item);

        int id = item.getItemId();

        // The done action asks for confirmation; a positive answer saves and finishes through
        // saveFormData.
        if (id == R.id.action_done) {
            // update selected rows to form fields
            // and close this activity
            // to return to the Form Activity

            DialogueUtils.showAlertDialogue(getActivityContext(),
                    TranslationUtils.translate(getResources().getString(R.string.confirm)),
                    TranslationUtils.translate(getResources().getString(R.string.confirm_add_all)),
                    TranslationUtils.translate(getResources().getString(R.string.positive_text)),
                    TranslationUtils.translate(getResources().getString(R.string.negative_text)),
                    () -> saveFormData(),
                    () -> {

                    });

        }
        // True is returned for every item, including ones that are not handled here.
        return true;
    }

    /**
     * The DAO write runs on the disk thread, and only after it returns does the activity finish on
     * the main thread. The rows passed in are the view model's current list, including any inline
     * edits.
     */
    private void saveFormData() {
        executors.diskIO().execute(() -> {
            LookupTableFormSelectedData data = new LookupTableFormSelectedData();
            data.setIdFormDetail(viewModel.getIdFormDetail());
            data.setIdFormSubmission(viewModel.getIdFormSubmission());
            data.setColumns(viewModel.getFormTableColumns());
            data.setRows(viewModel.getFormTableRows());
            formDao.saveLookupTableFormSelectedData(data);

            executors.mainThread().execute(() -> finishWithResult(data));
        });
    }

    private void finishWithResult(LookupTableFormSelectedData data) {
        Intent intent = new Intent();
        // The caller receives the JSON of generateFormData under NXO_EXTRA_VALUE with RESULT_OK.
        intent.putExtra(NXO_EXTRA_VALUE, NXOGsonUtils.getInstance().toJson(data.generateFormData()));
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    protected Activity getActivityContext() {
        return this;
    }
}
