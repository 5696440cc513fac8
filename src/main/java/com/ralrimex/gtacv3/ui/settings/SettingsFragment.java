/*
 * Builds a read-only list of name/value rows from the app version and the current session, one
 * inflated row per setting, appended in a fixed order to the settings container. Missing session
 * parts become null values instead of failures, because each getter chain is guarded. The base
 * class is given the view model type, the layout and a title from string resources.
 */
package com.ralrimex.gtacv3.ui.settings;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ralrimex.gtacv3.BuildConfig;
import com.ralrimex.gtacv3.R;
import com.ralrimex.gtacv3.databinding.FragmentSettingsBinding;
import com.ralrimex.gtacv3.databinding.ItemSettingsListBinding;
import com.caltetor.core.ui.BaseFragment;
import com.caltetor.core.viewmodel.MainViewModel;
import com.caltetor.data.local.computed.NameValuePair;
import com.caltetor.data.session.SessionManager;

/**
 * The app's settings as they stand for this session: version, user, customer, project and
 * language.
 */
public class SettingsFragment extends BaseFragment<MainViewModel, FragmentSettingsBinding> {

    public static final String TAG = "SettingsFragment";

    public static SettingsFragment newInstance() {
        return new SettingsFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        SessionManager session = SessionManager.getInstance();
        // Rows appear in call order: Version, User, Customer, Project, Language. The labels are
        // plain strings passed as they are, with no translation; the version comes from the build
        // configuration.
        addRow(inflater, "Version", BuildConfig.VERSION_NAME);
        // Each guard turns a missing session object into a null value instead of a
        // NullPointerException. Customer needs no guard because its name is read directly from the
        // session.
        addRow(inflater, "User", session.getUser() == null ? null : session.getUser().getFullName());
        addRow(inflater, "Customer", session.getCustomerName());
        addRow(inflater, "Project", session.getProject() == null ? null : session.getProject().getProjectName());
        addRow(inflater, "Language", session.getLang() == null ? null : session.getLang().getSysLanguageName());
        return dataBinding.getRoot();
    }

    /**
     * Wraps the pair in a NameValuePair and inflates one row with attachToParent true, so the row
     * joins dataBinding.settings at once. Two calls with the same name add two rows.
     */
    private void addRow(LayoutInflater inflater, String name, String value) {
        NameValuePair item = new NameValuePair();
        item.setName(name);
        item.setValue(value);
        ItemSettingsListBinding.inflate(inflater, dataBinding.settings, true).setItem(item);
    }

    @Override
    public String getTitle() {
        return getResources().getString(R.string.prompt_settings);
    }

    @Override
    public Class<MainViewModel> getViewModel() {
        return MainViewModel.class;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_settings;
    }
}
