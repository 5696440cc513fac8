/*
 * Hosts a single FormFragment in an activity of its own, built from the extras that newIntent
 * packs. onCreate returns early when the session is not logged in; otherwise it titles the toolbar
 * and adds the form once, on first creation. The menu and the back press both find the form by its
 * container id through getForm. They hand the action to the form only if it implements Submittable
 * or IOnBackPressed, so the activity keeps no reference of its own to the fragment.
 */
package com.ralrimex.form.ui.grouping;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.ralrimex.form.R;
import com.ralrimex.form.databinding.ActivityStandaloneFormBinding;
import com.ralrimex.form.ui.FormFragment;
import com.caltetor.core.ui.BaseProtectedActivity;
import com.caltetor.core.ui.IOnBackPressed;
import com.caltetor.core.ui.Submittable;
import com.caltetor.data.session.SessionManager;
import com.caltetor.data.translation.TranslationUtils;

/**
 * One form on a screen of its own, opened from outside the form list (a workflow item's form).
 * The done action submits the form when the opener allows it; back goes through the form's own
 * exit confirmation.
 */
public class StandaloneFormActivity extends BaseProtectedActivity<ActivityStandaloneFormBinding> {

    /**
     * Returned by getClassTag, which the base class asks for.
     */
    private static final String TAG = StandaloneFormActivity.class.getSimpleName();
    /**
     * Keys shared by newIntent, which writes the extras, and by onCreate and onCreateOptionsMenu,
     * which read them.
     */
    private static final String NXO_EXTRA_TITLE = "NXO_EXTRA_TITLE";
    private static final String NXO_EXTRA_ID_FORM = "NXO_EXTRA_ID_FORM";
    private static final String NXO_EXTRA_ID_FORM_SUBMISSION = "NXO_EXTRA_ID_FORM_SUBMISSION";
    private static final String NXO_EXTRA_ID_FORM_DATA = "NXO_EXTRA_ID_FORM_DATA";
    private static final String NXO_EXTRA_SHOW_SUBMIT = "NXO_EXTRA_SHOW_SUBMIT";

    /**
     * Both ids go through unchanged to FormFragment.newInstance in onCreate; showSubmit only
     * decides whether onCreateOptionsMenu shows the done action.
     */
    public static Intent newIntent(Context context, String title, int idForm, long idFormSubmission, long idFormData,
                                   boolean showSubmit) {
        Intent intent = new Intent(context, StandaloneFormActivity.class);
        intent.putExtra(NXO_EXTRA_TITLE, title);
        intent.putExtra(NXO_EXTRA_ID_FORM, idForm);
        intent.putExtra(NXO_EXTRA_ID_FORM_SUBMISSION, idFormSubmission);
        intent.putExtra(NXO_EXTRA_ID_FORM_DATA, idFormData);
        intent.putExtra(NXO_EXTRA_SHOW_SUBMIT, showSubmit);
        return intent;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_standalone_form;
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
        // The root layout view, handed to the base class through this override.
        return dataBinding.container;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Returns before the toolbar and the form are set up when nobody is logged in.
        if (!SessionManager.getInstance().isLoggedIn()) return;
        setupActionBar(dataBinding.toolbar, true);
        // A missing title extra reaches translate as null.
        getSupportActionBar().setTitle(TranslationUtils.translate(getIntent().getStringExtra(NXO_EXTRA_TITLE)));
        // Only on first creation. After a configuration change the fragment manager restores the
        // form in formContainer, and a second replace would build a fresh FormFragment in place of
        // the restored one and its state.
        if (savedInstanceState == null) {
            // Each missing id extra falls back to 0, the value an id takes when none is given.
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.formContainer, FormFragment.newInstance(
                            getIntent().getIntExtra(NXO_EXTRA_ID_FORM, 0),
                            getIntent().getLongExtra(NXO_EXTRA_ID_FORM_SUBMISSION, 0),
                            getIntent().getLongExtra(NXO_EXTRA_ID_FORM_DATA, 0)), FormFragment.TAG)
                    .commit();
        }
    }

    /**
     * Looked up on every call rather than kept in a field, so after recreation this is the
     * restored instance; it is null until the transaction above has run.
     */
    private Fragment getForm() {
        return getSupportFragmentManager().findFragmentById(R.id.formContainer);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returning false shows no menu, so without NXO_EXTRA_SHOW_SUBMIT (default false) the done
        // action never appears.
        if (!getIntent().getBooleanExtra(NXO_EXTRA_SHOW_SUBMIT, false)) return false;
        getMenuInflater().inflate(R.menu.menu_done, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handled here only for the done item and only when the form can submit; any other item,
        // such as the home arrow set up in onCreate, goes to the superclass.
        if (item.getItemId() == R.id.action_done && getForm() instanceof Submittable) {
            ((Submittable) getForm()).submit();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * The form asks before leaving; once it lets go (after its confirmation, or after saving) the
     * screen closes.
     */
    @Override
    public void onBackPressed() {
        // True from the form means it took the press, for example to show its confirmation; false,
        // or a form without IOnBackPressed, lets the activity close as usual.
        if (getForm() instanceof IOnBackPressed && ((IOnBackPressed) getForm()).onBackPressed()) return;
        super.onBackPressed();
    }
}
