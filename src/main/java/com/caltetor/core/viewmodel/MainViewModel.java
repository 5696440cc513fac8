package com.caltetor.core.viewmodel;

import android.location.Location;
import android.net.Uri;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;
import androidx.work.Data;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import com.google.gson.JsonObject;
import com.caltetor.data.AppExecutors;
import com.caltetor.data.LocalResource;
import com.caltetor.data.NetworkResource;
import com.caltetor.data.Resource;
import com.caltetor.data.local.computed.PhotoItem;
import com.caltetor.data.local.computed.projectone.DetailsData;
import com.caltetor.data.local.computed.projectone.FormData;
import com.caltetor.data.local.computed.taskone.TicketListPageState;
import com.caltetor.data.local.dao.MenuDao;
import com.caltetor.data.local.dao.projectone.FormDao;
import com.caltetor.data.local.dao.projectone.ProjectDao;
import com.caltetor.data.local.dao.projectone.QMSDao;
import com.caltetor.data.local.dao.taskone.TicketDao;
import com.caltetor.data.local.entity.CustomerEntity;
import com.caltetor.data.local.entity.ModuleMenu;
import com.caltetor.data.local.entity.projectone.AsbuiltPhoto;
import com.caltetor.data.local.entity.projectone.FormSubmissionEntity;
import com.caltetor.data.local.entity.projectone.ProjectEntity;
import com.caltetor.data.local.entity.projectone.QMSChecklistEntity;
import com.caltetor.data.local.entity.projectone.QMSDetailsEntity;
import com.caltetor.data.local.entity.projectone.QMSPunchListEntity;
import com.caltetor.data.local.entity.projectone.QMSTemplateEntity;
import com.caltetor.data.local.entity.projectone.SiteEntity;
import com.caltetor.data.local.entity.taskone.TicketEntity;
import com.caltetor.data.remote.model.BaseResponse;
import com.caltetor.data.remote.model.projectone.SiteListResponse;
import com.caltetor.data.remote.model.projectone.QmsSampleImagesResponse;
import com.caltetor.data.remote.services.AuthService;
import com.caltetor.data.remote.services.projectone.FormService;
import com.caltetor.data.remote.services.projectone.QMSService;
import com.caltetor.data.remote.services.taskone.TicketService;
import com.caltetor.data.session.SessionManager;
import com.caltetor.data.workers.WorkerUtils;
import com.caltetor.data.translation.TranslationUtils;
import com.caltetor.data.workers.taskone.CleanTicketsOfflineDataWorker;
import com.caltetor.data.workers.taskone.FetchOptionsWorker;
import com.caltetor.data.workers.taskone.FetchTicketWorker;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import retrofit2.Call;

/**
 * The view model shared by the screens of the main activity: projects, sites, menus, customers,
 * forms, QMS data and the offline ticket list. Local data is read on the disk executor; each
 * load emits LOADING and then SUCCESS with the result.
 */
public class MainViewModel extends ViewModel {
    public static final String OFFLINE_TICKET_WORK_TAG = "OFFLINE_TICKET_LOAD";

    private final AppExecutors executors;
    private final QMSDao qmsDao;
    private final ProjectDao projectDao;
    private final MenuDao menuDao;
    private final FormDao formDao;
    private final TicketDao ticketDao;
    private final QMSService qmsService;
    private final AuthService authService;
    private final FormService formService;
    private final TicketService ticketService;

    private final List<PhotoItem> photoList = new ArrayList<>();
    private final List<TicketListPageState.Sort> sortList = new ArrayList<>();
    private final TicketListPageState ticketListPageState = new TicketListPageState();
    private Uri currentFilePath;

    private interface Query<T> {
        T run();
    }

