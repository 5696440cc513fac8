/*
 * Clicks from the bundy clock layout: clocking in or out and opening the ticket, cost type or job
 * picker.
 */
package com.ralrimex.taskone.ui.bundyclock;

public interface BundyClockActivityCallback {
    void clockIn();

    void clockOut();

    void onClickSelectTicket();

    void onClickSelectCostType();

    void onClickSelectJob();
}
