/*
 * Shows the checklists of the session's selected QMS site in a pull-to-refresh list, and lets the
 * user submit the selected checklists and check in or out of the site. Loading is a chain: the
 * view model's checklist LiveData, then a disk read of permissions that flags which checklists may
 * be submitted, then a disk read of punch list items that sets a count on each checklist, and only
 * after that does the binding get the list. Submission checks the selected checklists on the disk
 * executor. It then either opens the responsible-person form and waits for its result, or enqueues
 * the submit worker directly. Check-in and check-out build a location access record and hand it to
 * a worker. Many steps read the selected site and user from the SessionManager singleton, so both
 * must be set before this fragment's view is created.
 */
package com.caltetor.qms.ui.checklist;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.work.Data;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkInfo;

import com.caltetor.core.ui.BaseActivity;
import com.caltetor.core.ui.BaseFragment;
import com.caltetor.core.ui.Submittable;
import com.caltetor.core.ui.Syncable;
import com.caltetor.core.ui.common.DialogueUtils;
import com.caltetor.core.ui.common.IMSDateTimePicker;
import com.caltetor.core.utils.ConnectivityUtils;
import com.caltetor.core.utils.qms.submission.ChecklistSubmissionUtil;
import com.caltetor.core.viewmodel.MainViewModel;
import com.caltetor.core.workers.core.AppTrackingWorker;
import com.caltetor.core.workers.qms.QMSSubmitWorker;
import com.caltetor.data.AppExecutors;
import com.caltetor.data.Resource;
import com.caltetor.data.Status;
import com.caltetor.data.local.computed.projectone.ProjectLocationAccess;
import com.caltetor.data.local.computed.projectone.QMSSubmissionFormData;
import com.caltetor.data.local.computed.projectone.QmsSubmissionData;
import com.caltetor.data.local.dao.projectone.QMSDao;
import com.caltetor.data.local.entity.projectone.Photo;
import com.caltetor.data.local.entity.projectone.PhotoUpdate;
import com.caltetor.data.local.entity.projectone.QMSChecklistEntity;
import com.caltetor.data.local.entity.projectone.QMSDetailsEntity;
import com.caltetor.data.local.entity.projectone.QMSPermissionEntity;
import com.caltetor.data.local.entity.projectone.QMSPunchListEntity;
import com.caltetor.data.local.entity.projectone.SiteEntity;
import com.caltetor.data.session.SessionManager;
import com.caltetor.data.translation.TranslationUtils;
import com.caltetor.data.utils.NXOGsonUtils;
import com.caltetor.data.workers.qms.LocationAccessWorker;
import com.caltetor.qms.R;
import com.caltetor.qms.databinding.FragmentChecklistBinding;
import com.caltetor.qms.ui.checklist.submission.ChecklistSubmissionFormActivity;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import javax.inject.Inject;

import org.apache.commons.collections4.CollectionUtils;

/**
 * Submittable's submit() is the entry point of the submission flow. ChecklistFragmentCallback's
 * onClickCheckInOut() is reached through the binding, which gets this fragment in onCreateView.
 */
