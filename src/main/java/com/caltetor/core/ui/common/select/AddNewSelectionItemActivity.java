/*
 * Screen with one text field and a Save button. The caller's title goes on the toolbar. Save
 * either shows a message for blank input or finishes with RESULT_OK and the trimmed text.
 * ItemSelectionActivity starts it for result and wraps the returned text as a new option.
 */
package com.caltetor.core.ui.common.select;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.caltetor.core.R;
import com.caltetor.core.databinding.ActivityAddNewSelectionItemBinding;
import com.caltetor.core.ui.BaseProtectedActivity;
import com.caltetor.data.translation.TranslationUtils;

/**
 * Asks for a new option's text and returns it as NXO_EXTRA_VALUE.
 */
public class AddNewSelectionItemActivity extends BaseProtectedActivity<ActivityAddNewSelectionItemBinding> {
    public static final String TAG = "AddNewSelectionItemActivity";
    public static final String NXO_EXTRA_VALUE = "NXO_EXTRA_VALUE";
    private static final String NXO_EXTRA_TITLE = "NXO_EXTRA_TITLE";

    public static Intent newIntent(Context context, String title) {
        return new Intent(context, AddNewSelectionItemActivity.class).putExtra(NXO_EXTRA_TITLE, title);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_add_new_selection_item;
    }

    @Override
    protected String getClassTag() {
        return TAG;
    }

    @Override
    protected Activity getActivityContext() {
        return this;
    }

    @Override
    public View getContainer() {
        return dataBinding.container;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupActionBar(dataBinding.toolbar, true);
        getSupportActionBar().setTitle(getIntent().getStringExtra(NXO_EXTRA_TITLE));
        dataBinding.btnSave.setOnClickListener(v -> {
            // trim makes input of only spaces count as empty, so "   " shows the message while "
            // Pump 2 " is returned as "Pump 2".
            String value = String.valueOf(dataBinding.input.getText()).trim();
            if (TextUtils.isEmpty(value)) {
                showMessage(TranslationUtils.translate("Please enter a value"));
                return;
            }
            // setResult comes before finish so the caller receives this intent; leaving with Back
            // instead of Save gives the caller Android's default canceled result.
            setResult(Activity.RESULT_OK, new Intent().putExtra(NXO_EXTRA_VALUE, value));
            finish();
        });
    }
}
