/*
 * Registers a Dagger Android injector for each of four activities and nine fragments of the form
 * screens. Each @ContributesAndroidInjector method makes Dagger generate a subcomponent for its
 * return type, and that subcomponent's factory goes into the multibound map that Android injection
 * looks classes up in. A class with no entry there cannot be injected.
 */
package com.ralrimex.form.di;

import com.ralrimex.form.ui.DraftsFragment;
import com.ralrimex.form.ui.FormFieldSiteDocsActivity;
import com.ralrimex.form.ui.FormFragment;
import com.ralrimex.form.ui.FormListFragment;
import com.ralrimex.form.ui.autocomplete.FormAutoCompleteActivity;
import com.ralrimex.form.ui.grouping.FormGroupFragment;
import com.ralrimex.form.ui.grouping.StandaloneFormActivity;
import com.ralrimex.form.ui.lookuptable.ItemDetailFragment;
import com.ralrimex.form.ui.lookuptable.LookupTableDataFragment;
import com.ralrimex.form.ui.lookuptable.LookupTableFieldActivity;
import com.ralrimex.form.ui.lookuptable.LookupTableFormFragment;
import com.ralrimex.form.ui.lookuptable.filter.LookupTableFilterFragment;
import com.ralrimex.form.ui.lookuptable.filteroptions.LookupTableFilterValueListFragment;

import dagger.Module;
import dagger.android.ContributesAndroidInjector;

/**
 * Injectors of the form screens. The fragments are injected through the activity that hosts them,
 * which hands out the application's fragment injectors.
 */
@Module
public abstract class FormActivityBuilderModule {

    /**
     * Only the return type matters; the method is never called. No modules are listed, so the
     * generated subcomponent sees only the bindings of the component that installs this module.
     */
    @ContributesAndroidInjector
    abstract LookupTableFieldActivity contributeLookupTableFieldActivity();

    @ContributesAndroidInjector
    abstract FormFieldSiteDocsActivity contributeFormFieldSiteDocsActivity();

    @ContributesAndroidInjector
    abstract FormAutoCompleteActivity contributeFormAutoCompleteActivity();

    @ContributesAndroidInjector
    abstract StandaloneFormActivity contributeStandaloneFormActivity();

    /**
     * Because they are declared in the same module, the fragment subcomponents are siblings of the
     * activity ones, children of the installing component rather than of an activity subcomponent,
     * so they receive no activity-level bindings.
     */
    @ContributesAndroidInjector
    abstract FormListFragment contributeFormListFragment();

    @ContributesAndroidInjector
    abstract FormGroupFragment contributeFormGroupFragment();

    @ContributesAndroidInjector
    abstract FormFragment contributeFormFragment();

    @ContributesAndroidInjector
    abstract DraftsFragment contributeDraftsFragment();

    @ContributesAndroidInjector
    abstract LookupTableFormFragment contributeLookupTableFormFragment();

    @ContributesAndroidInjector
    abstract LookupTableDataFragment contributeLookupTableDataFragment();

    @ContributesAndroidInjector
    abstract LookupTableFilterFragment contributeLookupTableFilterFragment();

    @ContributesAndroidInjector
    abstract LookupTableFilterValueListFragment contributeLookupTableFilterValueListFragment();

    @ContributesAndroidInjector
    abstract ItemDetailFragment contributeItemDetailFragment();
}
