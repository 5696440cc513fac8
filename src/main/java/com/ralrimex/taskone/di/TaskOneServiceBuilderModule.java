/*
 * Gives FetchTicketDetailService its own injector, which its onCreate uses through
 * AndroidInjection.inject to fill the @Inject fields.
 */
package com.ralrimex.taskone.di;

import com.ralrimex.taskone.services.FetchTicketDetailService;

import dagger.Module;
import dagger.android.ContributesAndroidInjector;

/**
 * Injectors of the taskone services.
 */
@Module
public abstract class TaskOneServiceBuilderModule {

    @ContributesAndroidInjector
    abstract FetchTicketDetailService contributeFetchTicketDetailService();
}
