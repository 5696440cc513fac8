package com.caltetor.data.local.computed.projectone;

/**
 * A QMS result as offered for selection: its name and its result value.
 */
public class NameValuePair {

    private final String name;

    private final int value;

    public NameValuePair(String name, int value) {
        this.name = name;
        this.value = value;
    }

    public String getName() {
        return name;
    }

    public int getValue() {
        return value;
    }
}
