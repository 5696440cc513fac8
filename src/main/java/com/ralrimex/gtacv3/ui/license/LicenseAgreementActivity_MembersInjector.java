/*
 * Fills a LicenseAgreementActivity's injected fields from Dagger providers. injectMembers first
 * sets the base activity's fragment injector through BaseActivity_MembersInjector and then assigns
 * authService. It calls each provider's get once per injection, so each activity receives whatever
 * instance its provider returns at that moment.
 */
package com.ralrimex.gtacv3.ui.license;

import com.caltetor.core.ui.BaseActivity_MembersInjector;
import com.caltetor.data.remote.services.AuthService;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class LicenseAgreementActivity_MembersInjector implements MembersInjector<LicenseAgreementActivity> {
  private final Provider<DispatchingAndroidInjector<Object>> fragmentAndroidInjectorProvider;

  private final Provider<AuthService> authServiceProvider;

  public LicenseAgreementActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> fragmentAndroidInjectorProvider,
      Provider<AuthService> authServiceProvider) {
    this.fragmentAndroidInjectorProvider = fragmentAndroidInjectorProvider;
    this.authServiceProvider = authServiceProvider;
  }

  /**
   * Static factory equivalent to the constructor; the providers are only stored here and are not
   * resolved until injectMembers runs.
   */
  public static MembersInjector<LicenseAgreementActivity> create(
      Provider<DispatchingAndroidInjector<Object>> fragmentAndroidInjectorProvider,
      Provider<AuthService> authServiceProvider) {
    return new LicenseAgreementActivity_MembersInjector(fragmentAndroidInjectorProvider, authServiceProvider);
  }

  @Override
  public void injectMembers(LicenseAgreementActivity instance) {
    BaseActivity_MembersInjector.injectFragmentAndroidInjector(instance, fragmentAndroidInjectorProvider.get());
    injectAuthService(instance, authServiceProvider.get());
  }

  /**
   * Assigns the field directly, which works because authService is package-visible and this class
   * sits in the same package.
   */
  public static void injectAuthService(LicenseAgreementActivity instance, AuthService authService) {
    instance.authService = authService;
  }
}
