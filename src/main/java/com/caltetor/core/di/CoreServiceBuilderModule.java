/*
 * Lets the location and realtime services fill their fields by calling AndroidInjection.inject in
 * onCreate, with one subcomponent per service.
 */
package com.caltetor.core.di;

import com.caltetor.core.services.IMSLocationServiceNew;
import com.caltetor.core.services.RealtimeService;

import dagger.Module;
import dagger.android.ContributesAndroidInjector;

/**
 * Injectors of core's services.
 */
@Module
public abstract class CoreServiceBuilderModule {
    @ContributesAndroidInjector
    abstract IMSLocationServiceNew contributeIMSLocationService();

    @ContributesAndroidInjector
    abstract RealtimeService contributeRealtimeService();
}
