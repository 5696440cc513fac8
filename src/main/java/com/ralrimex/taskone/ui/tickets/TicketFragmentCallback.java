/*
 * Hooks for adding a ticket and for reporting a selection count with its action.
 */
package com.ralrimex.taskone.ui.tickets;

public interface TicketFragmentCallback {
    void onAddTicket();
    void onTicketsSelected(int count, int action);
}
