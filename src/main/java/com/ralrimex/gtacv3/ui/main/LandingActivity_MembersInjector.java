/*
 * Fills the injectable fields of a LandingActivity from one Provider per dependency. The
 * constructor or create only stores the providers. injectMembers then calls get() on each one and
 * assigns the results: first the two fields declared in the base activities, through their own
 * injectors, then the five LandingActivity fields. The static inject methods write the
 * package-private fields directly, which is why this class must share LandingActivity's package.
 * Each call to injectMembers resolves every provider again for that instance.
 */
package com.ralrimex.gtacv3.ui.main;

import com.caltetor.core.ui.BaseActivity_MembersInjector;
import com.caltetor.core.ui.BaseProtectedActivity_MembersInjector;
import com.caltetor.data.AppExecutors;
import com.caltetor.data.local.dao.MenuDao;
import com.caltetor.data.local.dao.projectone.ProjectDao;
import com.caltetor.data.local.dao.taskone.TicketDao;
import com.caltetor.data.remote.services.AuthService;
import com.caltetor.data.remote.services.taskone.DroneService;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class LandingActivity_MembersInjector implements MembersInjector<LandingActivity> {
  private final Provider<DispatchingAndroidInjector<Object>> fragmentAndroidInjectorProvider;

  private final Provider<DroneService> droneServiceProvider;

  private final Provider<AuthService> authServiceProvider;

  private final Provider<MenuDao> menuDaoProvider;

  private final Provider<ProjectDao> projectDaoProvider;

  private final Provider<TicketDao> ticketDaoProvider;

  private final Provider<AppExecutors> appExecutorsProvider;

  /**
   * Only stores the providers; get() is not called until injectMembers runs.
   */
  public LandingActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> fragmentAndroidInjectorProvider,
      Provider<DroneService> droneServiceProvider, Provider<AuthService> authServiceProvider,
      Provider<MenuDao> menuDaoProvider, Provider<ProjectDao> projectDaoProvider,
      Provider<TicketDao> ticketDaoProvider, Provider<AppExecutors> appExecutorsProvider) {
    this.fragmentAndroidInjectorProvider = fragmentAndroidInjectorProvider;
    this.droneServiceProvider = droneServiceProvider;
    this.authServiceProvider = authServiceProvider;
    this.menuDaoProvider = menuDaoProvider;
    this.projectDaoProvider = projectDaoProvider;
    this.ticketDaoProvider = ticketDaoProvider;
    this.appExecutorsProvider = appExecutorsProvider;
  }

  /**
   * Takes the same parameters in the same order as the constructor and passes them straight
   * through.
   */
  public static MembersInjector<LandingActivity> create(
      Provider<DispatchingAndroidInjector<Object>> fragmentAndroidInjectorProvider,
      Provider<DroneService> droneServiceProvider, Provider<AuthService> authServiceProvider,
      Provider<MenuDao> menuDaoProvider, Provider<ProjectDao> projectDaoProvider,
      Provider<TicketDao> ticketDaoProvider, Provider<AppExecutors> appExecutorsProvider) {
    return new LandingActivity_MembersInjector(fragmentAndroidInjectorProvider, droneServiceProvider, authServiceProvider, menuDaoProvider, projectDaoProvider, ticketDaoProvider, appExecutorsProvider);
  }

  /**
   * Base-class fields are set before the subclass fields. Each get() is called once per instance,
   * so whether two activities share an object depends on the provider's binding.
   */
  @Override
  public void injectMembers(LandingActivity instance) {
    // The fragment injector and DroneService are set through their declaring classes' injectors,
    // not by the static methods below.
    BaseActivity_MembersInjector.injectFragmentAndroidInjector(instance, fragmentAndroidInjectorProvider.get());
    BaseProtectedActivity_MembersInjector.injectDroneService(instance, droneServiceProvider.get());
    injectAuthService(instance, authServiceProvider.get());
    injectMenuDao(instance, menuDaoProvider.get());
    injectProjectDao(instance, projectDaoProvider.get());
    injectTicketDao(instance, ticketDaoProvider.get());
    injectAppExecutors(instance, appExecutorsProvider.get());
  }

  /**
   * The annotation records the target field. Each static method can also be called on its own to
   * set a single field, for example when supplying a replacement dependency.
   */
  @InjectedFieldSignature("com.ralrimex.gtacv3.ui.main.LandingActivity.authService")
  public static void injectAuthService(LandingActivity instance, AuthService authService) {
    instance.authService = authService;
  }

  @InjectedFieldSignature("com.ralrimex.gtacv3.ui.main.LandingActivity.menuDao")
  public static void injectMenuDao(LandingActivity instance, MenuDao menuDao) {
    instance.menuDao = menuDao;
  }

  @InjectedFieldSignature("com.ralrimex.gtacv3.ui.main.LandingActivity.projectDao")
  public static void injectProjectDao(LandingActivity instance, ProjectDao projectDao) {
    instance.projectDao = projectDao;
  }

  @InjectedFieldSignature("com.ralrimex.gtacv3.ui.main.LandingActivity.ticketDao")
  public static void injectTicketDao(LandingActivity instance, TicketDao ticketDao) {
    instance.ticketDao = ticketDao;
  }

  @InjectedFieldSignature("com.ralrimex.gtacv3.ui.main.LandingActivity.appExecutors")
  public static void injectAppExecutors(LandingActivity instance, AppExecutors appExecutors) {
    instance.appExecutors = appExecutors;
  }
}
