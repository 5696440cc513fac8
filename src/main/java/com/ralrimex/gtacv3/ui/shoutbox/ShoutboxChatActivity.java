package com.ralrimex.gtacv3.ui.shoutbox;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.ralrimex.gtacv3.R;
import com.ralrimex.gtacv3.databinding.ActivityShoutboxBinding;
import com.caltetor.core.ui.BaseActivity;
import com.caltetor.data.translation.TranslationUtils;

/**
 * The shoutbox screen. The server of this build offers no shoutbox messages, so it shows none.
 */
public class ShoutboxChatActivity extends BaseActivity<ActivityShoutboxBinding> {

    public static final String TAG = "ShoutboxChatActivity";

    public static Intent newIntent(Context context) {
        return new Intent(context, ShoutboxChatActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupActionBar(dataBinding.toolbar, true);
        getSupportActionBar().setTitle(TranslationUtils.translate("Shoutbox"));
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
        return R.layout.activity_shoutbox;
    }
}
