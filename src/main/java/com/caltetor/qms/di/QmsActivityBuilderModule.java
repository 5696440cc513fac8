/*
 * Registers a Dagger Android injector for each QMS screen: six activities and eight fragments. For
 * every @ContributesAndroidInjector method, Dagger builds a subcomponent that fills that class's
 * @Inject fields, such as the view-model factory or DAOs, when the screen requests injection. A
 * screen left out of this list cannot be injected through this graph.
 */
package com.caltetor.qms.di;

import com.caltetor.qms.ui.approval.QmsApprovalActivity;
import com.caltetor.qms.ui.approval.QmsApprovalDetailFragment;
import com.caltetor.qms.ui.asbuilt.AsbuiltDrawingActivity;
import com.caltetor.qms.ui.asbuilt.AsbuiltFragment;
import com.caltetor.qms.ui.audit.QMSFragment;
import com.caltetor.qms.ui.checklist.ChecklistFragment;
import com.caltetor.qms.ui.checklist.submission.ChecklistSubmissionFormActivity;
import com.caltetor.qms.ui.gallery.PhotoFragment;
import com.caltetor.qms.ui.gallery.PhotoGalleryActivity;
import com.caltetor.qms.ui.gallery.PhotoViewerActivity;
import com.caltetor.qms.ui.gallery.SamplePhotoGalleryActivity;
import com.caltetor.qms.ui.qmsitem.QMSItemFragment;
import com.caltetor.qms.ui.qmssection.QMSSectionFragment;
import com.caltetor.qms.ui.qmssubmit.QMSSubmitFragment;

import dagger.Module;
import dagger.android.ContributesAndroidInjector;

/**
 * Injectors for the QMS activities and fragments. The fragments sit at this level, so every
 * activity's fragment injector (a subcomponent of the app graph) can reach them.
 */
@Module
public abstract class QmsActivityBuilderModule {

    @ContributesAndroidInjector
    abstract PhotoGalleryActivity contributePhotoGalleryActivity();

    @ContributesAndroidInjector
    abstract SamplePhotoGalleryActivity contributeSamplePhotoGalleryActivity();

    @ContributesAndroidInjector
    abstract PhotoViewerActivity contributePhotoViewerActivity();

    /**
     * QmsApprovalActivity gets its ViewModelProvider.Factory through this entry, and onCreate
     * needs that factory to build its view model.
     */
    @ContributesAndroidInjector
    abstract QmsApprovalActivity contributeQmsApprovalActivity();

    /**
     * Supplies AsbuiltDrawingActivity's QMSDao and AppExecutors fields, which it uses for every
     * read and save of marked points.
     */
    @ContributesAndroidInjector
    abstract AsbuiltDrawingActivity contributeAsbuiltDrawingActivity();

    @ContributesAndroidInjector
    abstract ChecklistSubmissionFormActivity contributeChecklistSubmissionFormActivity();

    @ContributesAndroidInjector
    abstract QMSFragment contributeQMSFragment();

    @ContributesAndroidInjector
    abstract ChecklistFragment contributeChecklistFragment();

    @ContributesAndroidInjector
    abstract QMSSectionFragment contributeQMSSectionFragment();

    @ContributesAndroidInjector
    abstract QMSItemFragment contributeQMSItemFragment();

    @ContributesAndroidInjector
    abstract QMSSubmitFragment contributeQMSSubmitFragment();

    @ContributesAndroidInjector
    abstract AsbuiltFragment contributeAsbuiltFragment();

    @ContributesAndroidInjector
    abstract PhotoFragment contributePhotoFragment();

    /**
     * Lets the approval detail fragment be injected while hosted by QmsApprovalActivity, so it can
     * reach the same view-model factory.
     */
    @ContributesAndroidInjector
    abstract QmsApprovalDetailFragment contributeQmsApprovalDetailFragment();
}