    @Inject
    public MainViewModel(AppExecutors executors, QMSDao qmsDao, ProjectDao projectDao, MenuDao menuDao, FormDao formDao,
                         TicketDao ticketDao, QMSService qmsService, AuthService authService, FormService formService,
                         TicketService ticketService) {
        this.executors = executors;
        this.qmsDao = qmsDao;
        this.projectDao = projectDao;
        this.menuDao = menuDao;
        this.formDao = formDao;
        this.ticketDao = ticketDao;
        this.qmsService = qmsService;
        this.authService = authService;
        this.formService = formService;
        this.ticketService = ticketService;
    }

    private <T> LiveData<Resource<T>> load(Query<T> query) {
        MutableLiveData<Resource<T>> result = new MutableLiveData<>(Resource.loading(null));
        executors.diskIO().execute(() -> result.postValue(Resource.success(query.run())));
        return result;
    }

    private static <T> LiveData<Resource<T>> fetch(Call<T> call) {
        return new NetworkResource<T>() {
            @Override
            protected Call<T> createCall() {
                return call;
            }
        }.getAsLiveData();
    }

    // region Projects, sites, menus, customers

    /**
     * The projects of the selected customer, as last fetched; updates when they are saved again.
     */
    public LiveData<Resource<List<ProjectEntity>>> getProjects() {
        return new LocalResource<List<ProjectEntity>>() {
            @Override
            protected LiveData<List<ProjectEntity>> loadFromDb(List<ProjectEntity> item) {
                return projectDao.getProjects();
            }
        }.getAsLiveData();
    }

    /**
     * The module menus granted to the user; updates when they are saved again.
     */
    public LiveData<Resource<List<ModuleMenu>>> getModuleMenuList() {
        return new LocalResource<List<ModuleMenu>>() {
            @Override
            protected LiveData<List<ModuleMenu>> loadFromDb(List<ModuleMenu> item) {
                return menuDao.getMenuList();
            }
        }.getAsLiveData();
    }

    /**
     * The sites kept on the device for QMS work (sites saved only for a form are left out).
     */
    public LiveData<Resource<List<SiteEntity>>> getQMSSites() {
        return load(() -> {
            List<SiteEntity> sites = new ArrayList<>();
            for (SiteEntity site : qmsDao.getSitesRaw()) {
                if (site.getHiddenFromQms() == 0) {
                    sites.add(site);
                }
            }
            return sites;
        });
    }

    /**
     * One page of the project's sites from the server (id_project, pagenum, pagesize and
     * optionally filtervalue, latitude and longitude).
     */
    public LiveData<Resource<SiteListResponse>> loadSites(Map<String, String> query) {
        return fetch(qmsService.getSites(query));
    }

    public LiveData<Resource<List<CustomerEntity>>> getCustomers(String ptid) {
        return Transformations.map(fetch(authService.getCustomers(ptid)),
                r -> new Resource<>(r.status, r.data == null ? null : r.data.getCustomers(), r.message));
    }

    // endregion

    // region Forms

    /**
     * The form with its details, options, fields, field types and jobs, from the local tables
     * the form download fills. There is no other source, so refresh has no effect.
     */
    public LiveData<Resource<FormData>> getFormData(boolean refresh, int idProject, int idForm) {
        return load(() -> {
            FormData formData = new FormData();
            formData.setForm(formDao.getForm(idForm));
            formData.setForms(formDao.getForms(idProject));
            formData.setDetails(formDao.getFormDetails(idForm));
            formData.setDropDownOptions(formDao.getFormDetailDropdownOptions());
            formData.setFields(formDao.getFormFields());
            formData.setFieldTypes(formDao.getFormFieldTypes());
            formData.setJobs(formDao.getFormDropdownJobs());
            return formData;
        });
    }

    /**
     * The unsubmitted form submissions of the selected project.
     */
    public LiveData<Resource<List<FormSubmissionEntity>>> getDrafts() {
        int idProject = SessionManager.getInstance().getProject().getIdProject();
        return load(() -> formDao.getDrafts(idProject));
    }

