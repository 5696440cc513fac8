package com.caltetor.data;

/**
 * State of a {@link Resource}: a request still running, finished with data, or failed.
 */
public enum Status {
    LOADING,
    SUCCESS,
    ERROR
}
