package com.caltetor.data.local.computed.realtime;

/**
 * A realtime event the server offers to the user (the "realtime" list of the login answer).
 */
public class RealtimeEventItem {
}
