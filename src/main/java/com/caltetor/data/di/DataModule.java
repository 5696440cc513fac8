/*
 * Wires the data layer for Dagger: one Gson, one OkHttpClient with the request interceptor, one
 * Retrofit built on both, and one service proxy per interface, all singletons. The Room database
 * is a singleton too, while each DAO is unscoped and asked from it at every injection. The single
 * AppExecutors instance also gives Retrofit its callback thread, so Retrofit cannot be built
 * before AppExecutors.
 */
package com.caltetor.data.di;

import android.app.Application;

import androidx.room.Room;

import com.google.gson.Gson;
import com.caltetor.data.AppExecutors;
import com.caltetor.data.local.NXODatabase;
import com.caltetor.data.local.dao.AppTrackingDao;
import com.caltetor.data.local.dao.CustomerDao;
import com.caltetor.data.local.dao.MenuDao;
import com.caltetor.data.local.dao.ShoutboxDao;
import com.caltetor.data.local.dao.TranslationDao;
import com.caltetor.data.local.dao.projectone.FormDao;
import com.caltetor.data.local.dao.projectone.MSUpdatesDao;
import com.caltetor.data.local.dao.projectone.ProjectDao;
import com.caltetor.data.local.dao.projectone.QMSDao;
import com.caltetor.data.local.dao.projectone.QmsResultDao;
import com.caltetor.data.local.dao.taskone.CommentDao;
import com.caltetor.data.local.dao.taskone.IncidentDao;
import com.caltetor.data.local.dao.taskone.MethaneDao;
import com.caltetor.data.local.dao.taskone.TicketDao;
import com.caltetor.data.local.dao.taskone.WorkflowDao;
import com.caltetor.data.local.dao.worker.WorkerSubmissionDao;
import com.caltetor.data.remote.RequestInterceptor;
import com.caltetor.data.remote.services.AuthService;
import com.caltetor.data.remote.services.ShoutboxService;
import com.caltetor.data.remote.services.TranslationService;
import com.caltetor.data.remote.services.assetone.AssetDocumentsService;
import com.caltetor.data.remote.services.assetone.AssetService;
import com.caltetor.data.remote.services.assetone.FaultReportService;
import com.caltetor.data.remote.services.projectone.FormService;
import com.caltetor.data.remote.services.projectone.MSUpdateService;
import com.caltetor.data.remote.services.projectone.QMSService;
import com.caltetor.data.remote.services.taskone.DroneService;
import com.caltetor.data.remote.services.taskone.TicketService;
import com.caltetor.data.remote.services.taskone.TimeSheetService;
import com.caltetor.data.session.SessionManager;

import javax.inject.Singleton;

import dagger.Module;
import dagger.Provides;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Network (Gson, OkHttp, Retrofit and its services), the Room database with its DAOs, and the
 * executors.
 */
@Module
public class DataModule {

    /**
     * A plain Gson with no custom adapters; Retrofit's converter uses this instance, so it decides
     * how request and reply bodies map to model fields.
     */
    @Provides
    @Singleton
    Gson provideGson() {
        return new Gson();
    }

    @Provides
    @Singleton
    OkHttpClient provideOkHttpClient() {
        // The interceptor runs on every call made through this client, that is on every service
        // below.
        return new OkHttpClient.Builder()
                .addInterceptor(new RequestInterceptor())
                .build();
    }

    /**
     * The base URL is the session's endpoint when Retrofit is first needed; it stays for the life
     * of the graph. Callbacks run on the main thread.
     */
    @Provides
    @Singleton
    Retrofit provideRetrofit(OkHttpClient client, Gson gson, AppExecutors executors) {
        // Retrofit rejects a null or unparsable endpoint here, and a base URL with a path must end
        // in a slash. Callbacks of enqueued calls, such as those of NetworkResource, are posted to
        // the main looper.
        return new Retrofit.Builder()
                .baseUrl(SessionManager.getInstance().getEndPoint())
                .client(client)
                .callbackExecutor(executors.mainThread())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .build();
    }

    // region Services

    @Provides
    @Singleton
    AuthService provideAuthService(Retrofit retrofit) {
        // Each service is one Retrofit proxy kept for the life of the graph; every provider below
        // follows the same pattern.
        return retrofit.create(AuthService.class);
    }

