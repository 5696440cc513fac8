/*
 * Shows the options held in SessionManager as a searchable list, filters them locally on each
 * keystroke, and finishes with the tapped option serialized into the result. Rows come from
 * ItemSelectionAdapter, which calls back onItemSelected with this activity as its listener. When
 * the caller enables it, a floating add button opens AddNewSelectionItemActivity for result. The
 * text that comes back is wrapped as a SelectableItem whose text and value are equal, and it
 * leaves through the same onItemSelected path.
 */
package com.caltetor.core.ui.common.select;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.SearchView;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.caltetor.core.R;
import com.caltetor.core.databinding.ActivityItemSelectionBinding;
import com.caltetor.core.ui.BaseProtectedActivity;
import com.caltetor.data.Resource;
import com.caltetor.data.SelectableItem;
import com.caltetor.data.session.SessionManager;
import com.caltetor.data.translation.TranslationUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Picks one of the options put in SessionManager.setSelectableItems. The option goes back
 * serialized (SelectableItem.toString()) as NXO_EXTRA_VALUE.
 */
public class ItemSelectionActivity extends BaseProtectedActivity<ActivityItemSelectionBinding>
        implements OnItemSelectListener, SearchView.OnQueryTextListener {
    public static final String TAG = "ItemSelectionActivity";
    public static final String NXO_EXTRA_VALUE = "NXO_EXTRA_VALUE";
    private static final String NXO_EXTRA_TITLE = "NXO_EXTRA_TITLE";
    private static final String NXO_EXTRA_ENABLE_ADD_NEW = "NXO_EXTRA_ENABLE_ADD_NEW";
    /**
     * Request code that onActivityResult checks to pick out the add-new screen's answer.
     */
    private static final int REQUEST_ADD_NEW = 208;

    /**
     * Full option list, read once in onCreate; each filter pass builds a new list from it and
     * leaves it unchanged.
     */
    private List<SelectableItem> items;

    public static Intent newIntent(Context context, String title) {
        return newIntent(context, title, false, false);
    }

    /**
     * With addNewEnabled the user may also type a new option. This screen shows no item details,
     * so viewDetailsEnabled has no effect.
     */
    public static Intent newIntent(Context context, String title, boolean addNewEnabled, boolean viewDetailsEnabled) {
        // viewDetailsEnabled is never written to the intent, so only the title and the add-new
        // flag reach onCreate.
        return new Intent(context, ItemSelectionActivity.class)
                .putExtra(NXO_EXTRA_TITLE, title)
                .putExtra(NXO_EXTRA_ENABLE_ADD_NEW, addNewEnabled);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_item_selection;
    }

    @Override
    protected String getClassTag() {
        return TAG;
    }

    @Override
    protected Activity getActivityContext() {
        return this;
    }

    @Override
    public View getContainer() {
        return dataBinding.container;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupActionBar(dataBinding.toolbar, true);
        getSupportActionBar().setTitle(TranslationUtils.translate(getIntent().getStringExtra(NXO_EXTRA_TITLE)));
        items = SessionManager.getInstance().getSelectableItems();
        // A null list from SessionManager becomes empty, so the filter loop needs no null check
        // and the screen shows no rows.
        if (items == null) {
            items = new ArrayList<>();
        }
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        dataBinding.recyclerView.setLayoutManager(layoutManager);
        dataBinding.recyclerView.addItemDecoration(new DividerItemDecoration(this, layoutManager.getOrientation()));
        dataBinding.recyclerView.setAdapter(new ItemSelectionAdapter(this));
        // Defaults to false, so intents from the short newIntent give the layout's enableNewItem
        // variable false.
        dataBinding.setEnableNewItem(getIntent().getBooleanExtra(NXO_EXTRA_ENABLE_ADD_NEW, false));
        dataBinding.fabAdd.setOnClickListener(v -> startActivityForResult(
                AddNewSelectionItemActivity.newIntent(this, TranslationUtils.translate("Add New")), REQUEST_ADD_NEW));
        dataBinding.search.setOnQueryTextListener(this);
        // Empty text passes the filter for every option, so this first call shows the whole list
        // before any search.
        onQueryTextChange("");
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        return onQueryTextChange(query);
    }

    /**
     * Shows the options whose text or value contains the query.
     */
    @Override
    public boolean onQueryTextChange(String newText) {
        List<SelectableItem> shown = new ArrayList<>();
        for (SelectableItem item : items) {
            // An empty query keeps every option without calling search; otherwise each option
            // decides through its own search method. With options A, B, C where only B matches,
            // shown is [B], kept in list order.
            if (TextUtils.isEmpty(newText) || item.search(newText)) {
                shown.add(item);
            }
        }
        // The filtered list goes to the layout binding as a successful Resource, not to the
        // adapter directly.
        dataBinding.setResource(Resource.success(shown));
        return false;
    }

    @Override
    public void onItemSelected(SelectableItem item) {
        // Serialized with toString, the same form MultiItemSelectionActivity reads back with
        // SelectableItem.fromString.
        setResult(Activity.RESULT_OK, new Intent().putExtra(NXO_EXTRA_VALUE, item.toString()));
        finish();
    }

    @Override
    public void onClickDetails(SelectableItem item) {
        // no details on this screen
    }

    /**
     * A typed option is returned with its text as the value.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A canceled add screen or any other request code falls through, and the list stays open.
        if (requestCode == REQUEST_ADD_NEW && resultCode == Activity.RESULT_OK && data != null) {
            String value = data.getStringExtra(AddNewSelectionItemActivity.NXO_EXTRA_VALUE);
            onItemSelected(new SelectableItem(value, value));
        }
    }
}
