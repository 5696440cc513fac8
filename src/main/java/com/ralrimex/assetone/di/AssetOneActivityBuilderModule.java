/*
 * Declares one Dagger Android injector for each listed activity and fragment type, seven
 * activities and eight fragments, through abstract methods whose return types Dagger reads. Each
 * @ContributesAndroidInjector method yields a subcomponent whose injector is entered into a map
 * keyed by class. Injecting one of these types looks up its injector in that map, and the methods
 * themselves are never called.
 */
package com.ralrimex.assetone.di;

import com.ralrimex.assetone.ui.AssetScanActivity;
import com.ralrimex.assetone.ui.asset.AssetFragment;
import com.ralrimex.assetone.ui.common.asset.AssetSelectionActivity;
import com.ralrimex.assetone.ui.common.categories.CategorySelectionFragment;
import com.ralrimex.assetone.ui.cyclecount.AssetCycleCountFragment;
import com.ralrimex.assetone.ui.cyclecount.CycleCountDetailActivity;
import com.ralrimex.assetone.ui.documents.AssetDocumentsFragment;
import com.ralrimex.assetone.ui.documents.details.AssetDocumentDetailActivity;
import com.ralrimex.assetone.ui.documents.details.AssetDocumentDetailFragment;
import com.ralrimex.assetone.ui.documents.details.AssetDocumentItemListFragment;
import com.ralrimex.assetone.ui.documents.details.AssetDocumentSubItemListFragment;
import com.ralrimex.assetone.ui.documents.scaning.itemmaster.ItemMasterSelectionActivity;
import com.ralrimex.assetone.ui.report.FaultReportsFragment;
import com.ralrimex.assetone.ui.report.detail.FaultReportDetailListActivity;
import com.ralrimex.assetone.ui.report.form.CreateFaultReportActivity;

import dagger.Module;
import dagger.android.ContributesAndroidInjector;

/**
 * Injectors for the asset activities and fragments. The fragments sit at this level, so every
 * activity's fragment injector can reach them.
 */
@Module
public abstract class AssetOneActivityBuilderModule {

    /**
     * With no modules listed, each subcomponent sees only the bindings of the component that
     * installs this module.
     */
    @ContributesAndroidInjector
    abstract AssetScanActivity contributeAssetScanActivity();

    @ContributesAndroidInjector
    abstract AssetSelectionActivity contributeAssetSelectionActivity();

    @ContributesAndroidInjector
    abstract ItemMasterSelectionActivity contributeItemMasterSelectionActivity();

    @ContributesAndroidInjector
    abstract AssetDocumentDetailActivity contributeAssetDocumentDetailActivity();

    @ContributesAndroidInjector
    abstract CycleCountDetailActivity contributeCycleCountDetailActivity();

    @ContributesAndroidInjector
    abstract CreateFaultReportActivity contributeCreateFaultReportActivity();

    @ContributesAndroidInjector
    abstract FaultReportDetailListActivity contributeFaultReportDetailListActivity();

    /**
     * The fragment injectors are keyed the same way as the activities; listing one class twice in
     * the same component fails at build time with a duplicate key.
     */
    @ContributesAndroidInjector
    abstract AssetFragment contributeAssetFragment();

    @ContributesAndroidInjector
    abstract AssetDocumentsFragment contributeAssetDocumentsFragment();

    @ContributesAndroidInjector
    abstract AssetDocumentDetailFragment contributeAssetDocumentDetailFragment();

    @ContributesAndroidInjector
    abstract AssetDocumentItemListFragment contributeAssetDocumentItemListFragment();

    @ContributesAndroidInjector
    abstract AssetDocumentSubItemListFragment contributeAssetDocumentSubItemListFragment();

    @ContributesAndroidInjector
    abstract AssetCycleCountFragment contributeAssetCycleCountFragment();

    @ContributesAndroidInjector
    abstract FaultReportsFragment contributeFaultReportsFragment();

    /**
     * Adding a screen means adding a method like these; a type with no entry finds no injector,
     * and its injection fails.
     */
    @ContributesAndroidInjector
    abstract CategorySelectionFragment contributeCategorySelectionFragment();
}
