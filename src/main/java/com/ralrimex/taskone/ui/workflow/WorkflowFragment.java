/*
 * Shows a ticket's workflow items in a two-tab list and lets the user act on each item. It saves
 * each action locally before handing it to WorkManager for upload. loadWorkflow is the hub: it
 * prunes submission records whose work failed or was cancelled, observes the view model's workflow
 * data, toggles the host's acknowledge button and reapplies the current search text through
 * filterResult. Item actions mostly end in saveAndUploadWorkflow, which writes a
 * WorkflowItemUpdateEntity, queues any pending photo uploads ahead of the status submission under
 * one unique work name per item, and reloads once that work succeeds. Photos pass through
 * compression, optional EXIF location tagging and a geofence check before uploadAttachment queues
 * them. Actions that open another screen store the item in the workflowItemEntity field so
 * onActivityResult can finish them.
 */
package com.ralrimex.taskone.ui.workflow;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.IntentSender;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SearchView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.work.ExistingWorkPolicy;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.location.SettingsClient;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.maps.android.SphericalUtil;
import com.ralrimex.form.ui.grouping.StandaloneFormActivity;
import com.ralrimex.taskone.R;
import com.ralrimex.taskone.databinding.FragmentWorkflowBinding;
import com.ralrimex.taskone.services.FetchTicketDetailService;
import com.ralrimex.taskone.ui.chat.ChatActivity;
import com.ralrimex.taskone.ui.departments.DepartmentsActivity;
import com.ralrimex.taskone.ui.details.DetailViewModel;
import com.ralrimex.taskone.ui.details.OnMenuVisibilityChangeListener;
import com.ralrimex.taskone.ui.incident.sites.IncidentSiteListActivity;
import com.ralrimex.taskone.ui.incident.subticket.SubTicketListActivity;
import com.ralrimex.taskone.ui.questionnaire.QuestionnaireResultActivity;
import com.ralrimex.taskone.ui.teams.TeamsActivity;
import com.ralrimex.taskone.ui.workflow.analysis.AnalysisResultActivity;
import com.ralrimex.taskone.ui.workflow.checklist.TicketChecklistActivity;
import com.ralrimex.taskone.ui.workflow.checklist.TicketChecklistSubmissionValueActivity;
import com.ralrimex.taskone.ui.workflow.signature.SignatureActivity;
import com.ralrimex.taskone.utils.CommentUtils;
import com.ralrimex.taskone.utils.IMSStringUtils;
import com.caltetor.core.ui.BaseActivity;
import com.caltetor.core.ui.BaseFragment;
import com.caltetor.core.ui.common.DialogueUtils;
import com.caltetor.core.ui.common.IMSDateTimePicker;
import com.caltetor.core.ui.common.select.ItemSelectionActivity;
import com.caltetor.core.ui.common.select.MultiItemSelectionActivity;
import com.caltetor.core.utils.ConnectivityUtils;
import com.caltetor.core.utils.ExifUtils;
import com.caltetor.core.utils.NXOCoreFileUtils;
import com.caltetor.core.utils.NXOCoreUtils;
import com.caltetor.data.AppExecutors;
import com.caltetor.data.Resource;
import com.caltetor.data.SelectableItem;
import com.caltetor.data.Status;
import com.caltetor.data.local.computed.taskone.FLightFileList;
import com.caltetor.data.local.computed.taskone.RustAnalysisResult;
import com.caltetor.data.local.computed.taskone.WorkFlowItemFlight;
import com.caltetor.data.local.computed.taskone.WorkflowData;
import com.caltetor.data.local.computed.taskone.WorkflowFlightAnalysis;
import com.caltetor.data.local.computed.taskone.WorkflowItemProject;
import com.caltetor.data.local.computed.taskone.WorkflowTemplate;
import com.caltetor.data.local.dao.projectone.FormDao;
import com.caltetor.data.local.dao.taskone.CommentDao;
import com.caltetor.data.local.dao.taskone.TicketDao;
import com.caltetor.data.local.dao.taskone.WorkflowDao;
import com.caltetor.data.local.dao.worker.WorkerSubmissionDao;
import com.caltetor.data.local.entity.User;
import com.caltetor.data.local.entity.projectone.Form;
import com.caltetor.data.local.entity.projectone.FormSubmissionEntity;
import com.caltetor.data.local.entity.projectone.FormSubmissionFieldValue;
import com.caltetor.data.local.entity.taskone.CommentEntity;
import com.caltetor.data.local.entity.taskone.CommentUpdateEntity;
import com.caltetor.data.local.entity.taskone.TicketLocationEntity;
import com.caltetor.data.local.entity.taskone.WorkflowItemEntity;
import com.caltetor.data.local.entity.taskone.WorkflowItemTeamEntity;
import com.caltetor.data.local.entity.taskone.WorkflowItemTypeEntity;
import com.caltetor.data.local.entity.taskone.WorkflowItemUpdateEntity;
import com.caltetor.data.local.entity.taskone.WorkflowValueItem;
import com.caltetor.data.local.entity.worker.WorkerSubmissionQueueEntity;
import com.caltetor.data.remote.model.UploadResponse;
import com.caltetor.data.remote.model.taskone.WorkflowItemResponse;
import com.caltetor.data.remote.model.taskone.WorkflowSubmissionResponse;
import com.caltetor.data.remote.services.taskone.TicketService;
import com.caltetor.data.repository.taskone.WorkflowRepository;
import com.caltetor.data.session.SessionManager;
import com.caltetor.data.translation.TranslationUtils;
import com.caltetor.data.utils.NXOGsonUtils;
import com.caltetor.data.workers.taskone.SubmitCommentWorker;
import com.caltetor.data.workers.taskone.SubmitWorkflowWorker;
import com.shaon2016.propicker.util.ProPickerWrapper;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ExecutionException;

