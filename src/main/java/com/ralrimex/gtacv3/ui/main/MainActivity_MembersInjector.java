/*
 * Sets every dependency of MainActivity from sixteen Dagger providers, including two fields
 * declared in its base activities. A component builds one instance through create or the
 * constructor, and both only store the providers, so nothing is resolved until injectMembers runs.
 * That method calls get() on each provider once per activity and passes the result to a static
 * setter. Base-class fields come first (the fragment injector, then the drone service), and
 * MainActivity's own fields follow. The static setters write the activity's fields directly, so
 * those fields must stay non-private and visible from this package.
 */
package com.ralrimex.gtacv3.ui.main;

import androidx.lifecycle.ViewModelProvider;

import com.ralrimex.gtacv3.notification.NotificationHandler;
import com.caltetor.core.ui.BaseActivity_MembersInjector;
import com.caltetor.core.ui.BaseProtectedActivity_MembersInjector;
import com.caltetor.data.AppExecutors;
import com.caltetor.data.local.dao.MenuDao;
import com.caltetor.data.local.dao.projectone.FormDao;
import com.caltetor.data.local.dao.projectone.ProjectDao;
import com.caltetor.data.local.dao.projectone.QMSDao;
import com.caltetor.data.local.dao.projectone.QmsResultDao;
import com.caltetor.data.local.dao.taskone.TicketDao;
import com.caltetor.data.remote.services.AuthService;
import com.caltetor.data.remote.services.TranslationService;
import com.caltetor.data.remote.services.projectone.QMSService;
import com.caltetor.data.remote.services.taskone.DroneService;
import com.caltetor.data.repository.TranslationRepository;
import com.caltetor.data.repository.projectone.QMSRepository;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  // Providers are held, not their values, so each injection asks again for an object; whether that
  // object is shared between activities depends on how it is bound, not on this class.
  private final Provider<DispatchingAndroidInjector<Object>> fragmentAndroidInjectorProvider;

  private final Provider<DroneService> droneServiceProvider;

  private final Provider<AuthService> authServiceProvider;

  private final Provider<TranslationRepository> translationRepositoryProvider;

  private final Provider<QMSRepository> qmsRepositoryProvider;

  private final Provider<AppExecutors> appExecutorsProvider;

  private final Provider<QMSService> qmsServiceProvider;

  private final Provider<TranslationService> translationServiceProvider;

  private final Provider<QMSDao> qmsDaoProvider;

  private final Provider<MenuDao> menuDaoProvider;

  private final Provider<ProjectDao> projectDaoProvider;

  private final Provider<FormDao> formDaoProvider;

  private final Provider<QmsResultDao> qmsResultDaoProvider;

  private final Provider<TicketDao> ticketDaoProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<NotificationHandler> notificationHandlerProvider;

  // Stores the sixteen providers in parameter order. Every parameter has a different Provider
  // type, so passing two in the wrong slots fails to compile instead of wiring a field to the
  // wrong object. Nothing is checked for null here; a null provider fails only later, inside
  // injectMembers.
  public MainActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> fragmentAndroidInjectorProvider,
      Provider<DroneService> droneServiceProvider, Provider<AuthService> authServiceProvider,
      Provider<TranslationRepository> translationRepositoryProvider,
      Provider<QMSRepository> qmsRepositoryProvider, Provider<AppExecutors> appExecutorsProvider,
      Provider<QMSService> qmsServiceProvider, Provider<TranslationService> translationServiceProvider,
      Provider<QMSDao> qmsDaoProvider, Provider<MenuDao> menuDaoProvider,
      Provider<ProjectDao> projectDaoProvider, Provider<FormDao> formDaoProvider,
      Provider<QmsResultDao> qmsResultDaoProvider, Provider<TicketDao> ticketDaoProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<NotificationHandler> notificationHandlerProvider) {
    this.fragmentAndroidInjectorProvider = fragmentAndroidInjectorProvider;
    this.droneServiceProvider = droneServiceProvider;
    this.authServiceProvider = authServiceProvider;
    this.translationRepositoryProvider = translationRepositoryProvider;
    this.qmsRepositoryProvider = qmsRepositoryProvider;
    this.appExecutorsProvider = appExecutorsProvider;
    this.qmsServiceProvider = qmsServiceProvider;
    this.translationServiceProvider = translationServiceProvider;
    this.qmsDaoProvider = qmsDaoProvider;
    this.menuDaoProvider = menuDaoProvider;
    this.projectDaoProvider = projectDaoProvider;
    this.formDaoProvider = formDaoProvider;
    this.qmsResultDaoProvider = qmsResultDaoProvider;
    this.ticketDaoProvider = ticketDaoProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.notificationHandlerProvider = notificationHandlerProvider;
  }

  // Does the same as the constructor but returns the instance typed as the MembersInjector
  // interface, so callers depend only on injectMembers.
  public static MembersInjector<MainActivity> create(
      Provider<DispatchingAndroidInjector<Object>> fragmentAndroidInjectorProvider,
      Provider<DroneService> droneServiceProvider, Provider<AuthService> authServiceProvider,
      Provider<TranslationRepository> translationRepositoryProvider,
      Provider<QMSRepository> qmsRepositoryProvider, Provider<AppExecutors> appExecutorsProvider,
      Provider<QMSService> qmsServiceProvider, Provider<TranslationService> translationServiceProvider,
      Provider<QMSDao> qmsDaoProvider, Provider<MenuDao> menuDaoProvider,
      Provider<ProjectDao> projectDaoProvider, Provider<FormDao> formDaoProvider,
      Provider<QmsResultDao> qmsResultDaoProvider, Provider<TicketDao> ticketDaoProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<NotificationHandler> notificationHandlerProvider) {
    return new MainActivity_MembersInjector(fragmentAndroidInjectorProvider, droneServiceProvider, authServiceProvider, translationRepositoryProvider, qmsRepositoryProvider, appExecutorsProvider, qmsServiceProvider, translationServiceProvider, qmsDaoProvider, menuDaoProvider, projectDaoProvider, formDaoProvider, qmsResultDaoProvider, ticketDaoProvider, viewModelFactoryProvider, notificationHandlerProvider);
  }

  // Meant to run on a fresh activity before any of its fields are read; calling it again replaces
  // every field with whatever the providers return at that time.
  @Override
  public void injectMembers(MainActivity instance) {
    // Base-class members go first, and each goes through the static setter of the class that
    // declares it: the fragment injector through BaseActivity's injector and the drone service
    // through BaseProtectedActivity's.
    BaseActivity_MembersInjector.injectFragmentAndroidInjector(instance, fragmentAndroidInjectorProvider.get());
    BaseProtectedActivity_MembersInjector.injectDroneService(instance, droneServiceProvider.get());
    // From here on each field belongs to MainActivity itself. The order follows the parameter
    // list, and each step is a separate assignment, so none of these lines relies on an earlier
    // one.
    injectAuthService(instance, authServiceProvider.get());
    injectTranslationRepository(instance, translationRepositoryProvider.get());
    injectQmsRepository(instance, qmsRepositoryProvider.get());
    injectAppExecutors(instance, appExecutorsProvider.get());
    injectQmsService(instance, qmsServiceProvider.get());
    injectTranslationService(instance, translationServiceProvider.get());
    injectQmsDao(instance, qmsDaoProvider.get());
    injectMenuDao(instance, menuDaoProvider.get());
    injectProjectDao(instance, projectDaoProvider.get());
    injectFormDao(instance, formDaoProvider.get());
    injectQmsResultDao(instance, qmsResultDaoProvider.get());
    injectTicketDao(instance, ticketDaoProvider.get());
    // The view model factory and notification handler are set last; like the others they are plain
    // references that the activity cannot use until this method has returned.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectNotificationHandler(instance, notificationHandlerProvider.get());
  }

  // Each static setter only assigns the reference it is given, with no null check, so a null
  // argument is stored as null. The setters can also be called on their own to put a single
  // replacement into an activity.
  public static void injectAuthService(MainActivity instance, AuthService authService) {
    instance.authService = authService;
  }

  public static void injectTranslationRepository(MainActivity instance,
      TranslationRepository translationRepository) {
    instance.translationRepository = translationRepository;
  }

  public static void injectQmsRepository(MainActivity instance, QMSRepository qmsRepository) {
    instance.qmsRepository = qmsRepository;
  }

  public static void injectAppExecutors(MainActivity instance, AppExecutors appExecutors) {
    instance.appExecutors = appExecutors;
  }

  public static void injectQmsService(MainActivity instance, QMSService qmsService) {
    instance.qmsService = qmsService;
  }

  public static void injectTranslationService(MainActivity instance,
      TranslationService translationService) {
    instance.translationService = translationService;
  }

  public static void injectQmsDao(MainActivity instance, QMSDao qmsDao) {
    instance.qmsDao = qmsDao;
  }

  public static void injectMenuDao(MainActivity instance, MenuDao menuDao) {
    instance.menuDao = menuDao;
  }

  public static void injectProjectDao(MainActivity instance, ProjectDao projectDao) {
    instance.projectDao = projectDao;
  }

  public static void injectFormDao(MainActivity instance, FormDao formDao) {
    instance.formDao = formDao;
  }

  public static void injectQmsResultDao(MainActivity instance, QmsResultDao qmsResultDao) {
    instance.qmsResultDao = qmsResultDao;
  }

  public static void injectTicketDao(MainActivity instance, TicketDao ticketDao) {
    instance.ticketDao = ticketDao;
  }

  public static void injectViewModelFactory(MainActivity instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectNotificationHandler(MainActivity instance,
      NotificationHandler notificationHandler) {
    instance.notificationHandler = notificationHandler;
  }
}
