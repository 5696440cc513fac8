package com.caltetor.qms.di;

import androidx.lifecycle.ViewModel;

import com.caltetor.core.di.ViewModelKey;
import com.caltetor.qms.ui.approval.QmsApprovalViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.multibindings.IntoMap;

/**
 * Puts the QMS view models into the map behind the app's ViewModelProvider.Factory.
 */
@Module
public abstract class QmsViewModelModule {

    @Binds
    @IntoMap
    @ViewModelKey(QmsApprovalViewModel.class)
    abstract ViewModel bindQmsApprovalViewModel(QmsApprovalViewModel viewModel);
}
