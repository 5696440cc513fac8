/*
 * Binds a list of tickets to rows and offers a selection mode in which picked tickets are tracked
 * by id in selectedList. The selection can change from the row checkbox, from a row tap while
 * selection is shown, or from the bulk calls selectAll, selectNone and setSelectedList, each of
 * which rebinds every row. Outside selection mode a row tap goes to the callback instead.
 * showSelection is read only when a row binds, and setShowSelection does not rebind, so visible
 * rows keep their old mode until the next rebind.
 */
package com.ralrimex.taskone.ui.tickets;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ralrimex.taskone.databinding.ItemTicketListBinding;
import com.caltetor.core.ui.BaseAdapter;
import com.caltetor.data.local.entity.taskone.TicketEntity;

import java.util.ArrayList;
import java.util.List;

public class TicketListAdapter extends BaseAdapter<TicketListAdapter.TicketViewHolder, TicketEntity> {

    private final TicketListCallback ticketListCallback;
    private boolean showSelection = false;
    /**
     * Holds ticket ids, not adapter positions, and setData does not clear it, so a selection stays
     * in place when a new list arrives.
     */
    private List<Integer> selectedList = new ArrayList<>();
    /**
     * Starts empty, so getItemCount returns 0 until setData supplies a list.
     */
    private List<TicketEntity> ticketEntities = new ArrayList<>();

    public TicketListAdapter(TicketListCallback ticketListCallback) {
        this.ticketListCallback = ticketListCallback;
    }

    public boolean isShowSelection() {
        return showSelection;
    }

    public void setShowSelection(boolean showSelection) {
        this.showSelection = showSelection;
    }

    @Override
    public void setData(List<TicketEntity> ticketEntities) {
        this.ticketEntities = ticketEntities;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public TicketViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        ItemTicketListBinding binding = ItemTicketListBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
        return new TicketViewHolder(binding, ticketListCallback);
    }

    @Override
    public void onBindViewHolder(@NonNull TicketViewHolder viewHolder, int position) {
        viewHolder.onBind(ticketEntities.get(position), showSelection);
    }

    @Override
    public int getItemCount() {
        return ticketEntities.size();
    }

    /**
     * Returns the adapter's own list, so the caller sees later selection changes as they happen.
     */
    public List<Integer> getSelectedList() {
        return selectedList;
    }

    /**
     * From here on the adapter works on the list it is given, so later selectAll and selectNone
     * clear and refill that same list.
     */
    public void setSelectedList(List<Integer> selectedList) {
        this.selectedList = selectedList;
        notifyDataSetChanged();
    }

    /**
     * Example: with tickets 4, 7 and 9 loaded, the list becomes 4, 7, 9, in list order.
     */
    public void selectAll() {
        this.selectedList.clear();
        for (TicketEntity entity: ticketEntities) {
            selectedList.add(entity.getIdTicket());
        }
        notifyDataSetChanged();
    }

    public void selectNone() {
        this.selectedList.clear();
        notifyDataSetChanged();
    };

    /**
     * Not static, so its handlers can reach the adapter's selectedList directly.
     */
    class TicketViewHolder extends RecyclerView.ViewHolder {

        ItemTicketListBinding binding;

        public TicketViewHolder(ItemTicketListBinding binding, TicketListCallback ticketListCallback) {
            super(binding.getRoot());
            this.binding = binding;

            // keeps the selected ids in line with the checkbox state
            final CompoundButton.OnCheckedChangeListener onCheckedChangeListener = (compoundButton, isChecked) -> {
                if ( isChecked != true) {
                    binding.setIsSelected(false);
                    if (selectedList.contains(binding.getTicket().getIdTicket())) {
                        // Integer.valueOf makes this call List.remove(Object); passing the bare
                        // int would remove by index.
                        selectedList.remove(Integer.valueOf(binding.getTicket().getIdTicket()));
                        binding.setIsSelected(false);
                    }
                } else {
                    // The contains check stops the id from being added twice when the box is
                    // checked again.
                    if (!selectedList.contains(binding.getTicket().getIdTicket())) {
                        selectedList.add(binding.getTicket().getIdTicket());
                        binding.setIsSelected(true);
                    }

                }
            };

            this.binding.checkbox.setOnCheckedChangeListener(onCheckedChangeListener);

            // handle item click
            binding.getRoot().setOnClickListener((view) -> {
                if (binding.getShowSelection()) {
                    // The checkbox listener is removed during the toggle and put back afterwards,
                    // so a checkbox change caused by setIsSelected does not run the id bookkeeping
                    // a second time.
                    binding.checkbox.setOnCheckedChangeListener(null);
                    if ( binding.getIsSelected() == true ) {
                        binding.setIsSelected(false);
                        if (selectedList.contains(binding.getTicket().getIdTicket())) { // toggle
                            selectedList.remove(Integer.valueOf(binding.getTicket().getIdTicket()));
                            binding.setIsSelected(false);
                        }
                    } else {
                        if (!selectedList.contains(binding.getTicket().getIdTicket())) { // toggle
                            selectedList.add(binding.getTicket().getIdTicket());
                            binding.setIsSelected(true);
                        }
                    }
                    binding.checkbox.setOnCheckedChangeListener(onCheckedChangeListener);
                } else {
                    // Outside selection mode the ticket and the tapped row view go to the
                    // callback.
                    ticketListCallback.onTicketClicked(binding.getTicket(), view);
                }
            });

        }

        public void onBind(TicketEntity ticketEntity, boolean showSelection) {
            binding.setShowSelection(showSelection);
            binding.setTicket(ticketEntity);
            // Applies the new variables at once rather than on the next frame, so a recycled row
            // never shows the previous ticket.
            binding.executePendingBindings();

            // isSelected is refreshed only in selection mode; outside it a recycled row keeps
            // whatever flag it had before.
            if (showSelection) {
                binding.setIsSelected(selectedList.contains(ticketEntity.getIdTicket()));
            }
        }

    }

}
