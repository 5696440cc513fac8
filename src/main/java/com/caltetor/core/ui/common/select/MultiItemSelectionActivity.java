/*
 * Lets the user tick any number of the options held in SessionManager and returns the ticked ones
 * as a list of serialized strings. The ticked state lives in selectedValues, a set of option
 * values shared by onCreate, the inner adapter's check boxes and done. Because it is keyed by
 * value rather than row position, ticks survive filtering and row recycling. onCreate seeds that
 * set from the caller's pre-selected list before the first filter pass, so the first rows bind
 * with those boxes already ticked.
 */
package com.caltetor.core.ui.common.select;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SearchView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.caltetor.core.R;
import com.caltetor.core.databinding.ActivityMultiItemSelectionBinding;
import com.caltetor.core.databinding.ItemMultiSelectionListBinding;
import com.caltetor.core.ui.BaseAdapter;
import com.caltetor.core.ui.BaseProtectedActivity;
import com.caltetor.data.Resource;
import com.caltetor.data.SelectableItem;
import com.caltetor.data.session.SessionManager;
import com.caltetor.data.translation.TranslationUtils;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Picks any number of the options put in SessionManager.setSelectableItems. Options are matched
 * by value; Done returns the chosen ones, serialized and in list order, as NXO_EXTRA_VALUE.
 */
public class MultiItemSelectionActivity extends BaseProtectedActivity<ActivityMultiItemSelectionBinding>
        implements SearchView.OnQueryTextListener {
    public static final String TAG = "MultiItemSelectionActivity";
    public static final String NXO_EXTRA_VALUE = "NXO_EXTRA_VALUE";
    private static final String NXO_EXTRA_TITLE = "NXO_EXTRA_TITLE";
    private static final String NXO_EXTRA_SELECTED = "NXO_EXTRA_SELECTED";

    private List<SelectableItem> items;
    /**
     * Holds values, not items, so an option counts as ticked whenever its value matches, whichever
     * SelectableItem instance carries it. Ticking the same value twice stores it once.
     */
    private final Set<String> selectedValues = new HashSet<>();

    /**
     * preSelected holds serialized SelectableItems.
     */
    public static Intent newIntent(Context context, String title, ArrayList<String> preSelected) {
        return new Intent(context, MultiItemSelectionActivity.class)
                .putExtra(NXO_EXTRA_TITLE, title)
                .putStringArrayListExtra(NXO_EXTRA_SELECTED, preSelected);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_multi_item_selection;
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
        if (items == null) {
            // A null list from SessionManager becomes empty, and done then returns an empty
            // result.
            items = new ArrayList<>();
        }
        List<String> preSelected = getIntent().getStringArrayListExtra(NXO_EXTRA_SELECTED);
        if (preSelected != null) {
            for (String serialized : preSelected) {
                // Only each entry's value is kept and its text is dropped; the text shown and
                // returned later comes from the matching option in items.
                selectedValues.add(SelectableItem.fromString(serialized).getValue());
            }
        }
        dataBinding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        dataBinding.recyclerView.setAdapter(new MultiSelectionAdapter());
        dataBinding.search.setOnQueryTextListener(this);
        dataBinding.btnDone.setOnClickListener(v -> done());
        onQueryTextChange("");
    }

    /**
     * Walks items, so the order follows the option list, not the order of ticks: with options a,
     * b, c and c ticked before a, the result is [a, c]. A pre-selected value with no option in
     * items is left out, and two options sharing a ticked value are both returned.
     */
    private void done() {
        ArrayList<String> result = new ArrayList<>();
        for (SelectableItem item : items) {
            if (selectedValues.contains(item.getValue())) {
                result.add(item.toString());
            }
        }
        // RESULT_OK is sent even when nothing is ticked, with an empty list.
        setResult(Activity.RESULT_OK, new Intent().putStringArrayListExtra(NXO_EXTRA_VALUE, result));
        finish();
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        return onQueryTextChange(query);
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        List<SelectableItem> shown = new ArrayList<>();
        for (SelectableItem item : items) {
            // Filtering only changes which options are shown; ticks on hidden options stay in
            // selectedValues and done still returns them.
            if (TextUtils.isEmpty(newText) || item.search(newText)) {
                shown.add(item);
            }
        }
        dataBinding.setResource(Resource.success(shown));
        return false;
    }

    private class MultiSelectionAdapter extends BaseAdapter<ItemViewHolder, SelectableItem> {
        private List<SelectableItem> shown = new ArrayList<>();

        @Override
        public void setData(List<SelectableItem> data) {
            shown = data;
            notifyDataSetChanged();
        }

        @NonNull
        @Override
        public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            ItemMultiSelectionListBinding binding = ItemMultiSelectionListBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            // Set once per holder; the listener reads the bound item when it fires, so a recycled
            // row updates the value it now shows.
            binding.checkbox.setOnCheckedChangeListener((button, isChecked) -> {
                if (isChecked) {
                    selectedValues.add(binding.getItem().getValue());
                } else {
                    selectedValues.remove(binding.getItem().getValue());
                }
                // Keeps the binding's isSelected variable in step with the box that just changed.
                binding.setIsSelected(isChecked);
            });
            return new ItemViewHolder(binding);
        }

        @Override
        public void onBindViewHolder(@NonNull ItemViewHolder holder, int position) {
            SelectableItem item = shown.get(position);
            holder.binding.setItem(item);
            // The tick is taken from selectedValues on every bind, so a recycled holder never
            // carries the previous row's tick onto its new option.
            holder.binding.setIsSelected(selectedValues.contains(item.getValue()));
            holder.binding.executePendingBindings();
        }

        @Override
        public int getItemCount() {
            return shown.size();
        }
    }

    static class ItemViewHolder extends RecyclerView.ViewHolder {
        final ItemMultiSelectionListBinding binding;

        ItemViewHolder(ItemMultiSelectionListBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
