/*
 * Shows today's date in yyyy-MM-dd as the week line, with a button that opens the submit screen
 * for a result with that same date string. When the submit screen returns OK with a non-empty
 * "message", the message is translated and passed to showText.
 */
package com.ralrimex.taskone.ui.timesheet;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.caltetor.data.translation.TranslationUtils;
import com.ralrimex.taskone.R;
import com.ralrimex.taskone.ui.SimpleScreenActivity;
import com.ralrimex.taskone.ui.timesheet.submit.SubmitTimeSheetActivity;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * The timesheet of the current week of the selected project; submitting opens the submit screen
 * for this week.
 */
public class TimeSheetActivity extends SimpleScreenActivity {
    /**
     * Lets onActivityResult recognise the answer from the submit screen.
     */
    private static final int REQUEST_SUBMIT = 1;

    public static Intent newIntent(Activity activity) {
        return newIntent(activity, TimeSheetActivity.class, TranslationUtils.translate("Timesheet"));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Locale.US keeps the digits and separators the same on any device locale. The same string
        // is shown and passed to the submit screen.
        final String date = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date());
        showText(TranslationUtils.translate("Week of") + " " + date);
        showButton(getString(R.string.submit_timesheet), v -> startActivityForResult(SubmitTimeSheetActivity.newIntent(this, date), REQUEST_SUBMIT));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled result, missing data or an empty or missing message is ignored;
        // TextUtils.isEmpty treats null as empty.
        if (requestCode == REQUEST_SUBMIT && resultCode == RESULT_OK && data != null && !TextUtils.isEmpty(data.getStringExtra("message"))) {
            showText(TranslationUtils.translate(data.getStringExtra("message")));
        }
    }
}
