package com.caltetor.data.local.computed.taskone;

/**
 * What the user may do with tickets (the "ticket_permission" of the login answer).
 */
public class TicketAccess {
}
