/*
 * Fills the injected fields of an AssetSelectionActivity from three providers. injectMembers sets
 * the fragment injector and the drone service through the injectors of the base activity classes.
 * It then sets the repository through injectRepository, taking a fresh get() from each provider on
 * every call.
 */
package com.ralrimex.assetone.ui.common.asset;

import com.caltetor.core.ui.BaseActivity_MembersInjector;
import com.caltetor.core.ui.BaseProtectedActivity_MembersInjector;
import com.caltetor.data.remote.services.taskone.DroneService;
import com.caltetor.data.repository.assetone.AssetRepository;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class AssetSelectionActivity_MembersInjector implements MembersInjector<AssetSelectionActivity> {
  private final Provider<DispatchingAndroidInjector<Object>> fragmentAndroidInjectorProvider;

  private final Provider<DroneService> droneServiceProvider;

  private final Provider<AssetRepository> repositoryProvider;

  public AssetSelectionActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> fragmentAndroidInjectorProvider,
      Provider<DroneService> droneServiceProvider, Provider<AssetRepository> repositoryProvider) {
    this.fragmentAndroidInjectorProvider = fragmentAndroidInjectorProvider;
    this.droneServiceProvider = droneServiceProvider;
    this.repositoryProvider = repositoryProvider;
  }

  /**
   * Static factory that only wraps the constructor.
   */
  public static MembersInjector<AssetSelectionActivity> create(
      Provider<DispatchingAndroidInjector<Object>> fragmentAndroidInjectorProvider,
      Provider<DroneService> droneServiceProvider, Provider<AssetRepository> repositoryProvider) {
    return new AssetSelectionActivity_MembersInjector(fragmentAndroidInjectorProvider, droneServiceProvider, repositoryProvider);
  }

  @Override
  public void injectMembers(AssetSelectionActivity instance) {
    // Fields of the base classes are filled first, BaseActivity before BaseProtectedActivity, and
    // the activity's own repository field last.
    BaseActivity_MembersInjector.injectFragmentAndroidInjector(instance, fragmentAndroidInjectorProvider.get());
    BaseProtectedActivity_MembersInjector.injectDroneService(instance, droneServiceProvider.get());
    injectRepository(instance, repositoryProvider.get());
  }

  /**
   * Writes the package-visible repository field directly, which works because this class is in the
   * activity's package.
   */
  public static void injectRepository(AssetSelectionActivity instance, AssetRepository repository) {
    instance.repository = repository;
  }
}
