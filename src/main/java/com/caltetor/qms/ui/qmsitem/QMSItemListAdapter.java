/*
 * Binds QMSDetailsEntity rows to item layouts and reports each row's checkbox changes and taps to
 * a QMSItemListCallback.
 */
package com.caltetor.qms.ui.qmsitem;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.caltetor.core.ui.BaseAdapter;
import com.caltetor.data.local.entity.projectone.QMSDetailsEntity;
import com.caltetor.qms.databinding.ItemQmsItemListBinding;

import java.util.ArrayList;
import java.util.List;

public class QMSItemListAdapter extends BaseAdapter<QMSItemListAdapter.SectionViewHolder, QMSDetailsEntity> {

    /**
     * Starts empty, so the count is 0 until setData runs; setData keeps the caller's list itself
     * rather than a copy.
     */
    private List<QMSDetailsEntity> items = new ArrayList<>();
    private final QMSItemListCallback callback;

    public QMSItemListAdapter(QMSItemListCallback callback) {
        this.callback = callback;
    }

    @Override
    public void setData(List<QMSDetailsEntity> data) {
        // Every data change redraws the whole list.
        this.items = data;
        notifyDataSetChanged();
    }

    @Override
    public SectionViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return SectionViewHolder.create(LayoutInflater.from(viewGroup.getContext()), viewGroup, callback);
    }

    @Override
    public void onBindViewHolder(SectionViewHolder sectionViewHolder, int i) {
        sectionViewHolder.onBind(items.get(i));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class SectionViewHolder extends RecyclerView.ViewHolder {

        ItemQmsItemListBinding binding;

        /**
         * Inflates without attaching to the parent, because RecyclerView adds the row itself.
         */
        public static SectionViewHolder create(LayoutInflater inflater, ViewGroup parent, QMSItemListCallback callback) {
            ItemQmsItemListBinding itemBinding = ItemQmsItemListBinding.inflate(inflater, parent, false);
            return new SectionViewHolder(itemBinding, callback);
        }

        public SectionViewHolder(ItemQmsItemListBinding itemBinding, QMSItemListCallback callback) {
            super(itemBinding.getRoot());
            this.binding = itemBinding;
            // Listeners are set once per holder and read binding.getItem() when they fire, so they
            // act on whichever item the recycled holder currently shows.
            this.binding.checkbox.setOnCheckedChangeListener((buttonView, isChecked) -> {
                callback.onCheckQmsItem(binding.getItem(), isChecked);
            });

            this.binding.getRoot().setOnClickListener(view -> callback.onSelectQMSItem(binding.getItem()));
        }

        public void onBind(QMSDetailsEntity item) {
            binding.setItem(item);
            // Applies the new item immediately rather than on the next frame, so a recycled row
            // never shows the previous item's values.
            binding.executePendingBindings();
        }
    }
}