    @Provides
    @Singleton
    TranslationService provideTranslationService(Retrofit retrofit) {
        return retrofit.create(TranslationService.class);
    }

    @Provides
    @Singleton
    QMSService provideQMSService(Retrofit retrofit) {
        return retrofit.create(QMSService.class);
    }

    @Provides
    @Singleton
    FormService provideFormService(Retrofit retrofit) {
        return retrofit.create(FormService.class);
    }

    @Provides
    @Singleton
    MSUpdateService provideMSUpdateService(Retrofit retrofit) {
        return retrofit.create(MSUpdateService.class);
    }

    @Provides
    @Singleton
    TicketService provideTicketService(Retrofit retrofit) {
        return retrofit.create(TicketService.class);
    }

    @Provides
    @Singleton
    DroneService provideDroneService(Retrofit retrofit) {
        return retrofit.create(DroneService.class);
    }

    @Provides
    @Singleton
    TimeSheetService provideTimeSheetService(Retrofit retrofit) {
        return retrofit.create(TimeSheetService.class);
    }

    @Provides
    @Singleton
    AssetService provideAssetService(Retrofit retrofit) {
        return retrofit.create(AssetService.class);
    }

    @Provides
    @Singleton
    AssetDocumentsService provideAssetDocumentsService(Retrofit retrofit) {
        return retrofit.create(AssetDocumentsService.class);
    }

    @Provides
    @Singleton
    FaultReportService provideFaultReportService(Retrofit retrofit) {
        return retrofit.create(FaultReportService.class);
    }

    @Provides
    @Singleton
    ShoutboxService provideShoutboxService(Retrofit retrofit) {
        return retrofit.create(ShoutboxService.class);
    }

    // endregion

    // region Database

    @Provides
    @Singleton
    NXODatabase provideDatabase(Application application) {
        // No migrations are added, so opening a file written with another schema version fails;
        // Room also rejects queries on the main thread, which is why work goes to the disk
        // executor.
        return Room.databaseBuilder(application, NXODatabase.class, "nxo.db").build();
    }

    @Provides
    AppTrackingDao provideAppTrackingDao(NXODatabase database) {
        // Unscoped: each injection asks the database for the DAO; the database behind it is the
        // one singleton above.
        return database.appTrackingDao();
    }

    @Provides
    CustomerDao provideCustomerDao(NXODatabase database) {
        return database.customerDao();
    }

    @Provides
    MenuDao provideMenuDao(NXODatabase database) {
        return database.menuDao();
    }

    @Provides
    TranslationDao provideTranslationDao(NXODatabase database) {
        return database.translationDao();
    }

    @Provides
    FormDao provideFormDao(NXODatabase database) {
        return database.formDao();
    }

    @Provides
    MSUpdatesDao provideMSUpdatesDao(NXODatabase database) {
        return database.msUpdatesDao();
    }

    @Provides
    ProjectDao provideProjectDao(NXODatabase database) {
        return database.projectDao();
    }

    @Provides
    QMSDao provideQMSDao(NXODatabase database) {
        return database.qmsDao();
    }

    @Provides
    QmsResultDao provideQmsResultDao(NXODatabase database) {
        return database.qmsResultDao();
    }

    @Provides
    CommentDao provideCommentDao(NXODatabase database) {
        return database.commentDao();
    }

    @Provides
    IncidentDao provideIncidentDao(NXODatabase database) {
        return database.incidentDao();
    }

    @Provides
    MethaneDao provideMethaneDao(NXODatabase database) {
        return database.methaneDao();
    }

    @Provides
    TicketDao provideTicketDao(NXODatabase database) {
        return database.ticketDao();
    }

    @Provides
    WorkflowDao provideWorkflowDao(NXODatabase database) {
        return database.workflowDao();
    }

    @Provides
    ShoutboxDao provideShoutboxDao(NXODatabase database) {
        return database.shoutboxDao();
    }

    @Provides
    WorkerSubmissionDao provideWorkerSubmissionDao(NXODatabase database) {
        return database.workerSubmissionDao();
    }

    // endregion

    @Provides
    @Singleton
    AppExecutors provideAppExecutors() {
        // The default executors: one background thread for disk work, so disk tasks run one after
        // another, and the main looper for UI posts.
        return new AppExecutors();
    }
}
