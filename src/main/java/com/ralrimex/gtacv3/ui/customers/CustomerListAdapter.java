/*
 * Shows CustomerEntity rows through data binding and passes the tapped customer to
 * CustomerListCallback. setData swaps the whole list and redraws every row. Each holder gets its
 * click listener once, when it is created, and the listener reads whichever customer is bound to
 * it at that moment.
 */
package com.ralrimex.gtacv3.ui.customers;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ralrimex.gtacv3.databinding.ItemCustomerListBinding;
import com.caltetor.core.ui.BaseAdapter;
import com.caltetor.data.local.entity.CustomerEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * Customer tiles; a tap reports the customer.
 */
public class CustomerListAdapter extends BaseAdapter<CustomerListAdapter.CustomerViewHolder, CustomerEntity> {
    private final CustomerListCallback callback;
    private List<CustomerEntity> items = new ArrayList<>();

    public CustomerListAdapter(CustomerListCallback callback) {
        this.callback = callback;
    }

    @Override
    public void setData(List<CustomerEntity> data) {
        // The given list is kept by reference and must not be null, since getItemCount reads its
        // size; later changes to it show only after another setData.
        items = data;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public CustomerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemCustomerListBinding binding = ItemCustomerListBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        // Reading binding.getCustomer() at click time, not a captured position, makes a recycled
        // holder report the customer it shows now.
        binding.getRoot().setOnClickListener(v -> callback.onCustomerSelect(binding.getCustomer()));
        return new CustomerViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull CustomerViewHolder holder, int position) {
        holder.binding.setCustomer(items.get(position));
        // Runs the binding at once, so the row's views match the new customer before it is laid
        // out.
        holder.binding.executePendingBindings();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class CustomerViewHolder extends RecyclerView.ViewHolder {
        final ItemCustomerListBinding binding;

        CustomerViewHolder(ItemCustomerListBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
