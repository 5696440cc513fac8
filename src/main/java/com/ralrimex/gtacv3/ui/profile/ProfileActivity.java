/*
 * Displays the signed-in user on a data-bound profile screen with a toolbar. onCreate runs the
 * base setup first and only then uses dataBinding to set up the toolbar, give it a translated
 * title and bind the session user. The remaining overrides give the base class its tag, activity,
 * container view and layout.
 */
package com.ralrimex.gtacv3.ui.profile;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.ralrimex.gtacv3.R;
import com.ralrimex.gtacv3.databinding.ActivityProfileBinding;
import com.caltetor.core.ui.BaseActivity;
import com.caltetor.data.session.SessionManager;
import com.caltetor.data.translation.TranslationUtils;

/**
 * Shows the signed-in user: avatar, name and job title.
 */
public class ProfileActivity extends BaseActivity<ActivityProfileBinding> {

    public static final String TAG = "ProfileActivity";

    public static Intent newIntent(Context context) {
        return new Intent(context, ProfileActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupActionBar(dataBinding.toolbar, true);
        getSupportActionBar().setTitle(TranslationUtils.translate("Profile"));
        // The user is read from the session once, at creation; a null user is passed to the
        // binding as it is.
        dataBinding.setUser(SessionManager.getInstance().getUser());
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
    public int getLayoutRes() {
        // The layout must declare the toolbar and container views used above.
        return R.layout.activity_profile;
    }
}
