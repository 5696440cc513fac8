package com.ralrimex.form.di;

import androidx.lifecycle.ViewModel;

import com.ralrimex.form.ui.lookuptable.tableview.TableViewModel;
import com.caltetor.core.di.ViewModelKey;

import dagger.Binds;
import dagger.Module;
import dagger.multibindings.IntoMap;

/**
 * The form's view models in the map the app's ViewModelProvider.Factory makes them from.
 */
@Module
public abstract class FormViewModelModule {

    @Binds
    @IntoMap
    @ViewModelKey(TableViewModel.class)
    abstract ViewModel bindTableViewModel(TableViewModel tableViewModel);
}
