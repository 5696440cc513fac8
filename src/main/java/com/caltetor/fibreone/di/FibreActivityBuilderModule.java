/*
 * Has Dagger create an injector for FibreEntryActivity so that dagger.android can inject its
 * dependencies.
 */
package com.caltetor.fibreone.di;

import com.caltetor.fibreone.ui.fibreentry.FibreEntryActivity;

import dagger.Module;
import dagger.android.ContributesAndroidInjector;

/**
 * Injectors of the fibre activities.
 */
@Module
public abstract class FibreActivityBuilderModule {
    @ContributesAndroidInjector
    abstract FibreEntryActivity contributeFibreEntryActivity();
}