    /**
     * The values linked to a general-detail value, from the server.
     */
    public LiveData<Resource<JsonObject>> getLookupDataAdv(long idGeneralDetail, String value) {
        return fetch(formService.getLookupDataAdv(idGeneralDetail, value));
    }

    // endregion

    // region QMS

    public LiveData<Resource<List<QMSChecklistEntity>>> getQmsChecklists(long idProjectLocation) {
        return load(() -> qmsDao.getQMSChecklists(idProjectLocation));
    }

    public LiveData<Resource<List<QMSTemplateEntity>>> getTemplates(int idQms) {
        return load(() -> qmsDao.getQMSTemplates(idQms));
    }

    /**
     * The items of one section of a checklist. An item counts as completed when it was
     * acknowledged or ticked on this device. The QMS's sample images are fetched and kept first
     * (when online), for the item screens' sample photos.
     */
    public LiveData<Resource<DetailsData>> getQMSDetailsData(long idQmsChecklist, int idQmsTemplate, int idQms) {
        return load(() -> {
            QmsSampleImagesResponse samples = WorkerUtils.send(qmsService.getUploadImagespData(SessionManager.getInstance().getIdCustomer(),
                    SessionManager.getInstance().getProject().getIdProject(), "[" + idQms + "]"));
            if (samples != null && samples.getSampleImages() != null) qmsDao.saveSampleImages(samples.getSampleImages());
            List<QMSDetailsEntity> details = qmsDao.getQMSDetailsList(idQmsChecklist, idQmsTemplate);
            List<Long> ticked = qmsDao.getAutocheckIdList();
            int completed = 0;
            for (QMSDetailsEntity detail : details) {
                detail.setCompleted(detail.getQmsItemAcknowleged() == 1 || ticked.contains(detail.getIdQmsChecklistData()));
                completed += detail.isCompleted() ? 1 : 0;
            }
            DetailsData data = new DetailsData();
            data.setDetailsList(details);
            data.setCompletedCount(completed);
            return data;
        });
    }

    /**
     * The punch-list items of one QMS at a site.
     */
    public LiveData<Resource<List<QMSPunchListEntity>>> getQMSPunchlist(long idProjectLocation, int idQms) {
        return load(() -> {
            List<QMSPunchListEntity> items = new ArrayList<>();
            for (QMSPunchListEntity item : qmsDao.getQMSPunchlist(idProjectLocation)) {
                if (item.getIdQms() == idQms) {
                    items.add(item);
                }
            }
            return items;
        });
    }

    public LiveData<Resource<List<AsbuiltPhoto>>> getAsbuiltPhotos(long idProjectLocation, long idQmsChecklist) {
        return load(() -> qmsDao.getAsbuiltPhotos(idProjectLocation, idQmsChecklist));
    }

    /**
     * Photos picked on the QMS update screen, kept while the activity lives.
     */
    public List<PhotoItem> getPhotoList() {
        return photoList;
    }

    /**
     * The file a camera picture is being written to.
     */
    public Uri getCurrentFilePath() {
        return currentFilePath;
    }

    public void setCurrentFilePath(Uri uri) {
        currentFilePath = uri;
    }

    // endregion

    // region Tickets

    /**
     * The ways the offline ticket list can be sorted; the first one is the default.
     */
    public void generateTicketSortList() {
        if (!sortList.isEmpty()) {
            return;
        }
        sortList.add(new TicketListPageState.Sort(TranslationUtils.translate("Newest first"), "idTicket", "DESC", 0));
        sortList.add(new TicketListPageState.Sort(TranslationUtils.translate("Oldest first"), "idTicket", "ASC", 1));
        sortList.add(new TicketListPageState.Sort(TranslationUtils.translate("Subject"), "ticketSubject", "ASC", 2));
        sortList.add(new TicketListPageState.Sort(TranslationUtils.translate("Status"), "ticketStatusName", "ASC", 3));
        sortList.add(new TicketListPageState.Sort(TranslationUtils.translate("Priority"), "ticketPriorityName", "ASC", 4));
        ticketListPageState.setSort(sortList.get(0));
        ticketListPageState.setMyTickets("1");
    }

