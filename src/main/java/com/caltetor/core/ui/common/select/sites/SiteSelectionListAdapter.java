/*
 * RecyclerView adapter for SiteEntity rows with two click targets. A tap on the row sends the site
 * to callback.onItemSelected, and the details button sends it to callback.onClickDetails. setData
 * replaces the list and redraws every row.
 */
package com.caltetor.core.ui.common.select.sites;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.caltetor.core.databinding.ItemSiteSelectionListBinding;
import com.caltetor.core.ui.BaseAdapter;
import com.caltetor.data.local.entity.projectone.SiteEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * Site rows: a tap picks the site, the details button opens its details.
 */
public class SiteSelectionListAdapter extends BaseAdapter<SiteSelectionListAdapter.SiteViewHolder, SiteEntity> {
    private final SiteSelectionListCallback callback;
    /**
     * Empty until setData, so no rows show before the first data arrives.
     */
    private List<SiteEntity> items = new ArrayList<>();

    public SiteSelectionListAdapter(SiteSelectionListCallback callback) {
        this.callback = callback;
    }

    @Override
    public void setData(List<SiteEntity> data) {
        items = data;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public SiteViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemSiteSelectionListBinding binding = ItemSiteSelectionListBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        // Both listeners are attached once per holder and read the bound site when clicked, so a
        // recycled row reports the site it shows now.
        binding.getRoot().setOnClickListener(v -> callback.onItemSelected(binding.getItem()));
        binding.btnDetails.setOnClickListener(v -> callback.onClickDetails(binding.getItem()));
        return new SiteViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull SiteViewHolder holder, int position) {
        holder.binding.setItem(items.get(position));
        // Applies the new site at once, so a recycled row never shows its previous site for a
        // frame.
        holder.binding.executePendingBindings();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class SiteViewHolder extends RecyclerView.ViewHolder {
        final ItemSiteSelectionListBinding binding;

        SiteViewHolder(ItemSiteSelectionListBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
