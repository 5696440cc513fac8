/*
 * Makes one filter row per column JSON, a select row or a text row depending on whether the JSON
 * has a filteritems key. Neither row writes into the JSON. Select taps and text edits go to
 * LookupTableFilterListCallback with the item and the adapter position. The text row compares the
 * typed text with the item's filter_value before reporting.
 */
package com.ralrimex.form.ui.lookuptable.filter;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.ralrimex.form.BR;
import com.ralrimex.form.databinding.ItemLookupTableFilterFieldSelectBinding;
import com.ralrimex.form.databinding.ItemLookupTableFilterFieldTextBinding;
import com.caltetor.core.ui.BaseAdapter;
import com.caltetor.data.utils.NXOGsonUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * One filter field per lookup table column. A column that lists its values under "filteritems" is
 * filtered by picking one of them; any other column by typed text.
 */
public class LookupTableFilterListAdapter extends BaseAdapter<LookupTableFilterListAdapter.ItemViewHolder, JsonObject> {

    /**
     * The values getItemViewType returns and onCreateViewHolder switches on.
     */
    private static final int TYPE_TEXT = 0;
    private static final int TYPE_SELECT = 1;

    /**
     * Empty until setData, so no rows show before the columns arrive.
     */
    private List<JsonObject> items = new ArrayList<>();
    private final LookupTableFilterListCallback callback;

    public LookupTableFilterListAdapter(LookupTableFilterListCallback callback) {
        this.callback = callback;
    }

    @Override
    public void setData(List<JsonObject> data) {
        // A null list becomes an empty one; any other list is kept as the same object.
        items = data == null ? new ArrayList<>() : data;
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // Only the presence of the key counts: a filteritems of any value, even an empty array,
        // gives a select row.
        return items.get(position).has("filteritems") ? TYPE_SELECT : TYPE_TEXT;
    }

    @NonNull
    @Override
    public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == TYPE_SELECT) {
            ItemLookupTableFilterFieldSelectBinding binding = ItemLookupTableFilterFieldSelectBinding.inflate(inflater, parent, false);
            ItemViewHolder holder = new ItemViewHolder(binding);
            // The item is read when the tap happens, so a recycled holder reports the item it was
            // last bound with. getAdapterPosition is NO_POSITION (-1) while the row is being
            // removed.
            binding.getRoot().setOnClickListener(v -> callback.onClickSelect(binding.getItem(), holder.getAdapterPosition()));
            return holder;
        }
        ItemLookupTableFilterFieldTextBinding binding = ItemLookupTableFilterFieldTextBinding.inflate(inflater, parent, false);
        ItemViewHolder holder = new ItemViewHolder(binding);
        // One watcher per holder, added when the holder is made and not when it is bound, so
        // rebinding never piles up watchers.
        binding.textField.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            /**
             * Only a change of the text is reported, not the text the row is bound with.
             */
            @Override
            public void afterTextChanged(Editable s) {
                JsonObject item = binding.getItem();
                // The holder has no item before its first bind.
                if (item == null) return;
                String value = NXOGsonUtils.getStringValue(item, "filter_value");
                // A missing filter_value counts as empty text. Over such a column, an empty field
                // reports nothing, and typing "a" reports "a".
                if (!TextUtils.equals(s.toString(), value == null ? "" : value)) {
                    callback.onTextChanged(item, s.toString(), holder.getAdapterPosition());
                }
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull ItemViewHolder holder, int position) {
        // Both row layouts take the item as BR.item, so one call serves either binding.
        // executePendingBindings applies the item at once, not on the next frame.
        holder.binding.setVariable(BR.item, items.get(position));
        holder.binding.executePendingBindings();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class ItemViewHolder extends RecyclerView.ViewHolder {
        final ViewDataBinding binding;

        ItemViewHolder(ViewDataBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
