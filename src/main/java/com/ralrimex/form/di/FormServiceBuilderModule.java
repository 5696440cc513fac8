package com.ralrimex.form.di;

import com.ralrimex.form.services.FetchFormDataService;
import com.ralrimex.form.services.FetchFormDraftService;

import dagger.Module;
import dagger.android.ContributesAndroidInjector;

/**
 * Injectors of the form services that fetch the forms and the drafts.
 */
@Module
public abstract class FormServiceBuilderModule {

    @ContributesAndroidInjector
    abstract FetchFormDataService contributeFetchFormDataService();

    @ContributesAndroidInjector
    abstract FetchFormDraftService contributeFetchFormDraftService();
}
