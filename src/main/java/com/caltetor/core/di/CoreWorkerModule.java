/*
 * Wires WorkManager's worker creation into Dagger. Requests for the app-wide WorkerFactory are
 * served by NXOWorkerFactory. Each @IntoMap method below adds one entry to a shared multibound
 * map, pairing a worker class (the @WorkerKey value) with that worker's nested Factory, typed as
 * ChildWorkerFactory. No call order is involved, because Dagger resolves every binding while
 * building the graph.
 */
package com.caltetor.core.di;

import androidx.work.ListenableWorker;
import androidx.work.WorkerFactory;

import com.caltetor.core.workers.assetone.ScanAssetWorker;
import com.caltetor.core.workers.core.AppTrackingWorker;
import com.caltetor.core.workers.core.FetchAddressWorker;
import com.caltetor.core.workers.core.FileCleanupWorker;
import com.caltetor.core.workers.form.FetchFormDataWorker;
import com.caltetor.core.workers.form.FetchFormDraftWorker;
import com.caltetor.core.workers.form.FetchLayoutDistractorWorker;
import com.caltetor.core.workers.form.FetchPrequalFormSiteDataWorker;
import com.caltetor.core.workers.form.FetchSiteDetailsWorker;
import com.caltetor.core.workers.form.FormDraftCleanWorker;
import com.caltetor.core.workers.form.FormSyncWorker;
import com.caltetor.core.workers.qms.QMSSubmitWorker;
import com.caltetor.core.workers.qms.QMSSyncWorker;
import com.caltetor.core.workers.qms.asbuilt.AsbuiltSyncWorker;
import com.caltetor.data.workers.factory.ChildWorkerFactory;
import com.caltetor.data.workers.factory.NXOWorkerFactory;
import com.caltetor.data.workers.qms.LocationAccessWorker;
import com.caltetor.data.workers.taskone.CleanTicketsOfflineDataWorker;
import com.caltetor.data.workers.taskone.FetchOptionsWorker;
import com.caltetor.data.workers.taskone.FetchTicketWorker;
import com.caltetor.data.workers.taskone.SaveWorkflowWorker;
import com.caltetor.data.workers.taskone.SubmitCommentWorker;
import com.caltetor.data.workers.taskone.SubmitWorkflowWorker;

import dagger.Binds;
import dagger.multibindings.IntoMap;

@dagger.Module
public abstract class CoreWorkerModule {
    /**
     * Dagger must be able to construct NXOWorkerFactory, or the graph fails to compile.
     */
    @Binds
    abstract WorkerFactory bindsWorkerFactory(NXOWorkerFactory workerFactory);

    @Binds
    @IntoMap
    @WorkerKey(FetchAddressWorker.class)
    abstract ChildWorkerFactory<? extends ListenableWorker> bindsFetchAddressWorker(FetchAddressWorker.Factory workerFactory);

    @Binds
    @IntoMap
    @WorkerKey(FormDraftCleanWorker.class)
    abstract ChildWorkerFactory<? extends ListenableWorker> bindsFormDraftCleanWorker(FormDraftCleanWorker.Factory workerFactory);

    @Binds
    @IntoMap
    @WorkerKey(FetchFormDraftWorker.class)
    abstract ChildWorkerFactory<? extends ListenableWorker> bindsFetchFormDraftWorker(FetchFormDraftWorker.Factory workerFactory);

    @Binds
    @IntoMap
    @WorkerKey(FetchFormDataWorker.class)
    abstract ChildWorkerFactory<? extends ListenableWorker> bindsFetchFormDataWorker(FetchFormDataWorker.Factory workerFactory);

    @Binds
    @IntoMap
    @WorkerKey(FetchSiteDetailsWorker.class)
    abstract ChildWorkerFactory<? extends ListenableWorker> bindsFetchSiteDetailsWorker(FetchSiteDetailsWorker.Factory workerFactory);

    @Binds
    @IntoMap
    @WorkerKey(FetchPrequalFormSiteDataWorker.class)
    abstract ChildWorkerFactory<? extends ListenableWorker> bindsFetchPrequalFormSiteDataWorker(FetchPrequalFormSiteDataWorker.Factory workerFactory);

    @Binds
    @IntoMap
    @WorkerKey(QMSSyncWorker.class)
    abstract ChildWorkerFactory<? extends ListenableWorker> bindsQMSSyncWorker(QMSSyncWorker.Factory workerFactory);

