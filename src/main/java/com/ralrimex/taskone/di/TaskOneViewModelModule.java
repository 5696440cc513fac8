package com.ralrimex.taskone.di;

import androidx.lifecycle.ViewModel;

import com.caltetor.core.di.ViewModelKey;
import com.ralrimex.taskone.ui.details.DetailViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.multibindings.IntoMap;

/**
 * Puts the taskone view models into the map the shared ViewModelProvider.Factory creates them from.
 */
@Module
public abstract class TaskOneViewModelModule {

    @Binds
    @IntoMap
    @ViewModelKey(DetailViewModel.class)
    abstract ViewModel bindDetailViewModel(DetailViewModel detailViewModel);
}
