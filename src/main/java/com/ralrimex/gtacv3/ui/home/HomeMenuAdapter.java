/*
 * Shows ModuleMenu tiles through data binding and passes the tapped menu to
 * ModuleMenuListCallback. setData replaces the list and redraws everything. The view type marks
 * the last tile of an odd count, and a layout manager can use it to size that tile. Each click
 * listener is set once per holder and reads whichever menu is bound to it.
 */
package com.ralrimex.gtacv3.ui.home;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ralrimex.gtacv3.databinding.ItemMenuListBinding;
import com.caltetor.core.ui.BaseAdapter;
import com.caltetor.data.local.entity.ModuleMenu;

import java.util.ArrayList;
import java.util.List;

/**
 * Module menu tiles of the home grid, two to a row; a tap reports the menu.
 */
public class HomeMenuAdapter extends BaseAdapter<HomeMenuAdapter.MenuViewHolder, ModuleMenu> {
    private final ModuleMenuListCallback callback;
    private List<ModuleMenu> items = new ArrayList<>();

    public HomeMenuAdapter(ModuleMenuListCallback callback) {
        this.callback = callback;
    }

    @Override
    public void setData(List<ModuleMenu> data) {
        // The list is kept by reference and must not be null: getItemCount and getItemViewType
        // both read its size.
        items = data;
        notifyDataSetChanged();
    }

    /**
     * 0 for a tile that takes the whole row (the last one of an odd count), 1 for a half-row tile.
     */
    @Override
    public int getItemViewType(int position) {
        // Example: with 5 items, position 4 gives 0 and positions 0 to 3 give 1; with 4 items
        // every position gives 1; with 0 items nothing is asked.
        return items.size() % 2 == 1 && position == items.size() - 1 ? 0 : 1;
    }

    @NonNull
    @Override
    public MenuViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // viewType is not read here; both types inflate the same item layout.
        ItemMenuListBinding binding = ItemMenuListBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        // The menu is read from the binding at click time, so a recycled holder reports the tile
        // it currently shows.
        binding.getRoot().setOnClickListener(v -> callback.onModuleMenuSelect(binding.getMenu()));
        return new MenuViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull MenuViewHolder holder, int position) {
        holder.binding.setMenu(items.get(position));
        // Applies the new menu at once instead of waiting for the next frame.
        holder.binding.executePendingBindings();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class MenuViewHolder extends RecyclerView.ViewHolder {
        final ItemMenuListBinding binding;

        MenuViewHolder(ItemMenuListBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
