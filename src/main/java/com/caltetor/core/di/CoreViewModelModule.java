/*
 * Binds ViewModelFactory as the app's ViewModelProvider.Factory and adds MainViewModel to the
 * class-keyed map that the factory reads.
 */
package com.caltetor.core.di;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.caltetor.core.viewmodel.MainViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.multibindings.IntoMap;

/**
 * The app's ViewModelProvider.Factory and core's view models.
 */
@Module
public abstract class CoreViewModelModule {
    @Binds
    abstract ViewModelProvider.Factory bindViewModelFactory(ViewModelFactory factory);

    @Binds
    @IntoMap
    @ViewModelKey(MainViewModel.class)
    abstract ViewModel bindMainViewModel(MainViewModel viewModel);
}
