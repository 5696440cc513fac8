/*
 * Gives NXOFirebaseMessagingService an injector so its AndroidInjection.inject call in onCreate
 * can fill the QmsNotificationHandler field.
 */
package com.ralrimex.gtacv3.di;

import com.ralrimex.gtacv3.services.NXOFirebaseMessagingService;

import dagger.Module;
import dagger.android.ContributesAndroidInjector;

/**
 * Injectors of the app shell's services.
 */
@Module
public abstract class ServiceBuilderModule {
    @ContributesAndroidInjector
    abstract NXOFirebaseMessagingService contributeNXOFirebaseMessagingService();
}