    public List<TicketListPageState.Sort> getSortList() {
        return sortList;
    }

    public TicketListPageState getTicketListPageState() {
        return ticketListPageState;
    }

    /**
     * The tickets kept offline that match the search, only the user's own when the page state
     * asks for "1", in the page state's sort; updates as tickets are saved or removed.
     */
    public LiveData<Resource<List<TicketEntity>>> getTicketsOffline(String search) {
        String assignedTo = "1".equals(ticketListPageState.getMyTickets()) ? SessionManager.getInstance().getUser().getPTID() : null;
        String pattern = "%" + (search == null ? "" : search.trim()) + "%";
        TicketListPageState.Sort sort = ticketListPageState.getSort();
        return Transformations.map(ticketDao.getTicketsOffline(assignedTo, pattern), tickets -> {
            if (sort != null) {
                Collections.sort(tickets, (a, b) -> {
                    int order = compareByField(a, b, sort.getField());
                    return "DESC".equalsIgnoreCase(sort.getOrder()) ? -order : order;
                });
            }
            return Resource.success(tickets);
        });
    }

    private static int compareByField(TicketEntity a, TicketEntity b, String field) {
        switch (field) {
            case "ticketSubject":
                return String.valueOf(a.getTicketSubject()).compareToIgnoreCase(String.valueOf(b.getTicketSubject()));
            case "ticketStatusName":
                return String.valueOf(a.getTicketStatusName()).compareToIgnoreCase(String.valueOf(b.getTicketStatusName()));
            case "ticketPriorityName":
                return String.valueOf(a.getTicketPriorityName()).compareToIgnoreCase(String.valueOf(b.getTicketPriorityName()));
            default:
                return Integer.compare(a.getIdTicket(), b.getIdTicket());
        }
    }

    /**
     * Downloads the given tickets (TicketEntity rows or ticket ids) for offline work, and the
     * workflow item statuses and select values their items are closed with. With
     * clearOffline the tickets kept offline so far are removed first. The result follows every
     * offline ticket work.
     */
    public LiveData<List<WorkInfo>> startOfflineTicketLoadWork(FragmentActivity activity, List<?> tickets, boolean clearOffline) {
        WorkManager workManager = WorkManager.getInstance(activity.getApplicationContext());
        int[] ids = new int[tickets.size()];
        for (int i = 0; i < ids.length; i++) {
            Object ticket = tickets.get(i);
            ids[i] = ticket instanceof TicketEntity ? ((TicketEntity) ticket).getIdTicket() : ((Number) ticket).intValue();
        }
        OneTimeWorkRequest fetch = new OneTimeWorkRequest.Builder(FetchTicketWorker.class)
                .setInputData(new Data.Builder().putIntArray(FetchTicketWorker.KEY_TICKET_IDS, ids).build())
                .addTag(OFFLINE_TICKET_WORK_TAG)
                .build();
        if (clearOffline) {
            workManager.beginWith(new OneTimeWorkRequest.Builder(CleanTicketsOfflineDataWorker.class)
                    .addTag(OFFLINE_TICKET_WORK_TAG).build()).then(fetch).enqueue();
        } else {
            workManager.enqueue(fetch);
        }
        workManager.enqueue(new OneTimeWorkRequest.Builder(FetchOptionsWorker.class).addTag(OFFLINE_TICKET_WORK_TAG).build());
        return workManager.getWorkInfosByTagLiveData(OFFLINE_TICKET_WORK_TAG);
    }

    /**
     * Raises an alert ticket at the given place (location may be null).
     */
    public LiveData<Resource<BaseResponse>> createTicket(String firstname, String lastname, Location location, String address) {
        return fetch(ticketService.createTicket(firstname, lastname,
                location == null ? null : location.getLatitude(),
                location == null ? null : location.getLongitude(), address));
    }

    // endregion
}
