/*
 * Shows a dynamic form as a list of FormDetail fields, fills them from a saved draft or from
 * prequal site data, and writes every edit at once as field values of a local form submission.
 * Data flows from load() through setSelectedForm() into updateDraftsDataIfApplicable() or
 * populatePrequalDataIfApplicable(). Those build formDetails with formatFormDetails() and call
 * calculateDependencyFields(), which decides which details the adapter shows. Pickers and other
 * activities write back through onActivityResult(), which relies on currentFormDetail having been
 * set before launch. Disk work runs on the diskIO executor and its results come back on the main
 * thread. submit() runs the geofence check and validate() before saveFormOffline() stores the
 * submission and queues a sync.
 */
package com.ralrimex.form.ui;

import static android.app.Activity.RESULT_OK;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.location.Location;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.lifecycle.Observer;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.work.OneTimeWorkRequest;

import com.google.android.libraries.places.api.model.Place;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.ralrimex.form.R;
import com.ralrimex.form.databinding.FragmentFormBinding;
import com.ralrimex.form.ui.autocomplete.FormAutoCompleteActivity;
import com.ralrimex.form.ui.common.FormActionHandler;
import com.ralrimex.form.ui.lookuptable.LookupTableFieldActivity;
import com.caltetor.core.ui.BaseActivity;
import com.caltetor.core.ui.BaseFragment;
import com.caltetor.core.ui.IOnBackPressed;
import com.caltetor.core.ui.IOnHomePressed;
import com.caltetor.core.ui.Submittable;
import com.caltetor.core.ui.common.DialogueUtils;
import com.caltetor.core.ui.common.IMSDateTimePicker;
import com.caltetor.core.ui.common.select.ItemSelectionActivity;
import com.caltetor.core.ui.common.select.MultiItemSelectionActivity;
import com.caltetor.core.ui.common.select.lookup.LookupSelectionActivity;
import com.caltetor.core.ui.common.select.sites.SiteSelectionActivity;
import com.caltetor.core.utils.ConnectivityUtils;
import com.caltetor.core.utils.NXOCoreFileUtils;
import com.caltetor.core.utils.NXOLocationManager;
import com.caltetor.core.viewmodel.MainViewModel;
import com.caltetor.core.workers.form.FetchPrequalFormSiteDataWorker;
import com.caltetor.core.workers.form.FormDraftCleanWorker;
import com.caltetor.core.workers.form.FormSyncWorker;
import com.caltetor.data.AppExecutors;
import com.caltetor.data.Resource;
import com.caltetor.data.SelectableItem;
import com.caltetor.data.Status;
import com.caltetor.data.local.computed.projectone.FormData;
import com.caltetor.data.local.computed.projectone.FormFieldImage;
import com.caltetor.data.local.dao.projectone.FormDao;
import com.caltetor.data.local.dao.projectone.QMSDao;
import com.caltetor.data.local.entity.projectone.Form;
import com.caltetor.data.local.entity.projectone.FormDetail;
import com.caltetor.data.local.entity.projectone.FormDetailDropDownOption;
import com.caltetor.data.local.entity.projectone.FormDropDownJob;
import com.caltetor.data.local.entity.projectone.FormField;
import com.caltetor.data.local.entity.projectone.FormFieldType;
import com.caltetor.data.local.entity.projectone.FormSubmissionEntity;
import com.caltetor.data.local.entity.projectone.FormSubmissionFieldValue;
import com.caltetor.data.local.entity.projectone.GdAccess;
import com.caltetor.data.local.entity.projectone.GdLookupTable;
import com.caltetor.data.local.entity.projectone.GeneralDetailListItem;
import com.caltetor.data.local.entity.projectone.LayoutDistractor;
import com.caltetor.data.local.entity.projectone.LookupTableFormSelectedData;
import com.caltetor.data.local.entity.projectone.PrequalFormSiteData;
import com.caltetor.data.local.entity.projectone.SiteEntity;
import com.caltetor.data.repository.projectone.FormRepository;
import com.caltetor.data.session.SessionManager;
import com.caltetor.data.translation.TranslationUtils;
import com.caltetor.data.utils.NXOGsonUtils;
import com.fendenor.mlkit.ui.BarcodeScannerActivity;
import com.shaon2016.propicker.util.ProPickerWrapper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collection;
import java.util.List;
import java.util.UUID;

import javax.inject.Inject;

import org.apache.commons.collections4.CollectionUtils;
import org.apache.commons.collections4.Predicate;
import org.apache.commons.collections4.Transformer;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * The adapter calls back into this fragment for clicks, text changes and group toggles, because it
 * is handed this fragment as both the field-list and multi-value callback. The host activity calls
 * submit(), onBackPressed() and onHomePressed() through the other interfaces.
 */
