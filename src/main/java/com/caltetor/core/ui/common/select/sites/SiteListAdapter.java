/*
 * RecyclerView adapter for SiteEntity rows. Each row's check box edits selectedList, a list of
 * project-location ids that the host can read or replace. onBindViewHolder takes each box's state
 * from that list and the check listener writes back to it, so the list alone records what is
 * ticked. Row taps go to the SiteListCallback.
 */
package com.caltetor.core.ui.common.select.sites;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.caltetor.core.databinding.ItemSiteListBinding;
import com.caltetor.core.ui.BaseAdapter;
import com.caltetor.data.local.entity.projectone.SiteEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * Site rows with a check box. The selection is kept as project-location ids, so it survives
 * paging and searching; a tap on the row opens the site.
 */
public class SiteListAdapter extends BaseAdapter<SiteListAdapter.SiteViewHolder, SiteEntity> {
    private final SiteListCallback callback;
    private List<SiteEntity> items = new ArrayList<>();
    /**
     * Held by reference: setSelectedList stores the caller's list and getSelectedList returns this
     * same list, so whoever holds it sees later ticks.
     */
    private List<Long> selectedList = new ArrayList<>();

    public SiteListAdapter(SiteListCallback callback) {
        this.callback = callback;
    }

    @Override
    public void setData(List<SiteEntity> data) {
        items = data;
        notifyDataSetChanged();
    }

    public List<Long> getSelectedList() {
        return selectedList;
    }

    public void setSelectedList(List<Long> selectedList) {
        this.selectedList = selectedList;
        // Redraws all rows so their boxes match the new ids.
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public SiteViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemSiteListBinding binding = ItemSiteListBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        binding.checkbox.setOnCheckedChangeListener((button, isChecked) -> {
            Long id = binding.getSite().getIdProjectLocation();
            // Binding a row sets the box too; the id is added or removed only once.
            if (isChecked && !selectedList.contains(id)) {
                selectedList.add(id);
            } else if (!isChecked) {
                // Removes by value through Long.equals, so an unticked id is dropped wherever it
                // sits in the list.
                selectedList.remove(id);
            }
            binding.setIsSelected(isChecked);
        });
        binding.getRoot().setOnClickListener(v -> callback.onClickSite(binding.getSite()));
        return new SiteViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull SiteViewHolder holder, int position) {
        SiteEntity site = items.get(position);
        holder.binding.setSite(site);
        // The box state comes from selectedList on every bind, so a recycled row shows the tick of
        // the site it now holds.
        holder.binding.setIsSelected(selectedList.contains(site.getIdProjectLocation()));
        holder.binding.executePendingBindings();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class SiteViewHolder extends RecyclerView.ViewHolder {
        final ItemSiteListBinding binding;

        SiteViewHolder(ItemSiteListBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
