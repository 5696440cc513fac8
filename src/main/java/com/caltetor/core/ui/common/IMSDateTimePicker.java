/*
 * Wraps the platform date and time dialogs around a private copy of a calendar: the open methods
 * write the user's choice into that copy and done() hands it to the listener. In read-only mode
 * the copy is only formatted into a confirmation dialog whose OK reports it unchanged. Static
 * helpers format and parse date strings, accepting session patterns with upper-case D and Y and
 * falling back to the fixed patterns when none is given.
 */
package com.caltetor.core.ui.common;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.text.TextUtils;

import androidx.appcompat.app.AlertDialog;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * Date or date-and-time picker. The listener gets the chosen calendar. A read-only picker only
 * shows the preset value (now when none was given) for confirmation.
 */
public class IMSDateTimePicker {
    public static final String DATE_FORMAT = "yyyy-MM-dd";
    public static final String DATE_TIME_FORMAT = "yyyy-MM-dd HH:mm:ss";

    public interface OnDateTimeSetListener {
        void onDateTimeSet(Calendar calendar);
    }

    private final Context context;
    private final Calendar calendar;
    private OnDateTimeSetListener listener;
    private boolean readOnly;

    public IMSDateTimePicker(Context context, Calendar calendar) {
        this.context = context;
        // Cloned so the caller's calendar is never edited; the listener receives this copy itself,
        // the same object on every pick.
        this.calendar = calendar != null ? (Calendar) calendar.clone() : Calendar.getInstance();
    }

    public IMSDateTimePicker setListener(OnDateTimeSetListener listener) {
        this.listener = listener;
        return this;
    }

    public void setReadOnly(boolean readOnly) {
        this.readOnly = readOnly;
    }

    public void openDatePicker() {
        if (readOnly) {
            // Shows the stored value, not a picker; OK reports it and cancel does nothing.
            confirm(formatDate(calendar));
            return;
        }
        new DatePickerDialog(context, (view, year, month, day) -> {
            // Month is zero-based in both the dialog and Calendar, so it passes through as is; the
            // time fields keep their previous values.
            calendar.set(year, month, day);
            done();
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();
    }

    /**
     * Picks the date, then the time.
     */
    public void openDateTimePicker() {
        if (readOnly) {
            confirm(formatDateTime(calendar));
            return;
        }
        new DatePickerDialog(context, (view, year, month, day) -> {
            calendar.set(year, month, day);
            // Opened only after a date is chosen, in 24-hour mode; cancelling it leaves the new
            // date in the copy but never calls the listener.
            new TimePickerDialog(context, (timeView, hour, minute) -> {
                calendar.set(Calendar.HOUR_OF_DAY, hour);
                calendar.set(Calendar.MINUTE, minute);
                // Seconds are zeroed because the dialog picks only hours and minutes: picking
                // 14:05 over 14:05:37 gives 14:05:00.
                calendar.set(Calendar.SECOND, 0);
                done();
            }, calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), true).show();
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();
    }

    private void confirm(String value) {
        new AlertDialog.Builder(context)
                .setMessage(value)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> done())
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }

    private void done() {
        if (listener != null) {
            listener.onDateTimeSet(calendar);
        }
    }

    public static String formatDate(Calendar calendar) {
        return formatDate(calendar, DATE_FORMAT);
    }

    public static String formatDate(Calendar calendar, String format) {
        return format(calendar, format, DATE_FORMAT);
    }

    public static String formatDateTime(Calendar calendar) {
        return formatDateTime(calendar, DATE_TIME_FORMAT);
    }

    public static String formatDateTime(Calendar calendar, String format) {
        return format(calendar, format, DATE_TIME_FORMAT);
    }

    public static Calendar getDateCalender(String value, String format) {
        return parse(value, format, DATE_FORMAT);
    }

    public static Calendar getDateTimeCalender(String value, String format) {
        return parse(value, format, DATE_TIME_FORMAT);
    }

    // The session's formats are JS patterns, where D and Y are the day of the month and the year.
    private static SimpleDateFormat pattern(String format, String fallback) {
        // An empty or null format uses the fallback; otherwise "DD/MM/YYYY" becomes "dd/MM/yyyy".
        // Locale.US keeps digits and month names independent of the device language.
        return new SimpleDateFormat(TextUtils.isEmpty(format) ? fallback : format.replace('D', 'd').replace('Y', 'y'), Locale.US);
    }

    private static String format(Calendar calendar, String format, String fallback) {
        return pattern(format, fallback).format(calendar.getTime());
    }

    /**
     * A value that does not parse gives the current time.
     */
    private static Calendar parse(String value, String format, String fallback) {
        // Starts from now, so a value that fails to parse, or a null one, returns the current
        // time.
        Calendar calendar = Calendar.getInstance();
        try {
            // Parsing sets every field, so a date-only pattern yields midnight of that day.
            calendar.setTime(pattern(format, fallback).parse(value));
        } catch (ParseException | NullPointerException e) {
            // keeps now
        }
        return calendar;
    }
}