public class FormFragment extends BaseFragment<MainViewModel, FragmentFormBinding>
        implements FormFieldListCallback, MultiValueListCallback, Submittable,
        IOnBackPressed, IOnHomePressed {

    public static final String TAG = "FormFragment";
    /**
     * Bundle keys written by newInstance and read back in onCreate. A missing key reads back as 0
     * or null, and the rest of the class treats that as "not set".
     */
    private static final String ARG_ID_FORM = "id_form";
    private static final String ARG_ID_FORM_SUBMISSION = "id_form_submission";
    private static final String ARG_ID_PROJECT_LOCATION = "id_project_location";
    private static final String ARG_GROUP_NAME = "group_name";
    private static final String ARG_ID_FORM_DATA = "id_form_data";


    private int idForm;
    /**
     * Zero means no submission row exists yet. createDraftIfNeeded sets it asynchronously after
     * inserting an auto-saved draft, and every field value that is saved or deleted is keyed by
     * this id.
     */
    private long idFormSubmission;
    /**
     * Copied onto the submission entity in saveFormOffline when above zero, and passed unchanged
     * to the lookup table screen.
     */
    private long idFormData;
    /**
     * When above zero, setSelectedForm loads prequal data for this location straight away instead
     * of waiting for the user to pick a project location.
     */
    private long idProjectLocation;
    /**
     * Passed to FormUtils.formatByGroup each time the detail list is rebuilt.
     */
    private String groupName;

    @Inject
    FormRepository repository;
    @Inject
    FormDao formDao;
    @Inject
    QMSDao qmsDao;
    @Inject
    AppExecutors executors;

    /**
     * Set only by a successful load that carries both a form and its details. It supplies the
     * details, fields, field types, drop-down options, jobs and GD access lists that the rest of
     * the class reads.
     */
    private FormData formData;
    /**
     * Assigned only in onClickMultiSelect, to the options of the detail that was clicked.
     */
    private List<FormDetailDropDownOption> dropDownOptions;
    /**
     * The full detail list, including hidden and removed fields. The adapter holds only the subset
     * currently shown. It is replaced each time updateDraftsDataIfApplicable rebuilds the details.
     */
    private List<FormDetail> formDetails;
    private FormFieldListAdapter adapter;
    /**
     * Null until prequal rows for a project location arrive, and cleared again when a new location
     * is chosen. Every later recalculation passes it back in, so the prequal read-only and hidden
     * states are reapplied.
     */
    private List<PrequalFormSiteData> prequalData;
    /**
     * Once true, the back and home handlers return false, so the host proceeds without showing the
     * exit confirmation again.
     */
    private boolean exitConfirmed = false;
    /**
     * Written by validate for compulsory attachment fields and by onFileAdded. When non-empty,
     * saveFormOffline appends it as an extra value named "attachment".
     */
    String filePath;
    /**
     * True while the file picker was opened from the submit dialogue. onFileAdded then submits the
     * form with the picked file instead of attaching it to a field.
     */
    private boolean isSubmit = false;
    /**
     * The field whose picker, scanner or selection screen is open. onActivityResult and
     * onFileAdded write their result into it, so it must be set before each such screen is
     * started.
     */
    private FormDetail currentFormDetail;
    /**
     * Created only for mobile-only forms in setSelectedForm. submit needs it for the geofence
     * distance check and shows an error when it is null.
     */
    private NXOLocationManager locationManager;
    @Inject
    AppExecutors appExecutors;
    /**
     * Comma-separated values taken from an autocomplete result. Items with these values are
     * removed from location_candidate choice lists.
     */
    private String currentLocationCandidate;
    /**
     * Main-looper handler used for the delayed validation, barcode and scanner-launch steps.
     */
    private Handler handler;
    /**
     * Raised for a short window after a barcode scan, so the text-change events caused by focus
     * loss cannot overwrite the values that the scan filled in.
     */
    private boolean preventChangeOnFocusOut = false;

    /**
     * Each shorter overload passes zero ids and a null group name down the chain, ending in the
     * five-argument factory.
     */
    public static FormFragment newInstance() {
        return newInstance(0);
    }

    public static FormFragment newInstance(int idForm) {
        return newInstance(idForm, 0L);
    }

    public static FormFragment newInstance(int idForm, long idFormSubmission) {
        return newInstance(idForm, idFormSubmission, 0L);
    }
    public static FormFragment newInstance(int idForm, long idFormSubmission, long idFormData) {
        return newInstance(idForm, idFormSubmission, idFormData, null, 0L);
    }

    /**
     * All five values go into the arguments bundle, so they survive the fragment being recreated
     * and are read back in onCreate.
     */
    public static FormFragment newInstance(int idForm, long idFormSubmission, long idFormData, String groupName, long idProjectLocation) {
        FormFragment fragment = new FormFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_ID_FORM, idForm);
        args.putLong(ARG_ID_FORM_SUBMISSION, idFormSubmission);
        args.putLong(ARG_ID_FORM_DATA, idFormData);
        args.putString(ARG_GROUP_NAME, groupName);
        args.putLong(ARG_ID_PROJECT_LOCATION, idProjectLocation);
        fragment.setArguments(args);
        return fragment;
    }


    /**
     * The base fragment uses this class to obtain the shared MainViewModel behind viewModel.
     */
    @Override
    public Class<MainViewModel> getViewModel() {
        return MainViewModel.class;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_form;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created before anything else, because trySubmit, the barcode handling and onClickQrCode
        // post delayed work on it.
        handler = new Handler(Looper.getMainLooper());
        if (getArguments() != null) {
            idForm = getArguments().getInt(ARG_ID_FORM);
            // Zero keeps the fragment in new-form mode, where createDraftIfNeeded inserts a draft
            // row.
            idFormSubmission = getArguments().getLong(ARG_ID_FORM_SUBMISSION, 0);
            idFormData = getArguments().getLong(ARG_ID_FORM_DATA);
            groupName = getArguments().getString(ARG_GROUP_NAME);
            idProjectLocation = getArguments().getLong(ARG_ID_PROJECT_LOCATION, 0);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        dataBinding.recyclerView.setLayoutManager(layoutManager);
        // The same fragment serves as both adapter callbacks. The adapter must exist before
        // load(), because calculateDependencyFields adds and removes items in it.
        adapter = new FormFieldListAdapter(this, this);
        dataBinding.recyclerView.setAdapter(adapter);
        // The binding starts with an empty successful resource; the real field list is then driven
        // through the adapter rather than this resource.
        dataBinding.setResource(Resource.success(new ArrayList<>()));
        return dataBinding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Loading starts only here, because load() observes with getViewLifecycleOwner, which
        // exists only once the view has been created.
        load();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Location updates and both local broadcast receivers are active only between onResume and
        // onPause, and each registration made there is undone here.
        if (locationManager != null) locationManager.pause();
        LocalBroadcastManager
                .getInstance(getLifecycleActivity())
                .unregisterReceiver(formDataLoadReceiver);
        LocalBroadcastManager
                .getInstance(getLifecycleActivity())
                .unregisterReceiver(formSYncCompletedReceiver);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The manager may still be null here; it is created later in setSelectedForm, once the
        // form is known to be mobile-only.
        if (locationManager != null) locationManager.resume();
        LocalBroadcastManager
                .getInstance(getLifecycleActivity())
                .registerReceiver(formDataLoadReceiver, new IntentFilter("com.ralrimex.gtacv3.services.form.action.ACTION_FETCH_FORM_DATA_COMPLETED"));
        LocalBroadcastManager
                .getInstance(getLifecycleActivity())
                .registerReceiver(formSYncCompletedReceiver, new IntentFilter("com.ralrimex.gtacv3.ACTION_FORM_SYNC_COMPLETED"));
    }

    /**
     * Ends the loading state that startSync sets, once the sync-completed local broadcast arrives
     * while the fragment is resumed.
     */
    private BroadcastReceiver formSYncCompletedReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if ("com.ralrimex.gtacv3.ACTION_FORM_SYNC_COMPLETED".equalsIgnoreCase(intent.getAction())) {
                dataBinding.setStatus(Status.SUCCESS);
            }
        }
    };


    /**
     * Reloads the form when the fetch-form-data-completed broadcast arrives. Each call to load()
     * adds a further observer to the LiveData returned by the view model.
     */
    private BroadcastReceiver formDataLoadReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if ("com.ralrimex.gtacv3.services.form.action.ACTION_FETCH_FORM_DATA_COMPLETED".equalsIgnoreCase(intent.getAction())) {
                load();
            }
        }
    };


    /**
     * Every emission copies its status to the binding, so the loading and error states show. Only
     * a successful resource with both details and a form replaces formData and rebuilds the field
     * list.
     */
    private void load() {
        viewModel.getFormData(false,
                SessionManager.getInstance().getProject().getIdProject(),
                idForm)
                .observe(getViewLifecycleOwner(), new Observer<Resource<FormData>>() {
                    @Override
                    public void onChanged(Resource<FormData> formDataResource) {
                        dataBinding.setStatus(formDataResource.status);
                        if (formDataResource.status == Status.SUCCESS
                                && formDataResource.data != null
                                && formDataResource.data.getDetails() != null
                                && formDataResource.data.getForm() != null) {
                            formData = formDataResource.data;
                            setSelectedForm();
                            Log.e(TAG, "load: dropdown size: " + formDataResource.data.getDropDownOptions().size());
                        }
                    }
                });
    }


    /**
     * Picks how the fields get their first values: from prequal data for a preset location, or
     * from the draft.
     */
    private void setSelectedForm() {
        if (formData == null || formData.getForm() == null) {
            return;
        }
        if (formData.getForm().isMobileOnly()) {
            // The previous manager is paused before it is replaced, so a reload for a mobile-only
            // form does not leave two managers receiving updates.
            if (locationManager != null) locationManager.pause();
            locationManager = new NXOLocationManager(this);
            locationManager.resume();
        }
        // With a preset project location the prequal data is loaded for it. That path ends in
        // updateDraftsDataIfApplicable, so drafts are restored in both branches.
        if (idProjectLocation > 0) {
            populatePrequalDataIfApplicable(idProjectLocation);
        } else {
            updateDraftsDataIfApplicable();
        }
    }

    /**
     * Create a auto saved draft when form is opened newly
     * When user select some value afterwards
     * the draft will be updated
     */
    private void createDraftIfNeeded() {
        // An existing submission id means an existing draft was opened, so no new row is inserted.
        if (formData == null || formData.getForm() == null || idFormSubmission > 0) {
            return;
        }
        Form form = formData.getForm();

        // The insert runs on the disk thread, and the new id is written back on the main thread.
        // Until then idFormSubmission stays zero.
        appExecutors.diskIO().execute(() -> {
            FormSubmissionEntity fs = new FormSubmissionEntity();
            fs.setIdForm(form.getIdForm());
            fs.setSubmitted(false);
            fs.setDraftName(form.getFormName() + " - Draft");
            fs.setHasLocalUpdates(true);
            // Marking the row as auto-saved makes checkforLookuptableDraft skip it. Its id is the
            // one given to FormDraftCleanWorker when the user exits.
            fs.setAutoSaved(true);
            long idFormSubmission = formDao.saveFormSubmission(fs);
            appExecutors.mainThread().execute(() -> {
                FormFragment.this.idFormSubmission = idFormSubmission;
            });
        });
    }

    /**
     * New forms get fresh empty details, shown at once, and a draft row is created for them.
     * Existing drafts have their saved values read from disk and copied onto freshly built details
     * before the list is shown.
     */
    private void updateDraftsDataIfApplicable() {
        if (idFormSubmission <= 0) {
            // formatFormDetails resets each detail's value and multi-values, so the list starts
            // empty before the visibility rules run.
            formDetails = formatFormDetails();
            calculateDependencyFields(prequalData, false);
            createDraftIfNeeded();
        } else {
            appExecutors.diskIO().execute(() -> {
                // Saved values are read off the main thread and applied to the field list on the
                // main thread, where the adapter reads the same FormDetail objects.
                List<FormSubmissionFieldValue> formSubmissionValues = formDao.getFormSubmissionValues(idFormSubmission);
                List<SiteEntity> allSites = qmsDao.getSitesRaw();
                appExecutors.mainThread().execute(() -> {
                // Saved values are matched to details by field name, ignoring case. Each value is
                // checked against every detail, so all details sharing a field name receive it.
                List<FormDetail> formDetailListDb = formatFormDetails();
                if (formSubmissionValues != null && formSubmissionValues.size() > 0) {
                    for (FormSubmissionFieldValue value : formSubmissionValues) {
                        for (FormDetail detail : formDetailListDb) {
                            // Autocomplete details store the saved string re-serialised through
                            // SelectableItem, whatever their field type.
                            if (detail.getFormFieldTypeAutocomplete() == 1) {
                                if (detail.getFormField() != null
                                        && !TextUtils.isEmpty(detail.getFormField().getFormFieldName())
                                        && detail.getFormField().getFormFieldName()
                                                .equalsIgnoreCase(value.getFieldName())) {
                                    detail.setValue(SelectableItem.fromString(value.getFieldValue()).toString());
                                }
                            } else {
                                // A saved site_prequal_name value is not matched by field name. It
                                // becomes the prequal text of each non-autocomplete detail it is
                                // checked against.
                                if ("site_prequal_name".equalsIgnoreCase(value.getFieldName())) {
                                    detail.setPrequalText(value.getFieldValue());
                                    continue;
                                }
                                if (!TextUtils.isEmpty(detail.getFormField().getFormFieldName())
                                        && detail.getFormField().getFormFieldName()
                                            .equalsIgnoreCase(value.getFieldName())) {
                                    // Lookup and advanced-lookup fields keep their blank value
                                    // when the saved value is empty, and skip the type switch
                                    // below.
                                    if (FormUtils.isLookupField(detail)
                                            || FormUtils.isLookupAdvanceField(detail)) {
                                        if (!TextUtils.isEmpty(value.getFieldValue())) {
                                            detail.setValue(SelectableItem.fromString(value.getFieldValue()).toString());
                                        }
                                        continue;
                                    }
                                    // The saved form depends on the type. Single selections are
                                    // re-serialised SelectableItems, multi-value types are parsed
                                    // into lists, and the plain types are copied as they are.
                                    switch (detail.getFormField().getType().getFormFieldTypeName()) {
                                        case "select":
                                        case "location_candidate": {
                                            detail.setValue(SelectableItem.fromString(value.getFieldValue()).toString());
                                            break;
                                        }
                                        case "generaldetail": {
                                            if (TextUtils.isEmpty(detail.getLayoutType())) {
                                                detail.setValue(value.getFieldValue());
                                            } else if ("select".equalsIgnoreCase(detail.getLayoutType())) {
                                                detail.setValue(value.getFieldValue());
                                            } else if ("multiselect".equalsIgnoreCase(detail.getLayoutType())) {
                                                detail.setMultiValues(SelectableItem.fromStringList(value.getFieldValue()));
                                            } else {
                                                detail.setValue(value.getFieldValue());
                                            }
                                            break;
                                        }
                                        case "nominal_name":
                                        case "project_location_tag":
                                        case "project_location_phase":
                                        case "project_location_name": {
                                            detail.setValue(value.getFieldValue());
                                            break;
                                        }
                                        case "layout": {
                                            if (TextUtils.isEmpty(detail.getLayoutType())) {
                                                detail.setValue(value.getFieldValue());
                                            } else if ("102501".equalsIgnoreCase(detail.getLayoutType())) {
                                                detail.setValue(value.getFieldValue());
                                            } else if ("102502".equalsIgnoreCase(detail.getLayoutType())) {
                                                detail.setMultiValues(SelectableItem.fromStringList(value.getFieldValue()));
                                            } else {
                                                detail.setValue(value.getFieldValue());
                                            }
                                            break;
                                        }
                                        case "date":
                                        case "text":
                                        case "textarea":
                                        case "number":
                                        case "attachment":
                                        case "datetime": {
                                            detail.setValue(value.getFieldValue());
                                            break;
                                        }
                                        case "jobs":
                                            // The saved value must equal a job number in
                                            // formData's jobs, ignoring case. With no match the
                                            // field stays empty.
                                            for (FormDropDownJob job : formData.getJobs()) {
                                                if (!TextUtils.isEmpty(value.getFieldValue())
                                                        && value.getFieldValue().equalsIgnoreCase(job.getJobNumber())) {
                                                    detail.setValue(new SelectableItem(job.getJobNumber(), job.getJobNumber()).toString());
                                                    break;
                                                }
                                            }
                                            break;
                                        case "sitelist":
                                            boolean found = false;
                                            // A saved site id that matches a local site is shown
                                            // with that site's label. Otherwise the saved string
                                            // is parsed directly, so a site missing from the local
                                            // table still keeps its value.
                                            for (SiteEntity site : allSites) {
                                                if (!TextUtils.isEmpty(value.getFieldValue())
                                                        && value.getFieldValue().equalsIgnoreCase(site.getSiteId())) {
                                                    found = true;
                                                    detail.setValue(new SelectableItem(site.toString(), site.getSiteId()).toString());
                                                    break;
                                                }
                                            }
                                            if (!found) {
                                                detail.setValue(SelectableItem.fromString(value.getFieldValue()).toString());
                                            }
                                            break;
                                        case "sitedoc":
                                            Log.e(TAG, "doInBackground: sitedoc string value---> before: " + value.getFieldValue());
                                            // Site-doc images are stored as one string list and
                                            // rebuilt into FormFieldImage entries here.
                                            detail.setFieldImages(FormFieldImage.fromStringList(value.getFieldValue()));
                                            Log.e(TAG, "doInBackground: sitesdocs------> : " + FormFieldImage.toCommaSeparated(detail.getFieldImages()));
                                            break;
                                        case "selectcombo":
                                            detail.setMultiValues(SelectableItem.fromStringList(value.getFieldValue()));
                                            break;
                                        case "projectlocation":
                                            boolean isFound = false;
                                            for (SiteEntity site : allSites) {
                                                // The saved value is a serialised SelectableItem
                                                // whose value is the project location id, so it is
                                                // compared with each site's idProjectLocation. For
                                                // example, a saved item with value "42" takes the
                                                // label of the site whose idProjectLocation is 42.
                                                if (!TextUtils.isEmpty(value.getFieldValue())
                                                        && SelectableItem.fromString(value.getFieldValue()).getValue().equalsIgnoreCase(String.valueOf(site.getIdProjectLocation()))) {
                                                    isFound = true;
                                                    detail.setValue(new SelectableItem(site.toString(), String.valueOf(site.getIdProjectLocation())).toString());
                                                    break;
                                                }
                                            }
                                            if (!isFound) {
                                                detail.setValue(SelectableItem.fromString(value.getFieldValue()).toString());
                                            }
                                            break;
                                        default:
                                            detail.setValue(value.getFieldValue());
                                    }
                                }
                            }
                        }
                    }
                }

                    // formDetails is replaced only after every saved value has been applied, so
                    // the visibility rules and the lookup table check see the restored values.
                    formDetails = formDetailListDb;
                    calculateDependencyFields(prequalData, false);
                    checkforLookuptableDraft();
                });


            });
        }
    }

    /**
     * Applies only to the first lookup-table field that FormUtils finds, and only when it is
     * visible. The submission must be linked to form data and must not be an auto-saved draft.
     */
    private void checkforLookuptableDraft() {
        if (formDetails == null) return;
        FormDetail formDetail = FormUtils.findLookupTableField(formDetails);
        if (formDetail == null) return;
        if (formDetail.isHidden()) return;
        executors.diskIO().execute(() -> {
            FormSubmissionEntity entity = formDao.getFormSubmission(idFormSubmission);
            if (entity == null) return;
            if (entity.getIdFormData() <= 0) return;
            if (entity.isAutoSaved()) return;
            executors.mainThread().execute(() -> {
                // The lookup table is loaded on the main thread, because it observes LiveData with
                // the view lifecycle owner.
                loadLookupTableDraftIfNeeded(formDetail, entity.getIdFormData());
            });
        });
    }

    private void loadLookupTableDraftIfNeeded(FormDetail detail, long idFormData) {
        repository
                .getFormDetailLookupAdvTable(detail.getIdFormDetail(), idFormData)
                .observe(getViewLifecycleOwner(), response -> {
                    // The table is used only when it has at least one row and one column;
                    // otherwise the field keeps its current value.
                    if (response.status == Status.SUCCESS
                            && response.data != null
                            && response.data.getRows() != null
                            && response.data.getRows().size() > 0
                            && response.data.getColumns() != null
                            && response.data.getColumns().size() > 0
                    ) {
                        LookupTableFormSelectedData data = new LookupTableFormSelectedData();
                        data.setIdFormDetail(detail.getIdFormDetail());
                        data.setIdFormSubmission(idFormSubmission);
                        data.setColumns(response.data.getColumns());
                        data.setRows(response.data.getRows());
                        // The field value becomes the JSON of the selected table data, and the
                        // adapter is redrawn to show it.
                        detail.setValue(NXOGsonUtils.getInstance().toJson(data.generateFormData()));
                        adapter.notifyDataSetChanged();
                    }
                });
    }

    /**
     * Callers that do not copy prequal values into fields use this shorter form, which passes true
     * as the third argument.
     */
    private void calculateDependencyFields(List<PrequalFormSiteData> prequalSiteData, boolean isProjectLocationSelected) {
        calculateDependencyFields(prequalSiteData, isProjectLocationSelected, true);
    }




    /**
     * Walks formDetails in order and adds details to, or removes them from, the adapter by these
     * rules. Hidden details are removed and group headers always included. A detail with no
     * parent, an unknown parent or no required parent value is included. With a parent value
     * required, a normal detail shows only when its parent holds one of those values, and a NOT IN
     * detail shows only when the parent does not. For example, a child needing "Yes" is removed
     * when its parent holds "No" and returns once the parent holds "Yes".
     */
    private void calculateDependencyFields(List<PrequalFormSiteData> prequalSiteData, boolean isProjectLocationSelected, boolean updateFormDetails) {
        if (formDetails == null) return;

        List<FormSubmissionFieldValue> autoSaveValuesList = new ArrayList<>();

        for (FormDetail formDetail : formDetails) {

            // Collapsing a group sets its children hidden in onToggleGroup, so they leave the
            // adapter here.
            if (formDetail.isHidden()) {
                adapter.remove(formDetail);
            } else if (FormUtils.isGroupField(formDetail)) {
                Log.e(TAG, "calculateDependencyFields: group field ");
                if (!adapter.isIncluded(formDetail)) {
                    adapter.include(formDetail);
                }
                // Group headers skip the prequal edit-state step below.
                continue;
            } else {
                // check for parent
                if (formDetail.getFormDetailParent() <= 0) {
                    if (!adapter.isIncluded(formDetail)) {
                        adapter.include(formDetail);
                    }
                } else {
                    FormDetail parentDetail = findParent(formDetail);
                    if (parentDetail == null) {
                        if (!adapter.isIncluded(formDetail)) {
                            adapter.include(formDetail);
                        }
                    } else if (TextUtils.isEmpty(formDetail.getFormDetailParentValue())) {
                        if (!adapter.isIncluded(formDetail)) {
                            adapter.include(formDetail);
                        }
                    } else if (TextUtils.isEmpty(parentDetail.getValue())) {
                        // An empty parent holds none of the listed values, so a normal child is
                        // removed while a NOT IN child stays shown.
                        if (!FormUtils.isOperatorNOTIN(formDetail) && adapter.isIncluded(formDetail)) {
                            adapter.remove(formDetail);
                        } else if (!adapter.isIncluded(formDetail)) {
                            adapter.include(formDetail);
                        }
                    } else if (FormUtils.containsDependentParentValue(parentDetail, FormUtils.getFormDetailParentValues(formDetail))) {
                        if (FormUtils.isOperatorNOTIN(formDetail)) {
                            if (adapter.isIncluded(formDetail)) {
                                adapter.remove(formDetail);
                            }
                        } else {
                            if (!adapter.isIncluded(formDetail)) {
                                adapter.include(formDetail);
                            }
                        }
                    } else {
                        if (FormUtils.isOperatorNOTIN(formDetail)) {
                            if (!adapter.isIncluded(formDetail)) {
                                adapter.include(formDetail);
                            }
                        } else {
                            if (adapter.isIncluded(formDetail)) {
                                adapter.remove(formDetail);
                            }
                        }
                    }
                }
            }


            // The prequal step below applies only to prequal forms and to forms with prepopulation
            // enabled.
            if (!formData.getForm().isPrequalForm()) {
                if (!formData.getForm().isPrepopulateEnabled()) {
                    continue;
                }
            }
            if (prequalSiteData != null) {
                // findPrequalId returns "0" when no row carries a real prequal id. The non-prequal
                // visibility then applies; any other id selects the prequal visibility.
                String sitePrequalId = findPrequalId(prequalSiteData);

                int editState;
                if (!TextUtils.isEmpty(sitePrequalId)) {
                    switch (sitePrequalId) {
                        case "0":
                            editState = formDetail.getFormDetailNonPrequalVisible();
                            break;
                        default:
                            editState = formDetail.getFormDetailPrequalVisible();
                            break;
                    }
                } else {
                    editState = formDetail.getFormDetailNonPrequalVisible();
                }

                // 1 hides the field, 2 makes it read-only, anything else makes it editable
                switch (editState) {
                    case 1:
                        // Because this runs after the parent checks, a field that prequal data
                        // hides stays out even when its parent condition would include it.
                        adapter.remove(formDetail);
                        break;
                    case 2:
                        formDetail.setReadOnly(true);
                        break;
                    default:
                        formDetail.setReadOnly(false);
                        break;
                }

                // Any field that matches a prequal row shows that row's prequal name. The value
                // itself is copied and queued for saving only when a project location has just
                // been selected.
                PrequalFormSiteData preData = findPrequalData(prequalSiteData, formDetail);
                if (preData != null) {
                    formDetail.setPrequalText(preData.getSitePrequalName());
                    if (isProjectLocationSelected) {
                        List<FormSubmissionFieldValue> submissionFieldValues = setFieldValue(preData, formDetail);
                        if (submissionFieldValues != null && submissionFieldValues.size() > 0) {
                            autoSaveValuesList.addAll(submissionFieldValues);
                        }
                    }
                }
            }
        }

        if (isProjectLocationSelected) {
            if (autoSaveValuesList.size() > 0) {
                // All copied prequal values are saved in one batch after the loop, through the
                // replace-by-field-name write in autoSaveValues.
                autoSaveValues(autoSaveValuesList);
            }
        }

        // After all membership changes the adapter is sorted and redrawn once.
        adapter.sortItems();
        adapter.notifyDataSetChanged();
    }

    /**
     * Copies a prequal value into the detail, using the same type-based parsing as the draft
     * restore. It returns the detail's serialised values from FormUtils, keyed by the current
     * submission id, so the caller can save them. Jobs and site lists are parsed from the string
     * here rather than looked up.
     */
    private List<FormSubmissionFieldValue> setFieldValue(PrequalFormSiteData preData, FormDetail formDetail) {
        if (formDetail.getFormFieldTypeAutocomplete() == 1) {
            formDetail.setValue(SelectableItem.fromString(preData.getFormFieldValue()).toString());
        } else {
            switch (formDetail.getFormField().getType().getFormFieldTypeName()) {
                case "select":
                case "jobs":
                case "sitelist": {
                    formDetail.setValue(SelectableItem.fromString(preData.getFormFieldValue()).toString());
                }
                break;
                case "sitedoc":
                    formDetail.setFieldImages(FormFieldImage.fromStringList(preData.getFormFieldValue()));
                    break;
                case "generaldetail":
                    if (TextUtils.isEmpty(formDetail.getLayoutType())) {
                        formDetail.setValue(preData.getFormFieldValue());
                    } else if ("select".equalsIgnoreCase(formDetail.getLayoutType())) {
                        formDetail.setValue(preData.getFormFieldValue());
                    } else if ("multiselect".equalsIgnoreCase(formDetail.getLayoutType())) {
                        formDetail.setMultiValues(SelectableItem.fromStringList(preData.getFormFieldValue()));
                    } else {
                        formDetail.setValue(preData.getFormFieldValue());
                    }
                    break;
                case "selectcombo":
                    formDetail.setMultiValues(SelectableItem.fromStringList(preData.getFormFieldValue()));
                    break;
                case "layout": {
                    if (TextUtils.isEmpty(formDetail.getLayoutType())) {
                        formDetail.setValue(preData.getFormFieldValue());
                    } else if ("102501".equalsIgnoreCase(formDetail.getLayoutType())) {
                        formDetail.setValue(preData.getFormFieldValue());
                    } else if ("102502".equalsIgnoreCase(formDetail.getLayoutType())) {
                        formDetail.setMultiValues(SelectableItem.fromStringList(preData.getFormFieldValue()));
                    } else {
                        formDetail.setValue(preData.getFormFieldValue());
                    }
                    break;
                }
                default:
                    formDetail.setValue(preData.getFormFieldValue());
                    break;
            }
        }
        return FormUtils.getValuesForDetail(formDetail, idFormSubmission);
    }

    private PrequalFormSiteData findPrequalData(List<PrequalFormSiteData> prequalSiteData, FormDetail formDetail) {
        // Returns the first row whose field name equals the detail's field name, ignoring case.
        // Rows or details with empty names never match.
        for (PrequalFormSiteData preData : prequalSiteData) {
            if (!TextUtils.isEmpty(preData.getFormFieldName())
                    && !TextUtils.isEmpty(formDetail.getFormField().getFormFieldName())
                    && preData.getFormFieldName().equalsIgnoreCase(formDetail.getFormField().getFormFieldName())) {
                return preData;
            }
        }
        return null;
    }

    private String findPrequalId(List<PrequalFormSiteData> prequalSiteData) {
        for (PrequalFormSiteData pre : prequalSiteData) {
            // Returns the first id that is neither empty nor "0". For example, ids "0", "" and
            // "17" give "17", and a list with only "0" and empty ids gives "0".
            if (!TextUtils.isEmpty(pre.getSitePrequalId()) && !"0".equalsIgnoreCase(pre.getSitePrequalId())) {
                return pre.getSitePrequalId();
            }
        }
        return "0";
    }

    private void onProjectLocationSelected(FormDetail formDetail, long idProjectLocation) {
        // The new location value is saved before prequal loading begins, so it is stored even if
        // the fetch finds nothing.
        onFieldValueChanged(formDetail);
        Log.e(TAG, "onProjectLocationSelected: --1 " + idProjectLocation);
        populatePrequalDataIfApplicable(idProjectLocation);
    }

    private void populatePrequalDataIfApplicable(long idProjectLocation) {
        if (formData.getForm() == null) return;
        // Forms with neither prepopulation nor prequal only restore the draft, and no prequal rows
        // are fetched.
        if (!formData.getForm().isPrepopulateEnabled() && !formData.getForm().isPrequalForm()) {
            updateDraftsDataIfApplicable();
            return;
        }
        Log.e(TAG, "onProjectLocationSelected: -- " + idProjectLocation);
        // On the first load with a preset location the fields and the draft are made first, so the
        // prequal values are copied into them and saved, as when a location is picked.
        if (formDetails == null) updateDraftsDataIfApplicable();

        // Clearing the old rows means that any recalculation made while the new location loads
        // skips the prequal step rather than applying the previous location's states.
        prequalData = null;
        dataBinding.setStatus(Status.LOADING);

        // This local id shadows the idForm field and is read from the loaded form itself.
        int idForm = formData.getForm().getIdForm();

        if (ConnectivityUtils.isOnline(getLifecycleActivity())) {
            List<Long> projectLocations = new ArrayList<>();
            projectLocations.add(idProjectLocation);
            // When online, a worker refreshes the prequal rows for this single location before the
            // local table is read. isFinished() is true for succeeded, failed and cancelled work,
            // so the local rows are read in every case.
            OneTimeWorkRequest request = FetchPrequalFormSiteDataWorker.getDefaultRequest(
                    SessionManager
                            .getInstance()
                            .getProject()
                            .getIdProject(),
                    projectLocations,
                    0
            );
            UUID workId = request.getId();
            ((BaseActivity)getLifecycleActivity()).workManager.enqueue(request);
            ((BaseActivity)getLifecycleActivity()).workManager
                    .getWorkInfoByIdLiveData(workId)
                    .observe(getViewLifecycleOwner(), workInfo -> {
                        if(workInfo != null && workInfo.getState().isFinished()){
                            loadPrequalSiteData(idProjectLocation, idForm);
                        }
                    });
        }else{
            // Offline, whatever prequal rows are already stored locally are used.
            loadPrequalSiteData(idProjectLocation, idForm);
        }
    }

    private void loadPrequalSiteData(long idProjectLocation, int idForm) {
        appExecutors.diskIO().execute(() -> {
            // Converting idForm to a string and back gives the same int value that the DAO takes.
            List<PrequalFormSiteData> prequalData = formDao.getPrequalFormSiteData(
                    idProjectLocation,
                    Integer.parseInt(String.valueOf(idForm))
            );

            appExecutors.mainThread().execute(() -> {
                onFormPrequalSiteDataLoaded(idProjectLocation, idForm, prequalData);
            });
        });

    }



    private void onFormPrequalSiteDataLoaded(
                       long idProjectLocation,
                                             int idForm,
                                             List<PrequalFormSiteData> prequalData
    ) {
            // With rows present, the values are copied into fields and saved. The location's
            // lookup table is then attached before the draft is restored.
            dataBinding.setStatus(Status.SUCCESS);
            if (prequalData != null && prequalData.size() > 0) {
                FormFragment.this.prequalData = prequalData;
                // Passing true as the location flag makes calculateDependencyFields copy each
                // matching prequal value into its field and auto-save it.
                calculateDependencyFields(FormFragment.this.prequalData, true, false);
                appExecutors.diskIO().execute(()->{
                    GdLookupTable table = formDao.getLookupTable(idProjectLocation);

                    appExecutors.mainThread().execute(()->{
                        if (table != null){
                            // The lookup table is applied before updateDraftsDataIfApplicable,
                            // which rebuilds the details through formatFormDetails. That rebuild
                            // clears values and multi-values but leaves the lookup options in
                            // place.
                            lookuptableHandle(table.getLookupTableArray(), table.getLookupTableData());
                            updateDraftsDataIfApplicable();
                        }else {
                            updateDraftsDataIfApplicable();
                        }
                    });

                });


            } else {
                // When the location has no prequal rows, the status shows an error, but the draft
                // is still restored so the form stays usable.
                dataBinding.setStatus(Status.ERROR);
                updateDraftsDataIfApplicable();
            }
    }

    /**
     * Takes the column whose field name is lookup_data_table_value, and uses its id_general_detail
     * to find the form field that becomes a lookup select. Each data row's lookup_data_table_value
     * becomes one option with equal label and value. Rows that fail to parse or have an empty
     * value are skipped. For example, rows valued "A", "" and "B" give the options A and B.
     */
    private void lookuptableHandle(JSONArray lookupTable, JSONArray lookupTableData) {
        if (lookupTable == null) return;

        JSONObject lookupField = null;

        for (int i = 0; i< lookupTable.length(); i++){
            try {
                JSONObject object = lookupTable.getJSONObject(i);
                if ("lookup_data_table_value".equalsIgnoreCase(object.getString("lookup_data_table_field_name"))){
                    lookupField = object;
                    break;
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        if (lookupField == null) return;

        try {

            long idGeneralDetail = lookupField.getLong("id_general_detail");
            FormDetail detail = findFormDetailByIdGeneralDetail(idGeneralDetail);
            if (detail == null) return;

            List<SelectableItem> selectableItems = new ArrayList<>();

            if (lookupTableData != null) {
                for (int i = 0; i< lookupTableData.length(); i++){
                    JSONObject object = null;
                    try {
                        object = lookupTableData.getJSONObject(i);
                        if (object == null) continue;
                        String value = object.getString("lookup_data_table_value");
                        if (TextUtils.isEmpty(value)) continue;
                        SelectableItem item = new SelectableItem(value, value);
                        selectableItems.add(item);
                    } catch (JSONException e) {
                    }

                }
            }
            // The table and its data are kept on the detail, because populateSubLookupData later
            // reads them to fill sibling fields from the chosen row.
            detail.setLookupValues(selectableItems);
            detail.setLookupTable(lookupTable);
            detail.setLookupTableData(lookupTableData);
            adapter.notifyDataSetChanged();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private FormDetail findFormDetailByIdGeneralDetail(long idGeneralDetail) {
        if (formDetails != null) {
            for (FormDetail detail : formDetails) {
                // Returns the first detail with this general detail id, or null when none matches.
                if (idGeneralDetail == detail.getIdGeneralDetail()) {
                    return detail;
                }
            }
        }
        return null;
    }


    private FormDetail findParent(FormDetail formDetail) {
        if (formDetails == null) return null;
        FormDetail parent = null;
        for (FormDetail detail : formDetails) {
            // A parent id that matches no detail returns null, and calculateDependencyFields then
            // shows the child unconditionally.
            if (detail.getIdFormDetail() == formDetail.getFormDetailParent()) {
                parent = detail;
                break;
            }
        }
        return parent;
    }

    /**
     * Builds the working detail list from formData. It keeps the details of this form, attaches
     * each one's FormField and FormFieldType, sets GD editability, and may put a project-location
     * field first. The FormDetail objects are the same ones held in formData, and their value and
     * multi-values are reset here, so every rebuild clears values set earlier.
     */
    private List<FormDetail> formatFormDetails() {
        if (formData.getForm() == null) return new ArrayList<>();
        if (formData == null || formData.getDetails() == null)
            return new ArrayList<>();

        List<FormDetail> formDetailList = new ArrayList<>();
        formDetailList.addAll(formData.getDetails());
        CollectionUtils.filter(formDetailList, new Predicate<FormDetail>() {
            @Override
            public boolean evaluate(FormDetail detail) {
                boolean isValid = detail.getIdForm() == formData.getForm().getIdForm();
                if (!isValid) return false;

                // Details of project type are kept only when they carry an external id.
                if (detail.getFormFieldTypeProject() == 1) {
                    isValid = !TextUtils.isEmpty(detail.getFormDetailExternalId());
                }

                return isValid;
            }
        });

        // set form field
        Collection<FormDetail> localDetails = CollectionUtils.collect(formDetailList, new Transformer<FormDetail, FormDetail>() {
            @Override
            public FormDetail transform(FormDetail d) {


                List<FormField> fields = new ArrayList<>();
                fields.addAll(formData.getFields());
                CollectionUtils.filter(fields, new Predicate<FormField>() {
                    @Override
                    public boolean evaluate(FormField f) {
                        return f.getIdFormField() == d.getIdFormField();
                    }
                });
                // Field and type are looked up by id, and the first match is used. A detail whose
                // field id matches no FormField makes get(0) throw IndexOutOfBoundsException, and
                // the same holds for a missing type.
                FormField field = fields.get(0);

                List<FormFieldType> types = new ArrayList<>();
                types.addAll(formData.getFieldTypes());
                CollectionUtils.filter(types, new Predicate<FormFieldType>() {
                    @Override
                    public boolean evaluate(FormFieldType f) {
                        return f.getIdFormFieldType() == field.getIdFormFieldType();
                    }
                });
                FormFieldType type = types.get(0);
                field.setType(type);

                d.setFormField(field);
                d.setMultiValues(new ArrayList<>());
                d.setValue("");
                // Editability is looked up only for details with a positive id.
                if (d.getIdFormDetail() > 0) {
                    if (isGdEditable(d.getIdGeneralDetail())) {
                        d.setGdNonEditable(false);
                    } else {
                        d.setGdNonEditable(true);
                    }
                }
                return d;
            }
        });

        List<FormDetail> finalDetails = new ArrayList<>();
        if (formData.getForm().getIdProject() > 0) {
            // The added field's type is projectlocation and its field name is id_project_location.
            // onClickSelect therefore opens project-location selection for it, and the result
            // arrives under request code 210.
            if (formData.getForm().getFormProjectLocation() == 1) { // add project location
                FormDetail detail = new FormDetail();
                detail.setFormDetailLabel(TranslationUtils.translate("Project Location"));
                detail.setFormDetailCompulsory(1);
                FormFieldType type = new FormFieldType();
                type.setFormFieldTypeName("projectlocation");
                FormField field = new FormField();
                field.setFormFieldName("id_project_location");
                field.setType(type);
                detail.setFormField(field);
                finalDetails.add(detail); // add on top of the list
            }
        }
        finalDetails.addAll(localDetails);

        formData.getForm().getFormAttachment();

        // The combined list is grouped by FormUtils for groupName before it is returned.
        return FormUtils.formatByGroup(finalDetails, false, groupName);
    }

    private boolean isGdEditable(long idGeneralDetail) {
        // A form without an access list, or a detail with no matching entry, counts as editable.
        // Only an entry whose editable flag is 0 makes the detail non-editable.
        if (formData == null || formData.getGdaccess() == null) return true;
        for (int i = 0; i < formData.getGdaccess().size(); i++) {
            GdAccess d = formData.getGdaccess().get(i);
            if (idGeneralDetail == d.getIdGeneralDetail()) {
                return d.getGeneralDetailEditable() != 0;
            }
        }
        return true;
    }

    @Override
    public void onTextChanged(FormDetail formDetail, String value) {
        Log.e(TAG, "onTextChanged: " + value);
        // Events that arrive inside the barcode window are dropped, so the scanned values stay.
        if (preventChangeOnFocusOut) return;
        formDetail.setValue(value);
        // Typed text is saved at once but does not rerun the visibility rules.
        onFieldValueChanged(formDetail);
    }


    private void showReadOnlyFieldMessage() {
        Toast.makeText(getLifecycleActivity(), TranslationUtils.translate("This field is not editable"), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onClickSelect(FormDetail formDetail) {
        currentFormDetail = formDetail;

        // The field type name chooses which picker opens. Each picker stores its result in
        // currentFormDetail through onActivityResult.
        String fieldType = formDetail.getFormField().getType().getFormFieldTypeName();

        // Project location selection skips the read-only check
        if ("projectlocation".equalsIgnoreCase(fieldType)) {
            // Project-location fields open site selection even when the field is read-only, and
            // the result comes back under request code 210.
            openSiteSelection(true);
        } else {
            if (formDetail.isReadOnly()) {
                showReadOnlyFieldMessage();
                return;
            }

            // Autocomplete is checked before any lookup type, so an autocomplete field never opens
            // a lookup screen.
            if (formDetail.getFormFieldTypeAutocomplete() == 1) {
                openAutoComplete(formDetail);
            } else if (FormUtils.isLookupAdvanceField(formDetail)) {
                // Advanced lookups and plain lookups need a connection, and offline they only show
                // an alert.
                if (!ConnectivityUtils.isOnline(getLifecycleActivity())) {
                    DialogueUtils.showAlertDialogue(getLifecycleActivity(), "Error",
                            formDetail.getFormDetailLabelAlert() + " can not be updated offline, Please connect to internet and try again",
                            () -> {
                            });
                } else {
                    FormActionHandler.openLookupAdvanceSelection(this, formDetail);
                }

            } else if (FormUtils.isLookupField(formDetail)) {
                if (!ConnectivityUtils.isOnline(getLifecycleActivity())) {
                    DialogueUtils.showAlertDialogue(getLifecycleActivity(), "Error",
                            formDetail.getFormDetailLabelAlert() + " can not be updated offline, Please connect to internet and try again",
                            () -> {
                            });
                } else {
                    openLookupSelection(formDetail);
                }

            } else if (FormUtils.isLookupSelect(formDetail)) {
                // Lookup selects offer the options that lookuptableHandle stored on the detail.
                // They are handed to the selection screen through the session singleton.
                SessionManager.getInstance().setSelectableItems(formDetail.getLookupValues());
                openSingleSelection("SELECT", false, false, false);
            } else if ("sitelist".equalsIgnoreCase(fieldType)) {
                openSiteSelection(false);
            } else if ("layout".equalsIgnoreCase(fieldType)) {
                openLayoutSelection(formDetail, false);
            } else if ("generaldetail".equalsIgnoreCase(fieldType)) {
                // A generaldetail field whose general detail field is location_address opens the
                // geo-location picker instead of a list.
                if ("location_address".equalsIgnoreCase(formDetail.getGeneralDetailField())) {
                    FormUtils.openGeoLocationPicker(FormFragment.this, formDetail.getFormDetailLabel());
                } else {
                    openGeneralDetailSelection(formDetail, false);
                }
            } else if ("jobs".equalsIgnoreCase(fieldType)) {
                // Each job becomes an item whose label and value are both the job number.
                Collection<SelectableItem> selectableItems = CollectionUtils.collect(formData.getJobs(), new Transformer<FormDropDownJob, SelectableItem>() {
                    @Override
                    public SelectableItem transform(FormDropDownJob j) {
                        return new SelectableItem(j.getJobNumber(), j.getJobNumber());
                    }
                });

                ArrayList<SelectableItem> items = new ArrayList<>(selectableItems);
                SessionManager.getInstance().setSelectableItems(items);
                openSingleSelection("SELECT", false, false, false);
            } else {
                // Without drop-down options nothing opens. Otherwise only the options whose detail
                // id matches the clicked field are offered.
                if (formData == null || formData.getDropDownOptions() == null) return;

                List<FormDetailDropDownOption> options = getSelectDropDownList(formDetail);

                Collection<SelectableItem> selectableItems = CollectionUtils.collect(options, new Transformer<FormDetailDropDownOption, SelectableItem>() {
                    @Override
                    public SelectableItem transform(FormDetailDropDownOption d) {
                        return new SelectableItem(d.getFormDetailDropdownLabel(), d.getFormDetailDropdownValue());
                    }
                });

                ArrayList<SelectableItem> items = new ArrayList<>(selectableItems);

                Log.e(TAG, "onClickSelect: currentLocationCandidate: " + currentLocationCandidate);

                // Values listed in currentLocationCandidate are removed from the choices. The
                // string is split on commas without trimming, so "A,B" excludes items valued A or
                // B, while "A, B" excludes A and " B".
                if ("location_candidate".equalsIgnoreCase(formDetail.getFormFieldTypeName())) {
                    Log.e(TAG, "onClickSelect: getFormFieldTypeName: " + formDetail.getFormFieldTypeName());
                    if (!TextUtils.isEmpty(currentLocationCandidate)) {
                        final List<String> currentList = Arrays.asList(currentLocationCandidate.split(","));
                        CollectionUtils.filter(items, new Predicate<SelectableItem>() {
                            @Override
                            public boolean evaluate(SelectableItem selectableItem) {
                                return !currentList.contains(selectableItem.getValue());
                            }
                        });
                    }
                }

                SessionManager.getInstance().setSelectableItems(items);
                openSingleSelection("SELECT", false, false, false);
            }
        }
    }

    private void openAutoComplete(FormDetail formDetail) {
        if (!ConnectivityUtils.isOnline(getLifecycleActivity())) {
            DialogueUtils.showAlertDialogue(getLifecycleActivity(), "Error",
                    "PLease connect to internet",
                    () -> {
                    });
        } else {
            // The chosen JSON comes back under request code 213 and is handled by
            // onSelectAutocompleteValue.
            startActivityForResult(
                    FormAutoCompleteActivity.newIntent(getContext(),
                            SessionManager.getInstance().getProject().getIdProject(),
                            formDetail),
                    213
            );
        }
    }

    private void openLookupSelection(FormDetail formDetail) {
        // The session's selected lookup is cleared first, so that lookupAdvanceValueSelected reads
        // only the lookup chosen on this screen.
        SessionManager.getInstance().setSelectedLookup(null);
        startActivityForResult(LookupSelectionActivity.newIntent(getContext(),
                formDetail.getFormDetailLabel() + " Lookup",
                formDetail.getIdGeneralDetail()),
                205);
    }

    private List<FormDetailDropDownOption> getSelectDropDownList(FormDetail formDetail) {
        // The options are copied before filtering, so formData's own list is left unchanged.
        List<FormDetailDropDownOption> list = new ArrayList<>();
        list.addAll(formData.getDropDownOptions());
        CollectionUtils.filter(list, new Predicate<FormDetailDropDownOption>() {
            @Override
            public boolean evaluate(FormDetailDropDownOption d) {
                return d.getIdFormDetail() == formDetail.getIdFormDetail();
            }
        });
        return list;
    }

    @Override
    public void onClickMultiSelect(FormDetail formDetail) {
        currentFormDetail = formDetail;
        if (formDetail.isReadOnly()) {
            showReadOnlyFieldMessage();
            return;
        }
        // Layout and generaldetail fields load their choices from disk. Other fields use the
        // drop-down options that match the clicked detail.
        if ("layout".equalsIgnoreCase(formDetail.getFormField().getType().getFormFieldTypeName())) {
            openLayoutSelection(formDetail, true);
        } else if ("generaldetail".equalsIgnoreCase(formDetail.getFormField().getType().getFormFieldTypeName())) {
            openGeneralDetailSelection(formDetail, true);
        } else {
            dropDownOptions = getSelectDropDownList(formDetail);
            Collection<SelectableItem> selectableItems = CollectionUtils.collect(dropDownOptions, new Transformer<FormDetailDropDownOption, SelectableItem>() {
                @Override
                public SelectableItem transform(FormDetailDropDownOption input) {
                    return new SelectableItem(input.getFormDetailDropdownLabel(), input.getFormDetailDropdownValue());
                }
            });

            ArrayList<SelectableItem> items = new ArrayList<>(selectableItems);
            SessionManager.getInstance().setSelectableItems(items);

            // Items already selected are passed as serialised SelectableItem strings, and the new
            // selection returns under request code 207.
            ArrayList<String> preSelected = new ArrayList<>();
            if (formDetail.getMultiValues() != null) {
        preSelected.addAll(CollectionUtils.collect(formDetail.getMultiValues(), new Transformer<SelectableItem, String>() {
            @Override
            public String transform(SelectableItem i) {
                return i.toString();
            }
        }));
            }

            openMultiselection("SELECT", preSelected);
        }
    }

    public static boolean[] listToArray(List<Boolean> booleanList) {
        int i = 0;
        // Unboxes each element in order; a null element throws NullPointerException.
        boolean[] booleanArray = new boolean[booleanList.size()];
        for (Boolean b : booleanList) {
            booleanArray[i++] = b;
        }
        return booleanArray;
    }

    @Override
    public void onClickDateSelect(FormDetail formDetail) {
        if (formDetail.isReadOnly()) {
            showReadOnlyFieldMessage();
            return;
        }
        Calendar mCalendar = null;
        // An empty field opens the picker at the current date. Otherwise the stored value is
        // parsed with the app date format, and the pick is formatted back with the same format,
        // redrawn and saved.
        if (TextUtils.isEmpty(formDetail.getValue())) {
            mCalendar = Calendar.getInstance();
        } else {
            mCalendar = IMSDateTimePicker.getDateCalender(formDetail.getValue(), SessionManager.getInstance().getAppDateFormat());
        }
        IMSDateTimePicker dateTimePicker = new IMSDateTimePicker(getContext(), mCalendar);
        dateTimePicker.setListener(selectedCalendar -> {
            formDetail.setValue(IMSDateTimePicker.formatDate(
                    selectedCalendar, SessionManager.getInstance().getAppDateFormat()
            ));
            adapter.notifyDataSetChanged();
            onFieldValueChanged(formDetail);
        });
        dateTimePicker.openDatePicker();
    }

    @Override
    public void onClickDateTimeSelect(FormDetail formDetail) {
        if (formDetail.isReadOnly()) {
            showReadOnlyFieldMessage();
            return;
        }

        Calendar mCalendar = null;
        // Works like the date picker but uses the app date-time format both to parse and to
        // format.
        if (TextUtils.isEmpty(formDetail.getValue())) {
            mCalendar = Calendar.getInstance();
        } else {
            mCalendar = IMSDateTimePicker.getDateTimeCalender(formDetail.getValue(), SessionManager.getInstance().getAppDateTimeFormat());
        }
        IMSDateTimePicker dateTimePicker = new IMSDateTimePicker(getContext(), mCalendar);
        dateTimePicker.setListener(selectedCalendar -> {
            formDetail.setValue(IMSDateTimePicker.formatDateTime(
                    selectedCalendar,
                    SessionManager.getInstance().getAppDateTimeFormat()
            ));
            adapter.notifyDataSetChanged();
            onFieldValueChanged(formDetail);
        });
        dateTimePicker.openDateTimePicker();
    }

    @Override
    public void onClickAttachment(FormDetail formDetail) {
        currentFormDetail = formDetail;
        // The file is compressed and reaches onFileAdded, which stores its path as this field's
        // value.
        openFilePicker();
    }

    @Override
    public void onClickAddSiteDoc(FormDetail formDetail) {
        isSubmit = false;
        if (formDetail.isReadOnly()) {
            showReadOnlyFieldMessage();
            return;
        }
        currentFormDetail = formDetail;
        // The session site-doc list is replaced with a copy of the field's images. When request
        // 209 returns, the field's images are replaced with whatever that list then holds.
        SessionManager.getInstance().setSiteDocList(new ArrayList<>());
        if (formDetail.getFieldImages() != null) {
            SessionManager.getInstance().getSiteDocList().addAll(formDetail.getFieldImages());
        }
        startActivityForResult(FormFieldSiteDocsActivity.newIntent(getContext(),
                formDetail.getFormDetailLabelDisplay()), 209);
    }

    @Override
    public void onClickSiteDocOpenCamera(FormDetail formDetail) {
        // Clearing isSubmit makes onFileAdded attach the photo to this field rather than submit
        // the form.
        isSubmit = false;
        currentFormDetail = formDetail;
        dispatchTakePictureIntent();
    }


    /**
     * EasyPermissions calls this method again once request 110 is granted. Only the first returned
     * path is compressed and passed to onFileAdded.
     */
    @AfterPermissionGranted(110)
    private void dispatchTakePictureIntent() {
        Log.e(TAG, "dispatchTakePictureIntent: ");
        String[] cameraPermissions = new String[]{Manifest.permission.CAMERA};

        if (EasyPermissions.hasPermissions(getLifecycleActivity(), cameraPermissions)) {

            ProPickerWrapper.INSTANCE.open(this, 0, paths -> {
                if (!paths.isEmpty()) {
                    Log.i(TAG, "onCreate: URI: camera: " + paths.get(0));
                    NXOCoreFileUtils.compressImage(
                            getContext(), paths.get(0),
                            true,
                            FormFragment.this::onFileAdded
                    );
                }
                return null;
            });

        } else {
            EasyPermissions.requestPermissions(this, getString(R.string.camera_rationale), 110, cameraPermissions);
        }
    }


    @Override
    public void onClickSiteDocOpenGallery(FormDetail formDetail) {
        isSubmit = false;
        currentFormDetail = formDetail;
        openFilePicker();
    }

    @Override
    public void onRemoveFormFieldImage(FormDetail formDetail, FormFieldImage formFieldImage) {
        // Removing an image saves the field's new image list at once.
        formDetail.getFieldImages().remove(formFieldImage);
        adapter.notifyDataSetChanged();
        onFieldValueChanged(formDetail);
    }

    @Override
    public void onSubmitForm() {

    }

    @Override
    public boolean showSubmit() {
        return true;
    }

    @Override
    public void submit() {
        // Clearing focus lets a focused text field report its last value before the form is
        // checked.
        getView().clearFocus();
        if (formData == null || formData.getForm() == null) return;
        String projectLocationValue = adapter.getProjectLocationValue();
        // Without a project location value, or with one whose id is missing, non-numeric or not
        // positive, the geofence check is skipped and the form goes straight to trySubmit(true).
        if (TextUtils.isEmpty(projectLocationValue)) {
            trySubmit(true);
            return;
        }
        SelectableItem item = SelectableItem.fromString(projectLocationValue);
        if (TextUtils.isEmpty(item.getValue())) {
            trySubmit(true);
            return;
        }

        long idProjectLocation;
        try {
            idProjectLocation = Long.parseLong(item.getValue());
        } catch (NumberFormatException ex) {
            idProjectLocation = 0;
        }
        if (idProjectLocation <= 0) {
            trySubmit(true);
            return;
        }

        // The geofence applies only to mobile-only forms with a positive distance. All other forms
        // skip it.
        if (!formData.getForm().isMobileOnly() || formData.getForm().getFormGeofenceDistance() <= 0) {

            trySubmit(true);
            return;
        }


        final long finalIdProjectLocation = idProjectLocation;
        appExecutors.diskIO().execute(() -> {
            // The site is read on the disk thread. A missing site, or one at latitude 0 and
            // longitude 0, is treated as having no position and skips the check.
            SiteEntity siteEntity = qmsDao.getSite(finalIdProjectLocation);

            appExecutors.mainThread().execute(()->{
                if (siteEntity == null) {
                    trySubmit(true);
                    return;
                }
                if (siteEntity.getLatitude() == 0 && siteEntity.getLongitude() == 0) {
                    trySubmit(true);
                    return;
                }
                Location startPoint = new Location("");
                startPoint.setLatitude(siteEntity.getLatitude());
                startPoint.setLongitude(siteEntity.getLongitude());
                if (locationManager == null) {
                    DialogueUtils.showAlertDialogue(
                            getContext(),
                            "Error", "Failed to retrieve location information" + "\n" + "Please try turning on your device GPS",
                            () -> {
                                // nothing
                            }
                    );
                    return;
                }
                locationManager.retrieveLastLocation(currentLocation -> {
                    // The device's last location is compared with the site in metres. With a limit
                    // of 100, a distance of 150 shows the error, while a distance of 80 continues
                    // with trySubmit(false), which offers Cancel instead of Save as Draft.
                    float calculationInMeters = currentLocation.distanceTo(startPoint);
                    Log.e(TAG, "onPostExecute: " + calculationInMeters);

                    if (calculationInMeters > formData.getForm().getFormGeofenceDistance()) {
                        DialogueUtils.showAlertDialogue(getContext(), "Error",
                                "Form should be submitted from less than " + formData.getForm().getFormGeofenceDistance() + " meter distance from Project location", () -> {
                                });
                    } else {
                        trySubmit(false);
                    }

                }, error ->  DialogueUtils.showAlertDialogue(
                        getContext(),
                        "Error", "Failed to retrieve location information" + "\n" + "Please try turning on your device GPS",
                        () -> {
                            // nothing
                        }
                ));
            });
        });
    }

    private void trySubmit(boolean saveOfflineValues) {
        // The loading state shows during the 500 ms delay, after which the visible fields are
        // validated.
        dataBinding.setStatus(Status.LOADING);
        handler.postDelayed(() -> {
            String errorMessage = validate();
            // A non-empty message lists the missing compulsory fields, and nothing is saved.
            if (!TextUtils.isEmpty(errorMessage)) {
                dataBinding.setStatus(Status.ERROR);
                DialogueUtils.showAlertDialogue(getContext(), "Missing compulsory field(s) value",
                        errorMessage, () -> {
                        });
            } else {
                dataBinding.setStatus(Status.SUCCESS);
                if (saveOfflineValues) {
                    // Forms that need an attachment first open the file picker in submit mode, and
                    // onFileAdded then submits with the chosen file. The second button saves a
                    // draft when called with true, and cancels when called with false.
                    if (formData.getForm().getFormAttachment() == 1) {
                        DialogueUtils.showAlertDialogue(getContext(), "Are you sure to submit this form?", "",
                                "Browse and Submit",
                                "Save as Draft",
                                () -> {
                                    currentFormDetail = null;
                                    isSubmit = true;
                                    openFilePicker();
                                },
                                () -> {
                                    saveFormOffline(false);
                                });
                    } else {
                        DialogueUtils.showAlertDialogue(getContext(), "Are you sure to submit this form?", "",
                                "Submit",
                                "Save as Draft",
                                () -> {
                                    saveFormOffline(true);
                                },
                                () -> {
                                    saveFormOffline(false);
                                });
                    }

                } else {
                    if (formData.getForm().getFormAttachment() == 1) {
                        DialogueUtils.showAlertDialogue(getContext(), "Are you sure to submit this form?", "",
                                "Browse and Submit",
                                "Cancel",
                                () -> {
                                    currentFormDetail = null;
                                    isSubmit = true;
                                    openFilePicker();
                                },
                                () -> {
                                });
                    } else {
                        DialogueUtils.showAlertDialogue(getContext(), "Are you sure to submit this form?", "",
                                "Submit",
                                "Cancel",
                                () -> {
                                    saveFormOffline(true);
                                },
                                () -> {
                                });
                    }


                }
            }
        }, 500);
    }

    private List<FormSubmissionFieldValue> getOfflineData(FormSubmissionEntity fs) {
        // Collects the values to save from the fields the adapter shows, plus the fields marked
        // hidden in formDetails. Fields removed only by the dependency or prequal rules are not
        // saved.
        List<FormDetail> displayedDetails = adapter.getItems();
        List<FormSubmissionFieldValue> offlineData = new ArrayList<>();

        for (FormDetail d : displayedDetails) {
            // Every value is keyed by the id of the submission being saved.
            List<FormSubmissionFieldValue> values = FormUtils.getValuesForDetail(d, fs.getIdFormSubmission());
            if (values.size() > 0) {
                offlineData.addAll(values);
            }
        }

        List<FormDetail> hidden = new ArrayList<>();
        hidden.addAll(formDetails);
        CollectionUtils.filter(hidden, new Predicate<FormDetail>() {
            @Override
            public boolean evaluate(FormDetail formDetail) {
                return formDetail.isHidden();
            }
        });

        if (hidden.size() > 0) {
            for (FormDetail d : hidden) {
                List<FormSubmissionFieldValue> values = FormUtils.getValuesForDetail(d, fs.getIdFormSubmission());
                if (values.size() > 0) {
                    offlineData.addAll(values);
                }
            }
        }

        return offlineData;
    }

    /**
     * Checks only compulsory fields that the adapter shows, and returns one "- label" line per
     * empty field, or an empty string when all are filled. For example, empty compulsory fields
     * labelled Name and Date give "- Name\n- Date\n". A field without a detail label falls back to
     * its FormField label.
     */
    private String validate() {
        String emptyCompulsoryFields = "";
        for (FormDetail fs : adapter.getItems()) {
            if (fs.getFormDetailCompulsory() == 1) { // check if compulsory
                // For autocomplete and lookup fields, a field counts as empty when the value
                // inside its serialised SelectableItem is empty.
                if (fs.getFormFieldTypeAutocomplete() == 1) { // autocomplete
                    SelectableItem selectableItem = SelectableItem.fromString(fs.getValue());
                    if (TextUtils.isEmpty(selectableItem.getValue())) {
                        String label = fs.getFormDetailLabel();
                        if (TextUtils.isEmpty(label)) {
                            label = fs.getFormField().getFormFieldLabel();
                        }
                        emptyCompulsoryFields += "- " + label + "\n";
                    }
                } else if (FormUtils.isLookupField(fs)
                        || FormUtils.isLookupAdvanceField(fs)
                ) {
                    SelectableItem selectableItem = SelectableItem.fromString(fs.getValue());
                    if (TextUtils.isEmpty(selectableItem.getValue())) {
                        String label = fs.getFormDetailLabel();
                        if (TextUtils.isEmpty(label)) {
                            label = fs.getFormField().getFormFieldLabel();
                        }
                        emptyCompulsoryFields += "- " + label + "\n";
                    }
                } else {
                    // How emptiness is tested follows the value format: single selections check
                    // the item value, multi-value types check the list, and site docs check the
                    // image list.
                    switch (fs.getFormField().getType().getFormFieldTypeName()) {
                        case "select":
                        case "jobs":
                        case "sitelist":
                        case "projectlocation":
                            SelectableItem selectableItem = SelectableItem.fromString(fs.getValue());
                            if (TextUtils.isEmpty(selectableItem.getValue())) {
                                String label = fs.getFormDetailLabel();
                                if (TextUtils.isEmpty(label)) {
                                    label = fs.getFormField().getFormFieldLabel();
                                }
                                emptyCompulsoryFields += "- " + label + "\n";
                            }
                            break;
                        case "sitedoc":
                            if (fs.getFieldImages() == null || fs.getFieldImages().size() <= 0) {
                                String label = fs.getFormDetailLabel();
                                Log.e(TAG, "validate: " + label);
                                if (TextUtils.isEmpty(label)) {
                                    label = fs.getFormField().getFormFieldLabel();
                                }
                                emptyCompulsoryFields += "- " + label + "\n";
                            }
                            break;
                        case "generaldetail":
                            if (TextUtils.isEmpty(fs.getLayoutType())) {
                                if (TextUtils.isEmpty(fs.getValue())) {
                                    String label = fs.getFormDetailLabel();
                                    if (TextUtils.isEmpty(label)) {
                                        label = fs.getFormField().getFormFieldLabel();
                                    }
                                    emptyCompulsoryFields += "- " + label + "\n";
                                }
                            } else if ("select".equalsIgnoreCase(fs.getLayoutType())) {
                                if (TextUtils.isEmpty(SelectableItem.fromString(fs.getValue()).getValue())) {
                                    String label = fs.getFormDetailLabel();
                                    if (TextUtils.isEmpty(label)) {
                                        label = fs.getFormField().getFormFieldLabel();
                                    }
                                    emptyCompulsoryFields += "- " + label + "\n";
                                }
                            } else if ("multiselect".equalsIgnoreCase(fs.getLayoutType())) {
                                if (fs.getMultiValues() == null || fs.getMultiValues().size() <= 0) {
                                    String label = fs.getFormDetailLabel();
                                    if (TextUtils.isEmpty(label)) {
                                        label = fs.getFormField().getFormFieldLabel();
                                    }
                                    emptyCompulsoryFields += "- " + label + "\n";
                                }
                            } else {
                                if (TextUtils.isEmpty(fs.getValue())) {
                                    String label = fs.getFormDetailLabel();
                                    if (TextUtils.isEmpty(label)) {
                                        label = fs.getFormField().getFormFieldLabel();
                                    }
                                    emptyCompulsoryFields += "- " + label + "\n";
                                }
                            }
                            break;
                        case "layout":
                            if (TextUtils.isEmpty(fs.getLayoutType())) {
                                if (TextUtils.isEmpty(fs.getValue())) {
                                    String label = fs.getFormDetailLabel();
                                    if (TextUtils.isEmpty(label)) {
                                        label = fs.getFormField().getFormFieldLabel();
                                    }
                                    emptyCompulsoryFields += "- " + label + "\n";
                                }
                            } else if ("102501".equalsIgnoreCase(fs.getLayoutType())) {
                                if (TextUtils.isEmpty(SelectableItem.fromString(fs.getValue()).getValue())) {
                                    String label = fs.getFormDetailLabel();
                                    if (TextUtils.isEmpty(label)) {
                                        label = fs.getFormField().getFormFieldLabel();
                                    }
                                    emptyCompulsoryFields += "- " + label + "\n";
                                }
                            } else if ("102502".equalsIgnoreCase(fs.getLayoutType())) {
                                if (fs.getMultiValues() == null || fs.getMultiValues().size() <= 0) {
                                    String label = fs.getFormDetailLabel();
                                    if (TextUtils.isEmpty(label)) {
                                        label = fs.getFormField().getFormFieldLabel();
                                    }
                                    emptyCompulsoryFields += "- " + label + "\n";
                                }
                            } else {
                                if (TextUtils.isEmpty(fs.getValue())) {
                                    String label = fs.getFormDetailLabel();
                                    if (TextUtils.isEmpty(label)) {
                                        label = fs.getFormField().getFormFieldLabel();
                                    }
                                    emptyCompulsoryFields += "- " + label + "\n";
                                }
                            }
                            break;

                        case "selectcombo": {
                            if (fs.getMultiValues() == null || fs.getMultiValues().size() <= 0) {
                                String label = fs.getFormDetailLabel();
                                if (TextUtils.isEmpty(label)) {
                                    label = fs.getFormField().getFormFieldLabel();
                                }
                                emptyCompulsoryFields += "- " + label + "\n";
                            }
                            break;
                        }
                        case "attachment": {
                            // The value of each compulsory attachment field is copied into
                            // filePath as it is checked, and saveFormOffline reads it later.
                            filePath = fs.getValue();
                            Log.e(TAG, "validate: " + filePath);
                            if (TextUtils.isEmpty(filePath)) {
                                // This is appended to the lines collected so far. The default
                                // case then appends this field's label as well.
                                emptyCompulsoryFields += "Please select an attachment\n";
                            }
                            // falls through to the empty value check
                        }
                        default:
                            if (TextUtils.isEmpty(fs.getValue())) {
                                String label = fs.getFormDetailLabel();
                                if (TextUtils.isEmpty(label)) {
                                    label = fs.getFormField().getFormFieldLabel();
                                }
                                emptyCompulsoryFields += "- " + label + "\n";
                            }
                    }
                }
            }
        }

        return emptyCompulsoryFields;
    }

    /**
     * Builds the submission row, reusing the current submission and form-data ids when they are
     * set. On the disk thread it deletes all old values, saves the row, then saves the full value
     * set again under the returned id. Afterwards it starts a sync and leaves the screen.
     */
    private void saveFormOffline(boolean isSubmitted) {
        FormSubmissionEntity fs = new FormSubmissionEntity();
        fs.setIdForm(formData.getForm().getIdForm());
        fs.setSubmitted(isSubmitted);
        fs.setDraftName(formData.getForm().getFormName() + " - Draft");
        fs.setHasLocalUpdates(true);
        if (idFormSubmission > 0) {
            fs.setIdFormSubmission(idFormSubmission);
        }
        if (idFormData > 0){
            fs.setIdFormData(idFormData);
        }
        appExecutors.diskIO().execute(() -> {
            // first delete
            if (fs.getIdFormSubmission() > 0) {
                formDao.deleteFormSubmissionValue(fs.getIdFormSubmission());
            }
            // save
            long idFormSubmission = formDao.saveFormSubmission(fs);
            fs.setIdFormSubmission(idFormSubmission);

            // Values are gathered only after the row is saved, so they carry the id returned by
            // the save.
            List<FormSubmissionFieldValue> offlineData = getOfflineData(fs);


            // The picked file is stored as an extra value named "attachment", alongside the field
            // values.
            if (!TextUtils.isEmpty(filePath)) {
                FormSubmissionFieldValue filePath = new FormSubmissionFieldValue();
                filePath.setIdFormSubmission(fs.getIdFormSubmission());
                filePath.setFieldName("attachment");
                filePath.setFieldValue(this.filePath);
                filePath.setFieldType("attachment");

                offlineData.add(filePath);
            }

            formDao.saveFormSubmissionValue(offlineData);

            appExecutors.mainThread().execute(()->{
                startSync();
                // Setting exitConfirmed before the back press lets onBackPressed return false, so
                // no exit dialogue appears and FormDraftCleanWorker is not queued.
                exitConfirmed = true;
                getLifecycleActivity().onBackPressed();
            });
        });



    }

    private void startSync() {
        // The loading state lasts until the sync-completed broadcast sets success, or until the
        // fragment leaves.
        dataBinding.setStatus(Status.LOADING);
        ((BaseActivity) getLifecycleActivity()).workManager.enqueue(
                FormSyncWorker.getDefaultRequest()
        );
    }

    /**
     * EasyPermissions calls this method again once request 114 is granted. Each picked path is
     * compressed on its own and passed to onFileAdded; a path that throws is logged and skipped.
     */
    @AfterPermissionGranted(114)
    public void openFilePicker() {

        String[] permissions = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE};

        Log.i(TAG, "openFilePicker: " + EasyPermissions.hasPermissions(getContext(), permissions));

        if (EasyPermissions.hasPermissions(getContext(), permissions)) {
            boolean isSubmitCall = isSubmit;
            ProPickerWrapper.INSTANCE.open(this, 1,3,true, paths -> {
                if (paths.isEmpty()) {
                    ((BaseActivity) getLifecycleActivity()).showMessage("No Photo selected");
                } else {
                    for (Object str : paths) {
                        try {
                            Log.i(TAG, "onCreate: URI: camera: " + str);
                            NXOCoreFileUtils.compressImage(
                                    getLifecycleActivity(),
                                    (String) str,
                                    false,
                                    FormFragment.this::onFileAdded
                            );
                        }catch(Exception ex){
                            ex.printStackTrace();
                        }
                    }
                }

                return null;
            });
        } else {
            EasyPermissions.requestPermissions(this, getString(R.string.storage_rationale), 114, permissions);
        }
    }

    private void onFileAdded(String path) {
        // filePath is cleared for every added file and is set again only in submit mode.
        filePath = null;
        // In submit mode the file is not attached to any field. It becomes the extra attachment
        // value, and the form is saved as submitted.
        if (isSubmit) {
            isSubmit = false;
            filePath = path;
            saveFormOffline(true);
            return;
        }
        if (currentFormDetail == null) return;

        // Site-doc fields collect images in a list. Every other field keeps only the latest path
        // as its value.
        if ("sitedoc".equalsIgnoreCase(currentFormDetail.getFormField().getType().getFormFieldTypeName())) {
            if (currentFormDetail.getFieldImages() == null) {
                currentFormDetail.setFieldImages(new ArrayList<>());
            }
            currentFormDetail.getFieldImages().add(new FormFieldImage(path, true));
        } else {
            currentFormDetail.setValue(path);
        }
        adapter.notifyDataSetChanged();
        onFieldValueChanged(currentFormDetail);
    }


    private void onFieldValueChanged(FormDetail formDetail) {
        saveValueForDetail(formDetail);
    }

    private void saveValueForDetail(FormDetail formDetail) {
        // FormUtils serialises the detail into values under the current submission id, and they
        // are saved only when there is at least one.
        List<FormSubmissionFieldValue> offlineData = FormUtils.getValuesForDetail(formDetail, idFormSubmission);

        if (offlineData.size() > 0) {
            autoSaveValues(offlineData);
        }
    }

    /**
     * Saves by replacing rows: on the disk thread it deletes the submission's existing rows for
     * the same field names, then inserts the new ones. The submission id is taken from the first
     * value, so every value in one call is expected to share it.
     */
    private void autoSaveValues(List<FormSubmissionFieldValue> offlineData) {
        appExecutors.diskIO().execute(()->{
            if (offlineData != null && offlineData.size() > 0){
                long idFormSubmission = offlineData.get(0).getIdFormSubmission();
                List<String> fieldNames = new ArrayList<>();
                for (FormSubmissionFieldValue d : offlineData){
                    fieldNames.add(d.getFieldName());
                }
                if (fieldNames.size() <= 0){
                    fieldNames.add("--");
                }
                formDao.deleteExsistingFieldValues(idFormSubmission, fieldNames);
                formDao.saveFormSubmissionValue(offlineData);
            }
        });
    }

    /**
     * Dispatches results by request code. 205 carries single selections, 210 project locations,
     * 207 multi-selections, 213 autocomplete results, 209 site docs, 242 lookup tables, 244 places
     * and 246 barcodes. Codes 233, 201 and 211 carry image paths that are compressed and passed to
     * onFileAdded.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 233) {
            if (resultCode == RESULT_OK && data != null) {
                List<String> results = new ArrayList<>();
                results.addAll(data.getStringArrayListExtra("SELECTED_PHOTOS"));
                if (results.size() > 0) {
                    for (String path : results) {
                        NXOCoreFileUtils.compressImage(getLifecycleActivity(), path, false, FormFragment.this::onFileAdded);
                    }
                } else {
                    ((BaseActivity) getLifecycleActivity()).showMessage("No Photo selected");
                }

            } else {
                ((BaseActivity) getLifecycleActivity()).showMessage("Failed");
            }
        } else if (requestCode == 205) {
            Log.e(TAG, "onActivityResult: site selected");
            if (resultCode == RESULT_OK && data != null) {
                String selectedItem = data.getStringExtra("NXO_EXTRA_VALUE");
                Log.e(TAG, "onActivityResult: " + selectedItem);
                currentFormDetail.setValue(selectedItem);
                // The visibility rules rerun before the value is saved, so dependent fields react
                // to the new selection.
                calculateDependencyFields(prequalData,false);
                onFieldValueChanged(currentFormDetail);

                // The follow-up depends on the field kind. Lookups fetch their linked values,
                // lookup selects fill sibling fields from the table row, and generaldetail fields
                // clear their dependent child.
                if (FormUtils.isLookupField(currentFormDetail)) {
                    lookupAdvanceValueSelected(currentFormDetail, SelectableItem.fromString(selectedItem).getValue());
                } else {
                    if (FormUtils.isLookupSelect(currentFormDetail)) {
                        populateSubLookupData(currentFormDetail, SelectableItem.fromString(selectedItem).getValue());
                    } else {
                        if (currentFormDetail.getFormField() != null && currentFormDetail.getFormField().getType() != null) {
                            if ("generaldetail".equalsIgnoreCase(currentFormDetail.getFormField().getType().getFormFieldTypeName())) {
                                checkDependentChildField(currentFormDetail);
                            }
                        }

                    }
                }
            }
        } else if (requestCode == 210) {
            Log.e(TAG, "onActivityResult: site selected");
            if (resultCode == RESULT_OK && data != null) {
                String selectedItem = data.getStringExtra("NXO_EXTRA_VALUE");
                Log.e(TAG, "onActivityResult: " + selectedItem);
                // Prequal data is reloaded on the first pick, or when the location id differs from
                // the previous one ignoring case. For example, changing the id from 12 to 12
                // reloads nothing, while 12 to 15 reloads. A non-numeric id only redraws the list.
                String previousValue = currentFormDetail.getValue();
                currentFormDetail.setValue(selectedItem);
                // reload prequal data only when the project location actually changed
                try {
                    if (!TextUtils.isEmpty(previousValue)) {
                        SelectableItem newItem = SelectableItem.fromString(selectedItem);
                        if (newItem != null) {
                            SelectableItem previousItem = SelectableItem.fromString(previousValue);
                            if (previousItem != null) {
                                if (!TextUtils.isEmpty(newItem.getValue())
                                        && !newItem.getValue().equalsIgnoreCase(previousItem.getValue())) {
                                    onProjectLocationSelected(currentFormDetail,
                                            Long.parseLong(SelectableItem.fromString(selectedItem).getValue()));
                                }
                            } else {
                                onProjectLocationSelected(currentFormDetail,
                                        Long.parseLong(SelectableItem.fromString(selectedItem).getValue()));
                            }
                        }
                    } else {
                        onProjectLocationSelected(currentFormDetail,
                                Long.parseLong(SelectableItem.fromString(selectedItem).getValue()));
                    }
                } catch (NumberFormatException ex) {
                    adapter.notifyDataSetChanged();
                }
            }
        } else if (requestCode == 207) {
            Log.e(TAG, "onActivityResult: site selected");
            if (resultCode == RESULT_OK && data != null) {
                ArrayList<String> selectedItems = data.getStringArrayListExtra("NXO_EXTRA_VALUE");
                if (selectedItems != null) {
                    onSelectMultiItem(selectedItems);
                }
            }
        } else if (requestCode == 201) {
            if (resultCode == RESULT_OK) {
                // The image path comes from the view model's current file path rather than from
                // the result intent.
                String imagePath = viewModel.getCurrentFilePath().getPath();
                NXOCoreFileUtils.compressImage(getContext(), imagePath, false, FormFragment.this::onFileAdded);
            } else {
                ((BaseActivity) getLifecycleActivity()).showMessage("Failed");
            }
        } else if (requestCode == 213) {
            if (resultCode == RESULT_OK && data != null) {
                String json = data.getStringExtra("NXO_EXTRA_VALUE");
                Log.e(TAG, "onActivityResult: Autocomplete:  " + json);
                onSelectAutocompleteValue(json);
            }
        } else if (requestCode == 211) {
            if (resultCode == RESULT_OK && data != null){
                String path = data.getStringExtra("NXO_RESULT_FILE_PATH");
                if (!TextUtils.isEmpty(path)){
                    NXOCoreFileUtils.compressImage(
                            getContext(),
                            path,
                            false,
                            FormFragment.this::onFileAdded
                    );
                }
            }
        } else if (requestCode == 209) {
            if (resultCode == RESULT_OK) {
                currentFormDetail.setFieldImages(SessionManager.getInstance().getSiteDocList());
                adapter.notifyDataSetChanged();
                onFieldValueChanged(currentFormDetail);
            }
        } else if (requestCode == 242) {
            if (resultCode == RESULT_OK) {
                // The JSON returned by the lookup table screen becomes the field's value and is
                // saved.
                String json = data.getStringExtra("NXO_EXTRA_VALUE");
                if (!TextUtils.isEmpty(json)) {
                    currentFormDetail.setValue(json);
                    onFieldValueChanged(currentFormDetail);
                }
            }
        } else if (requestCode == 244) {
            if (resultCode == RESULT_OK) {
                Place place = data.getParcelableExtra("place");
                if (place != null) {
                    Log.e(TAG, ": " + place.getAddress());
                    if (!TextUtils.isEmpty(place.getAddress())) {
                        // The place's address becomes the field value, and the general detail
                        // latitude and longitude fields are then filled from the same place.
                        currentFormDetail.setValue(place.getAddress());
                        adapter.notifyDataSetChanged();
                        onFieldValueChanged(currentFormDetail);
                        populateGeneralDetailLatLong(place);
                    }
                } else {
                    Log.e(TAG, "location null: ");
                }
            }
        } else if (requestCode == 246) {
            if (resultCode == RESULT_OK) {
                String barcodeValue = BarcodeScannerActivity.getValue(data);
                if (!TextUtils.isEmpty(barcodeValue)) {
                    // After 500 ms the focus-change guard is raised, and FormUtils fills the
                    // scanned value into the current field and any related fields, which are then
                    // saved. The guard drops back after 3000 ms, so text changes arriving between
                    // those two points are ignored.
                    handler.postDelayed(() -> {
                        preventChangeOnFocusOut = true;
                        List<FormSubmissionFieldValue> updatedValues =
                                FormUtils.updateBarcodeFields(currentFormDetail, barcodeValue, formDetails, idFormSubmission);
                        if (updatedValues != null && updatedValues.size() > 0) {
                            autoSaveValues(updatedValues);
                            adapter.notifyDataSetChanged();
                        }
                    }, 500);

                    handler.postDelayed(()->{
                        preventChangeOnFocusOut = false;
                    }, 3000);

                }

            }
        }
    }

    /**
     * FormUtils finds the latitude and longitude fields and writes the place into them. Their
     * values are then saved in one batch.
     */
    private void populateGeneralDetailLatLong(Place place) {
        List<FormDetail> locationDetails = FormUtils.findGeneralDetailLatLongFields(formDetails);
        FormUtils.updateLatLong(locationDetails, place);
        List<FormSubmissionFieldValue> offlineFieldValue = new ArrayList<>();

        for (FormDetail detail : locationDetails) {
            offlineFieldValue.addAll(FormUtils.getValuesForDetail(detail, idFormSubmission));
        }

        adapter.notifyDataSetChanged();
        autoSaveValues(offlineFieldValue);
    }

    /**
     * The result JSON is keyed by the field's type name, and the value found becomes a
     * SelectableItem with equal label and value. A project_location_name pick also fills
     * nominal_name and, when the form does not allow new candidates, location_candidate. When it
     * does allow them, the current_location_candidate list is kept for filtering choices.
     */
    private void onSelectAutocompleteValue(String json) {
        if (!TextUtils.isEmpty(json)) {
            try {
                List<FormSubmissionFieldValue> offlineAutoCompleteData = new ArrayList<>();

                JSONObject object = new JSONObject(json);
                if (currentFormDetail != null) {
                    String fieldTypeName = currentFormDetail.getFormFieldTypeName();

                    Log.e(TAG, "onSelectAutocompleteValue: fieldTypeName: " + fieldTypeName);

                    String value = null;
                    if (!TextUtils.isEmpty(fieldTypeName)) {
                        // A JSON result without the field's own key throws here. The outer catch
                        // then skips the recalculation and the saves below.
                        value = object.getString(fieldTypeName);
                        Log.e(TAG, "onSelectAutocompleteValue: " + fieldTypeName + " ---- " + ": " + value);
                        if (!TextUtils.isEmpty(value)) {
                            currentFormDetail.setValue(new SelectableItem(value, value).toString());
                            offlineAutoCompleteData.addAll(FormUtils.getValuesForDetail(currentFormDetail, idFormSubmission));
                        }

                        if ("project_location_name".equalsIgnoreCase(fieldTypeName)) {
                            FormDetail nominalDetail = findDetailWithName("nominal_name");
                            if (nominalDetail != null) {
                                Log.e(TAG, "onSelectAutocompleteValue: nominal detail not null");
                                try {
                                    String nominalName = object.getString("nominal_name");
                                    Log.e(TAG, "onSelectAutocompleteValue: nominal name value: " + nominalName);
                                    if (!TextUtils.isEmpty(nominalName)) {
                                        // Only an autocomplete nominal field is serialised and
                                        // saved here; a plain nominal field gets the raw name
                                        // without a save.
                                        if (nominalDetail.isAutoComplete()) {
                                            nominalDetail.setValue(new SelectableItem(nominalName, nominalName).toString());
                                            offlineAutoCompleteData.addAll(FormUtils.getValuesForDetail(nominalDetail, idFormSubmission));
                                        } else {
                                            nominalDetail.setValue(nominalName);
                                        }
                                    }
                                } catch (JSONException ex) {

                                }
                            }

                            if(formData.getForm().getFormNewCandidate() == 0) {
                                FormDetail candidateDetail = findDetailWithName("location_candidate");
                                if (candidateDetail != null) {
                                    try {
                                        String candidateName = object.getString("location_candidate");
                                        if (!TextUtils.isEmpty(candidateName)) {
                                            candidateDetail.setValue(candidateName);
                                            offlineAutoCompleteData.addAll(FormUtils.getValuesForDetail(candidateDetail, idFormSubmission));
                                        }
                                    } catch (JSONException ex) {

                                    }
                                }
                            }

                        }

                        switch (fieldTypeName) {
                            case "project_location_name":
                            case "nominal_name":
                                if(formData.getForm().getFormNewCandidate() == 1) {
                                    try {
                                        currentLocationCandidate = object.getString("current_location_candidate");
                                        Log.e(TAG, "onSelectAutocompleteValue: currentLocationCandidate:  " + currentLocationCandidate);

                                    } catch (JSONException ex) {
                                        currentLocationCandidate = null;
                                    }
                                }else{
                                    currentLocationCandidate = null;
                                }
                                break;
                        }
                    }
                }


                // Visibility is recalculated once, after every autocomplete-driven value has been
                // set.
                calculateDependencyFields(prequalData, false);
                if (offlineAutoCompleteData.size() > 0) {
                    autoSaveValues(offlineAutoCompleteData);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

    }

    private FormDetail findDetailWithName(String primaryFieldName) {
        if (formDetails != null && formDetails.size() > 0) {
            for (FormDetail d : formDetails) {
                // Matches on the detail's field type name rather than its field name, and returns
                // the first match.
                if (primaryFieldName.equalsIgnoreCase(d.getFormFieldTypeName())) {
                    return d;
                }
            }
        }
        return null;
    }

    /**
     * Finds the data row whose lookup_data_table_value equals the selected id. Every other table
     * column with a positive id_general_detail then copies that row's column value into the
     * matching form field. For example, choosing "A" fills each linked field from row A. The
     * visibility rules rerun and all changed values are saved together.
     */
    private void populateSubLookupData(FormDetail currentFormDetail, String selectedId) {
        if (currentFormDetail.getLookupTable() == null
                || currentFormDetail.getLookupTable().length() <= 0
                || currentFormDetail.getLookupTableData() == null
                || currentFormDetail.getLookupTableData().length() <= 0) return;

        JSONObject tableData = null;
        for (int i = 0; i< currentFormDetail.getLookupTableData().length(); i++){
            try {
                JSONObject object = currentFormDetail.getLookupTableData().getJSONObject(i);
                if (object == null) continue;
                // Only the first row that matches is used. With no match, nothing changes.
                if (!TextUtils.isEmpty(selectedId)
                        && selectedId.equalsIgnoreCase(getStringValue(object, "lookup_data_table_value"))){
                    tableData = object;
                    break;
                }
            } catch (JSONException e) {
            }
        }

        if (tableData == null) return;
        boolean hasChange = false;

        List<FormSubmissionFieldValue> updatedValues = new ArrayList<>();

        for (int i = 0; i< currentFormDetail.getLookupTable().length(); i++){
            try {
                JSONObject object = currentFormDetail.getLookupTable().getJSONObject(i);
                if (object == null) continue;
                String fieldName = getStringValue(object, "lookup_data_table_field_name");

                if (TextUtils.isEmpty(fieldName)) continue;
                if ("lookup_data_table_value".equalsIgnoreCase(fieldName)) continue;
                long idGeneralDetail = object.getLong("id_general_detail");
                if (idGeneralDetail <= 0) continue;

                FormDetail generralDetailField = findFormDetailByIdGeneralDetail(idGeneralDetail);
                if (generralDetailField == null) continue;

                generralDetailField.setValue(getStringValue(tableData, fieldName));
                List<FormSubmissionFieldValue> values = FormUtils.getValuesForDetail(generralDetailField, idFormSubmission);
                if (values.size() > 0) {
                    updatedValues.addAll(values);
                }
                hasChange = true;
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        if (hasChange) {
            calculateDependencyFields(prequalData, false);
        }

        if (updatedValues.size() > 0) {
            autoSaveValues(updatedValues);
        }

    }

    private void lookupAdvanceValueSelected(FormDetail currentFormDetail, String value) {
        // Fetches linked values from the network for the chosen lookup value, observed with the
        // fragment itself as owner. Meanwhile, any lookup-table JSON kept in the session for the
        // chosen lookup is applied straight away.
        viewModel.getLookupDataAdv(currentFormDetail.getIdGeneralDetail(), value)
                .observe(this, jsonObjectResource -> {
                    dataBinding.setStatus(jsonObjectResource.status);
                    if (jsonObjectResource.status == Status.SUCCESS
                            && jsonObjectResource.data != null) {
                        lookupAdvanceHandle(jsonObjectResource.data);
                    }
                });


        if (SessionManager.getInstance().getSelectedLookup() != null) {
            String gdLookupTable = SessionManager.getInstance().getSelectedLookup().get("gdlookuptable").toString();
            if (!TextUtils.isEmpty(gdLookupTable)) {
                try {
                    JSONArray lookupTableArray = new JSONArray(gdLookupTable);
                    String lookupTableDataString = SessionManager.getInstance().getSelectedLookup().get("gdlookuptabledata").toString();
                    if (!TextUtils.isEmpty(lookupTableDataString)) {
                        JSONArray lookupTableData = new JSONArray(lookupTableDataString);
                        lookuptableHandle(lookupTableArray, lookupTableData);
                    }
                } catch (JSONException | IllegalStateException | ClassCastException e) {
                    e.printStackTrace();
                }

            }
        }
        // The session lookup is cleared so a later lookup selection cannot reuse it.
        SessionManager.getInstance().setSelectedLookup(null);
    }

    /**
     * For each column's datafield, finds the gdlookup entry whose general_detail_lookup_field
     * matches it. The form field with that entry's id_general_detail_lookup then receives the
     * first row's value. For example, a column "code" linked to general detail 7 fills the field
     * with id 7 from row 0's "code". Any change reruns the visibility rules.
     */
    private void lookupAdvanceHandle(JsonObject jsonObject) {
        boolean hasChange = false;
        List<FormSubmissionFieldValue> editableValues = new ArrayList<>();
        Log.e(TAG, "lookupAdvanceHandle: " + jsonObject);
        try {

            JsonArray rows = jsonObject.getAsJsonArray("rows");

            if (rows != null && rows.size() > 0) {

                JsonArray gdlookups = jsonObject.getAsJsonArray("gdlookups");

                JsonArray columns = jsonObject.getAsJsonArray("columns");
                if (columns != null && columns.size() > 0) {
                    for (JsonElement e : columns) {
                        try {

                            JsonObject column = e.getAsJsonObject();
                            String dataField = column.get("datafield").getAsString();

                            if (TextUtils.isEmpty(dataField)) continue;

                            JsonObject lookup = null;
                            // gdlookups is read without a null check, so a response without it
                            // throws NullPointerException, which the catches below do not handle.
                            for (int i = 0; i< gdlookups.size(); i++) {
                                JsonObject lObject = gdlookups.get(i).getAsJsonObject();
                                if (dataField.equalsIgnoreCase(
                                        lObject.get("general_detail_lookup_field").getAsString()
                                )) {
                                    lookup = lObject;
                                    break;
                                }
                            }

                            if (lookup == null) continue;

                            long id_general_detail = lookup.get("id_general_detail_lookup").getAsLong();

                            if (id_general_detail <= 0) continue;

                            FormDetail detail = findFormDetailByIdGeneralDetail(id_general_detail);
                            if (detail == null) continue;

                            // Only the first row is used, whatever the number of rows.
                            detail.setValue(rows.get(0).getAsJsonObject().get(dataField).getAsString());

                            try {
                                List<FormSubmissionFieldValue> offlineData = FormUtils.getValuesForDetail(detail, idFormSubmission);
                                if (offlineData != null && offlineData.size() > 0) {
                                    editableValues.addAll(offlineData);
                                }
                                hasChange = true;
                            } catch (IllegalStateException ex) {
                                hasChange = true;
                                ex.printStackTrace();
                            }

                        } catch (IllegalStateException ex1) {
                            ex1.printStackTrace();
                        }
                    }
                }
            }

            if (hasChange) {
                calculateDependencyFields(prequalData, false);
            }

            if (editableValues.size() > 0) {
                autoSaveValues(editableValues);
            }


        } catch (IllegalStateException ex2) {
            ex2.printStackTrace();
        }

    }


    private void openSiteSelection(boolean isProjectLocation) {
        Log.e(TAG, "openSiteSelection: " + isProjectLocation );
        // Adding new sites is allowed when the form's create-site flag is 1, and the details view
        // is always enabled. Project locations return under request 210 and sites under 205.
        openSiteSelection(
                isProjectLocation ? getResources().getString(R.string.select_project_location) : getResources().getString(R.string.prompt_select_site),
                formData.getForm().getFormCreateSite() == 1,
                true,
                isProjectLocation
        );
    }

    private void openSingleSelection(String title, boolean addNewEnabled, boolean viewDetailsEnabled, boolean isProjectLocation) {
        // Both branches show the items stored in the session beforehand. Only project-location
        // selection returns under request code 210.
        if(isProjectLocation) {
            startActivityForResult(ItemSelectionActivity.newIntent(getContext(), title, addNewEnabled, viewDetailsEnabled),
                    210);
        }else{
            startActivityForResult(ItemSelectionActivity.newIntent(getContext(), title, addNewEnabled, viewDetailsEnabled),
                    205);
        }
    }

    private void openSiteSelection(String title, boolean addNewEnabled, boolean viewDetailsEnabled, boolean isProjectLocation) {
        if(isProjectLocation) {
            startActivityForResult(SiteSelectionActivity
                            .newIntent(getContext(), title, addNewEnabled, viewDetailsEnabled, SiteSelectionActivity.ITEM_TYPE_PROJECT_LOCATION),
                    210);
        }else{
            startActivityForResult(SiteSelectionActivity
                            .newIntent(getContext(), title, addNewEnabled, viewDetailsEnabled, SiteSelectionActivity.ITEM_TYPE_SITE),
                    205);
        }
    }

    private void openLayoutSelection(FormDetail formDetail, boolean multiSelection) {
        appExecutors.diskIO().execute(()->{
            // Distractors for the field's external id are read on the disk thread. Each becomes an
            // item whose label and value are both the distractor text.
            List<LayoutDistractor> layoutDistractors = formDao.getLayoutDistractors(formDetail.getFormDetailExternalId());

            appExecutors.mainThread().execute(()->{
                Collection<SelectableItem> selectableItems = CollectionUtils.collect(layoutDistractors, new Transformer<LayoutDistractor, SelectableItem>() {
                    @Override
                    public SelectableItem transform(LayoutDistractor d) {
                        return new SelectableItem(d.getDistractor(), d.getDistractor());
                    }
                });

                ArrayList<SelectableItem> items = new ArrayList<>(selectableItems);
                SessionManager.getInstance().setSelectableItems(items);
                if (multiSelection) {
                    ArrayList<String> preSelected = new ArrayList<>();
                    if (formDetail.getMultiValues() != null) {
                        preSelected.addAll(CollectionUtils.collect(formDetail.getMultiValues(), new Transformer<SelectableItem, String>() {
                            @Override
                            public String transform(SelectableItem i) {
                                return i.toString();
                            }
                        }));
                    }
                    openMultiselection("SELECT", preSelected);
                } else {
                    openSingleSelection("SELECT", false, false, false);
                }

            });
        });
    }

    private void openGeneralDetailSelection(FormDetail formDetail, boolean multiSelection) {
        appExecutors.diskIO().execute(()-> {
            List<GeneralDetailListItem> detailListItems = formDao.getGeneralDetailItemList(formDetail.getFormDetailExternalId());

            appExecutors.mainThread().execute(()->{
                // When the items have a parent general detail, the list is cut to the items for
                // the parent's current selection. The filter applies when the parent's value is
                // null or not all digits, and when its parsed item value is not empty. For
                // example, parent value "B" keeps only items whose parent is that detail and whose
                // parent value is "B".
                long idGeneralDetailParent = FormUtils.getParentGeneralDetailId(detailListItems);
                if (idGeneralDetailParent > 0) {
                    FormDetail parentDetail = findFormDetailByIdGeneralDetail(idGeneralDetailParent);
                    if (parentDetail != null && (parentDetail.getValue() != null ? !TextUtils.isDigitsOnly(parentDetail.getValue()) : true)) {
                        SelectableItem item = SelectableItem.fromString(parentDetail.getValue());
                        if (item != null && !TextUtils.isEmpty(item.getValue())) {
                            // filter child item
                            CollectionUtils.filter(detailListItems, new Predicate<GeneralDetailListItem>() {
                                @Override
                                public boolean evaluate(GeneralDetailListItem object) {
                                    return idGeneralDetailParent == object.getDlistParent()
                                            && item.getValue().equalsIgnoreCase(object.getDlistParentValue());
                                }
                            });
                        }
                    }
                }

                Collection<SelectableItem> selectableItems = CollectionUtils.collect(detailListItems, new Transformer<GeneralDetailListItem, SelectableItem>() {
                    @Override
                    public SelectableItem transform(GeneralDetailListItem i) {
                        return new SelectableItem(i.getDlistText(), i.getDlistValue());
                    }
                });

                ArrayList<SelectableItem> items = new ArrayList<>(selectableItems);

                // Values listed in currentLocationCandidate are removed here as well, in the same
                // way as in onClickSelect.
                if ("location_candidate".equalsIgnoreCase(formDetail.getFormFieldTypeName())) {
                    if(!TextUtils.isEmpty(currentLocationCandidate)){
                        List<String> currentLocationCandidateList = Arrays.asList(currentLocationCandidate.split(","));
                        CollectionUtils.filter(items, new Predicate<SelectableItem>() {
                            @Override
                            public boolean evaluate(SelectableItem input) {
                                return !currentLocationCandidateList.contains(input.getValue());
                            }
                        });
                    }
                }

                SessionManager.getInstance().setSelectableItems(items);
                if (multiSelection) {
                    ArrayList<String> preSelected = new ArrayList<>();
                    if (formDetail.getMultiValues() != null) {
                        preSelected.addAll(CollectionUtils.collect(formDetail.getMultiValues(), new Transformer<SelectableItem, String>() {
                            @Override
                            public String transform(SelectableItem i) {
                                return i.toString();
                            }
                        }));
                    }
                    openMultiselection("SELECT", preSelected);
                } else {
                    openSingleSelection("SELECT", false, false, false);
                }
            });
        });


    }


    private void onSelectMultiItem(List<String> selectedItemsSerialized) {
        List<SelectableItem> selectedItems = new ArrayList<>();
        for (String json : selectedItemsSerialized) {
            // Each returned string is parsed into a SelectableItem. The new list replaces the
            // field's multi-values and is saved.
            SelectableItem item = SelectableItem.fromString(json);
            selectedItems.add(item);
        }
        currentFormDetail.setMultiValues(selectedItems);

        adapter.notifyDataSetChanged();
        onFieldValueChanged(currentFormDetail);
    }

    private void openMultiselection(String title, ArrayList<String> preSelected) {
        startActivityForResult(MultiItemSelectionActivity.newIntent(getContext(), title, preSelected),
                207);
    }

    @Override
    public void onClickHelp(FormDetail formDetail) {
        // The help dialogue appears only when the detail has a comment.
        if (!TextUtils.isEmpty(formDetail.getFormDetailComment())) {
            DialogueUtils.showAlertDialogue(
                    getLifecycleActivity(),
                    formDetail.getFormDetailLabelDisplay(),
                    formDetail.getFormDetailComment(),
                    () -> {

                    }
            );
        }
    }

    @Override
    public boolean onBackPressed() {
        Log.e(TAG, "onBackPressed: " );
        // Returning true keeps the host from going back until the user confirms. On "Yes" the
        // auto-saved draft is handed to FormDraftCleanWorker, and the back press is re-sent, which
        // this method then lets through.
        if (exitConfirmed) return false;


        DialogueUtils.showAlertDialogue(getLifecycleActivity(), "Confirm!!", "Are you sure to exit?",
                "Yes", "No",
                () -> {
                    exitConfirmed = true;
                    if (getLifecycleActivity() != null) {
                        ((BaseActivity) getLifecycleActivity())
                                .workManager
                                .enqueue(FormDraftCleanWorker.getDefaultRequest(idFormSubmission));
                        getLifecycleActivity().onBackPressed();
                    }
                });

        return true;
    }

    @Override
    public boolean onHomePressed() {
        Log.e(TAG, "onHomePressed: " );
        // Works like onBackPressed, but forwards the home press to the activity, and only when the
        // activity handles home presses.
        if (exitConfirmed) return false;

        DialogueUtils.showAlertDialogue(getLifecycleActivity(), "Confirm!!", "Are you sure to exit?",
                "Yes", "No",
                () -> {
                    exitConfirmed = true;
                    if (getLifecycleActivity() instanceof IOnHomePressed) {
                        ((BaseActivity) getLifecycleActivity())
                                .workManager
                                .enqueue(FormDraftCleanWorker.getDefaultRequest(idFormSubmission));
                        ((IOnHomePressed) getLifecycleActivity()).onHomePressed();
                    }
                });
        return true;
    }

    @Override
    public void onToggleGroup(FormDetail formDetail) {
        Log.e(TAG, "onToggleGroup: " );
        // Children belong to the group whose header label equals their group name, ignoring case.
        // Collapsing hides them, and the recalculation removes them from the adapter. Expanding
        // runs them through the normal rules again.
        formDetail.setCollapsed(!formDetail.isCollapsed());
        for(FormDetail detail : formDetails){
            if(formDetail.getFormDetailLabel().equalsIgnoreCase(detail.getFormDetailGroup())){
                detail.setHidden(formDetail.isCollapsed());
            }
        }

        calculateDependencyFields(prequalData,false);
    }

    private void checkDependentChildField(FormDetail currentFormDetail) {
        // The child is found from general detail items whose parent is this field's general
        // detail. Its value is cleared and saved, and the visibility rules rerun, so a stale child
        // choice does not outlive a new parent value.
        if (currentFormDetail.getIdGeneralDetail() <= 0) return;
        appExecutors.diskIO().execute(()->{
            List<GeneralDetailListItem> dependentChildList = formDao
                    .getGeneralDetailItemListByParent(currentFormDetail.getIdGeneralDetail());
            appExecutors.mainThread().execute(()->{
                if (dependentChildList == null || dependentChildList.isEmpty()) return;
                long idGeneralDetail = FormUtils.getChildGeneralDetailId(dependentChildList);

                if (idGeneralDetail <= 0) return;

                FormDetail childDetail = FormUtils.findFormDetailByGeneralDetailId(formDetails, idGeneralDetail);

                if (childDetail == null) return;

                childDetail.setValue("");

                List<FormSubmissionFieldValue> offlineValues = FormUtils.getValuesForDetail(childDetail, idFormSubmission);

                autoSaveValues(offlineValues);

                calculateDependencyFields(prequalData,false);
            });
        });
    }

    @Override
    public void onLookupTableFieldClicked(FormDetail formDetail) {
        currentFormDetail = formDetail;
        // The lookup table screen receives the submission and form-data ids, and returns its JSON
        // under request code 242.
        startActivityForResult(
                LookupTableFieldActivity.newIntent(
                        getContext(),
                        formDetail.getFormDetailLabel(),
                        idFormSubmission,
                        formDetail.getIdFormDetail(),
                        formDetail.getIdLookup(),
                        idFormData),
                242);
    }

    @Override
    public void onClickQrCode(FormDetail formDetail) {
        currentFormDetail = formDetail;
        /**
         * Clear focus to make onFocusChanged trigger in already selected editText's
         */
        getView().clearFocus();
        // The 500 ms delay lets the focus change finish before the scanner opens. Its result
        // returns under request code 246.
        handler.postDelayed(()->{
            startActivityForResult(BarcodeScannerActivity.newIntent(getContext()), 246);
        }, 500);



    }
}
