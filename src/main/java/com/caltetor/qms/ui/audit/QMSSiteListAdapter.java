/*
 * Lists SiteEntity rows in a RecyclerView through data-bound rows. setData replaces the list and
 * redraws every row. Binding sets each row's site and executes it immediately. The holder's single
 * click listener reports the site currently bound to that row.
 */
package com.caltetor.qms.ui.audit;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.caltetor.core.ui.BaseAdapter;
import com.caltetor.data.local.entity.projectone.SiteEntity;
import com.caltetor.qms.databinding.ItemQmsSiteListBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * Audit site rows; tapping a row passes its site to the callback.
 */
public class QMSSiteListAdapter extends BaseAdapter<QMSSiteListAdapter.SiteViewHolder, SiteEntity> {

    /**
     * Empty until setData, so the list shows no rows; afterwards it holds the caller's list by
     * reference.
     */
    private List<SiteEntity> items = new ArrayList<>();
    private final QMSSiteListCallback callback;

    public QMSSiteListAdapter(QMSSiteListCallback callback) {
        this.callback = callback;
    }

    @Override
    public void setData(List<SiteEntity> data) {
        // A null list here fails on the next getItemCount.
        items = data;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public SiteViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        ItemQmsSiteListBinding binding = ItemQmsSiteListBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
        return new SiteViewHolder(binding, callback);
    }

    @Override
    public void onBindViewHolder(@NonNull SiteViewHolder viewHolder, int position) {
        viewHolder.binding.setSite(items.get(position));
        viewHolder.binding.executePendingBindings();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class SiteViewHolder extends RecyclerView.ViewHolder {
        final ItemQmsSiteListBinding binding;

        SiteViewHolder(ItemQmsSiteListBinding binding, QMSSiteListCallback callback) {
            super(binding.getRoot());
            this.binding = binding;
            // Reads the site from the binding at tap time, so a recycled row reports its current
            // site, not the one it was created for; onQMSSiteUnavailable is not called from this
            // adapter.
            binding.getRoot().setOnClickListener(view -> callback.onSiteSelected(binding.getSite()));
        }
    }
}
