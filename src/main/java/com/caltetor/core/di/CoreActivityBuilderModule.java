/*
 * Dagger module that gives each listed activity and fragment its own subcomponent, so the screen
 * can be injected through dagger.android and get its @Inject fields filled. A screen missing from
 * this list fails when it asks to be injected. Each abstract method only names a type: Dagger
 * derives the injector from the return type, and the method is never called.
 */
package com.caltetor.core.di;

import com.caltetor.core.ui.common.select.AddNewSelectionItemActivity;
import com.caltetor.core.ui.common.select.ItemSelectionActivity;
import com.caltetor.core.ui.common.select.MultiItemSelectionActivity;
import com.caltetor.core.ui.common.select.locations.LocationSelectionActivity;
import com.caltetor.core.ui.common.select.lookup.LookupSelectionActivity;
import com.caltetor.core.ui.common.select.sites.SiteSelectionActivity;
import com.caltetor.core.ui.common.select.sites.SiteSelectionFragment;
import com.caltetor.core.ui.projects.ProjectsFragment;
import com.caltetor.core.ui.sitedetails.SiteDetailActivity;

import dagger.Module;
import dagger.android.ContributesAndroidInjector;

/**
 * Injectors of core's activities and fragments.
 */
@Module
public abstract class CoreActivityBuilderModule {
    /**
     * To add a screen, add one more method like this. The method name plays no part in the lookup.
     */
    @ContributesAndroidInjector
    abstract SiteSelectionActivity contributeSiteSelectionActivity();

    @ContributesAndroidInjector
    abstract ItemSelectionActivity contributeItemSelectionActivity();

    @ContributesAndroidInjector
    abstract MultiItemSelectionActivity contributeMultiItemSelectionActivity();

    @ContributesAndroidInjector
    abstract AddNewSelectionItemActivity contributeAddNewSelectionItemActivity();

    @ContributesAndroidInjector
    abstract LocationSelectionActivity contributeLocationSelectionActivity();

    @ContributesAndroidInjector
    abstract LookupSelectionActivity contributeLookupSelectionActivity();

    @ContributesAndroidInjector
    abstract SiteDetailActivity contributeSiteDetailActivity();

    @ContributesAndroidInjector
    abstract SiteSelectionFragment contributeSiteSelectionFragment();

    @ContributesAndroidInjector
    abstract ProjectsFragment contributeProjectsFragment();
}
