/*
 * Binds a list of projects to RecyclerView rows through data binding. A tap on a row passes the
 * project bound to that row, along with the row view, to the callback.
 */
package com.caltetor.core.ui.projects;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.caltetor.core.databinding.ItemProjectListBinding;
import com.caltetor.core.ui.BaseAdapter;
import com.caltetor.data.local.entity.projectone.ProjectEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * Project rows; a tap reports the project and its row view.
 */
public class ProjectListAdapter extends BaseAdapter<ProjectListAdapter.ProjectViewHolder, ProjectEntity> {
    private final ProjectListCallback callback;
    private List<ProjectEntity> items = new ArrayList<>();

    public ProjectListAdapter(ProjectListCallback callback) {
        this.callback = callback;
    }

    @Override
    public void setData(List<ProjectEntity> data) {
        // The list is kept by reference, not copied, and every row is redrawn. The data must not
        // be null, because getItemCount calls size on it.
        items = data;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ProjectViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemProjectListBinding binding = ItemProjectListBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        ProjectViewHolder holder = new ProjectViewHolder(binding);
        // The listener is set once per holder and reads the project from the binding at click
        // time. A recycled row therefore reports the project last bound to it, not the one it
        // showed when it was created.
        binding.getRoot().setOnClickListener(v -> callback.onProjectSelect(binding.getProject(), v));
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull ProjectViewHolder holder, int position) {
        holder.binding.setProject(items.get(position));
        holder.binding.executePendingBindings();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class ProjectViewHolder extends RecyclerView.ViewHolder {
        final ItemProjectListBinding binding;

        ProjectViewHolder(ItemProjectListBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
