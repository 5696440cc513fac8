package com.caltetor.fibreone.di;

import com.caltetor.fibreone.ui.fibreentry.FibreEntryFragment;
import com.caltetor.fibreone.ui.fibreentry.links.LinkSelectionFragment;
import com.caltetor.fibreone.ui.map.FibreMapFragment;

import dagger.Module;
import dagger.android.ContributesAndroidInjector;

/**
 * Injectors of the fragments of fibre_nav. They sit at app level, so FibreEntryActivity's
 * fragment injector reaches them.
 */
@Module
public abstract class FibreFragmentBuilderModule {
    @ContributesAndroidInjector
    abstract FibreEntryFragment contributeFibreEntryFragment();

    @ContributesAndroidInjector
    abstract LinkSelectionFragment contributeLinkSelectionFragment();

    @ContributesAndroidInjector
    abstract FibreMapFragment contributeFibreMapFragment();
}
