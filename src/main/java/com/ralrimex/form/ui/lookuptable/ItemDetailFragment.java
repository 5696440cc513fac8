/*
 * Lists the long-pressed lookup table row as label and value pairs in a vertical list with
 * dividers. TableViewModel.generateDetailList builds the pairs from the selected row and columns.
 * The list is built once, when the view is made, and handed to the binding as a successful
 * Resource. DetailListAdapter shows each pair in the platform's two-line list item.
 */
package com.ralrimex.form.ui.lookuptable;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralrimex.form.R;
import com.ralrimex.form.databinding.FragmentItemDetailBinding;
import com.ralrimex.form.ui.lookuptable.tableview.TableViewModel;
import com.caltetor.core.ui.BaseAdapter;
import com.caltetor.core.ui.BaseFragment;
import com.caltetor.core.ui.common.list.ListItem;
import com.caltetor.data.Resource;
import com.caltetor.data.translation.TranslationUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Every visible column of the row the user long-pressed, as label and value. The row and its
 * columns are the ones the table fragment left in the shared TableViewModel.
 */
public class ItemDetailFragment extends BaseFragment<TableViewModel, FragmentItemDetailBinding> {

    public static ItemDetailFragment newInstance() {
        return new ItemDetailFragment();
    }

    @Override
    public Class<TableViewModel> getViewModel() {
        return TableViewModel.class;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_item_detail;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The divider takes the layout manager's orientation, vertical by default, so lines fall
        // between rows along the scroll direction.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        dataBinding.recyclerView.addItemDecoration(new DividerItemDecoration(dataBinding.recyclerView.getContext(),
                layoutManager.getOrientation()));
        dataBinding.recyclerView.setLayoutManager(layoutManager);
        dataBinding.recyclerView.setAdapter(new DetailListAdapter());
        // Read only here, so a selection changed later does not refresh this list. It is marked
        // success because it is built in place, with no load to wait for.
        dataBinding.setResource(Resource.success(viewModel.generateDetailList()));
    }

    static class DetailListAdapter extends BaseAdapter<DetailListAdapter.ItemViewHolder, ListItem> {

        /**
         * Empty until setData, so getItemCount starts at 0.
         */
        private List<ListItem> items = new ArrayList<>();

        @Override
        public void setData(List<ListItem> data) {
            // A null list becomes an empty one; any other list is kept as the same object, not
            // copied.
            items = data == null ? new ArrayList<>() : data;
            notifyDataSetChanged();
        }

        @NonNull
        @Override
        public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // simple_list_item_2 supplies the text1 and text2 views that ItemViewHolder looks up.
            return new ItemViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(android.R.layout.simple_list_item_2, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull ItemViewHolder holder, int position) {
            // Only the label is translated; the value is shown exactly as stored.
            holder.label.setText(TranslationUtils.translate(items.get(position).getLabel()));
            holder.value.setText(items.get(position).getValue());
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        /**
         * Looks up the two text views once per holder, so binding does no findViewById.
         */
        static class ItemViewHolder extends RecyclerView.ViewHolder {
            final TextView label;
            final TextView value;

            ItemViewHolder(View view) {
                super(view);
                label = view.findViewById(android.R.id.text1);
                value = view.findViewById(android.R.id.text2);
            }
        }
    }
}