import javax.inject.Inject;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.apache.commons.collections4.CollectionUtils;
import org.apache.commons.collections4.Predicate;
import org.apache.commons.collections4.Transformer;
import org.json.JSONException;
import org.json.JSONObject;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class WorkflowFragment extends BaseFragment<DetailViewModel, FragmentWorkflowBinding> implements WorkflowDepartmentListCallback, WorkflowTeamListCallback, WorkflowPresenter, WorkflowItemCallback, SwipeRefreshLayout.OnRefreshListener, SearchView.OnQueryTextListener, SearchView.OnCloseListener {

    public static final String TAG = "WorkflowFragment";
    /**
     * Set in onCreate only when the host activity implements the interface and null otherwise, so
     * every use checks for null first.
     */
    private OnMenuVisibilityChangeListener onMenuVisibilityChangeListener;
    /**
     * Latest unfiltered data delivered to loadWorkflow's observer. filterResult always filters
     * from this copy, so a search never narrows an already-filtered list; it stays null until the
     * first resource with data arrives.
     */
    private WorkflowData workflowData;
    /**
     * Besides showing the grouped items, the adapter is asked for the project, flight and
     * flight-files items that the flight and analysis handlers check before they call the server.
     */
    private WorkflowListAdapter workflowListAdapter;
    /**
     * Item waiting for the result of a launched screen, dialog or permission flow. Each new
     * attachment, audio, signature or selection action overwrites it, so onActivityResult always
     * works on the item set last.
     */
    private WorkflowItemEntity workflowItemEntity;
    /**
     * Bound to the main looper because its delayed runnables (the debounced reload and the
     * geofence check) touch views and bindings.
     */
    private Handler handler;
    private boolean isProcessed = false;
    /**
     * Reset before each close attempt and set by the first SUCCESS emission, so a LiveData that
     * emits again does not close the same item twice.
     */
    private boolean isCloseProcessed = false;
    /**
     * Current search text. loadWorkflow reapplies it after every data load, so new data from the
     * server still shows filtered while a search is active.
     */
    private String query = "";
    /**
     * Lets only the first onResume show the refresh spinner; later resumes reload without it.
     */
    private boolean isFirstResume = true;
    boolean mUserVisibleHint = true;
    /**
     * Host activity's acknowledge button toggle; null when the host does not implement the
     * interface, in which case show and hide do nothing.
     */
    private AcknowledgeButtonListener acknowledgeButtonListener;
    /**
     * Created lazily in onResume once Play services report success. While it is null,
     * attachLocationExifData skips tagging and goes straight to its callback.
     */
    private FusedLocationProviderClient mFusedLocationClient;

    /**
     * appExecutors supplies the diskIO executor for DAO and blocking WorkManager calls and the
     * mainThread executor for returning to UI work; the DAOs and TicketService are used directly,
     * without the repository.
     */
    @Inject
    AppExecutors appExecutors;
    @Inject
    WorkflowDao workflowDao;
    @Inject
    CommentDao commentDao;
    @Inject
    TicketDao ticketDao;
    @Inject
    FormDao formDao;
    @Inject
    TicketService ticketService;
    @Inject
    WorkerSubmissionDao workerSubmissionDao;

    /**
     * Takes no arguments: the ticket id and the current workflow parent are read from
     * DetailViewModel.
     */
    public static WorkflowFragment newInstance() {
        return new WorkflowFragment();
    }

    @Override
    public Class<DetailViewModel> getViewModel() {
        return DetailViewModel.class;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_workflow;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        setUserVisibleHint(false);
        super.onCreate(savedInstanceState);
        // Created here rather than in a field initializer; onPause and delayLoadWorkflow rely on
        // it being non-null from onCreate on.
        handler = new Handler(Looper.getMainLooper());
        isFirstResume = true;

        // Host capabilities are captured once; an activity that implements neither interface still
        // works, with menu hiding and the acknowledge button simply skipped.
        if (getLifecycleActivity() instanceof OnMenuVisibilityChangeListener) {
            onMenuVisibilityChangeListener = (OnMenuVisibilityChangeListener) getLifecycleActivity();
        }

        if (getLifecycleActivity() instanceof AcknowledgeButtonListener) {
            acknowledgeButtonListener = (AcknowledgeButtonListener) getLifecycleActivity();
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // Binds layout click handlers such as onRefreshClicked and onBackButtonClicked (the
        // WorkflowPresenter methods) to this fragment.
        dataBinding.setPresenter(this);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        dataBinding.myTaskList.setLayoutManager(linearLayoutManager);
        // The first tab's list gets its own adapter, with this fragment as its item callback.
        dataBinding.myTaskList.setAdapter(new MyTaskListAdapter(this));

        // Both tabs are looked up by index, so the layout must declare at least two tabs; their
        // labels pass through TranslationUtils.
        dataBinding.tabLayout.getTabAt(0).setText(TranslationUtils.translate(getResources().getString(R.string.my_task)));
        dataBinding.tabLayout.getTabAt(1).setText(TranslationUtils.translate(getResources().getString(R.string.all_task)));

        // Only selection matters: the position is written into the binding, which the layout can
        // use to switch between the two lists.
        dataBinding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                dataBinding.setSelectedTab(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        dataBinding.swipeRefreshView.setOnRefreshListener(this);

        dataBinding.tabLayout.getTabAt(0).select();

        // A parent id above zero means a sub-workflow is open; the binding flag lets the layout
        // show the back control that calls onBackButtonClicked.
        dataBinding.setHasParent(viewModel.getWorkflowParent() > 0);

        // The fragment implements the department, team and item callback interfaces, and the
        // adapter reports row clicks back through them.
        workflowListAdapter = new WorkflowListAdapter(this, this, this);
        dataBinding.workflowListView.setAdapter(workflowListAdapter);
        dataBinding.search.setOnQueryTextListener(this);
        dataBinding.search.setOnCloseListener(this);
        // Enables nested scrolling so the workflow list scrolls together with its enclosing
        // scrolling layout.
        ViewCompat.setNestedScrollingEnabled(dataBinding.workflowListView, true);

        return dataBinding.getRoot();
    }

    /**
     * showLoader only controls the spinner. remote is passed straight to
     * viewModel.getWorkflowData: resume, refresh, server responses and the debounced reload pass
     * true, while sub-workflow navigation and reloads after local saves or finished work pass
     * false. Callers need not stop the spinner themselves, because the observer clears it on the
     * first non-loading result.
     */
    private void loadWorkflow(boolean showLoader, boolean remote) {
        isProcessed = false;
        dataBinding.setHasParent(viewModel.getWorkflowParent() > 0);
        // Starts the spinner only if it is not already running and a loader was asked for, so a
        // silent reload never shows one.
        if (!dataBinding.swipeRefreshView.isRefreshing() && showLoader) {
            dataBinding.swipeRefreshView.setRefreshing(true);
        }

        // Both WorkInfo futures are awaited with get(), which blocks, so the lookup runs on
        // diskIO. A record whose work FAILED or was CANCELLED is deleted by the work id string,
        // the same key saveAndUploadWorkflow stores with uuid.toString().
        WorkManager workManager = WorkManager.getInstance(getContext());
        appExecutors.diskIO().execute(() -> {
            List<WorkInfo> workInfos = new ArrayList<>();
            try {
                final List<WorkInfo> workflowWorkers = workManager.getWorkInfosByTag("SUBMIT_WORKFLOW").get();
                workInfos.addAll(workflowWorkers);

                final List<WorkInfo> attachmentWorkers = workManager.getWorkInfosByTag("SUBMIT_ATTACHMENT").get();
                workInfos.addAll(attachmentWorkers);
            } catch (ExecutionException | InterruptedException e) {
                e.printStackTrace();
            }

            for (WorkInfo workInfo : workInfos) {
                if (workInfo.getState() == WorkInfo.State.FAILED || workInfo.getState() == WorkInfo.State.CANCELLED) {
                    final String id = workInfo.getId().toString();
                    workerSubmissionDao.deleteWorkerSubmission(id);
                }
            }
        });

        // Each call starts a fresh observation with the ticket id and parent current at that
        // moment, so after onSubWorkflowClicked or onBackButtonClicked the data follows the new
        // parent.
        observeLatest(viewModel.getWorkflowData(viewModel.getIdTicket(), viewModel.getWorkflowParent(), remote), this, resource -> {
            // Any final status, including ERROR, stops the spinner; only LOADING keeps it
            // spinning.
            if (resource.status != Status.LOADING) {
                if (dataBinding.swipeRefreshView.isRefreshing()) {
                    dataBinding.swipeRefreshView.setRefreshing(false);
                }
            }

            // A resource with null data sets the field to null; filterResult then binds null,
            // because it treats missing data like an empty query.
            workflowData = resource.data;
            if (workflowData != null) {
                viewModel.setWorkflowData(workflowData);
                dataBinding.setStatus(Status.SUCCESS);

                // The view model decides from the loaded data whether the host's acknowledge
                // button shows; the choice is made again on every emission with data.
                final boolean shouldShow = viewModel.shouldShowAckButton(workflowData);

                if (shouldShow) {
                    showAckButton();
                } else {
                    hideAckButton();
                }
            }

            // Reapplied on every emission, so typed search text survives reloads.
            filterResult(query);
        });
    }

    @SuppressLint("MissingPermission")
    @Override
    public void onResume() {
        super.onResume();
        // The first resume shows the spinner because the list is empty. Later resumes, for example
        // returning from a chat or form screen, reload from the server silently.
        if (isFirstResume) {
            isFirstResume = false;
            loadWorkflow(true, true);
        } else {
            loadWorkflow(false, true);
        }

        // The location client is needed only to tag camera photos in attachLocationExifData. When
        // Play services are missing, the platform is asked to make them available and the client
        // is created only if that succeeds; if it fails, the client stays null and photos are
        // uploaded untagged.
        if (GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(getLifecycleActivity())
                == ConnectionResult.SUCCESS) {
            Log.e(TAG, "isGooglePlayServicesAvailable true");

            if (mFusedLocationClient == null) {
                mFusedLocationClient = LocationServices.getFusedLocationProviderClient(getContext());
            }
        } else {
            //Google play services not available
            GoogleApiAvailability.getInstance().makeGooglePlayServicesAvailable(getLifecycleActivity())
                    .addOnCompleteListener(task -> {
                        if (task.isSuccessful()) {
                            // Google play services updated and available
                            Log.e(TAG, "makeGooglePlayServicesAvailable success: ");

                            if (mFusedLocationClient == null) {
                                mFusedLocationClient = LocationServices.getFusedLocationProviderClient(getContext());
                            }
                        } else {
                            //Google play service failed to update
                            Log.e(TAG, "makeGooglePlayServicesAvailable failed: ");
                        }
                    });
        }

    }

    @Override
    public void onPause() {
        super.onPause();
        // Drops any pending debounced reload so it cannot run while the fragment is paused; the
        // next onResume reloads anyway.
        handler.removeCallbacks(delayWorkflowLoader);
    }

    @Override
    public void onRefreshClicked(View view) {
        loadWorkflow(true, true);
    }

    @Override
    public void onBackButtonClicked(View view) {
        // Pops the parent that onSubWorkflowClicked pushed, so the stack must hold an entry; the
        // reload is local because the items were already fetched.
        viewModel.setWorkflowParent(viewModel.getParentStack().pop());
        loadWorkflow(true, false);

        if (onMenuVisibilityChangeListener != null) {
            onMenuVisibilityChangeListener.hideAppBarToTop();
        }
    }

    @Override
    public void onSubWorkflowClicked(WorkflowItemEntity workflowItemEntity) {
        // Pushes the current parent before switching. For example, at the top level (parent 0),
        // opening item 57 pushes 0 and sets the parent to 57; back then pops 0 and restores the
        // top-level list.
        viewModel.getParentStack().push(viewModel.getWorkflowParent());
        viewModel.setWorkflowParent(workflowItemEntity.getIdTicketWorkflowItem());
        loadWorkflow(true, false);

        if (onMenuVisibilityChangeListener != null) {
            onMenuVisibilityChangeListener.hideAppBarToTop();
        }
    }

    @Override
    public void onClickCloseWorkflowItem(WorkflowItemEntity workflowItemEntity) {
        //items that require a photo can only be closed once an image has been added as a comment
        if (workflowItemEntity.getWorkflowItemPhotoRequired() != 1) {
            onImageValidationSuccess(workflowItemEntity);
        } else {
            new AsyncTask<WorkflowItemEntity, Void, Boolean>() {

                @Override
                protected Boolean doInBackground(WorkflowItemEntity... workflowItemEntities) {
                    final long idWorkflowItem = workflowItemEntities[0].getIdTicketWorkflowItem();
                    boolean status = false;

                    // Both synced comments and locally queued comment updates are scanned, so a
                    // photo that is still waiting to upload already satisfies the rule.
                    List<CommentEntity> comments = commentDao.getWorkflowCommentsRaw(idWorkflowItem);
                    if (comments != null && comments.size() > 0) {
                        for (CommentEntity comment : comments) {
                            if (CommentUtils.isImage(comment)) {
                                status = true;
                                break;
                            }
                        }
                    }

                    List<CommentUpdateEntity> commentUpdateEntities = commentDao.getWorkflowCommentUpdates(idWorkflowItem);
                    if (commentUpdateEntities != null && commentUpdateEntities.size() > 0) {
                        for (CommentUpdateEntity commentUpdateEntity : commentUpdateEntities) {
                            if (CommentUtils.isImage(commentUpdateEntity)) {
                                status = true;
                                break;
                            }
                        }
                    }

                    return status;
                }

                @Override
                protected void onPostExecute(Boolean status) {
                    // Without an image the item stays open and only a dialog appears; with one,
                    // closing continues on the main thread through onImageValidationSuccess.
                    if (!status) {
                        DialogueUtils.showAlertDialogue(getContext(), "Photo Required", "Please upload a photo to close this item", () -> {

                        });
                    } else {
                        onImageValidationSuccess(workflowItemEntity);
                    }
                }
            }.execute(workflowItemEntity);
        }
    }

    /**
     * Fetches the item's type and picks the closing flow from it. The observer stays registered,
     * and isCloseProcessed makes sure only the first SUCCESS result acts.
     */
    private void onImageValidationSuccess(WorkflowItemEntity workflowItemEntity) {

        isCloseProcessed = false;
        viewModel.getWorkflowItemType(workflowItemEntity.getWorkflowItemType()).observe(this, listResource -> {
            if (listResource.status == Status.SUCCESS && !isCloseProcessed) {
                isCloseProcessed = true;
                // An item with no type record is closed directly with status 2 and an empty value.
                if (listResource.data == null) {
                    saveAndUploadWorkflow(workflowItemEntity, 2);
                } else {
                    startClosingWfItem(workflowItemEntity, listResource.data);
                }
            }
        });


    }

    /**
     * Chooses the closing flow from the type's element string, compared case-insensitively:
     * "button" closes at once, date elements open a picker, the three select elements open a
     * choice UI, and access and site-close requests open read-only pickers. Any other element
     * opens CloseWorkflowActivity with request code 249; its result carries the enqueued work
     * UUID, which onActivityResult passes to listenToWorkflow.
     */
    private void startClosingWfItem(WorkflowItemEntity workflowItemEntity, WorkflowItemTypeEntity workflowItemTypeEntity) {
        if ("button".equalsIgnoreCase(workflowItemTypeEntity.getWorkflowItemTypeElement())) {
            //simply close the workflow
            saveAndUploadWorkflow(workflowItemEntity, 2);
        } else if ("datepicker".equalsIgnoreCase(workflowItemTypeEntity.getWorkflowItemTypeElement()) || "datetimepicker".equalsIgnoreCase(workflowItemTypeEntity.getWorkflowItemTypeElement())) {
            closeDateResponseItem(workflowItemEntity, workflowItemTypeEntity);
        } else if ("select".equalsIgnoreCase(workflowItemTypeEntity.getWorkflowItemTypeElement()) || "selectvalue".equalsIgnoreCase(workflowItemTypeEntity.getWorkflowItemTypeElement()) || "selectmultivalues".equalsIgnoreCase(workflowItemTypeEntity.getWorkflowItemTypeElement())) {
            closeSelectValueResponseItem(workflowItemEntity, workflowItemTypeEntity);
        } else if ("accessrequest".equalsIgnoreCase(workflowItemTypeEntity.getWorkflowItemTypeElement())) {
            closeAccessRequestItem(workflowItemEntity, workflowItemTypeEntity);
        } else if ("sitecloserequest".equalsIgnoreCase(workflowItemTypeEntity.getWorkflowItemTypeElement())) {
            siteCloseRequest(workflowItemEntity, workflowItemTypeEntity);
        } else {
            //show the activity where user can submit the comment
            startActivityForResult(CloseWorkflowActivity.newIntent(getLifecycleActivity(), workflowItemEntity), 249);
        }
    }

    private void closeSelectValueResponseItem(WorkflowItemEntity workflowItemEntity, WorkflowItemTypeEntity workflowItemTypeEntity) {
        // For "select" the stored value is the literal option text, so choosing the second entry
        // submits "No" with status 2.
        if ("select".equalsIgnoreCase(workflowItemTypeEntity.getWorkflowItemTypeElement())) {
            Log.e(TAG, "onSelectValue: yes/no");
            final String[] ynOptions = new String[]{"Yes", "No"};
            DialogueUtils.showSelectDialogue(getLifecycleActivity(), ynOptions, 0, which -> {
                saveAndUploadWorkflow(workflowItemEntity, 2, ynOptions[which]);
            });
        } else if ("selectvalue".equalsIgnoreCase(workflowItemTypeEntity.getWorkflowItemTypeElement())) {
            Log.e(TAG, "onSelectValue: custom " + workflowItemEntity.getIdWorkflowItem());
            // The list values come from the DAO off the main thread; if the item has no values,
            // nothing opens and the item stays open.
            new AsyncTask<Integer, Void, List<WorkflowValueItem>>() {
                @Override
                protected List<WorkflowValueItem> doInBackground(Integer... id) {
                    return workflowDao.getWorkflowItemValues(id[0]);
                }

                @Override
                protected void onPostExecute(List<WorkflowValueItem> workflowValueItems) {
                    if (workflowValueItems != null && workflowValueItems.size() > 0) {
                        // Each SelectableItem uses the list value as both label and value, so the
                        // value returned from the picker is the displayed text.
                        Collection<SelectableItem> selectableItems = CollectionUtils.collect(workflowValueItems, input -> new SelectableItem(input.getWorkflowItemListValue(), input.getWorkflowItemListValue()));
                        ArrayList<SelectableItem> itemList = new ArrayList<>(selectableItems);
                        // The options are placed in SessionManager before the picker opens; the
                        // intent itself carries only the title.
                        SessionManager.getInstance().setSelectableItems(itemList);

                        // Remembered so that onActivityResult, on request code 205, can submit the
                        // chosen value for this item.
                        WorkflowFragment.this.workflowItemEntity = workflowItemEntity;
                        openSingleSelection("SELECT");
                    }
                }
            }.execute(workflowItemEntity.getIdWorkflowItem());
        } else {
            new AsyncTask<Integer, Void, List<WorkflowValueItem>>() {
                @Override
                protected List<WorkflowValueItem> doInBackground(Integer... id) {
                    return workflowDao.getWorkflowItemValues(id[0]);
                }

                @Override
                protected void onPostExecute(List<WorkflowValueItem> workflowValueItems) {
                    if (workflowValueItems != null && workflowValueItems.size() > 0) {
                        Collection<SelectableItem> selectableItems = CollectionUtils.collect(workflowValueItems, input -> new SelectableItem(input.getWorkflowItemListValue(), input.getWorkflowItemListValue()));
                        ArrayList<SelectableItem> itemList = new ArrayList<>(selectableItems);
                        SessionManager.getInstance().setSelectableItems(itemList);

                        WorkflowFragment.this.workflowItemEntity = workflowItemEntity;
                        // Same as the single-select path except that it opens the multi picker
                        // with nothing preselected; the result returns on request code 207.
                        openMultiselection("SELECT", new ArrayList<>());
                    }
                }
            }.execute(workflowItemEntity.getIdWorkflowItem());
        }
    }

    /**
     * Launches the multi-item picker; its selected strings come back in onActivityResult under
     * request code 207.
     */
    private void openMultiselection(String title, ArrayList<String> selectedItems) {
        //go to selection activity
        Intent intent = MultiItemSelectionActivity.newIntent(getContext(), title, selectedItems);
        startActivityForResult(intent, 207);
    }

    /**
     * Launches the single-item picker; the result returns under request code 205 as a
     * SelectableItem string.
     */
    private void openSingleSelection(String title) {
        Intent intent = ItemSelectionActivity.newIntent(getContext(), title);
        startActivityForResult(intent, 205);
    }

    private void closeDateResponseItem(WorkflowItemEntity workflowItemEntity, WorkflowItemTypeEntity workflowItemTypeEntity) {
        // Only a plain "datepicker" item that is not a site-close request gets a date-only value.
        // A "datetimepicker", or a datepicker flagged as a site-close request, submits a date-time
        // formatted by IMSDateTimePicker.
        if ("datepicker".equalsIgnoreCase(workflowItemTypeEntity.getWorkflowItemTypeElement()) && !workflowItemEntity.isSiteCloseRequest()) {
            IMSDateTimePicker imsDateTimePicker = new IMSDateTimePicker(getLifecycleActivity(), null).setListener(calendar -> {
                saveAndUploadWorkflow(workflowItemEntity, 2, IMSDateTimePicker.formatDate(calendar));
            });
            imsDateTimePicker.openDatePicker();
        } else {
            IMSDateTimePicker imsDateTimePicker = new IMSDateTimePicker(getLifecycleActivity(), null).setListener(calendar -> {
                saveAndUploadWorkflow(workflowItemEntity, 2, IMSDateTimePicker.formatDateTime(calendar));
            });
            imsDateTimePicker.openDateTimePicker();
        }
    }

    /**
     * Opens the date-time picker in read-only mode and closes the item with status 2 and the
     * formatted date-time it returns.
     */
    private void siteCloseRequest(WorkflowItemEntity workflowItemEntity, WorkflowItemTypeEntity workflowItemTypeEntity) {
        IMSDateTimePicker imsDateTimePicker = new IMSDateTimePicker(getLifecycleActivity(), null).setListener(calendar -> {
            saveAndUploadWorkflow(workflowItemEntity, 2, IMSDateTimePicker.formatDateTime(calendar));
        });
        imsDateTimePicker.setReadOnly(true);
        imsDateTimePicker.openDateTimePicker();
    }

    private void closeAccessRequestItem(WorkflowItemEntity workflowItemEntity, WorkflowItemTypeEntity workflowItemTypeEntity) {
        // The picker starts at the current time. The submitted value is a JSON object with "date"
        // and an empty "code"; onSendAccessRequestCode later parses this stored JSON, fills in
        // "code" and submits status 10.
        IMSDateTimePicker imsDateTimePicker = new IMSDateTimePicker(getLifecycleActivity(), Calendar.getInstance()).setListener(calendar -> {
            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty("date", IMSDateTimePicker.formatDateTime(calendar));
            jsonObject.addProperty("code", "");

            saveAndUploadWorkflow(workflowItemEntity, 2, NXOGsonUtils.getInstance().toJson(jsonObject));
        });
        imsDateTimePicker.setReadOnly(true);
        imsDateTimePicker.openDateTimePicker();
    }

    /**
     * Shows the spinner right away, because the acknowledge path runs on diskIO before any reload;
     * status 1 takes the acknowledge branch of saveAndUploadWorkflow.
     */
    @Override
    public void onAckWorkflowItemClicked(WorkflowItemEntity workflowItemEntity) {
        dataBinding.swipeRefreshView.setRefreshing(true);
        saveAndUploadWorkflow(workflowItemEntity, 1, "");
    }

    /**
     * Convenience overload for status changes that carry no value; the value is sent as an empty
     * string.
     */
    void saveAndUploadWorkflow(WorkflowItemEntity workflowItemEntity, int ticketWorkflowItemStatus) {
        saveAndUploadWorkflow(workflowItemEntity, ticketWorkflowItemStatus, "");
    }

    /**
     * Records a status change locally and schedules its upload. An online-only item fails fast
     * when offline and nothing is saved. Otherwise, on diskIO: build an update entity from the
     * item, stamp it with the session user, store it, queue pending photo uploads when closing a
     * photo-required item, queue the SubmitWorkflowWorker request behind them, record the work id
     * for pruning, then reload locally and watch the work.
     */
    void saveAndUploadWorkflow(WorkflowItemEntity workflowItemEntity, int ticketWorkflowItemStatus, String ticketWorkflowItemStatusValue) {

        WorkManager workManager = WorkManager.getInstance(getContext());
        // Returns before any write, and stops the spinner that callers such as the acknowledge and
        // reopen handlers started.
        if (workflowItemEntity.getOnlineOnly() == 1 && !ConnectivityUtils.isOnline(getContext())) {
            dataBinding.swipeRefreshView.setRefreshing(false);
            ((BaseActivity) getLifecycleActivity()).showMessage(R.string.connect_to_internet);
            return;
        }

        appExecutors.diskIO().execute(() -> {
            List<Integer> dataToReuse = new ArrayList<>();
            // The update entity starts as a copy of the item's fields, so unchanged fields keep
            // the item's values.
            final WorkflowItemUpdateEntity workflowItemUpdateEntity = new WorkflowItemUpdateEntity(workflowItemEntity);
            Log.i(TAG, "doInBackground: " + new Gson().toJson(workflowItemUpdateEntity));
            final User user = SessionManager.getInstance().getUser();
            final String PTID = user.getPTID();
            // The timestamp is Date.toString text in the device's default form; it is not
            // formatted with IMSDateTimePicker like picker values are.
            final String currentDate = new Date().toString();
            final String fullName = user.getFullName();
            //statuses 1 and 23 acknowledge the item, the others update its status
            if (ticketWorkflowItemStatus == 1 ||
                    ticketWorkflowItemStatus == 23) {
                // In the acknowledge branch the status field is not changed, so the status lookup
                // that follows uses the item's existing status.
                workflowItemUpdateEntity.setTicketWorkflowItemAcknowledged(1);
                workflowItemUpdateEntity.setTicketWorkflowItemAcknowledgedBy(PTID);
                workflowItemUpdateEntity.setTicketWorkflowItemAcknowledgedByName(fullName);
                workflowItemUpdateEntity.setTicketWorkflowItemAcknowledgedDate(currentDate);
            } else {
                workflowItemUpdateEntity.setTicketWorkflowItemStatus(ticketWorkflowItemStatus);
                workflowItemUpdateEntity.setTicketWorkflowItemLastUpdatedBy(PTID);
                workflowItemUpdateEntity.setTicketWorkflowItemLastUpdatedByName(fullName);
                workflowItemUpdateEntity.setTicketWorkflowItemLastUpdated(currentDate);
            }

            // Attaches the status record that matches the update's status number, read from the
            // DAO after the branch above has set it.
            workflowItemUpdateEntity.setStatusFromDB(workflowDao.getStatusByStatusValue(workflowItemUpdateEntity.getTicketWorkflowItemStatus()));

            // The local row id lets the worker find this exact update row.
            long workflowItemLocalUid = workflowDao.saveWorkflowItemUpdate(workflowItemUpdateEntity);

            // Only closing (status 2) a photo-required item chains photo uploads; acknowledge,
            // reject, approve and the other statuses skip them.
            boolean usesAttachment = workflowItemUpdateEntity.getWorkflowItemPhotoRequired() == 1 && ticketWorkflowItemStatus == 2;
            if (usesAttachment) {
                try {
                    // Cancels, and waits for, any separately queued upload work tagged with this
                    // item's id, so those photos are sent only once, through the chain built
                    // below.
                    workManager.cancelAllWorkByTag("SUBMIT_ATTACHMENT_WITH_ID_" + workflowItemUpdateEntity.getIdTicketWorkflowItem()).getResult().get();
                } catch (ExecutionException | InterruptedException e) {
                    e.printStackTrace();
                }

                // Row ids of this item's comment updates that have not been sent; each becomes one
                // SubmitCommentWorker request.
                dataToReuse.addAll(commentDao.getWorkflowCommentUpdateRows(workflowItemUpdateEntity.getIdTicketWorkflowItem()));
                Log.i(TAG, "saveAndUploadWorkflow: dataToReuse: " + dataToReuse);

            }

            // The request id is read before enqueueing so it can be stored in the queue table and
            // then observed.
            final OneTimeWorkRequest request = SubmitWorkflowWorker.generateStandardRequest(workflowItemLocalUid, ticketWorkflowItemStatus, workflowItemUpdateEntity, ticketWorkflowItemStatusValue);
            UUID uuid = request.getId();

            // Queue record keyed by the work UUID string; loadWorkflow deletes it once the work is
            // FAILED or CANCELLED.
            final WorkerSubmissionQueueEntity workerSubmissionQueueEntity = new WorkerSubmissionQueueEntity(uuid.toString(), workflowItemUpdateEntity.getIdTicketWorkflowItem(), ticketWorkflowItemStatus, false);
            workerSubmissionDao.insertWorkerSubmission(workerSubmissionQueueEntity);

            ArrayList<OneTimeWorkRequest> requestsToAdd = new ArrayList<>();
            //before scheduling workflow submission request, we need to enqueue the attachment ones
            if (usesAttachment) {
                for (int i = 0; i < dataToReuse.size(); i++) {
                    final OneTimeWorkRequest uploadRequest = SubmitCommentWorker.generateBaseRequest(workflowItemUpdateEntity, dataToReuse.get(i));
                    requestsToAdd.add(uploadRequest);
                }

                // Both enqueues use the item id as the unique work name, so every submission for
                // one item forms a single sequential chain. APPEND_OR_REPLACE adds to a live
                // chain, or starts a new one if the old chain failed or was cancelled. For
                // example, two pending photos give one group of two upload requests, followed by
                // the status request.
                workManager.enqueueUniqueWork(String.valueOf(workflowItemUpdateEntity.getIdTicketWorkflowItem()), ExistingWorkPolicy.APPEND_OR_REPLACE, requestsToAdd);
            }

            // With attachments, APPEND places the status request after the uploads just queued, so
            // it runs only once they succeed and fails if one of them fails. Without attachments,
            // APPEND_OR_REPLACE lets a failed earlier chain be replaced.
            workManager.enqueueUniqueWork(String.valueOf(workflowItemUpdateEntity.getIdTicketWorkflowItem()), usesAttachment ? ExistingWorkPolicy.APPEND : ExistingWorkPolicy.APPEND_OR_REPLACE, request);

            // Back on the main thread: the local reload shows the saved state at once, and the
            // observer reloads again when the upload work succeeds.
            appExecutors.mainThread().execute(() -> {
                loadWorkflow(false, false);
                listenToWorkflow(uuid);
            });
        });
    }

    /**
     * Observes with the view lifecycle owner, so observation ends when the view is destroyed. Only
     * SUCCEEDED triggers a local reload; failed or cancelled work is left for loadWorkflow to
     * prune.
     */
    void listenToWorkflow(UUID uuid) {
        WorkManager workManager = WorkManager.getInstance(getContext());
        workManager.getWorkInfoByIdLiveData(uuid).observe(getViewLifecycleOwner(), workInfo -> {
            if (workInfo == null) {
                return;
            }
            if (workInfo.getState() == WorkInfo.State.SUCCEEDED) {
                Log.i(TAG, "listenToWorkflow: success");
                loadWorkflow(false, false);
            }
        });
    }

    /**
     * Status 4 is written as a plain status change, not an acknowledgement; the spinner starts
     * before the background work.
     */
    @Override
    public void onReopenedClicked(WorkflowItemEntity workflowItemEntity) {
        dataBinding.swipeRefreshView.setRefreshing(true);
        saveAndUploadWorkflow(workflowItemEntity, 4, "");
    }

    @Override
    public void onNotApplicationWorkflowItemClicked(WorkflowItemEntity workflowItemEntity) {
        saveAndUploadWorkflow(workflowItemEntity, 11);
    }

    /**
     * Status 10 is also what onSendAccessRequestCode submits, and it is the status the flight and
     * analysis handlers require on the project, flight and flight-files items.
     */
    @Override
    public void onApproveWorkflowItemClicked(WorkflowItemEntity workflowItemEntity) {
        saveAndUploadWorkflow(workflowItemEntity, 10);
    }

    /**
     * Asks for the access code in a dialog, then merges it into the JSON the item already holds
     * from closeAccessRequestItem.
     */
    @Override
    public void onSendAccessRequestCode(WorkflowItemEntity workflowItemEntity) {
        DialogueUtils.showInputDialogue(getContext(), TranslationUtils.translate(getResources().getString(R.string.enter_access_code)),
                TranslationUtils.translate(getResources().getString(R.string.enter_access_code_hint)),
                TranslationUtils.translate(getResources().getString(R.string.send)), inputData -> {
                    NXOCoreUtils.hideKeyboard(getLifecycleActivity());

                    // Nothing is submitted when the item has no stored value or it parses to null,
                    // so the access request must be closed with a date first.
                    String statusValue = workflowItemEntity.getTicketWorkflowItemStatusValue();
                    if (!TextUtils.isEmpty(statusValue)) {
                        JsonObject jsonObject = NXOGsonUtils.getInstance().fromJson(statusValue, JsonObject.class);
                        if (jsonObject != null) {
                            // The code is trimmed before it is stored. For example, input " 4821 "
                            // turns {"date":"…","code":""} into {"date":"…","code":"4821"}, which
                            // is then submitted with status 10.
                            jsonObject.addProperty("code", inputData.trim());
                            saveAndUploadWorkflow(workflowItemEntity, 10, NXOGsonUtils.getInstance().toJson(jsonObject));
                        }
                    }


                }, () -> {

                });
    }

    /**
     * Ongoing, rejected or reopened items open the editable checklist, but only after the same
     * image check used for closing; the photo-required flag is not consulted here. Items in any
     * other state open the read-only view of their stored status value.
     */
    @Override
    public void onChecklistClicked(WorkflowItemEntity workflowItemEntity) {

        if (workflowItemEntity.isOngoing() || workflowItemEntity.isRejected() || workflowItemEntity.isReopened()) {
            //ongoing, rejected or reopened items open the checklist
            new AsyncTask<WorkflowItemEntity, Void, Boolean>() {

                @Override
                protected Boolean doInBackground(WorkflowItemEntity... workflowItemEntities) {
                    final long idWorkflowItem = workflowItemEntities[0].getIdTicketWorkflowItem();
                    boolean status = false;

                    List<CommentEntity> comments = commentDao.getWorkflowCommentsRaw(idWorkflowItem);
                    if (comments != null && comments.size() > 0) {
                        for (CommentEntity comment : comments) {
                            if (CommentUtils.isImage(comment)) {
                                status = true;
                                break;
                            }
                        }
                    }

                    List<CommentUpdateEntity> commentUpdateEntities = commentDao.getWorkflowCommentUpdates(idWorkflowItem);
                    if (commentUpdateEntities != null && commentUpdateEntities.size() > 0) {
                        for (CommentUpdateEntity commentUpdateEntity : commentUpdateEntities) {
                            if (CommentUtils.isImage(commentUpdateEntity)) {
                                status = true;
                                break;
                            }
                        }
                    }

                    return status;
                }

                @Override
                protected void onPostExecute(Boolean status) {
                    if (!status) {
                        DialogueUtils.showAlertDialogue(getContext(), "Photo Required", "Please upload a photo to close this item", () -> {

                        });
                    } else {
                        // Request code 247 returns the UUID of the work the checklist screen
                        // enqueued, which onActivityResult then watches.
                        startActivityForResult(TicketChecklistActivity.newIntent(getContext(), workflowItemEntity.getWorkflowItemName(), workflowItemEntity.getIdWorkflowItem(),
                                workflowItemEntity.getIdTicketWorkflowItem(), viewModel.getIdTicket()), 247);
                    }
                }
            }.execute(workflowItemEntity);
        } else {
            //otherwise show status update activity
            ((BaseActivity) getLifecycleActivity()).navigateToActivity(TicketChecklistSubmissionValueActivity.newIntent(getContext(),
                    workflowItemEntity.getWorkflowItemName(),
                    workflowItemEntity.getTicketWorkflowItemStatusValue()), true);
        }
    }

    /**
     * Prepares a form draft on a background thread and opens it. It needs a local form and at
     * least one ticket location. It finds the item's submission or creates a draft for it, writes
     * the first ticket location into the submission's "id_project_location" field, and passes the
     * ids and title back in a JsonObject. onPostExecute either opens StandaloneFormActivity or
     * shows the translated failure message.
     */
    @Override
    public void onClickForm(WorkflowItemEntity workflowItemEntity) {
        new AsyncTask<WorkflowItemEntity, Void, JsonObject>() {

            @Override
            protected JsonObject doInBackground(WorkflowItemEntity... workflowItemEntities) {
                final WorkflowItemEntity workflowItemEntity = workflowItemEntities[0];
                final Form form = formDao.getForm(workflowItemEntity.getIdForm());
                final JsonObject itemData = new JsonObject();
                // Each failure returns status false with a message, which onPostExecute translates
                // and shows.
                if (form == null) {
                    itemData.addProperty("status", false);
                    itemData.addProperty("message", "No Form Found");
                    return itemData;
                }

                final List<TicketLocationEntity> ticketLocations = ticketDao.getTicketLocations(workflowItemEntity.getIdTicket());

                if (ticketLocations == null || ticketLocations.size() <= 0) {
                    itemData.addProperty("status", false);
                    itemData.addProperty("message", "No Project Location found");
                    return itemData;
                }

                // At most one submission is reused per workflow item. A new draft is named after
                // the form plus " - Draft", marked unsubmitted, auto-saved and locally changed,
                // and its generated id is written back so the field values below link to it.
                FormSubmissionEntity formSubmissionEntity = formDao.getFormSubmissionByWorkflowItem(workflowItemEntity.getIdTicketWorkflowItem());
                if (formSubmissionEntity == null) {
                    formSubmissionEntity = new FormSubmissionEntity();
                    formSubmissionEntity.setIdForm(form.getIdForm());
                    formSubmissionEntity.setSubmitted(false);
                    formSubmissionEntity.setDraftName(form.getFormName() + " - Draft");
                    formSubmissionEntity.setHasLocalUpdates(true);
                    formSubmissionEntity.setAutoSaved(true);
                    formSubmissionEntity.setIdTicketWorkflowItem(workflowItemEntity.getIdTicketWorkflowItem());
                    long id = formDao.saveFormSubmission(formSubmissionEntity);
                    formSubmissionEntity.setIdFormSubmission(id);
                }

                final List<FormSubmissionFieldValue> fieldValues = formDao.getFormSubmissionValues(formSubmissionEntity.getIdFormSubmission());

                // In every branch the location field ends up holding the first ticket location as
                // a SelectableItem string built from its name and project-location id; an existing
                // field is updated in place rather than duplicated.
                if (fieldValues != null && fieldValues.size() > 0) {
                    //reuse the existing location field if the submission already has one
                    final List<FormSubmissionFieldValue> fieldFound = new ArrayList<>();
                    fieldFound.addAll(fieldValues);
                    CollectionUtils.filter(fieldFound, new Predicate<FormSubmissionFieldValue>() {
                        @Override
                        public boolean evaluate(FormSubmissionFieldValue formSubmissionFieldValue) {
                            return "id_project_location".equalsIgnoreCase(formSubmissionFieldValue.getFieldName());
                        }
                    });
                    if (fieldFound.size() > 0) {
                        final FormSubmissionFieldValue formSubmissionFieldValue = fieldFound.get(0);
                        formSubmissionFieldValue.setFieldValue(new SelectableItem(ticketLocations.get(0).getTicketLocationName(), String.valueOf(ticketLocations.get(0).getIdProjectLocation())).toString());
                        formSubmissionFieldValue.setIdFormSubmission(formSubmissionEntity.getIdFormSubmission());
                        formDao.saveFormSubmissionValue(formSubmissionFieldValue);
                    } else {
                        final FormSubmissionFieldValue formSubmissionFieldValue = new FormSubmissionFieldValue();
                        formSubmissionFieldValue.setFieldName("id_project_location");
                        formSubmissionFieldValue.setFieldType("projectlocation");
                        formSubmissionFieldValue.setFieldValue(new SelectableItem(ticketLocations.get(0).getTicketLocationName(), String.valueOf(ticketLocations.get(0).getIdProjectLocation())).toString());
                        formSubmissionFieldValue.setIdFormSubmission(formSubmissionEntity.getIdFormSubmission());
                        formDao.saveFormSubmissionValue(formSubmissionFieldValue);
                    }
                } else {
                    final FormSubmissionFieldValue formSubmissionFieldValue = new FormSubmissionFieldValue();
                    formSubmissionFieldValue.setFieldName("id_project_location");
                    formSubmissionFieldValue.setFieldType("projectlocation");
                    formSubmissionFieldValue.setFieldValue(new SelectableItem(ticketLocations.get(0).getTicketLocationName(), String.valueOf(ticketLocations.get(0).getIdProjectLocation())).toString());
                    formSubmissionFieldValue.setIdFormSubmission(formSubmissionEntity.getIdFormSubmission());
                    formDao.saveFormSubmissionValue(formSubmissionFieldValue);
                }

                // The form id, submission id, form-data id and title travel in the JsonObject;
                // onPostExecute reads them with the NXOGsonUtils getters.
                itemData.addProperty("status", true);
                itemData.addProperty("id_form", form.getIdForm());
                itemData.addProperty("id_form_submission", formSubmissionEntity.getIdFormSubmission());
                itemData.addProperty("id_form_data", formSubmissionEntity.getIdFormData());
                itemData.addProperty("title", form.getFormName());
                return itemData;
            }

            @Override
            protected void onPostExecute(JsonObject itemData) {
                if (itemData == null) {
                    return;
                }


                // Only a true status opens the form; a false status shows the message if one is
                // present.
                if (NXOGsonUtils.getBooleanValue(itemData, "status")) {
                    Intent intent = new Intent();
                    intent.putExtra("id_form", NXOGsonUtils.getIntValue(itemData, "id_form"));
                    intent.putExtra("id_form_submission", NXOGsonUtils.getLongValue(itemData, "id_form_submission"));
                    intent.putExtra("id_form_data", NXOGsonUtils.getLongValue(itemData, "id_form_data"));


                    ((BaseActivity) getLifecycleActivity()).navigateToActivity(StandaloneFormActivity.newIntent(getLifecycleActivity(), NXOGsonUtils.getStringValue(itemData, "title"),
                            NXOGsonUtils.getIntValue(itemData, "id_form"),
                            NXOGsonUtils.getLongValue(itemData, "id_form_submission"),
                            NXOGsonUtils.getLongValue(itemData, "id_form_data"), true), true);
                } else {
                    //show message
                    String message = NXOGsonUtils.getStringValue(itemData, "message");
                    if (!TextUtils.isEmpty(message)) {
                        ((BaseActivity) getLifecycleActivity()).showMessage(TranslationUtils.translate(message));
                    }
                }
            }
        }.execute(workflowItemEntity);
    }

    /**
     * Status 3 goes through the general status branch, with no value and no attachment chaining.
     */
    @Override
    public void onRejectWorkflowItemClicked(WorkflowItemEntity workflowItemEntity) {
        saveAndUploadWorkflow(workflowItemEntity, 3);
    }

    /**
     * Looks up the first ticket location with a project location id above zero. Coordinates are
     * passed on as strings only when both latitude and longitude are non-zero; otherwise null is
     * sent for both. With no such location, an error dialog shows instead.
     */
    @Override
    public void onCreateWfItemProject(WorkflowItemEntity workflowItemEntity) {
        new AsyncTask<WorkflowItemEntity, Void, TicketLocationEntity>() {

            @Override
            protected TicketLocationEntity doInBackground(WorkflowItemEntity... entities) {
                List<TicketLocationEntity> ticketLocations = ticketDao.getTicketLocations(entities[0].getIdTicket());
                TicketLocationEntity loc = null;
                for (TicketLocationEntity ticketLocationEntity : ticketLocations) {
                    if (ticketLocationEntity.getIdProjectLocation() > 0) {
                        loc = ticketLocationEntity;
                        break;
                    }
                }
                return loc;
            }

            @Override
            protected void onPostExecute(TicketLocationEntity ticketLocationEntity) {
                if (ticketLocationEntity != null) {
                    String lat = null;
                    String lng = null;
                    if (ticketLocationEntity.getTicketLocationLatitude() != 0 && ticketLocationEntity.getTicketLocationLongitude() != 0) {
                        lat = String.valueOf(ticketLocationEntity.getTicketLocationLatitude());
                        lng = String.valueOf(ticketLocationEntity.getTicketLocationLongitude());
                    }
                   ((BaseActivity)getLifecycleActivity()).navigateToActivity(CreateProjectActivity.newIntent(getLifecycleActivity(), viewModel.getIdTicket(), workflowItemEntity.getIdTicketWorkflowItem(), lat, lng), true);
                } else {
                    DialogueUtils.showAlertDialogue(getLifecycleActivity(), R.string.error, R.string.error_missing_ticket_location, () -> {

                    });
                }
            }
        }.execute(workflowItemEntity);
    }

    /**
     * A flight can only be created once the project item has status 10 and a stored value that
     * parses to a WorkflowItemProject with a project id. A missing item, another status, an empty
     * value, a null parse, an empty id or a parse exception all show the same not-found dialog.
     */
    @Override
    public void onCreateWfItemFlight(WorkflowItemEntity workflowItemEntity) {

        WorkflowItemEntity projectCreationWorkflowItem = workflowListAdapter.getProjectWfItem();
        if (projectCreationWorkflowItem == null) {
            Log.e(TAG, "onCreateWfItemFlight: item null");
            DialogueUtils.showAlertDialogue(getLifecycleActivity(), R.string.error, R.string.contract_project_not_found, () -> {

            });
            return;
        }

        if (projectCreationWorkflowItem.getTicketWorkflowItemStatus() != 10 || TextUtils.isEmpty(projectCreationWorkflowItem.getTicketWorkflowItemStatusValue())) {
            Log.e(TAG, "onCreateWfItemFlight: status" + projectCreationWorkflowItem.getTicketWorkflowItemStatus());
            Log.e(TAG, "onCreateWfItemFlight: value" + projectCreationWorkflowItem.getTicketWorkflowItemStatusValue());

            DialogueUtils.showAlertDialogue(getLifecycleActivity(), R.string.error, R.string.contract_project_not_found, () -> {

            });
            return;
        }

        try {
            final WorkflowItemProject wfItemProject = NXOGsonUtils.getInstance().fromJson(projectCreationWorkflowItem.getTicketWorkflowItemStatusValue(), WorkflowItemProject.class);
            if (wfItemProject == null || TextUtils.isEmpty(wfItemProject.getProjectId())) {
                if (wfItemProject == null) {
                    Log.e(TAG, "onCreateWfItemFlight: project null");
                } else {
                    Log.e(TAG, "onCreateWfItemFlight: project id empty");
                }

                DialogueUtils.showAlertDialogue(getLifecycleActivity(), R.string.error, R.string.contract_project_not_found, () -> {

                });
                return;
            }

            ((BaseActivity)getLifecycleActivity()).navigateToActivity(CreateFlightActivity.newIntent(getLifecycleActivity(), viewModel.getIdTicket(), workflowItemEntity.getIdTicketWorkflowItem(), wfItemProject.getProjectId()), true);
        } catch (Exception ex) {
            //not a valid wfitem project
            Log.e(TAG, "onCreateWfItemFlight: exception" + ex.getMessage());
            DialogueUtils.showAlertDialogue(getLifecycleActivity(), R.string.error, R.string.contract_project_not_found, () -> {

            });
        }
    }

    /**
     * The download handlers differ only in the stopIfNewFiles flag, 0 here and 1 in the next
     * handler, which is passed unchanged to the server.
     */
    @Override
    public void onDownloadAndStopWfItemProjectFiles(WorkflowItemEntity workflowItemEntity) {
        downloadProjectFlightFiles(workflowItemEntity, 0);
    }

    @Override
    public void onDownloadAndRustWfItemProjectFiles(WorkflowItemEntity workflowItemEntity) {
        downloadProjectFlightFiles(workflowItemEntity, 1);
    }

    /**
     * Opens the analysis screen only when the flight-files item has status 10 and its stored value
     * parses to a FLightFileList whose file list is non-null; every other case shows the
     * flight-files-not-found dialog.
     */
    @Override
    public void onRustAnalysisWfItemProject(WorkflowItemEntity workflowItemEntity) {

        WorkflowItemEntity flightFilesWfItem = workflowListAdapter.getFlightFilesWfItem();
        if (flightFilesWfItem == null) {
            Log.e(TAG, "onRustAnalysisWfItemProject: item null");
            DialogueUtils.showAlertDialogue(getLifecycleActivity(), R.string.error, R.string.project_flight_files_not_found, () -> {

            });
            return;
        }

        if (flightFilesWfItem.getTicketWorkflowItemStatus() != 10 || TextUtils.isEmpty(flightFilesWfItem.getTicketWorkflowItemStatusValue())) {
            Log.e(TAG, "onRustAnalysisWfItemProject: status" + flightFilesWfItem.getTicketWorkflowItemStatus());
            Log.e(TAG, "onRustAnalysisWfItemProject: value" + flightFilesWfItem.getTicketWorkflowItemStatusValue());

            DialogueUtils.showAlertDialogue(getLifecycleActivity(), R.string.error, R.string.project_flight_files_not_found, () -> {

            });
            return;
        }

        try {
            final FLightFileList fLightFileList = NXOGsonUtils.getInstance().fromJson(flightFilesWfItem.getTicketWorkflowItemStatusValue(), FLightFileList.class);
            if (fLightFileList == null || fLightFileList.getFiles() == null) {
                DialogueUtils.showAlertDialogue(getLifecycleActivity(), R.string.error, R.string.project_flight_files_not_found, () -> {

                });
                return;
            }
            ((BaseActivity)getLifecycleActivity()).navigateToActivity(RustAnalysisActivity.newIntent(getLifecycleActivity(), viewModel.getIdTicket(), workflowItemEntity.getIdTicketWorkflowItem()), true);

        } catch (Exception ex) {
            //not a valid flight file list
            Log.e(TAG, "onRustAnalysisWfItemProject: exception" + ex.getMessage());
            DialogueUtils.showAlertDialogue(getLifecycleActivity(), R.string.error, R.string.project_flight_files_not_found, () -> {

            });
        }
    }

    /**
     * Asks for confirmation first; only the positive button sends the download request.
     */
    @Override
    public void onDownloadRustAnalysis(WorkflowItemEntity workflowItemEntity) {
        DialogueUtils.showAlertDialogue(getLifecycleActivity(), TranslationUtils.translate("Confirm!!"), TranslationUtils.translate("Confirm to download analysis result?"), R.string.positive_text, R.string.negative_text, () -> {
            downloadRustAnalysis(workflowItemEntity);
        });
    }

    /**
     * Sends the item and ticket ids as a JSON string; a JSONException is only logged and nothing
     * is sent.
     */
    private void downloadRustAnalysis(WorkflowItemEntity workflowItemEntity) {
        final JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("id_ticket_workflow_item", workflowItemEntity.getIdTicketWorkflowItem());
            jsonObject.put("id_ticket", workflowItemEntity.getIdTicket());

            sendDownloadRustAnalysisRequest(jsonObject.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * A response with a success code reloads from the server with the spinner. Any other code
     * shows an error message if the activity is still attached. A network failure only sets the
     * ERROR status.
     */
    private void sendDownloadRustAnalysisRequest(String payload) {
        dataBinding.setStatus(Status.LOADING);
        ticketService.downloadProjectFlightAnalysis(payload).enqueue(new Callback<WorkflowSubmissionResponse>() {
            @Override
            public void onResponse(Call<WorkflowSubmissionResponse> call, Response<WorkflowSubmissionResponse> response) {
                dataBinding.setStatus(Status.SUCCESS);
                if (response.isSuccessful()) {
                    loadWorkflow(true, true);
                } else {
                    if (getLifecycleActivity() != null) {
                        ((BaseActivity) getLifecycleActivity()).showMessage(R.string.error);
                    }
                }
            }

            @Override
            public void onFailure(Call<WorkflowSubmissionResponse> call, Throwable t) {
                dataBinding.setStatus(Status.ERROR);
            }
        });
    }

    @Override
    public void onViewFlightFiles(WorkflowItemEntity workflowItemEntity) {
        if (!TextUtils.isEmpty(workflowItemEntity.getTicketWorkflowItemStatusValue())) {
            ((BaseActivity)getLifecycleActivity()).navigateToActivity(FlightFilesActivity.newIntent(getLifecycleActivity(), workflowItemEntity), true);
        }
    }

    /**
     * Needs a stored value that parses to a WorkflowFlightAnalysis with an analysis id. An empty
     * value, missing id or parse exception does nothing at all, with no dialog.
     */
    @Override
    public void onCheckFlightAnalysis(WorkflowItemEntity workflowItemEntity) {
        if (!TextUtils.isEmpty(workflowItemEntity.getTicketWorkflowItemStatusValue())) {
            try {
                final WorkflowFlightAnalysis workflowFlightAnalysis = NXOGsonUtils.getInstance().fromJson(workflowItemEntity.getTicketWorkflowItemStatusValue(), WorkflowFlightAnalysis.class);
                if (workflowFlightAnalysis == null || TextUtils.isEmpty(workflowFlightAnalysis.getAnalysisId())) {
                    //no analysis found
                   return;
                }

                //check flight analysis status
                checkWorkflowAnalysis(workflowItemEntity, workflowFlightAnalysis);
            } catch (Exception ignored) {

            }

        }
    }

    /**
     * The server returns the updated item, which saveWorkflowItem stores locally before a local
     * reload; a response without an item only clears the loading status.
     */
    private void checkWorkflowAnalysis(WorkflowItemEntity workflowItemEntity, WorkflowFlightAnalysis workflowFlightAnalysis) {
        dataBinding.setStatus(Status.LOADING);
        ticketService.checkProjectFlightAnalysis(workflowItemEntity.getIdTicket(), workflowItemEntity.getIdTicketWorkflowItem(), workflowFlightAnalysis.getAnalysisId()).enqueue(new Callback<WorkflowItemResponse>() {
            @Override
            public void onResponse(Call<WorkflowItemResponse> call, Response<WorkflowItemResponse> response) {
                dataBinding.setStatus(Status.SUCCESS);
                if (response.isSuccessful() && response.body() != null && response.body().getWorkflowItem() != null) {
                    Log.e(TAG, "onResponse: refresh success");
                    saveWorkflowItem(response.body().getWorkflowItem());
                }
            }

            @Override
            public void onFailure(Call<WorkflowItemResponse> call, Throwable t) {
                dataBinding.setStatus(Status.ERROR);
            }
        });
    }

    /**
     * Fetches one item again and saves it the same way; both refresh handlers below rely on it.
     */
    private void reloadWorkFlowItem(WorkflowItemEntity workflowItemEntity) {
        dataBinding.setStatus(Status.LOADING);
        ticketService.getTicketWorkflowItem(workflowItemEntity.getIdTicket(), workflowItemEntity.getIdTicketWorkflowItem()).enqueue(new Callback<WorkflowItemResponse>() {
            @Override
            public void onResponse(Call<WorkflowItemResponse> call, Response<WorkflowItemResponse> response) {
                dataBinding.setStatus(Status.SUCCESS);
                if (response.isSuccessful() && response.body() != null && response.body().getWorkflowItem() != null) {
                    Log.e(TAG, "onResponse: refresh success");
                    saveWorkflowItem(response.body().getWorkflowItem());
                }
            }

            @Override
            public void onFailure(Call<WorkflowItemResponse> call, Throwable t) {
                dataBinding.setStatus(Status.ERROR);
            }
        });
    }

    @Override
    public void onRefreshFlightFilesStatus(WorkflowItemEntity workflowItemEntity) {
        reloadWorkFlowItem(workflowItemEntity);
    }

    @Override
    public void onRefreshAnalysisResult(WorkflowItemEntity workflowItemEntity) {
        reloadWorkFlowItem(workflowItemEntity);
    }

    @Override
    public void onViewAnalysisResult(WorkflowItemEntity workflowItemEntity) {
        if (!TextUtils.isEmpty(workflowItemEntity.getTicketWorkflowItemStatusValue())) {
            ((BaseActivity)getLifecycleActivity()).navigateToActivity(AnalysisResultActivity.newIntent(getLifecycleActivity(), workflowItemEntity), true);
        }
    }

    @Override
    public void onFlightFilesUploadComplete(WorkflowItemEntity workflowItemEntity) {
        ((BaseActivity)getLifecycleActivity()).navigateToActivity(UploadCompletionActivity.newIntent(getLifecycleActivity(), workflowItemEntity), true);
    }

    /**
     * Option 0 is sent unchanged after confirmation; only option 1 is mapped from the analysis
     * percentages in confirmRustAnalysisResult.
     */
    @Override
    public void onConfirmAndCloseRustAnalysisResult(WorkflowItemEntity workflowItemEntity) {
        //send confirmation with close option
        DialogueUtils.showAlertDialogue(getLifecycleActivity(), TranslationUtils.translate("Confirm"), TranslationUtils.translate("Confirm to continue?"),
                R.string.positive_text, R.string.negative_text, () -> {
                    confirmRustAnalysisResult(workflowItemEntity, 0);
                });
    }

    @Override
    public void onConfirmAndContinueRustAnalysisResult(WorkflowItemEntity workflowItemEntity) {
        //send confirmation with continue option

        DialogueUtils.showAlertDialogue(getLifecycleActivity(), TranslationUtils.translate("Confirm"), TranslationUtils.translate("Confirm to continue?"),
                R.string.positive_text, R.string.negative_text, () -> {
                    confirmRustAnalysisResult(workflowItemEntity, 1);
                });
    }

    /**
     * Parses the stored RustAnalysisResult and submits an option. Option 0 passes through as is.
     * Option 1 becomes 1 when level 5 is above 50%, otherwise 2 when level 4 is above 70%,
     * otherwise 0. For example, "40%" and "75%" give 2, while "62%" gives 1 whatever level 4 is.
     * Any exception while parsing drops the submission silently.
     */
    private void confirmRustAnalysisResult(WorkflowItemEntity workflowItemEntity, int option) {
        if (!TextUtils.isEmpty(workflowItemEntity.getTicketWorkflowItemStatusValue())) {
            try {
                final RustAnalysisResult rustAnalysisResult = NXOGsonUtils.getInstance().fromJson(workflowItemEntity.getTicketWorkflowItemStatusValue(), RustAnalysisResult.class);

                float greatnessLevel5 = 0;
                float greatnessLevel4 = 0;

                try {
                    if (!TextUtils.isEmpty(rustAnalysisResult.getLevel5percent())) {
                        // The percent sign is removed after trimming, so " 62.5% " becomes 62.5; a
                        // value that cannot be parsed leaves that level at 0, which counts as not
                        // above its threshold.
                        greatnessLevel5 = Float.parseFloat(rustAnalysisResult.getLevel5percent().trim().replace("%", ""));
                    }
                } catch (NumberFormatException ignored) {

                }

                try {
                    if (!TextUtils.isEmpty(rustAnalysisResult.getLevel4percent())) {
                        greatnessLevel4 = Float.parseFloat(rustAnalysisResult.getLevel4percent().trim().replace("%", ""));
                    }
                } catch (NumberFormatException ignored) {

                }
                int rustAnalysisOption = option;
                if (rustAnalysisResult != null) {

                    if (option == 1) {
                        if (greatnessLevel5 > 50) {
                            rustAnalysisOption = 1;
                        } else if (greatnessLevel4 > 70) {
                            rustAnalysisOption = 2;
                        } else {
                            rustAnalysisOption = 0;
                        }
                    }
                }
                submitConfirmRustAnalysis(workflowItemEntity, rustAnalysisOption);
            } catch (Exception ignored) {

            }
        }
    }

    /**
     * Sends the mapped option. Success reloads from the server; both an error code and a network
     * failure show an error message when the activity is attached.
     */
    private void submitConfirmRustAnalysis(WorkflowItemEntity workflowItemEntity, int option) {
        dataBinding.setStatus(Status.LOADING);
        ticketService.confirmRustAnalysisResult(workflowItemEntity.getIdTicket(), workflowItemEntity.getIdTicketWorkflowItem(), option).enqueue(new Callback<WorkflowSubmissionResponse>() {
            @Override
            public void onResponse(Call<WorkflowSubmissionResponse> call, Response<WorkflowSubmissionResponse> response) {
                dataBinding.setStatus(Status.SUCCESS);
                if (response.isSuccessful()) {
                    loadWorkflow(true, true);
                } else {
                    if (getLifecycleActivity() != null) {
                        ((BaseActivity) getLifecycleActivity()).showMessage(R.string.error);
                    }
                }
            }

            @Override
            public void onFailure(Call<WorkflowSubmissionResponse> call, Throwable t) {
                dataBinding.setStatus(Status.ERROR);
                if (getLifecycleActivity() != null) {
                    ((BaseActivity) getLifecycleActivity()).showMessage(R.string.error);
                }
            }
        });
    }

    /**
     * Writes the server copy on a background thread, then reloads from local storage so the list
     * shows it without another server call.
     */
    private void saveWorkflowItem(WorkflowItemEntity workflowItemEntity) {
        new AsyncTask<WorkflowItemEntity, Void, Void>() {
            @Override
            protected Void doInBackground(WorkflowItemEntity... workflowItemEntities) {
                workflowDao.saveWorkflowItem(workflowItemEntities[0]);
                return null;
            }

            @Override
            protected void onPostExecute(Void aVoid) {
                loadWorkflow(false, false);
            }
        }.execute(workflowItemEntity);
    }

    /**
     * Checks that the flight item has status 10 and a stored value that parses to a
     * WorkFlowItemFlight with a project id; any failure shows the flight-not-found dialog. On
     * success a confirmation dialog follows before the request is sent.
     */
    private void downloadProjectFlightFiles(WorkflowItemEntity workflowItemEntity, int stopIfNewFiles) {
        WorkflowItemEntity flightCreationWorkflowItem = workflowListAdapter.getFlightWfItem();
        if (flightCreationWorkflowItem == null) {
            Log.e(TAG, "onCreateWfItemFlight: item null");
            DialogueUtils.showAlertDialogue(getLifecycleActivity(), R.string.error, R.string.flight_not_found, () -> {

            });
            return;
        }

        if (flightCreationWorkflowItem.getTicketWorkflowItemStatus() != 10 || TextUtils.isEmpty(flightCreationWorkflowItem.getTicketWorkflowItemStatusValue())) {
            Log.e(TAG, "onCreateWfItemFlight: status" + flightCreationWorkflowItem.getTicketWorkflowItemStatus());
            Log.e(TAG, "onCreateWfItemFlight: value" + flightCreationWorkflowItem.getTicketWorkflowItemStatusValue());

            DialogueUtils.showAlertDialogue(getLifecycleActivity(), R.string.error, R.string.flight_not_found, () -> {

            });
            return;
        }

        try {
            final WorkFlowItemFlight wfItemFlight = NXOGsonUtils.getInstance().fromJson(flightCreationWorkflowItem.getTicketWorkflowItemStatusValue(), WorkFlowItemFlight.class);
            if (wfItemFlight == null || TextUtils.isEmpty(wfItemFlight.getProjectId())) {
                DialogueUtils.showAlertDialogue(getLifecycleActivity(), R.string.error, R.string.flight_not_found, () -> {

                });
                return;
            }


            //send download request
            submitDownloadProjectFlightFiles(workflowItemEntity, wfItemFlight, stopIfNewFiles);

        } catch (Exception ex) {
            //not a valid wfitem flight
            Log.e(TAG, "onCreateWfItemFlight: exception" + ex.getMessage());
            DialogueUtils.showAlertDialogue(getLifecycleActivity(), R.string.error, R.string.flight_not_found, () -> {

            });
        }
    }

    private void submitDownloadProjectFlightFiles(WorkflowItemEntity workflowItemEntity, WorkFlowItemFlight wfItemFlight, int stopIfNewFiles) {
        final JSONObject jsonObject = new JSONObject();

        try {
            jsonObject.put("id_ticket_workflow_item", workflowItemEntity.getIdTicketWorkflowItem());
            jsonObject.put("id_ticket", workflowItemEntity.getIdTicket());
            jsonObject.put("project_id", wfItemFlight.getProjectId());
            jsonObject.put("flight_id", wfItemFlight.getFlightId());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The payload is built before the dialog opens; only the positive button sends it,
        // together with the flag from the calling handler.
        DialogueUtils.showAlertDialogue(getLifecycleActivity(), R.string.prompt_title_confirm, R.string.confirm_download_flight_files, R.string.positive_text, R.string.negative_text, () -> {
            sendRequest(jsonObject.toString(), stopIfNewFiles);
        });
    }

    /**
     * On success reloads from the server with the spinner; an error code or network failure shows
     * an error message if the activity is attached.
     */
    private void sendRequest(String payload, int stopIfNewFiles) {
        dataBinding.setStatus(Status.LOADING);
        Log.e(TAG, "sendRequest: " + payload);
        ticketService.downloadProjectFlightFiles(payload, stopIfNewFiles).enqueue(new Callback<WorkflowSubmissionResponse>() {
            @Override
            public void onResponse(Call<WorkflowSubmissionResponse> call, Response<WorkflowSubmissionResponse> response) {
                dataBinding.setStatus(Status.SUCCESS);
                if (response.isSuccessful()) {
                    loadWorkflow(true, true);
                } else {
                    if (getLifecycleActivity() != null) {
                        ((BaseActivity) getLifecycleActivity()).showMessage(R.string.error);
                    }
                }
            }

            @Override
            public void onFailure(Call<WorkflowSubmissionResponse> call, Throwable t) {
                dataBinding.setStatus(Status.ERROR);
                if (getLifecycleActivity() != null) {
                    ((BaseActivity) getLifecycleActivity()).showMessage(R.string.error);
                }
            }
        });
    }

    @Override
    public void onCommentClicked(WorkflowItemEntity workflowItemEntity) {
        //open comment activity
        ((BaseActivity) getLifecycleActivity()).navigateToActivity(ChatActivity.newIntent(getLifecycleActivity(), workflowItemEntity), true);
    }

    /**
     * Remembers the item for the result handlers. When the gallery option is disabled, the only
     * route is the camera, which first passes the location settings check.
     */
    @Override
    public void onAttachmentClicked(WorkflowItemEntity workflowItemEntity) {
        this.workflowItemEntity = workflowItemEntity;
        if (SessionManager.getInstance().isGalleryOptionDisabled()) {
            checkLocationSettings();
        } else {
            DialogueUtils.showPhotoOptionSelectDialogue(getLifecycleActivity(), new DialogueUtils.PhotoOptionListener() {
                @Override
                public void onCameraSelected() {
                    checkLocationSettings();
                }

                @Override
                public void onGallerySelected() {
                    openFilePicker();
                }
            });
        }
    }

    @AfterPermissionGranted(109)
    public void openFilePicker() {
        final String[] perms = {Manifest.permission.READ_EXTERNAL_STORAGE};
        if (!EasyPermissions.hasPermissions(getContext(), perms)) {
            EasyPermissions.requestPermissions(this, getString(R.string.storage_rationale), 109, perms);
            return;
        }

        ProPickerWrapper.INSTANCE.open(this, new Function1<List<? extends String>, Unit>() {
            @Override
            public Unit invoke(List<? extends String> strings) {
                // An empty selection shows a message and queues nothing.
                if (strings.isEmpty()) {
                    ((BaseActivity) getLifecycleActivity()).showMessage("No Photo selected");
                    return null;
                }
                for (String fileUrl : strings) {
                    try {
                        Log.i(TAG, "onCreate: URI: gallery: " + fileUrl);

                        // Video files are uploaded as they are, with no compression, location or
                        // geofence check. Images are compressed first, then checked with
                        // fromCamera false, so missing EXIF location is never filled in for
                        // gallery images.
                        final boolean isVideoFile = WorkflowRepository.isVideoFile(fileUrl);
                        if (isVideoFile) {
                            uploadAttachment(fileUrl, workflowItemEntity, null);
                        } else {
                            //compress
                            NXOCoreFileUtils.compressImage(getContext(), fileUrl, false, onCompressListener -> {
                                checkGeofence(onCompressListener, false, workflowItemEntity);
                            });
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                return null;
            }
        });
    }



    @AfterPermissionGranted(103)
    private void dispatchTakePictureIntent() {
        final String[] perms = {Manifest.permission.CAMERA};
        if (!EasyPermissions.hasPermissions(getLifecycleActivity(), perms)) {
            EasyPermissions.requestPermissions(this, getString(R.string.camera_rationale), 103, perms);
            return;
        }

        ProPickerWrapper.INSTANCE.open(this, 0, new Function1<List<? extends String>, Unit>() {
            @Override
            public Unit invoke(List<? extends String> strings) {
                try {
                    final String filePath = strings.get(0);
                    Log.i(TAG, "onCreate: URI: camera: " + filePath);

                    //compress here
                    NXOCoreFileUtils.compressImage(getContext(), filePath, true, onCompressListener -> {
                        checkGeofence(onCompressListener, true, workflowItemEntity);
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }

                return null;
            }
        });

    }

    /**
     * Type 1 gives an "IMG_" file ending in .png and type 2 a "VID_" file ending in .mp4, both
     * named with a yyyyMMdd_HHmmss timestamp in the app's private "AppMedia" folder. Any other
     * type, or a folder that cannot be created, returns null. The file URI is stored in the view
     * model, where onActivityResult reads the path back for request code 201.
     */
    private File getOutputMediaFile(int type) {
        File mediaStorageDir = new File(getLifecycleActivity().getFilesDir(), "AppMedia");

        // Create the storage directory if it does not exist
        if (!mediaStorageDir.exists()) {
            if (!mediaStorageDir.mkdirs()) {
                return null;
            }
        }
        // Create a media file name
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss",
                Locale.getDefault()).format(new Date());
        File mediaFile;
        if (type == 1) {
            mediaFile = new File(mediaStorageDir.getPath() + File.separator
                    + "IMG_" + timeStamp + ".png");
        } else if (type == 2) {
            mediaFile = new File(mediaStorageDir.getPath() + File.separator
                    + "VID_" + timeStamp + ".mp4");
        } else {
            return null;
        }

        viewModel.setmCurrentFilePathUrl(Uri.parse("file:" + mediaFile.getAbsolutePath()));

        return mediaFile;
    }


    public Uri getOutputMediaFileUri(int type) {
        // From Android N on, a content URI is issued through FileProvider with the authority
        // "<package name>.provider"; older versions use a plain file URI.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return FileProvider.getUriForFile(getLifecycleActivity().getApplicationContext(),
                    getLifecycleActivity().getApplicationContext().getPackageName() + ".provider", getOutputMediaFile(type));
        } else {
            return Uri.fromFile(getOutputMediaFile(type));
        }
    }

    @Override
    public void onDepartmentsClicked(WorkflowItemEntity workflowItemEntity) {
        ((BaseActivity) getLifecycleActivity()).navigateToActivity(DepartmentsActivity.newIntent(getLifecycleActivity(), workflowItemEntity), true);
    }

    @Override
    public void onDepartmentDelete() {

    }

    @Override
    public void onTeamsClicked(WorkflowItemEntity workflowItemEntity) {
        ((BaseActivity) getLifecycleActivity()).navigateToActivity(TeamsActivity.newIntent(getLifecycleActivity(), workflowItemEntity), true);
    }

    @Override
    public void onTeamDelete(WorkflowItemTeamEntity workflowItemTeamEntity) {

    }

    /**
     * Remembers the item before the permission check, because onActivityResult(202) needs it after
     * recording.
     */
    @Override
    public void onAudioClicked(WorkflowItemEntity workflowItemEntity) {
        WorkflowFragment.this.workflowItemEntity = workflowItemEntity;
        startCaptureVoice();
    }

    @Override
    public void onSendSafetyCheck(WorkflowItemEntity workflowItemEntity) {
        sendSafetyCheck(workflowItemEntity);
    }

    @Override
    public void onReSendSafetyCheck(WorkflowItemEntity workflowItemEntity) {
        sendSafetyCheck(workflowItemEntity);
    }

    /**
     * Safety checks are sent as status 23, which the acknowledge branch of saveAndUploadWorkflow
     * handles. The value is a JSON string carrying the item id, the ticket id and
     * ticket_workflow_item_status 2. The send and resend handlers both use this one path.
     */
    private void sendSafetyCheck(WorkflowItemEntity workflowItemEntity) {
        final JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("id_ticket_workflow_item", workflowItemEntity.getIdTicketWorkflowItem());
            jsonObject.put("id_ticket", workflowItemEntity.getIdTicket());
            jsonObject.put("ticket_workflow_item_status", 2);

            dataBinding.swipeRefreshView.setRefreshing(true);
            dataBinding.setStatus(Status.LOADING);

            saveAndUploadWorkflow(workflowItemEntity, 23, jsonObject.toString());

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Only questionnaire items open a report; for others the click does nothing.
     */
    @Override
    public void onViewReport(WorkflowItemEntity workflowItemEntity) {

        if (workflowItemEntity.isQuestionnaire()) {
            Bundle bundle = new Bundle();
            bundle.putLong("id_ticket_workflow_item", workflowItemEntity.getIdTicketWorkflowItem());
            final String wfItemName = TranslationUtils.translate("QUESTIONNAIRE RESULT - WID: " + workflowItemEntity.getIdTicketWorkflowItem());
            ((BaseActivity) getLifecycleActivity()).navigateToActivity(QuestionnaireResultActivity.newIntent(getLifecycleActivity(), wfItemName, bundle), true);
        }
    }

    @Override
    public void onViewIncidentSites(WorkflowItemEntity workflowItemEntity) {
        Log.e(TAG, "onViewIncidentSites: ");
        // Site-affected items open the list in mode 0 with the workflow item id; site-priority
        // items open it in mode 1 with the ticket id. Items that are neither do nothing.
        if (workflowItemEntity.isSiteAffected()) {
            ((BaseActivity) getLifecycleActivity()).navigateToActivity(IncidentSiteListActivity.newIntent(getLifecycleActivity(), TranslationUtils.translate(workflowItemEntity.getWorkflowItemName()), 0, workflowItemEntity.getIdTicketWorkflowItem()), true);
        } else if (workflowItemEntity.isSitePriority()) {
            ((BaseActivity) getLifecycleActivity()).navigateToActivity(IncidentSiteListActivity.newIntent(getLifecycleActivity(), TranslationUtils.translate(workflowItemEntity.getWorkflowItemName()), 1, workflowItemEntity.getIdTicket()), true);
        }
    }

    @Override
    public void onShowSubtickets(WorkflowItemEntity workflowItemEntity) {
        ((BaseActivity) getLifecycleActivity()).navigateToActivity(SubTicketListActivity.newIntent(getLifecycleActivity(), TranslationUtils.translate("Sub Tickets ") + "- WID: " + workflowItemEntity.getIdTicketWorkflowItem(), workflowItemEntity.getIdTicketWorkflowItem()), true);
    }

    @AfterPermissionGranted(107)
    private void startCaptureVoice() {
        final String[] perms = {Manifest.permission.RECORD_AUDIO};

        if (!EasyPermissions.hasPermissions(getLifecycleActivity(), perms)) {
            EasyPermissions.requestPermissions(this, getString(R.string.voice_record_rationale), 107, perms);
            return;
        }

        Intent intent = RecordActivity.newIntent(getLifecycleActivity(), workflowItemEntity);
        startActivityForResult(intent, 202);
    }

    @Override
    public void onRefresh() {
        loadWorkflow(true, true);
    }

    /**
     * Acts only when the event is for the ticket shown here: it refreshes the ticket's user data
     * and schedules the debounced reload.
     */
    @Override
    public void onTicketTeamAdded(JSONObject jsonObject) {
        super.onTicketTeamAdded(jsonObject);
        if (viewModel.getIdTicket() == getIntValue(jsonObject, "id_ticket")) {
            FetchTicketDetailService.startActionLoadTicketUserData(getContext(), viewModel.getIdTicket());
            delayLoadWorkflow();
        }
    }

    @Override
    public void onTicketTeamRemoved(JSONObject jsonObject) {
        super.onTicketTeamRemoved(jsonObject);
        if (viewModel.getIdTicket() == getIntValue(jsonObject, "id_ticket")) {
            FetchTicketDetailService.startActionLoadTicketUserData(getContext(), viewModel.getIdTicket());
            delayLoadWorkflow();
        }
    }

    /**
     * Workflow team changes carry no ticket id here, so every such event schedules a reload.
     */
    @Override
    public void onWorkflowTeamAdded(Intent intent) {
        super.onWorkflowTeamAdded(intent);
        delayLoadWorkflow();
    }

    @Override
    public void onWorkflowTeamRemoved(Intent intent) {
        super.onWorkflowTeamRemoved(intent);
        delayLoadWorkflow();
    }

    @Override
    public void onWorkflowItemUpdated(Intent intent) {
        super.onWorkflowItemUpdated(intent);
        if (intent != null) {
            // Compares the ticket id as a string, case-insensitively, against the intent's
            // "id_ticket" extra; a missing extra never matches.
            if (String.valueOf(viewModel.getIdTicket()).equalsIgnoreCase(intent.getStringExtra("id_ticket"))) delayLoadWorkflow();
        }
    }

    /**
     * Unlike the Intent variant, any non-null payload triggers a reload, without a ticket check.
     */
    @Override
    public void onWorkflowItemUpdated(JSONObject jsonObject) {
        super.onWorkflowItemUpdated(jsonObject);
        if (jsonObject != null) {
            delayLoadWorkflow();
        }
    }

    /**
     * Finishes flows started by this fragment, keyed by request code. 201 reads a camera file from
     * the view model, 202 queues a recorded audio comment, 233 takes the first picked photo or
     * video, 207 and 205 submit selected values, and 247 to 249 watch the work the checklist,
     * signature or close screens enqueued. Most branches use the workflowItemEntity field, so the
     * right item must have been stored before launch.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 201) {
            if (resultCode == Activity.RESULT_OK) {
                checkGeofence(viewModel.getmCurrentFilePathUrl().getPath(), true, workflowItemEntity);
            } else {
                ((BaseActivity) getLifecycleActivity()).showMessage(R.string.failed_loading);
            }
        } else if (requestCode == 202) {
            if (resultCode == Activity.RESULT_OK) {
                // The "audio" path and "duration" extras are read from the recorder; duration
                // defaults to 0 and is not used further here.
                final String audioPath = data.getStringExtra("audio");
                final int duration = data.getIntExtra("duration", 0);
                if (!TextUtils.isEmpty(audioPath)) {
                    ((BaseActivity) getLifecycleActivity()).showMessage(R.string.uploading);
                    appExecutors.diskIO().execute(() -> {

                        // The audio update is saved with zero coordinates and passes 1 in the
                        // argument where uploadAttachment passes 0.
                        final CommentUpdateEntity commentUpdateEntity = new CommentUpdateEntity(workflowItemEntity.getIdTicket(), workflowItemEntity.getIdTicketWorkflowItem(), 0.0, 0.0, 1, audioPath);
                        final long commentReferenceId = commentDao.saveUpdate(commentUpdateEntity);

                        // The audio request is enqueued as plain work with no unique name, so it
                        // does not wait in the item's chain like closing uploads do.
                        appExecutors.mainThread().execute(() -> {
                            final OneTimeWorkRequest request = SubmitCommentWorker.generateBaseRequest(workflowItemEntity, commentReferenceId);
                            WorkManager.getInstance(getContext()).enqueue(request);
                        });
                    });

                } else {
                    ((BaseActivity) getLifecycleActivity()).showMessage(R.string.failed_loading);
                }
            } else {
                Toast.makeText(getLifecycleActivity(), TranslationUtils.translate("Cancelled"), Toast.LENGTH_SHORT).show();
            }
        } else if (requestCode == 233) {
            if (resultCode == Activity.RESULT_OK && data != null) {
                List<String> photos = new ArrayList<>();
                // Only the first selected path is used; a video skips the geofence check, exactly
                // as in openFilePicker.
                photos.addAll(data.getStringArrayListExtra("SELECTED_PHOTOS"));
                if (photos.size() > 0) {
                    String imagePath = photos.get(0);

                    final boolean isVideoFile = WorkflowRepository.isVideoFile(imagePath);
                    if (isVideoFile) {
                        uploadAttachment(imagePath, workflowItemEntity, null);
                    } else {
                        checkGeofence(imagePath, false, workflowItemEntity);
                    }
                } else {
                    ((BaseActivity) getLifecycleActivity()).showMessage("No Photo selected");
                }
            } else {
                ((BaseActivity) getLifecycleActivity()).showMessage(R.string.failed_loading);
            }
        } else if (requestCode == 207) {
            Log.e(TAG, "onActivityResult: site selected");
            if (resultCode == Activity.RESULT_OK && data != null) {
                ArrayList<String> selectedItems = data.getStringArrayListExtra("NXO_EXTRA_VALUE");
                if (selectedItems != null) {
                    onSelectMultiItem(selectedItems);
                }
            }
        } else if (requestCode == 205) {
            Log.e(TAG, "onActivityResult: site selected");
            if (resultCode == Activity.RESULT_OK && data != null) {
                String selectedItem = data.getStringExtra("NXO_EXTRA_VALUE");
                if (!TextUtils.isEmpty(selectedItem)) {
                    // The returned string is parsed back into a SelectableItem; only a non-null
                    // parse closes the item, with status 2 and its value.
                    final SelectableItem selectableItem = SelectableItem.fromString(selectedItem);
                    if (selectableItem != null) {
                        saveAndUploadWorkflow(workflowItemEntity, 2, selectableItem.getValue());
                    }
                }

            }
        } else if (requestCode == 247 || requestCode == 248 || requestCode == 249) {
            if (resultCode == Activity.RESULT_OK) {
                // The close, signature and checklist activities return the UUID of the work they enqueued, so
                // this fragment can reload once that work succeeds.
                final UUID uuid = (UUID) data.getSerializableExtra("uuid");
                listenToWorkflow(uuid);
            }
        }
    }

    /**
     * Parses each returned string into a SelectableItem, keeps only the values and joins them with
     * IMSStringUtils.toCSV. The result closes the stored item with status 2; an empty selection
     * still submits, with the joined empty list.
     */
    private void onSelectMultiItem(ArrayList<String> selectedItems) {
        final List<SelectableItem> selectableItems = new ArrayList<>();
        for (String item : selectedItems) {
            selectableItems.add(SelectableItem.fromString(item));
        }

        Collection<String> values = CollectionUtils.collect(selectableItems, new Transformer<SelectableItem, String>() {
            @Override
            public String transform(SelectableItem selectableItem) {
                return selectableItem.getValue();
            }
        });

        String[] valuesArray = values.toArray(new String[values.size()]);

        final String stringResponse = IMSStringUtils.toCSV(valuesArray);

        saveAndUploadWorkflow(workflowItemEntity, 2, stringResponse);
    }

    private void uploadAttachment(String contentUri, WorkflowItemEntity workflowItemEntity, LatLng latLng) {
        ((BaseActivity) getLifecycleActivity()).showMessage(R.string.uploading);

        // Without coordinates, such as for videos, the update stores 0 for both latitude and
        // longitude.
        final double latitude = latLng != null ? latLng.latitude : 0;
        final double longitude = latLng != null ? latLng.longitude : 0;

        appExecutors.diskIO().execute(() -> {
            CommentUpdateEntity commentUpdateEntity = new CommentUpdateEntity(workflowItemEntity.getIdTicket(), workflowItemEntity.getIdTicketWorkflowItem(), latitude, longitude, 0, contentUri);
            Log.i(TAG, "uploadAttachment: saving: " + new Gson().toJson(commentUpdateEntity));
            // Saved twice: the first save provides the row id that the worker request and its
            // unique work name need; the second stores that id and the request's UUID on the same
            // row.
            final long commentReferenceId = commentDao.saveUpdate(commentUpdateEntity);
            commentUpdateEntity.setId(commentReferenceId);
            final OneTimeWorkRequest request = SubmitCommentWorker.generateBaseRequest(commentUpdateEntity, commentReferenceId);

            // Links the comment row to its work request, so later code can match pending uploads
            // to their work.
            commentUpdateEntity.setAssociatedWorkflowUUID(request.getId().toString());
            commentDao.saveUpdate(commentUpdateEntity);

            appExecutors.mainThread().execute(() -> {
                // Unique work is named by the comment row id with REPLACE, so a second enqueue for
                // the same row cancels the first instead of uploading twice.
                WorkManager.getInstance(getContext()).enqueueUniqueWork(String.valueOf(commentReferenceId),
                        ExistingWorkPolicy.REPLACE, request);
            });
        });
    }

    private void saveComment(UploadResponse uploadResponse) {
        if (uploadResponse == null || uploadResponse.getCommentEntity() == null) {
            return;
        }

        new AsyncTask<CommentEntity, Void, Void>() {

            @Override
            protected Void doInBackground(CommentEntity... commentEntities) {
                commentDao.saveComment(commentEntities[0]);
                return null;
            }
        }.execute(uploadResponse.getCommentEntity());
    }

    @Override
    public void onTicketWorkflowAssign(JSONObject jsonObject) {
        super.onTicketWorkflowAssign(jsonObject);
        delayLoadWorkflow();
    }

    @Override
    public void onTicketWorkflowDepartment(JSONObject jsonObject) {
        super.onTicketWorkflowDepartment(jsonObject);
        delayLoadWorkflow();
    }

    @Override
    public void onTicketDepartment(JSONObject jsonObject) {
        super.onTicketDepartment(jsonObject);
        if (viewModel.getIdTicket() == getIntValue(jsonObject, "id_ticket")) {
            FetchTicketDetailService.startActionLoadTicketUserData(getContext(), viewModel.getIdTicket());
            delayLoadWorkflow();
        }
    }

    /**
     * Reloads from the server without a spinner; it always runs through delayLoadWorkflow's
     * handler, and onPause removes it.
     */
    private Runnable delayWorkflowLoader = () -> {
        Log.e(TAG, "loading after delay: ");
        loadWorkflow(false, true);
    };

    /**
     * Debounces bursts of events: each call removes the pending runnable and posts it again 2000
     * ms later. For example, five events within one second lead to a single reload two seconds
     * after the last one.
     */
    private void delayLoadWorkflow() {
        Log.e(TAG, "delayLoadWorkflow: ");
        if (delayWorkflowLoader != null) {
            handler.removeCallbacks(delayWorkflowLoader);
        }
        handler.postDelayed(delayWorkflowLoader, 2000);
    }

    @AfterPermissionGranted(113)
    private void checkLocationSettings() {

        final String[] perms = {Manifest.permission.ACCESS_FINE_LOCATION};

        if (!EasyPermissions.hasPermissions(getContext(), perms)) {
            EasyPermissions.requestPermissions(this, getString(R.string.location_rationale), 113, perms);
            return;
        }

        Log.e(TAG, "checkLocationSettings: ");

        LocationRequest locationRequest = LocationRequest.create();
        locationRequest.setInterval(10000);
        locationRequest.setFastestInterval(5000);
        locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);

        LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder()
                .addLocationRequest(locationRequest);

        SettingsClient client = LocationServices.getSettingsClient(getContext());
        Task<LocationSettingsResponse> task = client.checkLocationSettings(builder.build());

        task.addOnSuccessListener(getLifecycleActivity(), (OnSuccessListener<LocationSettingsResponse>) locationSettingsResponse -> {
            Log.e(TAG, "checkLocationSettings: sucess");
            dispatchTakePictureIntent();
        });

        task.addOnFailureListener(getLifecycleActivity(), e -> {

            if (e instanceof ResolvableApiException) {
                // Location settings are NOT satisfied,  but this can be fixed
                // by showing the user a dialog.
                try {
                    // Show the dialog by calling startResolutionForResult().
                    ResolvableApiException resolvableApiException =
                            (ResolvableApiException) e;
                    resolvableApiException
                            .startResolutionForResult(getLifecycleActivity(), 200);
                } catch (IntentSender.SendIntentException ex) {
                    // Ignore the error.
                }
            }
        });
    }

    /**
     * Writes the last known device location into the photo's EXIF GPS fields. Every path calls the
     * callback exactly once: with no client, with no location, after a write (even one that threw)
     * and when the location lookup fails. So the geofence check always continues, either tagged or
     * not.
     */
    @SuppressLint("MissingPermission")
    public void attachLocationExifData(String filename, ExifAttachCallback callback) {
        final FusedLocationProviderClient mLocationClient = mFusedLocationClient;

        if (mLocationClient == null) {
           callback.onSuccess();
           return;
        }


        mLocationClient.getLastLocation().addOnSuccessListener(location -> {
            if (location == null) {
                callback.onSuccess();
                return;
            }

            try {
                ExifInterface exif = new ExifInterface(filename);
                // Coordinates are converted by ExifUtils into EXIF form, and the hemisphere refs
                // come from the sign of each value; saveAttributes rewrites the file in place.
                exif.setAttribute(ExifInterface.TAG_GPS_LATITUDE, ExifUtils.convert(location.getLatitude()));
                exif.setAttribute(ExifInterface.TAG_GPS_LATITUDE_REF, ExifUtils.latitudeRef(location.getLatitude()));
                exif.setAttribute(ExifInterface.TAG_GPS_LONGITUDE, ExifUtils.convert(location.getLongitude()));
                exif.setAttribute(ExifInterface.TAG_GPS_LONGITUDE_REF, ExifUtils.longitudeRef(location.getLongitude()));
                exif.saveAttributes();
            } catch (Exception e) {
                e.printStackTrace();
                Log.e(TAG, "attachLocationExifData: error-------------> "+e.getMessage());
            }
            callback.onSuccess();
        }).addOnFailureListener(e -> callback.onSuccess());

    }

    private interface ExifAttachCallback {
        void onSuccess();
    }

    /**
     * Runs on the main-thread handler after a delay: 1500 ms for camera photos and 100 ms for
     * gallery images. It then reads the photo's EXIF location. Only a camera photo without one is
     * tagged from the device before the geofence check; gallery images go straight to the check.
     */
    private void checkGeofence(String imagePath, boolean fromCamera, WorkflowItemEntity workflowItemEntity) {
        handler.postDelayed(() -> {
            dataBinding.setStatus(Status.SUCCESS);

            final LatLng photoLatLng = ExifUtils.getLatLng(imagePath);

            if (photoLatLng == null) {
                Log.e(TAG, "checkGeofence: photo latlng null, manually attach exif");
                if (fromCamera) {
                    attachLocationExifData(imagePath, () -> checkGeofenceWithTicketLocations(imagePath, workflowItemEntity, fromCamera, photoLatLng));
                } else {
                    checkGeofenceWithTicketLocations(imagePath, workflowItemEntity, fromCamera, photoLatLng);
                }
            } else {
                checkGeofenceWithTicketLocations(imagePath, workflowItemEntity, fromCamera, photoLatLng);
            }
        }, fromCamera ? 1500 : 100);
    }

    private void checkGeofenceWithTicketLocations(String imagePath, WorkflowItemEntity workflowItemEntity, boolean fromCamera, LatLng photoLatLng) {
        // Read again because EXIF data may have been written since the first read. This value is
        // the one checked and attached to the upload.
        final LatLng _photoLatLng = ExifUtils.getLatLng(imagePath);

        // The logged value is the one checked below; null here means neither the photo nor the
        // tagging step supplied a location.
        if (_photoLatLng == null) {
            Log.e(TAG, "addItemCheckingGeofence: exif location still null ");
        } else {
            Log.e(TAG, "addItemCheckingGeofence: new exif location: " + _photoLatLng.latitude + " , " + _photoLatLng.longitude);
        }

        //if check geofence is enabled and there is no exif information, we need to show error
        if (workflowItemEntity.getWorkflowItemGeofence() > 0) {
            if (_photoLatLng == null) {
               if (fromCamera) {
                   DialogueUtils.showAlertDialogue(getLifecycleActivity(), "Geolocation Error", "Could't get photo Geolocation information, please try again with device location enabled", () -> {
                   });
               } else {
                   DialogueUtils.showAlertDialogue(getLifecycleActivity(), "Geolocation Error", "Could't get photo Geolocation information", () -> {
                   });
               }
                return;
            }
            //get the ticket geolocation, compare the distance and validate the files
            new AsyncTask<WorkflowItemEntity, Void, Double>() {

                @Override
                protected Double doInBackground(WorkflowItemEntity... workflowItemEntities) {
                    // Keeps the shortest great-circle distance in meters from the photo to any of
                    // the ticket's locations, starting at 10000. With no locations the result
                    // stays 10000.
                    List<TicketLocationEntity> ticketLocationEntities = ticketDao.getTicketLocations(workflowItemEntities[0].getIdTicket());
                    double closestDistance = 10000;

                    if (ticketLocationEntities != null) {
                        for (TicketLocationEntity ticketLocationEntity : ticketLocationEntities) {
                            final double distance = SphericalUtil.computeDistanceBetween(_photoLatLng, new LatLng(ticketLocationEntity.getTicketLocationLatitude(), ticketLocationEntity.getTicketLocationLongitude()));
                            Log.e(TAG, "doInBackground: distance: " + distance);
                            if (distance < closestDistance) {
                                closestDistance = distance;
                            }
                        }
                    }

                    return closestDistance;
                }

                @Override
                protected void onPostExecute(Double aDouble) {
                    Log.e(TAG, "onPostExecute: closest distance: " + aDouble);
                    // A distance equal to the geofence passes. For example, with a 200 m geofence
                    // and locations 350 m and 120 m away, the minimum of 120 passes and the photo
                    // uploads; with no ticket locations, 10000 exceeds 200 and the error shows.
                    if (aDouble > workflowItemEntity.getWorkflowItemGeofence()) {
                        DialogueUtils.showAlertDialogue(getLifecycleActivity(), "Geofence Error", "Photo was taken " + " " + String.format("%.2f", aDouble) + " meter from site which is out of geofence provision allowed (max. " + workflowItemEntity.getWorkflowItemGeofence() + " meter )", () -> {
                        });
                        return;
                    } else {
                        uploadAttachment(imagePath, workflowItemEntity, _photoLatLng);
                    }
                }
            }.execute(workflowItemEntity);
        } else {
            // Without a geofence the photo uploads even when it has no location, and
            // uploadAttachment then stores zero coordinates.
            uploadAttachment(imagePath, workflowItemEntity, _photoLatLng);
        }
    }

    /**
     * Clears the stored query and rebinds the full data; returning false leaves the SearchView's
     * own close handling in place.
     */
    @Override
    public boolean onClose() {
        query = "";
        filterResult(query);
        return false;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        this.query = query;
        filterResult(query);
        return false;
    }

    /**
     * Filters on every keystroke against the unfiltered workflowData, so deleting characters
     * widens the results again.
     */
    @Override
    public boolean onQueryTextChange(String newText) {
        this.query = newText;
        filterResult(query);
        return false;
    }

    private void hideAckButton() {
        if (acknowledgeButtonListener != null) {
            acknowledgeButtonListener.toggleAckButtonListener(false);
        }
    }

    private void showAckButton() {
        if (acknowledgeButtonListener != null) {
            acknowledgeButtonListener.toggleAckButtonListener(true);
        }
    }

    /**
     * Builds a filtered copy for display and never changes workflowData. Matching is a
     * case-insensitive substring test on each item's toSearchString, so "PUMP" matches an item
     * whose search string contains "pump check". Both the my-task list and each template group are
     * filtered. Groups left empty are dropped from the template list but stay in the item map as
     * empty lists.
     */
    private void filterResult(String query) {
        if (TextUtils.isEmpty(query) || workflowData == null) {
            dataBinding.setWorkflowData(workflowData);
        } else {
            WorkflowData workflowData = new WorkflowData();
            workflowData.setWorkflowTemplates(this.workflowData.getWorkflowTemplates());

            final List<WorkflowItemEntity> myTasks = new ArrayList<>();
            // Assumes the my-task resource carries a list; the copy is filtered, so the loaded
            // list is left unchanged.
            myTasks.addAll(this.workflowData.getMyTasks().data);
            CollectionUtils.filter(myTasks, new Predicate<WorkflowItemEntity>() {
                @Override
                public boolean evaluate(WorkflowItemEntity workflowItemEntity) {
                    return workflowItemEntity.toSearchString().toLowerCase().contains(query.toLowerCase());
                }
            });
            workflowData.setMyTasks(Resource.success(myTasks));

            Map<String, List<WorkflowItemEntity>> resultWorkflowItems = new HashMap<>();
            Iterator<String> keyIterator = this.workflowData.getWorkflowItems().keySet().iterator();

            List<String> keysToRemove = new ArrayList<>();
            while(keyIterator.hasNext()) {
                String key = keyIterator.next();
                List<WorkflowItemEntity> items = new ArrayList<>();
                items.addAll(this.workflowData.getWorkflowItems().get(key));
                CollectionUtils.filter(items, new Predicate<WorkflowItemEntity>() {
                    @Override
                    public boolean evaluate(WorkflowItemEntity workflowItemEntity) {
                        return workflowItemEntity.toSearchString().toLowerCase().contains(query.toLowerCase());
                    }
                });

                if (items.size() <= 0) {
                    keysToRemove.add(key);
                }
                resultWorkflowItems.put(key, items);
            }

            if (keysToRemove.size() > 0) {
                //remove the key from workflowTemplate
                List<WorkflowTemplate> workflowTemplates = new ArrayList<>();
                // Reads the templates already copied into the new WorkflowData and keeps only
                // those whose group id was not emptied by the search.
                workflowTemplates.addAll(workflowData.getWorkflowTemplates());
                CollectionUtils.filter(workflowTemplates, new Predicate<WorkflowTemplate>() {
                    @Override
                    public boolean evaluate(WorkflowTemplate workflowTemplate) {
                        return !keysToRemove.contains(workflowTemplate.getGroupId());
                    }
                });
                workflowData.setWorkflowTemplates(workflowTemplates);
            }

            workflowData.setWorkflowItems(resultWorkflowItems);
            dataBinding.setWorkflowData(workflowData);
        }

    }

    @Override
    public void onClickSignature(WorkflowItemEntity workflowItemEntity) {
        this.workflowItemEntity = workflowItemEntity;
        // Request code 248 returns the UUID of the work the signature screen enqueued, which
        // onActivityResult then watches.
        startActivityForResult(SignatureActivity.newIntent(getLifecycleActivity(), workflowItemEntity.getIdTicket(), workflowItemEntity.getIdTicketWorkflowItem()), 248);
    }

    @Override
    public void onCallClicked(WorkflowItemTeamEntity workflowItemTeamEntity) {

    }
}
