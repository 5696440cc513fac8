package com.caltetor.core.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.work.WorkManager;

import com.google.android.material.snackbar.Snackbar;
import com.caltetor.core.utils.NXOCoreNavigateUtils;

import javax.inject.Inject;

import dagger.android.AndroidInjection;
import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.HasAndroidInjector;
import com.caltetor.data.translation.TranslationUtils;

/**
 * Base of every screen: injects the activity, inflates getLayoutRes() into dataBinding and hands
 * out the fragment injector. Subclasses read dataBinding after super.onCreate.
 */
public abstract class BaseActivity<B extends ViewDataBinding> extends AppCompatActivity implements HasAndroidInjector {

    @Inject
    DispatchingAndroidInjector<Object> fragmentAndroidInjector;

    protected B dataBinding;

    public WorkManager workManager;

    /**
     * The data the latest load observes; observeLatest detaches its observers before the next load.
     */
    private LiveData<?> latestData;

    protected abstract String getClassTag();

    protected abstract Activity getActivityContext();

    public abstract View getContainer();

    public abstract int getLayoutRes();

    /**
     * Protected screens need a logged-in user; see BaseProtectedActivity.
     */
    protected boolean isProtected() {
        return true;
    }

    protected boolean shouldHaveOptionsMenu() {
        return false;
    }

    /**
     * Observes the data of a new load and drops this screen's observers on the previous load's
     * data, so an answer to an earlier load never updates the screen.
     */
    protected <T> void observeLatest(LiveData<T> data, Observer<? super T> observer) {
        if (latestData != null) {
            latestData.removeObservers(this);
        }
        latestData = data;
        data.observe(this, observer);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);
        workManager = WorkManager.getInstance(getApplicationContext());
        dataBinding = DataBindingUtil.setContentView(this, getLayoutRes());
        dataBinding.setLifecycleOwner(this);
    }

    @Override
    public AndroidInjector<Object> androidInjector() {
        return fragmentAndroidInjector;
    }

    protected void setupActionBar(Toolbar toolbar, boolean showHomeAsUp) {
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(showHomeAsUp);
        }
    }

    /**
     * The up arrow set by setupActionBar acts as back.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    public void showMessage(String message) {
        showMessage(message, Snackbar.LENGTH_LONG);
    }

    /**
     * The string resource's text, translated.
     */
    public void showMessage(int message) {
        showMessage(TranslationUtils.translate(getString(message)));
    }

    /**
     * Shows the message on getContainer(), or as a toast when the screen has no container yet.
     */
    public void showMessage(String message, int duration) {
        View container = getContainer();
        if (container != null) {
            Snackbar.make(container, String.valueOf(message), duration).show();
        } else {
            Toast.makeText(this, message, Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Opens the screen and closes this one.
     */
    public void navigateToActivity(Intent intent) {
        navigateToActivity(intent, false);
    }

    /**
     * With addToBackStack true this screen stays below the new one; otherwise it is finished.
     */
    public void navigateToActivity(Intent intent, boolean addToBackStack) {
        NXOCoreNavigateUtils.navigateToActivity(this, intent, addToBackStack);
    }
}
