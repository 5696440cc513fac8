/*
 * Shows checklist rows and keeps the ids of ticked rows in one list that the adapter and every
 * view holder share. Ticking or unticking a row's checkbox adds or removes its id. getSelectedList
 * exposes that same list, so callers see the current selection without any copying. Row taps and
 * approval-button taps are forwarded to the callback with the bound item.
 */
package com.caltetor.qms.ui.checklist;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.caltetor.core.ui.BaseAdapter;
import com.caltetor.data.local.entity.projectone.QMSChecklistEntity;
import com.caltetor.data.session.SessionManager;
import com.caltetor.qms.databinding.ItemQmsChecklistBinding;

import java.util.ArrayList;
import java.util.List;

public class ChecklistAdapter extends BaseAdapter<ChecklistAdapter.ChecklistViewHolder, QMSChecklistEntity> {

    /**
     * The only selection store. The same reference goes to every holder, so edits made in any row
     * are visible here and survive recycling.
     */
    private List<Long> selectedList = new ArrayList<>();
    private List<QMSChecklistEntity> items = new ArrayList<>();
    private final ChecklistCallback callback;

    public ChecklistAdapter(final ChecklistCallback callback) {
        this.callback = callback;
    }

    @Override
    public void setData(List<QMSChecklistEntity> data) {
        // The list reference is kept as given, and the whole list is redrawn.
        items = data;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ChecklistViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Each new holder receives the shared selection list, not a copy.
        return ChecklistViewHolder.create(LayoutInflater.from(viewGroup.getContext()), viewGroup, callback, selectedList);
    }

    @Override
    public void onBindViewHolder(@NonNull ChecklistViewHolder viewHolder, int i) {
        viewHolder.onBind(items.get(i));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public List<Long> getSelectedList() {
        return selectedList;
    }

    static class ChecklistViewHolder extends RecyclerView.ViewHolder {
        ItemQmsChecklistBinding binding;

        List<Long> selected;

        public static ChecklistViewHolder create(LayoutInflater layoutInflater,
                                                 ViewGroup viewGroup,
                                                 ChecklistCallback callback,
                                                 List<Long> selectedList) {
            final ItemQmsChecklistBinding binding = ItemQmsChecklistBinding.inflate(layoutInflater, viewGroup, false);
            return new ChecklistViewHolder(binding, callback, selectedList);
        }

        public ChecklistViewHolder(@NonNull ItemQmsChecklistBinding binding, ChecklistCallback callback, List<Long> selectedList) {
            super(binding.getRoot());
            this.binding = binding;
            this.selected = selectedList;

            binding.getRoot().setOnClickListener(view -> {
                callback.onChecklistSelected(binding.getItem());
            });

            // Unticking removes the id if present; ticking adds it only when absent, so the list
            // never holds duplicates.
            this.binding.checkbox.setOnCheckedChangeListener((buttonView, isChecked) -> {
                if (!isChecked) {
                    binding.setIsSelected(false);
                    if (selectedList.contains(binding.getItem().getIdQmsChecklist())) {
                        // Boxing the id makes List.remove match by value instead of treating the
                        // number as an index.
                        selectedList.remove(Long.valueOf(binding.getItem().getIdQmsChecklist()));
                        binding.setIsSelected(false);
                    }
                } else {
                    if (!selectedList.contains(binding.getItem().getIdQmsChecklist())) {
                        selectedList.add(binding.getItem().getIdQmsChecklist());
                        binding.setIsSelected(true);
                    }
                }
            });

            this.binding.btnApproval.setOnClickListener(view -> {
                callback.onChecklistApprovalStart(binding.getItem());
            });
        }

        public void onBind(QMSChecklistEntity item) {
            binding.setItem(item);
            // Selection is read back from the shared list, so a recycled holder shows the state of
            // the item now bound, not of the one it showed before.
            binding.setIsSelected(selected.contains(item.getIdQmsChecklist()));
            binding.setHasSubmission(SessionManager.getInstance().isQmsChecklistSubmissionEnabled());
            // The approval button is enabled when the session user's PTID equals the item's
            // approver, ignoring case.
            binding.setHasQmsApprovalPermission(SessionManager.getInstance().getUser()
                    .getPTID().equalsIgnoreCase(item.getQmsChecklistApprover()));
            // Applies the bindings immediately so a recycled row does not briefly show the
            // previous item.
            binding.executePendingBindings();
        }
    }
}
