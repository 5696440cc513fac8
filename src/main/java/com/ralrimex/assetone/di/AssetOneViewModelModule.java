/*
 * Each @Binds method adds one entry to a Dagger multibound map, keyed by the view model's class
 * with its constructor-injected instance as the value. Every new view model needs its own method
 * here.
 */
package com.ralrimex.assetone.di;

import androidx.lifecycle.ViewModel;

import com.ralrimex.assetone.ui.documents.details.AssetDocumentDetailViewModel;
import com.ralrimex.assetone.ui.report.form.FaultReportFormViewModel;
import com.caltetor.core.di.ViewModelKey;

import dagger.Binds;
import dagger.Module;
import dagger.multibindings.IntoMap;

/**
 * Puts the asset view models into the map behind the app's ViewModelProvider.Factory.
 */
@Module
public abstract class AssetOneViewModelModule {

    /**
     * The key and the parameter type must name the same class, or a lookup by class gets a
     * different type.
     */
    @Binds
    @IntoMap
    @ViewModelKey(AssetDocumentDetailViewModel.class)
    abstract ViewModel bindAssetDocumentDetailViewModel(AssetDocumentDetailViewModel viewModel);

    @Binds
    @IntoMap
    @ViewModelKey(FaultReportFormViewModel.class)
    abstract ViewModel bindFaultReportFormViewModel(FaultReportFormViewModel viewModel);
}
