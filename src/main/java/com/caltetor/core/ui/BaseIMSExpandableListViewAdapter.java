package com.caltetor.core.ui;

import android.widget.BaseExpandableListAdapter;

import java.util.List;
import java.util.Map;

/**
 * An expandable list adapter fed with groups and, per group key, their children.
 */
public abstract class BaseIMSExpandableListViewAdapter<G, C> extends BaseExpandableListAdapter {
    public abstract void setData(List<G> groups, Map<String, List<C>> children);
}