    @Binds
    @IntoMap
    @WorkerKey(QMSSubmitWorker.class)
    abstract ChildWorkerFactory<? extends ListenableWorker> bindsQMSSubmitWorker(QMSSubmitWorker.Factory workerFactory);

    @Binds
    @IntoMap
    @WorkerKey(FormSyncWorker.class)
    abstract ChildWorkerFactory<? extends ListenableWorker> bindsFormSyncWorker(FormSyncWorker.Factory workerFactory);

    @Binds
    @IntoMap
    @WorkerKey(FileCleanupWorker.class)
    abstract ChildWorkerFactory<? extends ListenableWorker> bindsFileCleanupWorker(FileCleanupWorker.Factory workerFactory);

    @Binds
    @IntoMap
    @WorkerKey(AppTrackingWorker.class)
    abstract ChildWorkerFactory<? extends ListenableWorker> bindsAppTrackingWorker(AppTrackingWorker.Factory workerFactory);

    @Binds
    @IntoMap
    @WorkerKey(LocationAccessWorker.class)
    abstract ChildWorkerFactory<? extends ListenableWorker> bindsLocationAccessWorker(LocationAccessWorker.Factory workerFactory);

    /**
     * The extra indentation on the next line changes nothing; this binding works like its
     * neighbours.
     */
    @Binds
    @IntoMap
    @WorkerKey(FetchLayoutDistractorWorker.class)
        abstract ChildWorkerFactory<? extends ListenableWorker> bindsFetchLayoutDistractorWorker(FetchLayoutDistractorWorker.Factory workerFactory);
    
    /**
     * The key is the worker class and the value is its Factory. Pairing a key with another
     * worker's Factory would still compile, so the match must be kept by hand.
     */
    @Binds
    @IntoMap
    @WorkerKey(ScanAssetWorker.class)
    abstract ChildWorkerFactory<? extends ListenableWorker> bindsScanAssetWorker(ScanAssetWorker.Factory workerFactory);

    /**
     * The wildcard value type lets factories for different worker subclasses share one map. The
     * value type alone does not say which worker a factory builds; only the key ties the two
     * together.
     */
    @Binds
    @IntoMap
    @WorkerKey(AsbuiltSyncWorker.class)
    abstract ChildWorkerFactory<? extends ListenableWorker> bindsAsbuiltSyncWorker(AsbuiltSyncWorker.Factory workerFactory);

    /**
     * These workers come from the com.caltetor.data packages but share the same map, so their keys must
     * not collide with the com.caltetor.core workers above.
     */
    @Binds
    @IntoMap
    @WorkerKey(FetchTicketWorker.class)
    abstract ChildWorkerFactory<? extends ListenableWorker> bindsFetchTicketWorker(FetchTicketWorker.Factory workerFactory);

    /**
     * Keys are the worker classes themselves, so workers with the same simple name in different
     * packages still get separate entries. Binding the same class twice is rejected by Dagger as a
     * duplicate map key.
     */
    @Binds
    @IntoMap
    @WorkerKey(FetchOptionsWorker.class)
    abstract ChildWorkerFactory<? extends ListenableWorker> bindsFetchOptionsWorker(FetchOptionsWorker.Factory workerFactory);

    @Binds
    @IntoMap
    @WorkerKey(SaveWorkflowWorker.class)
    abstract ChildWorkerFactory<? extends ListenableWorker> bindsSaveWorkflowWorker(SaveWorkflowWorker.Factory workerFactory);

    @Binds
    @IntoMap
    @WorkerKey(SubmitCommentWorker.class)
    abstract ChildWorkerFactory<? extends ListenableWorker> bindsSubmitCommentWorker(SubmitCommentWorker.Factory workerFactory);

    @Binds
    @IntoMap
    @WorkerKey(SubmitWorkflowWorker.class)
    abstract ChildWorkerFactory<? extends ListenableWorker> bindsSubmitWorkflowWorker(SubmitWorkflowWorker.Factory workerFactory);

    /**
     * Deleting any one of these methods leaves the worker class compiling but drops its Factory
     * from the map.
     */
    @Binds
    @IntoMap
    @WorkerKey(CleanTicketsOfflineDataWorker.class)
    abstract ChildWorkerFactory<? extends ListenableWorker> bindsCleanTicketsOfflineDataWorker(CleanTicketsOfflineDataWorker.Factory workerFactory);
}
