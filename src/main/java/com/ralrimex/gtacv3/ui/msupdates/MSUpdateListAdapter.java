/*
 * Lists milestone updates and reports the tapped one to the callback given at construction.
 * setData replaces the whole list and redraws every row. Each row's click listener is set once,
 * when its holder is made, and reads the entity the binding holds at tap time.
 */
package com.ralrimex.gtacv3.ui.msupdates;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ralrimex.gtacv3.databinding.ItemMsUpdateListBinding;
import com.caltetor.core.ui.BaseAdapter;
import com.caltetor.data.local.entity.projectone.MSUpdateEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of the milestone-updates board; a tap reports the update.
 */
public class MSUpdateListAdapter extends BaseAdapter<MSUpdateListAdapter.UpdateViewHolder, MSUpdateEntity> {
    private final MSUpdateListCallback callback;
    private List<MSUpdateEntity> items = new ArrayList<>();

    public MSUpdateListAdapter(MSUpdateListCallback callback) {
        this.callback = callback;
    }

    @Override
    public void setData(List<MSUpdateEntity> data) {
        // The list is kept as given, not copied; data must not be null, since getItemCount calls
        // size on it.
        items = data;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public UpdateViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemMsUpdateListBinding binding = ItemMsUpdateListBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        // Reading binding.getItem() at tap time means a recycled row reports the update it shows
        // now, not the first one bound to it.
        binding.getRoot().setOnClickListener(v -> callback.onSelectMsUpdate(binding.getItem()));
        return new UpdateViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull UpdateViewHolder holder, int position) {
        holder.binding.setItem(items.get(position));
        // Applies the new item at once, so the row is drawn with its data rather than a frame
        // later.
        holder.binding.executePendingBindings();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class UpdateViewHolder extends RecyclerView.ViewHolder {
        final ItemMsUpdateListBinding binding;

        UpdateViewHolder(ItemMsUpdateListBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
