/*
 * Receives the tapped as-built photo and its thumbnail view for the transition.
 */
package com.ralrimex.taskone.ui.ticketasbuilt;

import android.view.View;

import com.caltetor.data.local.entity.taskone.TicketAsbuiltPhoto;

public interface TicketAsbuiltPhotoListCallback {
    void onSelectPhoto(TicketAsbuiltPhoto photo, View sharedView);
}
