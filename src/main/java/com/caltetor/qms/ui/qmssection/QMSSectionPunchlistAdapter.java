/*
 * Shows the punch list entries of a QMS checklist as rows, each bound through data binding to one
 * punch list entity. It mirrors the template adapter: setData replaces the whole list and redraws
 * every row, and each view holder, made by a static factory, inflates its row layout and sends a
 * row click to the shared callback with the entry it currently shows. Unlike the template adapter,
 * it answers true to logEnabled and writes a log line on each click.
 */
package com.caltetor.qms.ui.qmssection;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.caltetor.core.ui.BaseAdapter;
import com.caltetor.data.local.entity.projectone.QMSPunchListEntity;
import com.caltetor.qms.databinding.ItemQmsSectionPunchlistBinding;

import java.util.ArrayList;
import java.util.List;

public class QMSSectionPunchlistAdapter extends BaseAdapter<QMSSectionPunchlistAdapter.SectionViewHolder, QMSPunchListEntity> {

    /**
     * Empty until setData is called, so the list shows zero rows at first.
     */
    private List<QMSPunchListEntity> items = new ArrayList<>();
    private final QMSSectionCallback callback;

    public QMSSectionPunchlistAdapter(QMSSectionCallback callback) {
        this.callback = callback;
    }

    @Override
    public void setData(List<QMSPunchListEntity> items) {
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
        // size.
        viewHolder.onBind(items.get(position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public boolean logEnabled() {
        return true;
    }

    static class SectionViewHolder extends RecyclerView.ViewHolder {

        ItemQmsSectionPunchlistBinding binding;

        public static SectionViewHolder create(LayoutInflater inflater, ViewGroup parent, QMSSectionCallback callback) {
            ItemQmsSectionPunchlistBinding binding = ItemQmsSectionPunchlistBinding.inflate(inflater, parent, false);
            return new SectionViewHolder(binding, callback);
        }

        public SectionViewHolder(ItemQmsSectionPunchlistBinding binding, QMSSectionCallback callback) {
            super(binding.getRoot());
            this.binding = binding;
            binding.getRoot().setOnClickListener(view -> {
                Log.e("SectionViewHolder", "SectionViewHolder: clicked");
                // The entry is read from the binding at click time, so a recycled holder passes
                // along the entry it was last bound to.
                callback.onPunchListSelected(binding.getPunchlist());
            });
        }

        public void onBind(QMSPunchListEntity item) {
            binding.setPunchlist(item);
            // Forces the bindings to run now, so a reused row never shows the previous entry while
            // scrolling.
            binding.executePendingBindings();
        }
    }
}