public class ChecklistFragment
        extends BaseFragment<MainViewModel, FragmentChecklistBinding>
        implements
        SwipeRefreshLayout.OnRefreshListener,
        Syncable, Submittable, ChecklistFragmentCallback {

    public static final String TAG = "ChecklistFragment";

    /**
     * Owns the row selection. submit, submitHandle and startSubmission each call getSelectedList()
     * at their own moment, so each sees the selection as it is at that time.
     */
    private ChecklistAdapter adapter;
    private ChecklistCallback callback;

    /**
     * Set to true in checkPermissions when any checklist gets submission permission, and never set
     * back to false.
     */
    private boolean hasChecklistPermission = false;

    /**
     * Bound to the main looper so the delayed spinner stop in startSubmission runs on the UI
     * thread.
     */
    private Handler handler;

    @Inject
    AppExecutors appExecutors;

    @Inject
    QMSDao qmsDao;

    /**
     * The fragment takes its site from SessionManager, not from arguments.
     */
    public static ChecklistFragment newInstance(SiteEntity site) {
        return new ChecklistFragment();
    }

    @Override
    public Class<MainViewModel> getViewModel() {
        return MainViewModel.class;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_checklist;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Fails at creation time so the cast below cannot throw later. The same activity object
        // becomes the adapter's callback.
        if (!(getLifecycleActivity() instanceof ChecklistCallback)) {
            throw new IllegalStateException(
                    "Activity must implements "
                            + ChecklistCallback.class.getSimpleName());
        }

        callback = (ChecklistCallback) getLifecycleActivity();

        handler = new Handler(Looper.getMainLooper());
    }

    @Nullable
    @Override
    public View onCreateView(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getLifecycleActivity());
        DividerItemDecoration decoration = new DividerItemDecoration(
                dataBinding.recyclerView.getContext(), layoutManager.getOrientation());

        // Precondition: the session must already hold a selected QMS site, which is dereferenced
        // here without a null check.
        dataBinding.setSiteId(SessionManager.getInstance().getSelectedQMSSite().getSiteId());

        dataBinding.swipeRefreshView.setOnRefreshListener(this);
        dataBinding.recyclerView.addItemDecoration(decoration);
        dataBinding.recyclerView.setLayoutManager(new LinearLayoutManager(getLifecycleActivity()));

        // The adapter gets the activity's ChecklistCallback, not this fragment, so row events go
        // to the host activity.
        adapter = new ChecklistAdapter(callback);
        dataBinding.recyclerView.setAdapter(adapter);

        dataBinding.setCallback(this);

        // Initial check-in state for this site's project location. The observer in onViewCreated
        // keeps it current.
        dataBinding.setIsCheckedIn(
                SessionManager.getInstance().isCheckedInForLocation(
                        SessionManager.getInstance().getSelectedQMSSite().getIdProjectLocation()));

        return dataBinding.getRoot();
    }


    @Override
    public void onViewCreated(
            @NonNull View view,
            @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The first load runs as soon as the view exists. Later loads come from pull-to-refresh
        // and from the submit-completed broadcast.
        load();

        // Any check-in or check-out change in the session recomputes the flag for this site only.
        // The emitted value itself is not used.
        SessionManager.getInstance().getCheckinCheckoutLiveData()
                .observe(getViewLifecycleOwner(), access -> {
                    dataBinding.setIsCheckedIn(SessionManager.getInstance().isCheckedInForLocation(
                            SessionManager.getInstance().getSelectedQMSSite().getIdProjectLocation()));
                });

    }

    @Override
    public void onRefresh() {
        load();
    }

    /**
     * Turns the spinner on at once, before the LiveData emits. Each call adds an observer bound to
     * the view's lifecycle.
     */
    private void load() {
        dataBinding.swipeRefreshView.setRefreshing(true);

        viewModel.getQmsChecklists(SessionManager.getInstance().getSelectedQMSSite().getIdProjectLocation())
                .observe(getViewLifecycleOwner(), resource -> {

                    // The spinner stays on only while the status is LOADING. A non-success final
                    // status stops it and leaves the shown list unchanged.
                    dataBinding.swipeRefreshView.setRefreshing(resource.status == Status.LOADING);

                    if (resource.status == Status.SUCCESS) {

                        // Only a SUCCESS emission goes on to the permission and punch list steps.
                        // Those steps mutate the same entity objects before the binding sees them.
                        checkPermissions(resource.data);
                    }
                });
    }

    /**
     * Reads permissions on the disk executor and then switches back to the main thread. All
     * changes to the checklist entities therefore happen on the UI thread before loadPunchlist
     * runs.
     */
    private void checkPermissions(List<QMSChecklistEntity> checklistList) {

        appExecutors.diskIO().execute(() -> {

            List<QMSPermissionEntity> permissionList = qmsDao.getQMSPermissionRaw();

            appExecutors.mainThread().execute(() -> {

                // With a null or empty permission list no checklist is flagged, but the chain
                // still goes on to loadPunchlist.
                if (permissionList != null && permissionList.size() > 0) {

                    for (QMSChecklistEntity checklist : checklistList) {

                        for (QMSPermissionEntity permission : permissionList) {

                            // Only the first permission whose location is QMS_SUBMITTER is
                            // considered for each checklist, because the break below runs whether
                            // or not its sub-location matched. Example: with
                            // [QMS_SUBMITTER/"Fire", QMS_SUBMITTER/"*"], only a checklist named
                            // "Fire" is flagged. With [QMS_SUBMITTER/"*"], every checklist is
                            // flagged.
                            if ("QMS_SUBMITTER".equalsIgnoreCase(permission.getLocation())) {

                                if (!TextUtils.isEmpty(permission.getSub_location())
                                        && (permission.getSub_location().equalsIgnoreCase("*")
                                        || permission.getSub_location().equalsIgnoreCase(checklist.getQmsName()))) {

                                    checklist.setHasSubmissionPermission(true);
                                    hasChecklistPermission = true;
                                }

                                break;
                            }
                        }
                    }

                }

                // Runs inside the main-thread task, so it starts only after the flags are set,
                // even when no permission was found.
                loadPunchlist(checklistList);

            });
        });
    }


    /**
     * Reads all punch list items of the selected project location once. Each checklist's count is
     * then computed in memory on the main thread.
     */
    private void loadPunchlist(List<QMSChecklistEntity> checklistList) {

        appExecutors.diskIO().execute(() -> {

            List<QMSPunchListEntity> punchListEntities = qmsDao
                    .getQMSPunchlist(SessionManager.getInstance().getSelectedQMSSite().getIdProjectLocation());

            appExecutors.mainThread().execute(() -> {

                for (QMSChecklistEntity checklist : checklistList) {

                    checklist.setPunchlistCount(getPunchlistCount(checklist, punchListEntities));
                }

                // The binding receives the list wrapped as a success resource only here, after
                // both permission flags and punch list counts are applied.
                dataBinding.setResource(Resource.success(checklistList));
            });
        });
    }

    /**
     * Counts punch items whose QMS id equals the checklist's. Example: items with ids 5, 5 and 7
     * give a count of 2 for a checklist with id 5. A null checklist or a null list gives 0.
     */
    private int getPunchlistCount(QMSChecklistEntity checklist, List<QMSPunchListEntity> punchListEntities) {
        int count = 0;
        if (checklist != null && punchListEntities != null) {
            for (QMSPunchListEntity punch : punchListEntities) {
                if (punch.getIdQms() == checklist.getIdQms()) {
                    count = count + 1;
                }
            }
        }
        return count;
    }

    @Override
    public String getTitle() {
        return getResources().getString(R.string.prompt_checklist);
    }

    /**
     * Submittable and Syncable answers: no separate submit button is requested, and sync reports
     * false.
     */
    @Override
    public boolean showSubmit() {
        return false;
    }

    @Override
    public boolean sync() {
        return false;
    }

    /**
     * Cheap checks run on the main thread before confirmation: being online and having at least
     * one selected row. The heavier validation in submitHandle runs only if the user confirms.
     */
    @Override
    public void submit() {

        if (!ConnectivityUtils.isOnline(getLifecycleActivity())) {
            DialogueUtils.showAlertDialogue(
                    getLifecycleActivity(),
                    "Connection Error",
                    "You can not submit checklist offline mode",
                    () -> {
                    });
            return;
        }

        if (adapter.getSelectedList().size() <= 0) {
            DialogueUtils.showAlertDialogue(
                    getLifecycleActivity(),
                    "Error",
                    "Please select a checklist to submit",
                    () -> {
                    });
            return;
        }

        DialogueUtils.showAlertDialogue(
                getLifecycleActivity(),
                "Confirm",
                "Are you sure to submit?",
                getResources().getString(R.string.positive_text),
                getResources().getString(R.string.negative_text), () -> submitHandle());
    }

    /**
     * Validates every selected checklist on the disk executor and packs the outcome into a
     * SubmitHandleResult, which the main thread then acts on.
     */
    private void submitHandle() {

        List<Long> selected = adapter.getSelectedList();

        // The selection is read again after the confirmation dialog, so it can differ from what
        // submit() checked.
        if (selected.size() <= 0) {
            return;
        }

        Log.e(TAG, "submitHandle: selected: " + selected);
        Log.e(TAG, "submitHandle: selected size : " + selected.size());

        appExecutors.diskIO().execute(() -> {

            SubmitHandleResult result = null;

            List<Long> qmsIdList = new ArrayList<>();
            boolean showResponsibleSelect = false;
            QMSSubmissionFormData data = null;
            boolean preventSubmission = false;
            String errorText = null;


            // Reads the adapter's selection from the disk thread. This is the id list that the
            // checklist query and the success result both use.
            SubmitHandleParam param = new SubmitHandleParam(adapter.getSelectedList());

            List<QMSChecklistEntity> checklistEntities = qmsDao.getQMSChecklist(param.getSelected());

            // Goes through the checklists in the order the DAO returns them and stops at the first
            // one that fails validation.
            for (QMSChecklistEntity checklist : checklistEntities) {

                //if checklist is not submitted yet, need to select responsible person
                if (!checklist.isSubmitted()) {
                    showResponsibleSelect = true;

                    Log.e(TAG, "doInBackground: showResponsibleSelect: true");
                } else {
                    Log.e(TAG, "doInBackground: set data");
                    // Only the first submitted checklist supplies the responsible person and
                    // group. Later submitted ones are ignored.
                    if (data == null) {
                        Log.e(TAG, "doInBackground: setting data");
                        data = new QMSSubmissionFormData();
                        data.setResponsiblePersonPTID(checklist.getQmsChecklistResponsible());
                        data.setResponsibleGroupId(checklist.getQmsChecklistResponsibleGroup());
                    } else {
                        Log.e(TAG, "doInBackground: data not null");
                    }
                }

                //********************************************************************************
                // if required photos are not uploaded we can not submit the checklist
                //********************************************************************************

                QmsSubmissionData qmsData = ChecklistSubmissionUtil.getUpdatedQmsData(
                        qmsDao,
                        checklist,
                        SessionManager.getInstance().getSelectedQMSSite().getIdProjectLocation());

                // With no submission data, the photo and remark checks for this checklist are
                // skipped. Its submitted state has already been counted above.
                if (qmsData == null) {
                    continue;
                }

                // The photo and photo update lists are both needed because
                // isPhotoRequirementFulfilled accepts a match in either list.
                List<Photo> photos = qmsDao.getPhotosByChecklist(
                        SessionManager.getInstance().getSelectedQMSSite().getIdProjectLocation(),
                        qmsData.getChecklist().getIdQmsChecklist());

                List<PhotoUpdate> photoUpdates = qmsDao.getPhotoUpdatesByChecklist(
                        SessionManager.getInstance().getSelectedQMSSite().getIdProjectLocation(),
                        qmsData.getChecklist().getIdQmsChecklist());

                List<QMSDetailsEntity> requiredDetails = new ArrayList<>();

                List<QMSDetailsEntity> temp = new ArrayList<>();
                List<Long> detailIdList = new ArrayList<>();

                requiredDetails.addAll(qmsData.getDetails());
                // First pass: items whose photo flag is 1 and whose result is not 3 need a photo.
                // Example: an item with photo flag 1 and result 2 is kept, and one with result 3
                // is dropped.
                CollectionUtils.filter(requiredDetails, item -> {

                    if (item.getQmsItemPhoto() == 1
                            && item.getQmsItemDataResult() != 3) {
                        return true;
                    }
                    return false;
                });

                // Items lacking a photo go into temp. Their ids go into detailIdList so the second
                // pass does not add them again.
                for (QMSDetailsEntity details : requiredDetails) {
                    if (!isPhotoRequirementFulfilled(details, photos, photoUpdates)) {
                        temp.add(details);

                        detailIdList.add(details.getIdQmsChecklistData());
                    }
                }

                // Reused for the second pass. Score type 0 keeps results 2 and 4, score type 1
                // keeps result 1, and any other score type leaves it empty.
                requiredDetails.clear();

                switch (qmsData.getQms().getScoreType()) {
                    case 0: {
                        requiredDetails.addAll(qmsData.getDetails());
                        CollectionUtils.filter(requiredDetails, item -> {
                            if (item.getQmsItemDataResult() == 2
                                    || item.getQmsItemDataResult() == 4) {
                                return true;
                            }
                            return false;
                        });
                    }
                    break;
                    case 1: {

                        requiredDetails.addAll(qmsData.getDetails());
                        CollectionUtils.filter(requiredDetails, item -> {
                            if (item.getQmsItemDataResult() == 1) {
                                return true;
                            }
                            return false;
                        });
                    }
                    break;
                }

                // Second pass: score-selected items without a photo are added unless the first
                // pass already added them.
                for (QMSDetailsEntity details : requiredDetails) {
                    if (!isPhotoRequirementFulfilled(details, photos, photoUpdates)) {

                        if (!detailIdList.contains(details.getIdQmsChecklistData())) {
                            temp.add(details);
                        }
                    }
                }

                // Missing photos block submission only when the checklist's required-failed-photo
                // flag is non-zero. With the flag at 0, a non-empty temp is ignored.
                if (temp.size() > 0 && qmsData.getQms().getRequiredFailedPhoto() != 0) {
                    preventSubmission = true;
                    errorText = "There are items which required  photos on checklist submission";
                }

                //********************************************************************************


                //********************************************************************************
                //If failed items has to have remark, we can not submit the checklist before having remark
                //********************************************************************************

                if (!preventSubmission) {
                    // Remark check, using the same score-type result sets as the photo pass. Any
                    // such item with an empty description marks the checklist.
                    boolean preventSubmitWOFailedItemRemark = false;
                    for (QMSDetailsEntity details : qmsData.getDetails()) {
                        switch (qmsData.getQms().getScoreType()) {
                            case 0: {
                                if (details.getQmsItemDataResult() == 2) {
                                    if (TextUtils.isEmpty(details.getQmsItemDataDescription())) {
                                        preventSubmitWOFailedItemRemark = true;
                                    }
                                } else if (details.getQmsItemDataResult() == 4) {
                                    if (TextUtils.isEmpty(details.getQmsItemDataDescription())) {
                                        preventSubmitWOFailedItemRemark = true;
                                    }
                                }
                            }
                            break;
                            case 1: {
                                if (details.getQmsItemDataResult() == 1) {
                                    if (TextUtils.isEmpty(details.getQmsItemDataDescription())) {
                                        preventSubmitWOFailedItemRemark = true;
                                    }
                                }
                            }
                            break;
                        }
                    }

                    // Blocks only when the required-failed-remarks flag is exactly 1, while the
                    // photo rule accepts any non-zero flag.
                    if (preventSubmitWOFailedItemRemark && qmsData.getQms().getRequiredFailedRemarks() == 1) {
                        preventSubmission = true;
                        errorText = "There are failed items which needs remarks. Please fill the items with remarks";
                    }
                }

                // Once one checklist is blocked, the rest are not checked, so errorText describes
                // only that checklist.
                if (preventSubmission) {
                    break;
                }
            }

            // On failure the id list is null and the location is 0. Only the error text is used on
            // the main thread.
            if (preventSubmission) {
                Log.e(TAG, "doInBackground: preventSubmission"+preventSubmission);
                result = new SubmitHandleResult(
                        false,
                        errorText,
                        null,
                        0,
                        false);
            } else {
                // On success errorText is still null. showResponsibleSelect is true if any
                // selected checklist is not yet submitted.
                result = new SubmitHandleResult(
                        true,
                        errorText,
                        param.getSelected(),
                        SessionManager.getInstance().getSelectedQMSSite().getIdProjectLocation(),
                        showResponsibleSelect);

                result.setData(data);
            }

            // The effectively-final copy lets the main-thread lambda capture the result assigned
            // in either branch.
            SubmitHandleResult finalResult = result;

            appExecutors.mainThread().execute(() -> {

                if (finalResult.success) {
                    Log.e(TAG, "onPostExecute: success");

                    Log.e(TAG, "showResponsibleSelect: " + finalResult.showResponsibleSelect);
                    // A single unsubmitted checklist sends the whole selection through the form.
                    // The form's answer comes back through onActivityResult.
                    if (finalResult.showResponsibleSelect) {
                        openResponsibleSelection();
                    } else {

                        // With success and no unsubmitted checklist, data is null only when the
                        // DAO returned no checklists for the ids. In that case nothing is
                        // submitted.
                        if (finalResult.data != null) {
                            Log.e(TAG, "onPostExecute: data exuists");
                            startSubmission(finalResult.data);
                        } else {
                            Log.e(TAG, "onPostExecute: dat null");
                        }

                    }

                } else {

                    DialogueUtils.showAlertDialogue(
                            getLifecycleActivity(),
                            "Error",
                            finalResult.error,
                            () -> {
                            });
                }
            });
        });
    }

    /**
     * Returns true when any Photo, or failing that any PhotoUpdate, has the item's checklist-data
     * id. Both lists come from the same checklist in submitHandle.
     */
    private boolean isPhotoRequirementFulfilled(
            QMSDetailsEntity data,
            List<Photo> photos,
            List<PhotoUpdate> photoUpdates) {

        boolean result = false;

        for (Photo photo : photos) {
            if (photo.getIdQmsChecklistData() == data.getIdQmsChecklistData()) {
                result = true;
                break;
            }
        }

        if (result) {
            return true;
        }

        for (PhotoUpdate photoUpdate : photoUpdates) {
            if (photoUpdate.getIdQmsChecklistData() == data.getIdQmsChecklistData()) {
                result = true;
                break;
            }
        }

        return result;
    }


    private void openResponsibleSelection() {

        // The request code 216 here must match the one checked in onActivityResult.
        startActivityForResult(ChecklistSubmissionFormActivity.newIntent(getContext()), 216);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Submission goes ahead only for request 216 with RESULT_OK and a non-empty
        // NXO_EXTRA_VALUE extra. Cancelling the form submits nothing.
        if (requestCode == 216) {
            Log.e(TAG, "onActivityResult: responsible person selected");
            if (resultCode == Activity.RESULT_OK) {

                if (data != null) {
                    String extraValue = data.getStringExtra("NXO_EXTRA_VALUE");
                    Log.e(TAG, "onActivityResult: " + extraValue);
                    if (!TextUtils.isEmpty(extraValue)) {
                        // The extra holds QMSSubmissionFormData as JSON and is parsed with the
                        // app's Gson instance.
                        startSubmission(NXOGsonUtils.getInstance().fromJson(
                                extraValue,
                                QMSSubmissionFormData.class));

                    }
                }
            }
        }
    }

    /**
     * Enqueues one submit worker for the current selection, with the selected location, the
     * project, the customer and the form's responsible person and group.
     */
    private void startSubmission(QMSSubmissionFormData formData) {
        Log.e(TAG, "startSubmission: ");
        dataBinding.swipeRefreshView.setRefreshing(true);

        // The spinner stops after a fixed 5 seconds whatever the worker's progress. The list
        // refreshes when the submit-completed broadcast arrives.
        handler.postDelayed(() -> dataBinding.swipeRefreshView.setRefreshing(false), 5 * 1000);

        ( (BaseActivity) getLifecycleActivity()).workManager.enqueue(QMSSubmitWorker.getDefaultRequest(
                adapter.getSelectedList(),
                SessionManager.getInstance().getSelectedQMSSite().getIdProjectLocation(),
                formData.getResponsiblePersonPTID(),
                SessionManager.getInstance().getProject().getIdProject(),
                SessionManager.getInstance().getIdCustomer(),
                formData.getResponsibleGroupId()
        ));

        // Records one tracking event per selected QMS id, with an empty string in the third text
        // slot.
        if (adapter.getSelectedList() != null && adapter.getSelectedList().size() > 0) {
            for (long qmsId : adapter.getSelectedList()) {
                AppTrackingWorker.startActionSaveEventQmsSubmit(
                        ( (BaseActivity) getLifecycleActivity()).workManager,
                        SessionManager.getInstance().getUser().getPTID(),
                        SessionManager.getInstance().getUser().getFullName(),
                        "",
                        qmsId
                );
            }
        }
    }


    /**
     * Reloads the list when a submit-completed action arrives. The action is matched ignoring
     * case, on top of the filter's exact match.
     */
    private BroadcastReceiver checklistSubmitBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if ("com.ralrimex.gtacv3.ACTION_SUBMIT_COMPLETED".equalsIgnoreCase(intent.getAction())) {
                load();
            }
        }
    };

    @Override
    public void onResume() {
        super.onResume();

        // Registered only while resumed and unregistered in onPause, so a completion broadcast
        // sent while paused does not reload the list.
        LocalBroadcastManager.getInstance(getContext()).registerReceiver(
                checklistSubmitBroadcastReceiver,
                new IntentFilter("com.ralrimex.gtacv3.ACTION_SUBMIT_COMPLETED"));
    }

    @Override
    public void onPause() {
        super.onPause();
        LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(checklistSubmitBroadcastReceiver);
    }

    /**
     * If the session is checked in somewhere but not at this site, the user is asked to check out
     * of the other location first. Otherwise the message depends on the binding's current check-in
     * flag.
     */
    @Override
    public void onClickCheckInOut() {

        if (!SessionManager.getInstance().isCheckedInForLocation(
                SessionManager.getInstance().getSelectedQMSSite().getIdProjectLocation())
                && SessionManager.getInstance().isCheckedIn()) {
            DialogueUtils.showAlertDialogue(
                    getContext(),
                    TranslationUtils.translate(getResources().getString(R.string.confirm)),
                    TranslationUtils.translate(getResources().getString(R.string.check_out_from_other_confirm)),
                    TranslationUtils.translate(getResources().getString(R.string.positive_text)),
                    TranslationUtils.translate(getResources().getString(R.string.negative_text)),
                    () -> {
                        checkOutFromOther();
                        // Checks out of the other location, then starts this site's access change.
                        // Access is 1 when the binding says not checked in, otherwise 0.
                        startWorker(!dataBinding.getIsCheckedIn() ? 1 : 0);
                    });
        } else {
            DialogueUtils.showAlertDialogue(
                    getContext(),
                    TranslationUtils.translate(getResources().getString(R.string.confirm)),
                    TranslationUtils.translate(
                            dataBinding.getIsCheckedIn()
                                    ? getResources().getString(R.string.check_out_confirm) : getResources().getString(R.string.check_in_confirm)),
                    TranslationUtils.translate(getResources().getString(R.string.positive_text)),
                    TranslationUtils.translate(getResources().getString(R.string.negative_text)),
                    () -> startWorker(!dataBinding.getIsCheckedIn() ? 1 : 0));
        }
    }

    /**
     * Does nothing when the session has no current check-in. Otherwise it builds an access-0
     * record for that check-in's location.
     */
    private void checkOutFromOther() {
        if (SessionManager.getInstance().getCurrentCheckIn() != null) {
            ProjectLocationAccess checkIn = SessionManager.getInstance().getCurrentCheckIn();

            ProjectLocationAccess checkout = new ProjectLocationAccess();
            checkout.setIdProjectLocation(checkIn.getIdProjectLocation());
            checkout.setAccess(0);
            // Stamped with the current time. startWorker stamps its record one second later, so a
            // check-in that follows this check-out carries a later time.
            checkout.setLastUpdated(IMSDateTimePicker.formatDateTime(Calendar.getInstance()));
            checkout.setLastUpdatedBy(SessionManager.getInstance().getUser().getPTID());

            String latitude = "";
            String longitude = "";

            Location location = SessionManager.getInstance().getLocation();
            if (location != null) {
                latitude = String.valueOf(location.getLatitude());
                longitude = String.valueOf(location.getLongitude());

                // Coordinates are set only when the session has a location. Otherwise the record's
                // latitude and longitude are left unset.
                checkout.setLatitude(latitude);
                checkout.setLongitude(longitude);
            }
            // Not observed, so only the record from startWorker drives the spinner and messages.
            startWorkerProcess(checkout, false);
        }
    }


    /**
     * Access 1 is a check-in and needs a known location plus the geofence check. Access 0 is a
     * check-out and is sent even without a location, with empty coordinate strings.
     */
    private void startWorker(int access) {

        String latitude = "";
        String longitude = "";

        Location location = SessionManager.getInstance().getLocation();
        if (location != null) {
            latitude = String.valueOf(location.getLatitude());
            longitude = String.valueOf(location.getLongitude());
        }

        double siteLatitude = SessionManager.getInstance().getSelectedQMSSite().getLatitude();
        double siteLongitude = SessionManager.getInstance().getSelectedQMSSite().getLongitude();

        if (access == 1) {

            if (location == null) {
                DialogueUtils.showAlertDialogue(
                        getContext(),
                        TranslationUtils.translate(getResources().getString(R.string.error)),
                        TranslationUtils.translate(getResources().getString(R.string.location_error)),
                        () -> {
                        });
                return;
            }

            // The geofence applies only when both site coordinates are non-zero. A site stored
            // with latitude or longitude 0.0 is never distance-checked.
            if (!(siteLatitude == 0.0) && !(siteLongitude == 0.0)) {

                Location siteLocation = new Location(LocationManager.GPS_PROVIDER);
                siteLocation.setLatitude(siteLatitude);
                siteLocation.setLongitude(siteLongitude);

                Log.e(TAG, "startWorker: site location: " + siteLocation);
                Log.e(TAG, "startWorker: user location: " + location);

                Log.e(TAG, "startWorker: distance: " + siteLocation.distanceTo(location));
                Log.e(TAG, "startWorker: geofence: " + SessionManager.getInstance().getLocationAccessGeofenceDistance());


                // Location.distanceTo gives metres, compared directly with the session's geofence
                // value. Example: at 150 m from the site with a geofence of 100, check-in is
                // refused.
                if (siteLocation.distanceTo(location)
                        > SessionManager.getInstance().getLocationAccessGeofenceDistance()) {
                    DialogueUtils.showAlertDialogue(
                            getContext(),
                            TranslationUtils.translate(getResources().getString(R.string.error)),
                            TranslationUtils.translate(getResources().getString(R.string.check_in_geofence_message)),
                            () -> {
                            });
                    return;
                }
            }
        }

        ProjectLocationAccess locationAccess = new ProjectLocationAccess();
        locationAccess.setIdProjectLocation(SessionManager.getInstance().getSelectedQMSSite().getIdProjectLocation());
        locationAccess.setLastUpdatedBy(SessionManager.getInstance().getUser().getPTID());
        locationAccess.setAccess(access);

        Calendar calendar = Calendar.getInstance();
        // Adds one second to the timestamp so this record sorts after a check-out made just before
        // by checkOutFromOther.
        calendar.add(Calendar.SECOND, 1);

        locationAccess.setLastUpdated(IMSDateTimePicker.formatDateTime(calendar));
        locationAccess.setLatitude(latitude);
        locationAccess.setLongitude(longitude);

        startWorkerProcess(locationAccess, true);
    }


    /**
     * Always enqueues the worker. When listen is false and the device is online, nothing else
     * happens.
     */
    private void startWorkerProcess(ProjectLocationAccess locationAccess, boolean listen) {
        OneTimeWorkRequest request = LocationAccessWorker.generateWork(locationAccess);
        LocationAccessWorker.enqueue(getLifecycleActivity(), request);

        // Offline, the record is applied to the session at once so the UI shows the new state
        // before the worker can reach the server.
        if (!ConnectivityUtils.isOnline(getLifecycleActivity())) {
            SessionManager.getInstance().setCurrentCheckIn(locationAccess);
            dataBinding.setIsCheckedIn(
                    SessionManager.getInstance().isCheckedInForLocation(locationAccess.getIdProjectLocation()));
        } else if (listen) {

            // Online with listen set, the spinner shows until every reported work item has reached
            // a final state. Messages from finished items are shown.
            dataBinding.swipeRefreshView.setRefreshing(true);

            LocationAccessWorker.getWorkInfo(getLifecycleActivity())
                    .observe(getViewLifecycleOwner(), workInfos -> {
                        boolean inProgress = false;
                        for (WorkInfo workInfo : workInfos) {
                            Log.e(TAG, "startWorker: " + workInfo.getState());

                            // Any state other than SUCCEEDED, FAILED or CANCELLED counts as in
                            // progress and keeps the spinner on. Output messages are shown only
                            // from finished work.
                            if (workInfo.getState() != WorkInfo.State.SUCCEEDED
                                    && workInfo.getState() != WorkInfo.State.FAILED
                                    && workInfo.getState() != WorkInfo.State.CANCELLED) {
                                inProgress = true;
                            } else {
                                Data outputData = workInfo.getOutputData();
                                if (outputData != null) {
                                    String message = outputData.getString("message");
                                    if (!TextUtils.isEmpty(message)) {
                                        ((BaseActivity) getLifecycleActivity()).showMessage(message);
                                    }
                                }
                            }


                        }

                        // The spinner is driven by the whole list of work infos, not only the
                        // request enqueued above.
                        dataBinding.swipeRefreshView.setRefreshing(inProgress);
                        Log.e(TAG,
                                "SessionData: " + SessionManager.getInstance()
                                        .isCheckedInForLocation(locationAccess.getIdProjectLocation()));
                    });

        }
    }


    /**
     * Wraps the selected ids handed to the DAO in submitHandle.
     */
    private static class SubmitHandleParam {
        private List<Long> selected;

        public SubmitHandleParam(List<Long> selected) {
            this.selected = selected;
        }

        public List<Long> getSelected() {
            return selected;
        }

        public void setSelected(List<Long> selected) {
            this.selected = selected;
        }
    }


    /**
     * Outcome of submitHandle's background validation. When success is false, only error is
     * filled. When it is true, the ids, location, form flag and data are filled.
     */
    private static class SubmitHandleResult {

        private boolean success;
        private String error;
        private List<Long> qmsIdList;
        private long idProjectLocation;
        private boolean showResponsibleSelect;

        /**
         * Set only on success. It holds the responsible person and group of the first
         * already-submitted checklist, or null when none was submitted.
         */
        private QMSSubmissionFormData data;

        public SubmitHandleResult(
                boolean success,
                String error,
                List<Long> qmsIdList,
                long idProjectLocation,
                boolean showResponsibleSelect) {
            this.success = success;
            this.error = error;
            this.qmsIdList = qmsIdList;
            this.idProjectLocation = idProjectLocation;
            this.showResponsibleSelect = showResponsibleSelect;
        }

        public boolean isSuccess() {
            return success;
        }


        public void setSuccess(boolean success) {
            this.success = success;
        }


        public String getError() {
            return error;
        }

        public void setError(String error) {
            this.error = error;
        }

        public List<Long> getQmsIdList() {
            return qmsIdList;
        }

        public void setQmsIdList(List<Long> qmsIdList) {
            this.qmsIdList = qmsIdList;
        }

        public long getIdProjectLocation() {
            return idProjectLocation;
        }

        public void setIdProjectLocation(long idProjectLocation) {
            this.idProjectLocation = idProjectLocation;
        }

        public boolean isShowResponsibleSelect() {
            return showResponsibleSelect;
        }

        public void setShowResponsibleSelect(boolean showResponsibleSelect) {
            this.showResponsibleSelect = showResponsibleSelect;
        }

        public QMSSubmissionFormData getData() {
            return data;
        }

        public void setData(QMSSubmissionFormData data) {
            this.data = data;
        }
    }
}
