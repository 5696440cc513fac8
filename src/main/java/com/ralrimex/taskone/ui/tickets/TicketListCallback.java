/*
 * Receives a tapped ticket together with the row view that was tapped.
 */
package com.ralrimex.taskone.ui.tickets;

import android.view.View;

import com.caltetor.data.local.entity.taskone.TicketEntity;

public interface TicketListCallback {
    void onTicketClicked(TicketEntity ticketEntity, View sharedView);
}
