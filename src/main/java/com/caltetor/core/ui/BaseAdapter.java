package com.caltetor.core.ui;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * A RecyclerView adapter whose rows come from a list, set through setData (for example by
 * ListBindingAdapter when a layout binds a resource to the list).
 */
public abstract class BaseAdapter<VH extends RecyclerView.ViewHolder, T> extends RecyclerView.Adapter<VH> {
    public abstract void setData(List<T> data);

    /**
     * Overridden by adapters that want their rows logged; off by default.
     */
    public boolean logEnabled() {
        return false;
    }
}
