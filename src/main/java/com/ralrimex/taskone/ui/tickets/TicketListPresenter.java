package com.ralrimex.taskone.ui.tickets;

/**
 * Clicks of the ticket list layout: sort, add a ticket, and go on with the selected tickets.
 */
public interface TicketListPresenter {
    void onClickSortBy();

    void onClickAddTicket();

    void onNext();
}
