/*
 * Registers a Dagger Android injector for the as-built photo download service, so its @Inject
 * fields are filled when it requests injection.
 */
package com.caltetor.qms.di;

import com.caltetor.qms.services.asbuilt.DownloadAsbuiltPhotosService;

import dagger.Module;
import dagger.android.ContributesAndroidInjector;

/**
 * Injector for the QMS services (DownloadAsbuiltPhotosService calls AndroidInjection.inject).
 */
@Module
public abstract class QmsServiceBuilderModule {

    @ContributesAndroidInjector
    abstract DownloadAsbuiltPhotosService contributeDownloadAsbuiltPhotosService();
}
