package com.caltetor.core.databinding;

import androidx.databinding.BindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.caltetor.core.ui.BaseAdapter;
import com.caltetor.data.Resource;

import java.util.List;

/**
 * Feeds a bound list resource to the RecyclerView's BaseAdapter.
 */
public class ListBindingAdapter {

    /**
     * Only a resource carrying a list reaches the adapter; a loading or failed resource without
     * data leaves the rows shown.
     */
    @SuppressWarnings("unchecked")
    @BindingAdapter("resource")
    public static void setResource(RecyclerView recyclerView, Resource resource) {
        if (resource != null && resource.data instanceof List && recyclerView.getAdapter() instanceof BaseAdapter) {
            ((BaseAdapter) recyclerView.getAdapter()).setData((List) resource.data);
        }
    }
}
