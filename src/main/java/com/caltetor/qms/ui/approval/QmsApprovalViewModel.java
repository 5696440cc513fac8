/*
 * Backs the approval screen. load reads one checklist item, its computed result and its photos on
 * the disk executor, then posts them to three LiveData fields. approve sends a single approval
 * record to the server and reports the outcome through a LiveData of its own. load must run before
 * approve, because approve reads the checklist that load stores. The detail fragment observes
 * these fields through the instance scoped to the activity.
 */
package com.caltetor.qms.ui.approval;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.caltetor.data.AppExecutors;
import com.caltetor.data.Resource;
import com.caltetor.data.local.computed.projectone.NameValuePair;
import com.caltetor.data.local.dao.projectone.QMSDao;
import com.caltetor.data.local.dao.projectone.QmsResultDao;
import com.caltetor.data.local.entity.projectone.Photo;
import com.caltetor.data.local.entity.projectone.QMSChecklistEntity;
import com.caltetor.data.local.entity.projectone.QMSDetailsEntity;
import com.caltetor.data.remote.model.BaseResponse;
import com.caltetor.data.remote.services.projectone.QMSService;
import com.caltetor.data.session.SessionManager;
import com.caltetor.data.utils.NXOQmsUtils;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.List;

import javax.inject.Inject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Holds the checklist under approval: the item to review (from the local database), its result
 * and its photos, and sends the approval. QmsApprovalActivity loads it; the detail fragment shares
 * the activity's instance.
 */
public class QmsApprovalViewModel extends ViewModel {

    private final QMSDao qmsDao;
    private final QmsResultDao qmsResultDao;
    private final QMSService qmsService;
    private final AppExecutors appExecutors;

    /**
     * Written only by load through postValue, so observers receive values on the main thread once
     * the disk read ends.
     */
    private final MutableLiveData<QMSDetailsEntity> selectedDetailsLiveData = new MutableLiveData<>();
    private final MutableLiveData<Resource<List<Photo>>> photosLiveData = new MutableLiveData<>();
    /**
     * The item's result entry, taken from the details after the result values are applied; null
     * when no item was found.
     */
    private final MutableLiveData<NameValuePair> resultLiveData = new MutableLiveData<>();

    /**
     * Set by load and read by approve, so it is null until load has run.
     */
    private QMSChecklistEntity checklist;

    @Inject
    public QmsApprovalViewModel(QMSDao qmsDao, QmsResultDao qmsResultDao, QMSService qmsService, AppExecutors appExecutors) {
        this.qmsDao = qmsDao;
        this.qmsResultDao = qmsResultDao;
        this.qmsService = qmsService;
        this.appExecutors = appExecutors;
    }

    /**
     * Reads the item with the given checklist data id (0 when the checklist has no visited item,
     * which leaves the detail empty) together with its result name and photos.
     */
    public void load(QMSChecklistEntity checklist, long idQmsChecklistData) {
        // Stored before the background task starts, so approve can use it even while the read is
        // still running.
        this.checklist = checklist;
        appExecutors.diskIO().execute(() -> {
            QMSDetailsEntity details = qmsDao.getQMSDetails(idQmsChecklistData);
            if (details != null) {
                // Fills the item's result from the general result values and those specific to
                // this checklist's QMS; skipped when no item matched the id, e.g. id 0.
                NXOQmsUtils.setQmsDataResult(details, qmsResultDao.getQmsResultValues(), qmsResultDao.getQmsResultValuesChecklist(checklist.getIdQms()));
            }
            // Photos are read even when details is null, using the same id.
            List<Photo> photos = qmsDao.getPhotos(idQmsChecklistData);
            // Three separate posts from the worker thread; an observer may receive the details
            // before the photos arrive.
            selectedDetailsLiveData.postValue(details);
            resultLiveData.postValue(details != null ? details.getResultValue() : null);
            // Always wrapped as success; this path produces no loading or error state.
            photosLiveData.postValue(Resource.success(photos));
        });
    }

    public LiveData<QMSDetailsEntity> getSelectedDetailsLiveData() {
        return selectedDetailsLiveData;
    }

    public LiveData<Resource<List<Photo>>> getPhotosLiveData() {
        return photosLiveData;
    }

    public LiveData<NameValuePair> getResultLiveData() {
        return resultLiveData;
    }

    /**
     * Marks the checklist approved by the session user (first approval level).
     */
    public LiveData<Resource<BaseResponse>> approve() {
        MutableLiveData<Resource<BaseResponse>> result = new MutableLiveData<>();
        // One object for this checklist: first-level approval set to 1, with the session user's
        // PTID as approver; it is sent as a JSON array string holding this single object.
        JsonObject approval = new JsonObject();
        approval.addProperty("id_qms_checklist", checklist.getIdQmsChecklist());
        approval.addProperty("qms_checklist_approved_1", 1);
        approval.addProperty("qms_checklist_approved_1_by", SessionManager.getInstance().getUser().getPTID());
        JsonArray checklists = new JsonArray();
        checklists.add(approval);
        // The second array is sent empty; customer, project and user names are read from the
        // session at call time.
        qmsService.updateQmsCheckList(
                SessionManager.getInstance().getIdCustomer(),
                SessionManager.getInstance().getProject().getIdProject(),
                checklists.toString(),
                new JsonArray().toString(),
                SessionManager.getInstance().getUser().getFirstname(),
                SessionManager.getInstance().getUser().getLastname()
        ).enqueue(new Callback<BaseResponse>() {
            @Override
            public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                if (response.isSuccessful()) {
                    // Retrofit on Android delivers callbacks on the main thread, so setValue can
                    // be used here.
                    result.setValue(Resource.success(response.body()));
                } else {
                    // A non-successful response yields a fixed message; the server's error body is
                    // not read.
                    result.setValue(Resource.error("Approval failed", null));
                }
            }

            @Override
            public void onFailure(Call<BaseResponse> call, Throwable t) {
                // Network or conversion failure; the throwable's message, which may be null,
                // becomes the error text.
                result.setValue(Resource.error(t.getLocalizedMessage(), null));
            }
        });
        // Returned before the request finishes; the outcome arrives later through the callback.
        return result;
    }
}
