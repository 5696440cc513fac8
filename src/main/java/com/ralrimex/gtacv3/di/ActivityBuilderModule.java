/*
 * Declares, for each listed activity, fragment and one utility class, a Dagger subcomponent with
 * an AndroidInjector for that type. The abstract methods are never called. Dagger reads only their
 * annotation and return type. The generated injectors are looked up by class when an instance asks
 * to be injected, as the messaging service does with AndroidInjection.inject in onCreate.
 */
package com.ralrimex.gtacv3.di;

import com.ralrimex.gtacv3.ui.customers.CustomerSelectionActivity;
import com.ralrimex.gtacv3.ui.customers.CustomerSelectionFragment;
import com.ralrimex.gtacv3.ui.home.HomeFragment;
import com.ralrimex.gtacv3.ui.license.LicenseAgreementActivity;
import com.ralrimex.gtacv3.ui.login.LoginActivity;
import com.ralrimex.gtacv3.ui.main.LandingActivity;
import com.ralrimex.gtacv3.ui.main.MainActivity;
import com.ralrimex.gtacv3.ui.msupdates.MsUpdateBoardEditActivity;
import com.ralrimex.gtacv3.ui.msupdates.MsUpdatesFragment;
import com.ralrimex.gtacv3.ui.password.ForgotPasswordActivity;
import com.ralrimex.gtacv3.ui.password.PasswordExpiredActivity;
import com.ralrimex.gtacv3.ui.profile.ProfileActivity;
import com.ralrimex.gtacv3.ui.settings.SettingsFragment;
import com.ralrimex.gtacv3.ui.shoutbox.ShoutboxChatActivity;
import com.ralrimex.gtacv3.utils.MsUpdatesDataProcessor;

import dagger.Module;
import dagger.android.ContributesAndroidInjector;

/**
 * Injectors of the app shell's activities and fragments, and of the milestone board's processor.
 */
@Module
public abstract class ActivityBuilderModule {
    /**
     * A new screen needs one such method here; without it, injecting that class fails at runtime
     * because no injector factory is bound for it.
     */
    @ContributesAndroidInjector
    abstract LandingActivity contributeLandingActivity();

    @ContributesAndroidInjector
    abstract LoginActivity contributeLoginActivity();

    @ContributesAndroidInjector
    abstract MainActivity contributeMainActivity();

    @ContributesAndroidInjector
    abstract LicenseAgreementActivity contributeLicenseAgreementActivity();

    @ContributesAndroidInjector
    abstract CustomerSelectionActivity contributeCustomerSelectionActivity();

    @ContributesAndroidInjector
    abstract ForgotPasswordActivity contributeForgotPasswordActivity();

    @ContributesAndroidInjector
    abstract PasswordExpiredActivity contributePasswordExpiredActivity();

    @ContributesAndroidInjector
    abstract ProfileActivity contributeProfileActivity();

    @ContributesAndroidInjector
    abstract ShoutboxChatActivity contributeShoutboxChatActivity();

    @ContributesAndroidInjector
    abstract MsUpdateBoardEditActivity contributeMsUpdateBoardEditActivity();

    /**
     * Fragments sit in the same module as activities, so their injectors are not children of any
     * activity's subcomponent and see only the bindings of the component that installs this
     * module.
     */
    @ContributesAndroidInjector
    abstract HomeFragment contributeHomeFragment();

    @ContributesAndroidInjector
    abstract CustomerSelectionFragment contributeCustomerSelectionFragment();

    @ContributesAndroidInjector
    abstract MsUpdatesFragment contributeMsUpdatesFragment();

    /**
     * MsUpdatesDataProcessor gets its injector the same way; its fields are filled only when code
     * hands the instance to the injector for its class.
     */
    @ContributesAndroidInjector
    abstract MsUpdatesDataProcessor contributeMsUpdatesDataProcessor();

    @ContributesAndroidInjector
    abstract SettingsFragment contributeSettingsFragment();
}
