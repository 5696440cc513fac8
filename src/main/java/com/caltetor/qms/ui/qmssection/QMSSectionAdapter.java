/*
 * Shows QMS templates as a scrolling list of rows, each bound through data binding to one template
 * entity. setData swaps in a whole new list and redraws every row. Each view holder is built by a
 * static factory that inflates the row layout and ties a click on the row to the shared callback,
 * which receives the template that row currently shows.
 */
package com.caltetor.qms.ui.qmssection;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.caltetor.core.ui.BaseAdapter;
import com.caltetor.data.local.entity.projectone.QMSTemplateEntity;
import com.caltetor.qms.databinding.ItemQmsSectionBinding;

import java.util.ArrayList;
import java.util.List;

public class QMSSectionAdapter extends BaseAdapter<QMSSectionAdapter.SectionViewHolder, QMSTemplateEntity> {

    /**
     * Starts empty, so getItemCount returns zero and no rows appear before the first setData.
     */
    private List<QMSTemplateEntity> items = new ArrayList<>();
    private final QMSSectionCallback callback;

    public QMSSectionAdapter(QMSSectionCallback callback) {
        this.callback = callback;
    }

    @Override
    public void setData(List<QMSTemplateEntity> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public SectionViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        return SectionViewHolder.create(LayoutInflater.from(viewGroup.getContext()), viewGroup, callback);
    }

    @Override
    public void onBindViewHolder(@NonNull SectionViewHolder viewHolder, int position) {
        // position always lies between 0 and items.size() - 1, because getItemCount reports that
        // size to the RecyclerView.
        viewHolder.onBind(items.get(position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class SectionViewHolder extends RecyclerView.ViewHolder {

        ItemQmsSectionBinding binding;

        public static SectionViewHolder create(LayoutInflater inflater, ViewGroup parent, QMSSectionCallback callback) {
            ItemQmsSectionBinding binding = ItemQmsSectionBinding.inflate(inflater, parent, false);
            return new SectionViewHolder(binding, callback);
        }

        public SectionViewHolder(ItemQmsSectionBinding binding, QMSSectionCallback callback) {
            super(binding.getRoot());
            this.binding = binding;
            // The template is read from the binding at click time rather than captured here, so a
            // recycled holder reports whatever item it was last bound to.
            binding.getRoot().setOnClickListener(view -> callback.onTemplateSelected(binding.getTemplate()));
        }

        public void onBind(QMSTemplateEntity item) {
            binding.setTemplate(item);
            // Applies the new template to the views at once instead of on the next frame, so a
            // reused row does not briefly show the previous item.
            binding.executePendingBindings();
        }
    }
}
