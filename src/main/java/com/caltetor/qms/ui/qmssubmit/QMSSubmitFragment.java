/*
 * Drives the screen where a user records a result, a written response and photos or videos for one
 * checklist item, or enters a remedy with photos to clear a punch-list item; the boolean argument
 * chooses between the two. The selected item, site and checklist come from the SessionManager
 * singleton, and captured media collects in the view model's photo list, which the adapter, the
 * submit checks and back handling all read. A camera capture checks location permission and
 * settings, opens the picker, compresses the image, adds GPS EXIF data when it is missing and
 * tests the distance against the item's geofence before adding it. Submitting validates input,
 * then on the disk executor writes an update entity, photo rows and the edited local item, and
 * afterwards on the main thread enqueues the sync worker and navigates back. Location updates
 * start in onResume and stop in onPause.
 */
package com.caltetor.qms.ui.qmssubmit;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.tasks.Task;
import com.google.maps.android.SphericalUtil;
import com.caltetor.core.ui.BaseActivity;
import com.caltetor.core.ui.BaseFragment;
import com.caltetor.core.ui.GalleryOpenable;
import com.caltetor.core.ui.IOnBackPressed;
import com.caltetor.core.ui.Submittable;
import com.caltetor.core.ui.common.DialogueUtils;
import com.caltetor.core.ui.common.IMSDateTimePicker;
import com.caltetor.core.utils.ExifUtils;
import com.caltetor.core.utils.NXOCoreFileUtils;
import com.caltetor.core.utils.NXOCoreUtils;
import com.caltetor.core.viewmodel.MainViewModel;
import com.caltetor.core.workers.core.AppTrackingWorker;
import com.caltetor.core.workers.qms.QMSSyncWorker;
import com.caltetor.data.AppExecutors;
import com.caltetor.data.Resource;
import com.caltetor.data.Status;
import com.caltetor.data.local.computed.PhotoItem;
import com.caltetor.data.local.computed.projectone.NameValuePair;
import com.caltetor.data.local.computed.projectone.QMSUpdateChecklist;
import com.caltetor.data.local.computed.projectone.QMSUpdateDetail;
import com.caltetor.data.local.computed.projectone.QmsResultData;
import com.caltetor.data.local.dao.projectone.QMSDao;
import com.caltetor.data.local.dao.projectone.QmsResultDao;
import com.caltetor.data.local.entity.projectone.PhotoUpdate;
import com.caltetor.data.local.entity.projectone.QMSAutoCheckEntity;
import com.caltetor.data.local.entity.projectone.QMSChecklistEntity;
import com.caltetor.data.local.entity.projectone.QMSDetailsEntity;
import com.caltetor.data.local.entity.projectone.QMSPunchListEntity;
import com.caltetor.data.local.entity.projectone.QMSSampleImage;
import com.caltetor.data.local.entity.projectone.QMSUpdateEntity;
import com.caltetor.data.local.entity.projectone.QmsResultValue;
import com.caltetor.data.session.SessionManager;
import com.caltetor.data.translation.TranslationUtils;
import com.caltetor.data.utils.NXOFileUtils;
import com.caltetor.data.utils.NXOQmsUtils;
import com.caltetor.qms.R;
import com.caltetor.qms.databinding.FragmentQmsSubmitBinding;
import com.caltetor.qms.ui.gallery.PhotoGalleryActivity;
import com.caltetor.qms.ui.gallery.PhotoViewerActivity;
import com.caltetor.qms.ui.gallery.SamplePhotoGalleryActivity;
import com.shaon2016.propicker.util.ProPickerWrapper;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

import org.apache.commons.collections4.CollectionUtils;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * Serves several roles: layout button callback, host-facing gallery, submit and back-press hooks,
 * and the photo adapter's remove and select callback. The fields viewModel and dataBinding used
 * throughout are inherited from BaseFragment and are not created in this class.
 */
public class QMSSubmitFragment extends BaseFragment<MainViewModel, FragmentQmsSubmitBinding> implements QMSSubmitLayoutCallback, GalleryOpenable, Submittable, IOnBackPressed, PhotoListCallback {

    public static final String TAG = "QMSSubmitFragment";

    /**
     * newInstance stores the mode under this key and onCreate reads it back, so both must use the
     * same constant.
     */
    private static final String ARGUMENT_IS_PUNCHLIST = "ARGUMENT_IS_PUNCHLIST";

    /**
     * The lookup and save paths call these DAOs inside appExecutors.diskIO() tasks and post any UI
     * work back through appExecutors.mainThread().
     */
    @Inject
    QmsResultDao qmsResultDao;
    @Inject
    QMSDao qmsDao;
    @Inject
    AppExecutors appExecutors;

    /**
     * Set in onCreate from the host activity, which must implement QMSSubmitCallback or onCreate
     * throws.
     */
    private QMSSubmitCallback callback;
    /**
     * Mode flag read from the arguments. It selects the binding variable, the submit path, the
     * sample-photo lookup, the geofence radius source and the title.
     */
    private boolean isPunchlist;
    /**
     * Stays null until onResume finds Play services. attachLocationExifData, startReceivingUpdates
     * and stopLocationUpdates all check for null and skip their location work when it is null.
     */
    private FusedLocationProviderClient mFusedLocationClient;
    /**
     * Bound to the main looper so that the delayed task in checkGeofence can touch dataBinding and
     * show dialogs.
     */
    private Handler handler;

    /**
     * Values in milliseconds: updates are requested every 10000 ms and accepted as often as every
     * 5000 ms.
     */
    private final long LOCATION_RECEIVE_FASTEST_INTERVAL = 5 * 1000;
    private final long LOCATION_RECEIVE_INTERVAL = 10 * 1000;

    /**
     * Set by typing, by picking a result and by adding media, and cleared after a save or a
     * confirmed discard. While it is true, onBackPressed asks the user before leaving.
     */
    private boolean isEdited = false;
    /**
     * Tracks whether updates are registered, so that onResume does not request them again while
     * they are already running.
     */
    private boolean isReceivingUpdates = false;

    /**
     * The mode must be passed through this factory, because onCreate reads getArguments() without
     * a null check and a bare constructor would leave it empty.
     */
    public static QMSSubmitFragment newInstance(boolean isPunchList) {
        QMSSubmitFragment fragment = new QMSSubmitFragment();
        Bundle args = new Bundle();
        args.putBoolean(ARGUMENT_IS_PUNCHLIST, isPunchList);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Names the view model class and the layout for BaseFragment; dataBinding and viewModel below
     * are built from them.
     */
    @Override
    public Class<MainViewModel> getViewModel() {
        return MainViewModel.class;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_qms_submit;
    }

    /**
     * Reads the mode and checks the host activity here, before any view exists, so a wrong host
     * fails at creation and not later on a click.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        handler = new Handler(Looper.getMainLooper());
        isPunchlist = getArguments().getBoolean(ARGUMENT_IS_PUNCHLIST);
        if (!(getLifecycleActivity() instanceof QMSSubmitCallback)) {
            throw new IllegalStateException("Activity must implements " + QMSSubmitCallback.class.getSimpleName());
        }
        callback = (QMSSubmitCallback) getLifecycleActivity();
    }

    /**
     * super.onCreateView runs first, because every line after it goes through dataBinding.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        // The stored description is filled in before the TextWatcher is attached, so this setText
        // does not mark the screen as edited. In punch-list mode the field starts empty and is
        // used for the remedy.
        if (!isPunchlist) {
            dataBinding.response.setText(SessionManager.getInstance().getSelectedQMSDetails().getQmsItemDataDescription());
        }
        dataBinding.setIsQmsStatusSelectionDisabled(SessionManager.getInstance().isQmsStatusSelectionDisabled());
        // Any change to the text, including a deletion, sets isEdited.
        dataBinding.response.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                isEdited = true;
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // A click and gaining focus both scroll toward the field's bottom plus the button panel's
        // height. For example, a field bottom of 900 px and a panel of 120 px give a target y of
        // 1020.
        dataBinding.response.setOnClickListener(view -> {
            scrollResponseText(dataBinding.response.getBottom() + dataBinding.btnPanel.getHeight());
        });
        dataBinding.response.setOnFocusChangeListener((view, b) -> {
            if (b) {
                scrollResponseText(dataBinding.response.getBottom() + dataBinding.btnPanel.getHeight());
            }
        });
        // Only one of punchlist or details is bound in each mode. The checklist paths read
        // dataBinding.getDetails() and the punch-list paths read getPunchlist(), so each path
        // depends on the mode that set its variable.
        dataBinding.setIsPunchlist(isPunchlist);
        dataBinding.setCallback(this);
        if (isPunchlist) {
            dataBinding.setPunchlist(SessionManager.getInstance().getSelectedPunchlist());
        } else {
            dataBinding.setDetails(SessionManager.getInstance().getSelectedQMSDetails());
        }
        dataBinding.setSite(SessionManager.getInstance().getSelectedQMSSite());
        dataBinding.setChecklist(SessionManager.getInstance().getSelectedChecklist());
        // A horizontal strip of captured media. The adapter receives this fragment as its
        // PhotoListCallback for remove and select events.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getLifecycleActivity());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        dataBinding.recyclerView.setLayoutManager(layoutManager);
        dataBinding.recyclerView.setAdapter(new PhotoListAdapter(this));
        dataBinding.setIsGalleryOptionDisabled(SessionManager.getInstance().isGalleryOptionDisabled());
        return dataBinding.getRoot();
    }

    /**
     * Starts the asynchronous sample-image lookup once the view exists. The overload is chosen by
     * mode, because a punch-list item first needs its checklist detail to find the item id.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (isPunchlist) {
            loadSamplePhoto(SessionManager.getInstance().getSelectedPunchlist());
        }else {
            loadSamplePhoto(SessionManager.getInstance().getSelectedQMSDetails());
        }
    }

    /**
     * Queries on the disk thread and binds only the first sample image. An empty result leaves the
     * binding's sample image unset.
     */
    private void loadSamplePhoto(QMSDetailsEntity selectedQMSDetails) {
        appExecutors.diskIO().execute(() -> {
            List<QMSSampleImage> data = qmsDao.getSampleImages(selectedQMSDetails.getIdQmsItem());
            appExecutors.mainThread().execute(() -> {
                if (!data.isEmpty()){
                    dataBinding.setSampleImage(data.get(0));
                }
            });
        });
    }

    /**
     * Looks up the checklist detail through the punch list's checklist data id to get the item id.
     * If no detail row exists, data stays null and nothing is bound.
     */
    private void loadSamplePhoto(QMSPunchListEntity punchListEntity) {
        appExecutors.diskIO().execute(() -> {
            QMSDetailsEntity qmsDetailsEntity = qmsDao.getQMSDetails(punchListEntity.getIdQmsChecklistData());
            List<QMSSampleImage> data = null;
            if (qmsDetailsEntity != null){
                data = qmsDao.getSampleImages(qmsDetailsEntity.getIdQmsItem());
            }
            // A final copy is needed because the lambda below can only capture effectively final
            // locals.
            final List<QMSSampleImage> finalData = data;
            appExecutors.mainThread().execute(() -> {
                if (finalData != null && !finalData.isEmpty()){
                    dataBinding.setSampleImage(finalData.get(0));
                }
            });
        });

    }


    /**
     * Scrolls 500 ms later and keeps the current horizontal offset. The target y was computed when
     * the click or focus change happened.
     */
    private void scrollResponseText(int bottom) {
        Log.e(TAG, "scrollResponseText: " + bottom);
        dataBinding.scrollView.postDelayed(() -> dataBinding.scrollView.smoothScrollTo(dataBinding.scrollView.getScrollX(), bottom), 500);
    }

    @Override
    public String getTitle() {
        if (isPunchlist) {
            return getContext().getString(R.string.clear_punchlist);
        } else {
            return getContext().getString(R.string.qms_update);
        }
    }

    /**
     * Loads every result value, keeps those whose mobile-enabled flag is 1 and combines them with
     * the checklist's own values into QmsResultData, whose value list fills the dialog. Picking an
     * entry stores it on the bound details and sets isUpdated; the submit code later sends a value
     * marked this way exactly as picked. In punch-list mode getDetails() is null, so a pick only
     * sets isEdited.
     */
    @Override
    public void onSeverityClicked(View v) {
        appExecutors.diskIO().execute(() -> {
            List<QmsResultValue> data = qmsResultDao.getQmsResultValues();
            // CollectionUtils.filter removes the non-matching entries from data in place, so no
            // separate filtered list exists.
            CollectionUtils.filter(data, value -> value.getQmsResultMobileEnabled() == 1);
            QmsResultData qmsResultData = new QmsResultData(data, qmsResultDao.getQmsResultValuesChecklist(SessionManager.getInstance().getSelectedQmsChecklist().getIdQms()));
            appExecutors.mainThread().execute(() -> {
                List<NameValuePair> valueList = qmsResultData.getValueList();
                String[] values = new String[valueList.size()];
                // collect keeps the list order, so dialog label i belongs to valueList entry i;
                // the selection index below depends on that match.
                CollectionUtils.collect(valueList, pair -> TranslationUtils.translate(pair.getName())).toArray(values);
                // The dialog opens with index 0 preselected, and the chosen index maps straight
                // back into valueList.
                DialogueUtils.showSelectDialogue(getContext(), values, 0, index -> {
                    isEdited = true;
                    QMSDetailsEntity qmsDetailsEntity = dataBinding.getDetails();
                    if (qmsDetailsEntity != null) {
                        qmsDetailsEntity.setResultValue(valueList.get(index));
                        // Setting the same object again makes the binding refresh the displayed
                        // result.
                        dataBinding.setDetails(qmsDetailsEntity);
                        dataBinding.setIsUpdated(true);
                    }
                });
            });
        });

    }

    /**
     * The camera button runs the location permission and settings check first;
     * checkLocationSettings opens the camera itself on success and on most failures.
     */
    @Override
    public void onOpenCameraClicked() {
        checkLocationSettings();
    }

    /**
     * Create a File for saving an image or a video
     */
    private File getOutputMediaFile(int type, Context context) {
        // Files go under the app's private files directory in "Ralrimex". The method returns null
        // if that directory cannot be created or the type is neither 1 (jpg) nor 2 (mp4). Names
        // have one-second resolution, so two captures in the same second get the same name.
        File mediaStorageDir = new File(context.getFilesDir(), "Ralrimex");

        // Create the storage directory if it does not exist
        if (!mediaStorageDir.exists()) {
            // Returning null here also skips the setCurrentFilePath call below, so the view model
            // keeps its previous path.
            if (!mediaStorageDir.mkdirs()) {
                return null;
            }
        }

        // Create a media file name
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date());

        File mediaFile;
        if (type == 1) {
            mediaFile = new File(mediaStorageDir.getPath() + File.separator + "IMG_" + timeStamp + ".jpg");
        } else if (type == 2) {
            mediaFile = new File(mediaStorageDir.getPath() + File.separator + "VID_" + timeStamp + ".mp4");
        } else {
            return null;
        }
        // Stores a file: URI in the view model; onActivityResult for request code 201 reads its
        // path back for the geofence check.
        Uri uri = Uri.parse("file:" + mediaFile.getAbsolutePath());
        viewModel.setCurrentFilePath(uri);
        return mediaFile;
    }


    /**
     * On API 24 and above the URI comes from FileProvider with the authority packageName +
     * ".provider", which has to match a provider entry in the app manifest. Older versions get a
     * raw file URI. Both branches call getOutputMediaFile, so each call also replaces the path
     * stored in the view model.
     */
    public Uri getOutputMediaFileUri(int type) {
        if (Build.VERSION.SDK_INT >= 24) {
            return FileProvider.getUriForFile(getLifecycleActivity().getApplicationContext(),
                    getLifecycleActivity().getApplicationContext().getPackageName() + ".provider", getOutputMediaFile(type, getLifecycleActivity().getApplicationContext()));
        } else
            return Uri.fromFile(getOutputMediaFile(type, getLifecycleActivity().getApplicationContext()));
    }


    /**
     * The layout's gallery button goes through the permission-checked file picker, not through
     * openGallery.
     */
    @Override
    public void onOpenGalleryClicked() {
        openFilePicker();
    }

    /**
     * Host-triggered entry that opens the full photo gallery screen for the current mode.
     */
    @Override
    public void openGallery() {
        ((BaseActivity) getLifecycleActivity()).navigateToActivity(PhotoGalleryActivity.newIntent(getLifecycleActivity(), isPunchlist), true);
    }

    /**
     * Hides the keyboard before any dialog appears, then branches on the mode.
     */
    @Override
    public void submit() {
        NXOCoreUtils.hideKeyboard(getLifecycleActivity());
        Log.e(TAG, "submit: ");
        if (isPunchlist) {
            submitPunchlist();
        } else {
            submitQMS();
        }
    }

    /**
     * The N/A check runs before the confirmation dialog and counts the adapter's items. All other
     * checks run only after the user presses Save.
     */
    private void submitQMS() {
        // An item whose getQmsItemPhoto() equals this value needs at least one photo whatever its
        // result.
        int photoOption = 1;
        if (dataBinding.getDetails().getResultValue() != null && NXOQmsUtils.isResultNA(dataBinding.getDetails().getResultValue().getValue())) {
            if (dataBinding.recyclerView.getAdapter().getItemCount() > 0) {
                DialogueUtils.showAlertDialogue(getContext(), TranslationUtils.translate("Error"), TranslationUtils.translate("Sorry! Item with result N/A and photo uploaded can not be submitted"), () -> {
                });
                return;
            }
        }
        DialogueUtils.showAlertDialogue(getContext(),
                getResources().getString(R.string.save_checklist),
                getResources().getString(R.string.save_checklist_prompt),
                getResources().getString(R.string.action_save),
                getResources().getString(R.string.negative_text),
                () -> {
                    // Without a picked result the value defaults to 5. Tracing the checks: 5 is
                    // not 3 and not 2 or 4, so no comment is required, and a photo is required
                    // only when the item's photo flag is 1. A value of 3 skips both checks
                    // entirely. A value of 2 with an empty response shows the comment dialog and
                    // returns, and nothing is saved.
                    int qmsResultValue = 5;
                    if (dataBinding.getDetails().getResultValue() != null) {
                        qmsResultValue = dataBinding.getDetails().getResultValue().getValue();
                    }
                    String comment;
                    comment = dataBinding.response.getText().toString();
                    if (qmsResultValue != 3) {
                        if ((qmsResultValue == 2 || qmsResultValue == 4) && TextUtils.isEmpty(comment)) {
                            DialogueUtils.showAlertDialogue(getContext(),
                                    TranslationUtils.translate("Comment required"), TranslationUtils.translate("Please enter the comment"),
                                    TranslationUtils.translate("Comment"), TranslationUtils.translate("OK"),
                                    () -> dataBinding.response.requestFocus());
                            return;
                        }

                        // Checks the view model's photo list, which also holds videos, so a single
                        // video satisfies this requirement.
                        if (qmsResultValue == 2 || qmsResultValue == 4 || dataBinding.getDetails().getQmsItemPhoto() == photoOption) {
                            if (viewModel.getPhotoList().size() <= 0) {
                                DialogueUtils.showAlertDialogue(getContext(), TranslationUtils.translate("Photo Verification"), TranslationUtils.translate("Sorry! You must capture photo"), () -> {

                                });
                                return;
                            }
                        }
                    }
                    // The IDs come from the session's selected detail, checklist and site.
                    // saveQmsOffline does the rest on the disk thread.
                    QMSUpdateChecklist checklist = new QMSUpdateChecklist();
                    checklist.setIdQmsChecklist(SessionManager.getInstance().getSelectedQMSDetails().getIdQmsChecklist());
                    checklist.setIdQms(SessionManager.getInstance().getSelectedChecklist().getIdQms());
                    checklist.setIdProjectLocation(SessionManager.getInstance().getSelectedQMSSite().getIdProjectLocation());
                    saveQmsOffline(checklist);
                });
    }

    /**
     * After the user confirms, a remedy text is checked first and at least one photo second. With
     * both missing, only the remedy message appears.
     */
    private void submitPunchlist() {
        DialogueUtils.showAlertDialogue(getContext(), TranslationUtils.translate("Save Punchlist"), TranslationUtils.translate("Do you want to clear this punchlist?"), TranslationUtils.translate("Save"), TranslationUtils.translate("Cancel"), () -> {
            if (TextUtils.isEmpty(dataBinding.response.getText().toString())) {
                DialogueUtils.showAlertDialogue(getContext(),
                        TranslationUtils.translate("Comment"),
                        TranslationUtils.translate("Please enter the remedy for this punchlist."),
                        () -> dataBinding.response.requestFocus());
                return;
            }
            if (viewModel.getPhotoList().size() <= 0) {
                DialogueUtils.showAlertDialogue(getContext(), TranslationUtils.translate("Photo Verification"), TranslationUtils.translate("Sorry! You must capture photo"), () -> dataBinding.response.requestFocus());
                return;
            }

            // Unlike checklist mode, all three IDs come from the selected punch list itself.
            QMSUpdateChecklist checklist = new QMSUpdateChecklist();
            checklist.setIdQmsChecklist(SessionManager.getInstance().getSelectedPunchlist().getIdQmsChecklist());
            checklist.setIdQms(SessionManager.getInstance().getSelectedPunchlist().getIdQms());
            checklist.setIdProjectLocation(SessionManager.getInstance().getSelectedPunchlist().getIdProjectLocation());

            saveQmsPunchlistOffline(checklist);
        });
    }

    /**
     * The toast shows on the main thread before the background work starts. On the disk thread the
     * detail is built before updateCurrent changes the entity, so the queued update carries the
     * status it had before saving. Back on the main thread the sync progress flag is set, the
     * worker is enqueued, and isEdited is cleared before navigating back so this fragment's
     * onBackPressed, if it is reached, takes the branch without a prompt.
     */
    private void saveQmsPunchlistOffline(QMSUpdateChecklist checklistData) {
        Toast.makeText(getLifecycleActivity(), TranslationUtils.translate("Saving...Please wait"), Toast.LENGTH_LONG).show();
        appExecutors.diskIO().execute(() -> {
            QMSUpdateDetail detail = generateQmsUpdateDetail(SessionManager.getInstance().getSelectedPunchlist());

            QMSUpdateEntity entity = new QMSUpdateEntity();
            entity.setChecklist(checklistData);
            entity.setDetail(detail);
            qmsDao.saveQMSUpdate(entity);
            savePhotosOffline(SessionManager.getInstance().getSelectedPunchlist());
            updateCurrent(SessionManager.getInstance().getSelectedPunchlist());

            appExecutors.mainThread().execute(() -> {
                SessionManager.getInstance().setSyncProgress(true);
                ((BaseActivity) getLifecycleActivity()).workManager.enqueue(QMSSyncWorker.getDefaultRequest());
                Toast.makeText(getLifecycleActivity(), TranslationUtils.translate("Uploading Punchlist data"), Toast.LENGTH_SHORT).show();
                isEdited = false;
                getLifecycleActivity().onBackPressed();
            });
        });

    }

    /**
     * Follows the same order as the punch-list save, with three differences: deleteQmsSynced is
     * called with the item's checklist data id before the new update is saved, a tracking event
     * with the user's PTID, full name and checklist id is enqueued, and the sync progress flag is
     * not set.
     */
    private void saveQmsOffline(QMSUpdateChecklist checklistData) {
        Toast.makeText(getLifecycleActivity(), TranslationUtils.translate("Saving...Please wait"), Toast.LENGTH_LONG).show();
        appExecutors.diskIO().execute(() -> {
            QMSUpdateDetail detail = generateQmsUpdateDetail(SessionManager.getInstance().getSelectedQMSDetails());
            qmsDao.deleteQmsSynced(detail.getIdQmsChecklistData());
            QMSUpdateEntity entity = new QMSUpdateEntity();
            entity.setChecklist(checklistData);
            entity.setDetail(detail);
            qmsDao.saveQMSUpdate(entity);
            savePhotosOffline(SessionManager.getInstance().getSelectedQMSDetails());
            updateCurrent(SessionManager.getInstance().getSelectedQMSDetails());

            appExecutors.mainThread().execute(() -> {
                ((BaseActivity) getLifecycleActivity()).workManager.enqueue(QMSSyncWorker.getDefaultRequest());
                AppTrackingWorker.startActionSaveEventQmsUpdate(((BaseActivity) getLifecycleActivity()).workManager, SessionManager.getInstance().getUser().getPTID(), SessionManager.getInstance().getUser().getFullName(), checklistData.getIdQmsChecklist());
                Toast.makeText(getLifecycleActivity(), TranslationUtils.translate("Uploading Checklist data"), Toast.LENGTH_SHORT).show();
                isEdited = false;
                getLifecycleActivity().onBackPressed();
            });
        });
    }

    /**
     * Chooses the submitted result this way: a value picked this session (isUpdated) is sent as
     * is. Otherwise an existing value that isResultComplete rejects is replaced by
     * getSubmittedStatus(), and a complete one is kept. With no result at all,
     * getSubmittedStatus() is sent. The item fields come from selectedQMSDetails, the
     * checklist-level fields from the session's selected checklist, and the acknowledgement is
     * stamped with the current time and the user's PTID.
     */
    private QMSUpdateDetail generateQmsUpdateDetail(final QMSDetailsEntity selectedQMSDetails) {
        QMSUpdateDetail detail = new QMSUpdateDetail();

        detail.setIdProjectLocation(SessionManager.getInstance().getSelectedQMSSite().getIdProjectLocation());
        detail.setIdQmsChecklist(selectedQMSDetails.getIdQmsChecklist());
        detail.setIdQmsChecklistData(selectedQMSDetails.getIdQmsChecklistData());
        if (dataBinding.getDetails().getResultValue() != null) {
            if (dataBinding.getIsUpdated()) {
                detail.setQmsItemDataResult(dataBinding.getDetails().getResultValue().getValue());
            } else {
                if (!NXOQmsUtils.isResultComplete(dataBinding.getDetails().getResultValue().getValue())) {
                    detail.setQmsItemDataResult(NXOQmsUtils.getSubmittedStatus());
                } else {
                    detail.setQmsItemDataResult(dataBinding.getDetails().getResultValue().getValue());
                }
            }
        } else {
            detail.setQmsItemDataResult(NXOQmsUtils.getSubmittedStatus());
        }
        detail.setQmsItemDataDescription(dataBinding.response.getText().toString());
        detail.setQmsItemResponsible(selectedQMSDetails.getQmsItemResponsible());
        detail.setQmsItemDataClearedDate(selectedQMSDetails.getQmsItemDataClearedDate());
        detail.setQmsItemDataClearedBy(selectedQMSDetails.getQmsItemDataClearedBy());
        detail.setIdQmsTemplate(selectedQMSDetails.getIdQmsTemplate());
        detail.setQmsItemRef(selectedQMSDetails.getQmsItemRef());
        detail.setQmsItemDescription(selectedQMSDetails.getQmsItemDescription());
        detail.setQmsItemSeverity(selectedQMSDetails.getQmsItemSeverity());
        detail.setQmsItemSeverityScore(selectedQMSDetails.getQmsItemSeverityScore());
        detail.setQmsItemDataClearedByName(selectedQMSDetails.getQmsItemDataClearedByName());
        // This process tag separates checklist updates from punch-list updates, which share the
        // same entity and table.
        detail.setIdProcess("checklist");
        detail.setIdProject(SessionManager.getInstance().getProject().getIdProject());
        detail.setIdCustomer(SessionManager.getInstance().getIdCustomer());
        detail.setIdQmsItem(selectedQMSDetails.getIdQmsItem());
        QMSChecklistEntity checklistEntity = SessionManager.getInstance().getSelectedQmsChecklist();
        detail.setQmsChecklistCreated(checklistEntity.getQmsChecklistCreated());
        detail.setQmsChecklistCreatedBy(checklistEntity.getQmsChecklistCreatedBy());
        detail.setQmsItemResponsible(checklistEntity.getQmsChecklistResponsible());
        detail.setQmsChecklistTowercoRep(checklistEntity.getQmsChecklistTowercoRep());
        detail.setQmsChecklistMsRep(checklistEntity.getQmsChecklistMsRep());
        detail.setQmsChecklistVendorRep(checklistEntity.getQmsChecklistVendorRep());
        detail.setQmsChecklistCompanyRep(checklistEntity.getQmsChecklistCompanyRep());
        detail.setQmsChecklistApproved_1(checklistEntity.getQmsChecklistApproved1());
        detail.setQmsChecklistApproved_1_By(checklistEntity.getQmsChecklistApproved1By());
        detail.setQmsChecklistApproved_2(checklistEntity.getQmsChecklistApproved2());
        detail.setQmsChecklistApproved_2_By(checklistEntity.getQmsChecklistApproved2By());
        // A stored acknowledgement of 1 or 2 becomes 3 and anything else becomes 1. For example, 0
        // gives 1 and 2 gives 3.
        if (selectedQMSDetails.getQmsItemAcknowleged() == 1 || selectedQMSDetails.getQmsItemAcknowleged() == 2) {
            detail.setQmsItemAcknowleged(3);
        } else {
            detail.setQmsItemAcknowleged(1);
        }

        detail.setQmsItemAcknowlegedDate(IMSDateTimePicker.formatDateTime(Calendar.getInstance()));
        detail.setQmsItemAcknowlegedBy(SessionManager.getInstance().getUser().getPTID());

        return detail;
    }

    /**
     * Copies the punch-list fields as they are and takes the proposed remedy from the response
     * field. Unlike the checklist builder, the acknowledgement is set to 1 in every case.
     */
    private QMSUpdateDetail generateQmsUpdateDetail(final QMSPunchListEntity qmsPunchListEntity) {
        QMSUpdateDetail detail = new QMSUpdateDetail();

        detail.setIdProjectLocation(qmsPunchListEntity.getIdProjectLocation());
        detail.setIdQms(qmsPunchListEntity.getIdQms());
        detail.setIdQmsPunchlist(qmsPunchListEntity.getIdQmsPunchlist());
        detail.setIdQmsChecklist(qmsPunchListEntity.getIdQmsChecklist());
        detail.setIdQmsChecklistData(qmsPunchListEntity.getIdQmsChecklistData());
        detail.setQmsPunchlistProposedRemedy(dataBinding.response.getText().toString());
        detail.setQmsPunchlistStatus(qmsPunchListEntity.getQmsPunchlistStatus());
        detail.setQmsPunchlistStatusDate(qmsPunchListEntity.getQmsPunchlistStatusDate());
        detail.setQmsPunchlistStatusRemark(qmsPunchListEntity.getQmsPunchlistStatusRemark());
        detail.setQmsPunchlistStatusBy(qmsPunchListEntity.getQmsPunchlistStatusBy());
        detail.setQmsItemDataDescription(qmsPunchListEntity.getQmsItemDataDescription());
        detail.setQmsItemRef(qmsPunchListEntity.getQmsItemRef());
        detail.setQmsItemDescription(qmsPunchListEntity.getQmsItemDescription());
        detail.setQmsItemSeverity(qmsPunchListEntity.getQmsItemSeverity());
        detail.setQmsItemSeverityScore(qmsPunchListEntity.getQmsItemSeverityScore());
        detail.setFirstname(qmsPunchListEntity.getFirstname());
        detail.setLastname(qmsPunchListEntity.getLastname());
        detail.setQmsPunchlistStatusByName(qmsPunchListEntity.getQmsPunchlistStatusByName());
        detail.setIdProcess("punchlist");
        detail.setIdProject(SessionManager.getInstance().getProject().getIdProject());
        detail.setIdCustomer(SessionManager.getInstance().getIdCustomer());
        detail.setQmsItemAcknowleged(1);
        detail.setQmsItemAcknowlegedDate(IMSDateTimePicker.formatDateTime(Calendar.getInstance()));
        detail.setQmsItemAcknowlegedBy(SessionManager.getInstance().getUser().getPTID());

        return detail;
    }

    /**
     * Builds one PhotoUpdate for each list entry, videos included, in list order, tagged
     * "CLEARED". Coordinates are written as strings only when the item has a LatLng; gallery
     * images without EXIF and all videos have none. An empty list returns an empty result, and
     * savePhotosOffline then skips the DAO.
     */
    private List<PhotoUpdate> formatPhotos(QMSPunchListEntity qmsPunchListEntity) {
        List<PhotoUpdate> photoUpdates = new ArrayList<>();
        if (viewModel.getPhotoList().size() > 0) {
            for (PhotoItem photoItem : viewModel.getPhotoList()) {
                PhotoUpdate update = new PhotoUpdate();
                update.setIdProjectLocation(qmsPunchListEntity.getIdProjectLocation());
                // The location field takes the session site's site id, while the project location
                // id above comes from the punch list.
                update.setLocation(SessionManager.getInstance().getSelectedQMSSite().getSiteId());
                update.setIdQmsChecklistData(qmsPunchListEntity.getIdQmsChecklistData());
                update.setIdQmsChecklist(qmsPunchListEntity.getIdQmsChecklist());
                update.setPath(photoItem.getUrl());
                update.setQmsItemDescription(qmsPunchListEntity.getQmsItemDescription());
                update.setQmsPhotoTag("CLEARED");
                update.setQmsPhotoDescription("Punchlist - Attachment shows the details");
                update.setIdCustomer(SessionManager.getInstance().getIdCustomer());
                update.setIdProject(SessionManager.getInstance().getProject().getIdProject());
                update.setPhotoByName(SessionManager.getInstance().getUser().getFullName());
                if (photoItem.getLatLng() != null) {
                    update.setLatitude(String.valueOf(photoItem.getLatLng().latitude));
                    update.setLongitude(String.valueOf(photoItem.getLatLng().longitude));
                }
                photoUpdates.add(update);
            }
        }
        return photoUpdates;
    }


    /**
     * An empty list is never sent to savePhotoUpdate.
     */
    private void savePhotosOffline(QMSPunchListEntity qmsPunchListEntity) {
        final List<PhotoUpdate> photoUpdates = formatPhotos(qmsPunchListEntity);
        if (photoUpdates.size() > 0) {
            qmsDao.savePhotoUpdate(photoUpdates);
        }
    }

    private void savePhotosOffline(QMSDetailsEntity qmsDetailsEntity) {
        final List<PhotoUpdate> photoUpdates = formatPhotos(qmsDetailsEntity);
        if (photoUpdates.size() > 0) {
            qmsDao.savePhotoUpdate(photoUpdates);
        }
    }

    /**
     * Works like the punch-list version but tags entries "SUBMITTED" and puts the result's
     * untranslated name before the description. With a result named X the description reads "X -
     * Attachment shows the details"; with no result it starts with " - ".
     */
    private List<PhotoUpdate> formatPhotos(QMSDetailsEntity qmsDetailsEntity) {
        List<PhotoUpdate> photoUpdates = new ArrayList<>();

        if (viewModel.getPhotoList().size() > 0) {
            for (PhotoItem photoItem : viewModel.getPhotoList()) {
                PhotoUpdate update = new PhotoUpdate();
                update.setIdProjectLocation(SessionManager.getInstance().getSelectedQMSSite().getIdProjectLocation());
                update.setLocation(SessionManager.getInstance().getSelectedQMSSite().getSiteId());
                update.setIdQmsChecklistData(qmsDetailsEntity.getIdQmsChecklistData());
                update.setIdQmsChecklist(qmsDetailsEntity.getIdQmsChecklist());
                update.setPath(photoItem.getUrl());
                update.setQmsItemDescription(qmsDetailsEntity.getQmsItemDescription());
                update.setQmsPhotoTag("SUBMITTED");
                String resultPhotoString = "";
                if (dataBinding.getDetails().getResultValue() != null) {
                    resultPhotoString = dataBinding.getDetails().getResultValue().getName();
                }
                update.setQmsPhotoDescription(resultPhotoString + " - Attachment shows the details");
                update.setIdCustomer(SessionManager.getInstance().getIdCustomer());
                update.setIdProject(SessionManager.getInstance().getProject().getIdProject());
                update.setPhotoByName(SessionManager.getInstance().getUser().getFullName());
                if (photoItem.getLatLng() != null) {
                    update.setLatitude(String.valueOf(photoItem.getLatLng().latitude));
                    update.setLongitude(String.valueOf(photoItem.getLatLng().longitude));
                }
                photoUpdates.add(update);
            }
        }
        return photoUpdates;
    }

    /**
     * Writes the remedy and status 1 into the punch-list entity and saves it locally. This runs
     * after the detail was built, so the queued update keeps the earlier status.
     */
    private void updateCurrent(QMSPunchListEntity qmsPunchListEntity) {
        qmsPunchListEntity.setQmsPunchlistProposedRemedy(dataBinding.response.getText().toString());
        qmsPunchListEntity.setQmsPunchlistStatus(1);
        qmsDao.saveQMSPunchlist(qmsPunchListEntity);
    }

    /**
     * Applies the same result rule as generateQmsUpdateDetail to the local row. A picked value is
     * written, a value that isResultComplete rejects becomes getSubmittedStatus(), and a complete
     * unpicked value is left as stored. With no result, -1 goes to isResultComplete, which decides
     * whether the stored value is overwritten.
     */
    private void updateCurrent(QMSDetailsEntity qmsDetailsEntity) {
        int resultValue = -1;
        if (dataBinding.getDetails().getResultValue() != null) {
            resultValue = dataBinding.getDetails().getResultValue().getValue();
        }
        if (dataBinding.getIsUpdated()) {
            qmsDetailsEntity.setQmsItemDataResult(resultValue);
        } else {
            if (!NXOQmsUtils.isResultComplete(resultValue)) {
                qmsDetailsEntity.setQmsItemDataResult(NXOQmsUtils.getSubmittedStatus());
            }
        }
        qmsDetailsEntity.setQmsItemDataDescription(dataBinding.response.getText().toString());
        qmsDao.saveQMSDetails(qmsDetailsEntity);
    }

    /**
     * Saves a QMSAutoCheckEntity that holds only the given checklist data id.
     */
    private void autoCheck(long idQmsChecklistData) {
        QMSAutoCheckEntity entity = new QMSAutoCheckEntity();
        entity.setIdQmsChecklistData(idQmsChecklistData);
        qmsDao.saveAutocheck(entity);
    }

    /**
     * The annotation code 110 matches the request code below, so EasyPermissions calls this method
     * again once CAMERA is granted. Only the first returned path is used. It is compressed here
     * with the camera flag, goes through checkGeofence, and is compressed again with 1440x2560
     * bounds in addPhotoItem if it passes.
     */
    @AfterPermissionGranted(110)
    private void dispatchTakePictureIntent() {
        Log.e(TAG, "dispatchTakePictureIntent: ");
        if (!EasyPermissions.hasPermissions(getLifecycleActivity(), Manifest.permission.CAMERA)) {
            // Ask for one permission
            EasyPermissions.requestPermissions(this, getString(R.string.camera_rationale),
                    110, Manifest.permission.CAMERA);
            return;
        }
        ProPickerWrapper.INSTANCE.open(this, 0, (photos) -> {
            if (!photos.isEmpty()) {
                String picturePath = photos.get(0);
                Log.i(TAG, "onCreate: URI: camera: " + picturePath);
                NXOCoreFileUtils.compressImage(getContext(), picturePath, true, (compressedPath) -> checkGeofence(compressedPath, true));
            }
        });
    }


    /**
     * Request code 111 matches the annotation, so the picker reopens after the storage permission
     * is granted. Videos go straight to addVideoItem, without compression or a geofence check.
     * Images are compressed and then checked as non-camera photos. An exception on one file is
     * logged and the loop moves on to the next.
     */
    @AfterPermissionGranted(111)
    public void openFilePicker() {
        String perms = Manifest.permission.READ_EXTERNAL_STORAGE;
        if (!EasyPermissions.hasPermissions(getContext(), perms)) {
            // Ask for one permission
            EasyPermissions.requestPermissions(this, getString(R.string.storage_rationale), 111, perms);
            return;
        }
        ProPickerWrapper.INSTANCE.open(this, 1, 4, true, (photos) -> {
            if (photos.isEmpty()) {
                ((BaseActivity) getLifecycleActivity()).showMessage("No Photo selected");
                return;
            }
            for (String photo : photos) {
                try {
                    Log.i(TAG, "onCreate: URI: gallery: " + photo);
                    if (NXOFileUtils.isVideoFile(photo)) {
                        addVideoItem(photo, null);
                    } else {
                        NXOCoreFileUtils.compressImage(getContext(), photo, false, (selectedPhotoPath) -> {
                            checkGeofence(selectedPhotoPath, false);
                        });
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Returns true to consume the back press while edits exist and shows a dialog. GO BACK clears
     * isEdited, empties the photo list and triggers the activity's back press again, which now
     * passes through. CANCEL does nothing, so the user stays on the screen. Without edits the
     * photo list is emptied and false lets the host continue.
     */
    @Override
    public boolean onBackPressed() {
        final String msg = "REMINDER";
        if (isEdited) {
            Log.e(TAG, "onBackPressed: I have changes");
            DialogueUtils.showAlertDialogue(getContext(),
                    msg,
                    "One or more fields have been modified. Are you sure to go back or stay in this page?",
                    "GO BACK", "CANCEL",
                    () -> {
                        isEdited = false;
                        viewModel.getPhotoList().clear();
                        getLifecycleActivity().onBackPressed();
                    });
            return true;
        }
        viewModel.getPhotoList().clear();
        return false;
    }

    /**
     * attachLocationExifData calls onSuccess once on each of its paths, whether or not data was
     * written, so the caller always moves on.
     */
    private interface ExifAttachCallback {
        void onSuccess();
    }

    /**
     * Writes the device's last known position into the image's GPS EXIF tags, converted by
     * ExifUtils with hemisphere references. A null client, a null location, a write exception or a
     * task failure all skip the write but still call the callback, so the caller's second EXIF
     * read may still find nothing.
     */
    public void attachLocationExifData(String picturePath, ExifAttachCallback callback) {
        if (mFusedLocationClient == null) {
            callback.onSuccess();
            return;
        }
        mFusedLocationClient.getLastLocation()
                .addOnSuccessListener((location) -> {
                    Log.e(TAG, "attachLocationExifData: success");
                    if (location == null) {
                        Log.e(TAG, "attachLocationExifData: location null");
                        callback.onSuccess();
                        return;
                    }
                    Log.e(TAG, "attachLocationExifData: " + location);
                    try {
                        ExifInterface exif = new ExifInterface(picturePath);
                        exif.setAttribute(ExifInterface.TAG_GPS_LATITUDE, ExifUtils.convert(location.getLatitude()));
                        exif.setAttribute(ExifInterface.TAG_GPS_LATITUDE_REF, ExifUtils.latitudeRef(location.getLatitude()));
                        exif.setAttribute(ExifInterface.TAG_GPS_LONGITUDE, ExifUtils.convert(location.getLongitude()));
                        exif.setAttribute(ExifInterface.TAG_GPS_LONGITUDE_REF, ExifUtils.longitudeRef(location.getLongitude()));
                        exif.saveAttributes();
                    } catch (Exception ex) {
                        ex.printStackTrace();
                        Log.e(TAG, "attachLocationExifData: error-------------> " + ex.getMessage());
                    }
                    callback.onSuccess();
                }).addOnFailureListener((e) -> callback.onSuccess());
    }

    /**
     * Shows the loading state, then waits 1500 ms for camera photos or 100 ms otherwise before
     * reading the item's geofence radius and the photo's EXIF position. Only camera photos get a
     * location attached when the EXIF data has none; gallery photos pass a null position on.
     */
    private void checkGeofence(String selectedPhotoPath, boolean isCameraPhoto) {
        dataBinding.setStatus(Status.LOADING);
        handler.postDelayed(() -> {
            dataBinding.setStatus(Status.SUCCESS);
            int geo = isPunchlist
                    ? dataBinding.getPunchlist().getQmsItemGeofence()
                    : dataBinding.getDetails().getQmsItemGeofence();
            LatLng photoLatLng = ExifUtils.getLatLng(selectedPhotoPath);
            if (photoLatLng == null) {
                Log.e(TAG, "checkGeofence: photo latlng null, manually attach exif");
                if (isCameraPhoto) {
                    attachLocationExifData(selectedPhotoPath, () -> {
                        addItemCheckingGeofence(selectedPhotoPath, geo, isCameraPhoto, photoLatLng);
                    });
                } else {
                    addItemCheckingGeofence(selectedPhotoPath, geo, isCameraPhoto, photoLatLng);
                }
            } else {
                addItemCheckingGeofence(selectedPhotoPath, geo, isCameraPhoto, photoLatLng);
            }
        }, isCameraPhoto ? 1500 : 100);
    }

    /**
     * A null position is read again from EXIF, since attachLocationExifData may just have written
     * it. A radius above 0 is enforced and 0 or less accepts any photo. With a radius of 100, a
     * distance of 85.3 adds the photo and 142.7 shows the geofence error. On each error path the
     * photo is dropped.
     */
    private void addItemCheckingGeofence(String selectedPhotoPath, int geo, boolean isCameraPhoto, LatLng photoLatLng) {
        if (photoLatLng == null) {
            photoLatLng = ExifUtils.getLatLng(selectedPhotoPath);
        }

        if (photoLatLng == null) {
            Log.e(TAG, "addItemCheckingGeofence: exif location still null ");
        } else {
            Log.e(TAG, "addItemCheckingGeofence: new exif location: " + photoLatLng.latitude + " , " + photoLatLng.longitude);
        }
        if (geo > 0) {
            if (photoLatLng == null) {
                if (isCameraPhoto) {
                    DialogueUtils.showAlertDialogue(getLifecycleActivity(), "Geolocation Error", "Could't get photo Geolocation information, please try again with device location enabled", () -> {
                    });
                } else {
                    DialogueUtils.showAlertDialogue(getLifecycleActivity(), "Geolocation Error", "Could't get photo Geolocation information", () -> {
                    });
                }
            } else {
                // The site position comes from the session's selected site and is compared with
                // the photo's EXIF position.
                LatLng qmsSiteLatLng = new LatLng(SessionManager.getInstance().getSelectedQMSSite().getLatitude(), SessionManager.getInstance().getSelectedQMSSite().getLongitude());
                Log.e(TAG, "checkGeofence: qms site lt lng: " + SessionManager.getInstance().getSelectedQMSSite().getLatitude() + ",," + SessionManager.getInstance().getSelectedQMSSite().getLongitude());
                Log.e(TAG, "checkGeofence: site lat long not null");
                // SphericalUtil gives the great-circle distance in meters, the same unit as the
                // radius shown in the error message.
                double distance = SphericalUtil.computeDistanceBetween(photoLatLng, qmsSiteLatLng);
                Log.e(TAG, "checkGeofence: distance" + distance);
                boolean isGeoFenceOk = isPunchlist
                        ? distance <= dataBinding.getPunchlist().getQmsItemGeofence()
                        : distance <= dataBinding.getDetails().getQmsItemGeofence();
                if (!isGeoFenceOk) {
                    DialogueUtils.showAlertDialogue(getLifecycleActivity(), "Geofence Error", "Photo was taken  " + distance + " meter from site which is out of geofence provision allowed (max. " + geo + " meter )", () -> {

                    });
                } else {
                    addPhotoItem(selectedPhotoPath, isCameraPhoto, photoLatLng);
                }
            }
        } else {
            addPhotoItem(selectedPhotoPath, isCameraPhoto, photoLatLng);
        }
    }

    /**
     * The item joins the list only inside the compression callback, once the compressed path
     * exists. It is marked LOCAL and records the position and the user's full name.
     */
    private void addPhotoItem(String selectedPhotoPath, boolean isCameraPhoto, LatLng photoLatLng) {
        NXOCoreFileUtils.compressImage(getContext(), selectedPhotoPath, isCameraPhoto, 1440, 2560, (compressedPath) -> {
            viewModel.getPhotoList().add(new PhotoItem(compressedPath, PhotoItem.Type.LOCAL, photoLatLng, SessionManager.getInstance().getUser().getFullName()));
            updatePhotoList();
        });
    }

    /**
     * A missing file is ignored without a message. A duration over 30 seconds is rejected with a
     * dialog and exactly 30 is accepted. Both callers pass a null position, so video rows carry no
     * coordinates.
     */
    private void addVideoItem(String selectedVideoPath, LatLng photoLatLng) {
        File file = new File(selectedVideoPath);
        if (!file.exists()) return;
        long duration = NXOCoreFileUtils.getVideoDurationSeconds(getContext(), file);
        if (duration > 30) {
            DialogueUtils.showAlertDialogue(getLifecycleActivity(), TranslationUtils.translate("Video duration error"), TranslationUtils.translate("Max 30 seconds video duration is allowed"), () -> {

            });
            return;
        }

        PhotoItem photoItem = new PhotoItem(selectedVideoPath, PhotoItem.Type.LOCAL, photoLatLng, SessionManager.getInstance().getUser().getFullName());
        photoItem.setVideo(true);
        viewModel.getPhotoList().add(photoItem);
        updatePhotoList();
    }

    /**
     * Request code 201 reads the path that getOutputMediaFile stored in the view model. Request
     * code 233 reads a "SELECTED_PHOTOS" string list, sending videos to addVideoItem and other
     * paths to the geofence check. Other codes are ignored here.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 201) {
            if (resultCode == Activity.RESULT_OK) {
                checkGeofence(viewModel.getCurrentFilePath().getPath(), true);
            } else {
                ((BaseActivity) getLifecycleActivity()).showMessage("Failed");
            }
        } else if (requestCode == 233) {
            if (resultCode == Activity.RESULT_OK && data != null) {
                List<String> photoPaths = new ArrayList<>();
                photoPaths.addAll(data.getStringArrayListExtra("SELECTED_PHOTOS"));
                if (photoPaths.size() > 0) {
                    for (String path : photoPaths) {
                        if (NXOFileUtils.isVideoFile(path)) {
                            addVideoItem(path, null);
                        } else {
                            checkGeofence(path, false);
                        }
                    }
                } else {
                    ((BaseActivity) getLifecycleActivity()).showMessage("No Photo selected");
                }
            } else {
                ((BaseActivity) getLifecycleActivity()).showMessage("Failed");
            }
        }
    }

    /**
     * Also sets isEdited and posts the whole list as a successful Resource, so the adapter redraws
     * from the view model's list.
     */
    private void updatePhotoList() {
        isEdited = true;
        if (viewModel.getPhotoList().size() > 0) {
            dataBinding.setHasPhoto(true);
        } else {
            dataBinding.setHasPhoto(false);
        }
        dataBinding.setResource(Resource.success(viewModel.getPhotoList()));
    }

    /**
     * Request code 113 matches the annotation. Settings are checked against the shared
     * high-accuracy request. Success opens the camera. A resolvable failure starts the system
     * resolution with request code 200, and in that case this method does not open the camera
     * itself. A SendIntentException or any other failure opens the camera anyway.
     */
    @AfterPermissionGranted(113)
    private void checkLocationSettings() {
        String perms = Manifest.permission.ACCESS_FINE_LOCATION;
        if (!EasyPermissions.hasPermissions(getContext(), perms)) {
            // Ask for one permission
            EasyPermissions.requestPermissions(this, getString(R.string.location_rationale), 113, perms);
            return;
        }
        Log.e(TAG, "checkLocationSettings: ");
        LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder()
                .addLocationRequest(getLocationRequest());
        Task<LocationSettingsResponse> task = LocationServices.getSettingsClient(getContext()).checkLocationSettings(builder.build());

        // Listeners registered with an Activity are removed when that activity stops, so they
        // cannot run against a stopped screen.
        task.addOnSuccessListener((getLifecycleActivity()), locationSettingsResponse -> {
            Log.e(TAG, "checkLocationSettings: sucess");
            dispatchTakePictureIntent();
        });

        task.addOnFailureListener((getLifecycleActivity()), e -> {
            if (e instanceof ResolvableApiException) {
                Log.e(TAG, "checkLocationSettings: ResolvableApiException: " + e.getMessage());
                try {
                    ResolvableApiException resolvable = (ResolvableApiException) e;
                    resolvable.startResolutionForResult((getLifecycleActivity()), 200);
                } catch (IntentSender.SendIntentException sendEx) {
                    Log.e(TAG, "checkLocationSettings: SendIntentException: " + sendEx.getMessage());
                    dispatchTakePictureIntent();
                }
            } else {
                Log.e(TAG, "checkLocationSettings: other error: " + e.getMessage());
                dispatchTakePictureIntent();
            }
        });
    }

    /**
     * Removes by position, so the adapter's positions must match indices in the view model's list.
     * Removing a photo does not set isEdited.
     */
    @Override
    public void onPhotoRemove(PhotoItem photoItem, int position) {
        viewModel.getPhotoList().remove(position);
        if (viewModel.getPhotoList().size() <= 0) {
            dataBinding.setHasPhoto(false);
        }
        dataBinding.setResource(Resource.success(viewModel.getPhotoList()));
    }

    /**
     * Videos play directly: a remote video uses the session's viewer endpoint followed by the url
     * and "&s=100&p=1", and a local one uses its file path. Images hand the whole list to the
     * session and open the viewer at the tapped position.
     */
    @Override
    public void onPhotoSelect(PhotoItem photoItem, int position) {
        if (photoItem.isVideo()) {
            if (photoItem.getType() == PhotoItem.Type.REMOTE) {
                NXOCoreFileUtils.playVideo(getLifecycleActivity(), SessionManager.getInstance().getVideoViewerEndpoint() + photoItem.getUrl() + "&s=100&p=1");
            } else {
                NXOCoreFileUtils.playVideo(getLifecycleActivity(), photoItem.getUrl());
            }
            return;
        }

        SessionManager.getInstance().setSelectedPhotoList(viewModel.getPhotoList());
        ((BaseActivity) getLifecycleActivity()).navigateToActivity(PhotoViewerActivity.newIntent(getLifecycleActivity(), position), true);
    }

    /**
     * Request code 115 matches the annotation. With a null client nothing is registered and the
     * flag stays false. The registered callback only logs each fix.
     */
    @AfterPermissionGranted(115)
    private void startReceivingUpdates() {
        Log.e(TAG, "startReceivingUpdates: ");
        String perms = Manifest.permission.ACCESS_FINE_LOCATION;
        if (!EasyPermissions.hasPermissions(getContext(), perms)) {
            // Ask for one permission
            EasyPermissions.requestPermissions(this, getString(R.string.location_rationale), 115, perms);
            return;
        }
        if (mFusedLocationClient != null) {
            isReceivingUpdates = true;
            mFusedLocationClient.requestLocationUpdates(getLocationRequest(),
                    getLocationCallback(),
                    null /* Looper */);
        }
    }

    /**
     * Removal uses the cached callback from getLocationCallback, the same instance that was
     * registered, so the provider can match and drop it.
     */
    private void stopLocationUpdates() {
        if (mFusedLocationClient != null) {
            isReceivingUpdates = false;
            mFusedLocationClient.removeLocationUpdates(getLocationCallback());
        }
    }

    /**
     * On the first resume with Play services available, the client is created and updates start,
     * setting the flag, so the final check is skipped. On later resumes the client already exists,
     * but onPause cleared the flag, so the final block restarts updates. If Play services were
     * missing, the final call finds a null client and registers nothing.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (GoogleApiAvailability.getInstance()
                .isGooglePlayServicesAvailable(getLifecycleActivity()) == ConnectionResult.SUCCESS) {
            Log.e(TAG, "isGooglePlayServicesAvailable true");
            if (mFusedLocationClient == null) {
                mFusedLocationClient = LocationServices.getFusedLocationProviderClient(getContext());
                if (!isReceivingUpdates) {
                    startReceivingUpdates();
                }
            }
        } else {
            GoogleApiAvailability.getInstance().makeGooglePlayServicesAvailable(getLifecycleActivity()).addOnCompleteListener((task) -> {
                if (task.isSuccessful()) {
                    Log.e(TAG, "makeGooglePlayServicesAvailable success: ");
                    if (mFusedLocationClient == null) {
                        mFusedLocationClient = LocationServices.getFusedLocationProviderClient(getContext());
                        if (!isReceivingUpdates) {
                            startReceivingUpdates();
                        }
                    }

                } else {
                    Log.e(TAG, "makeGooglePlayServicesAvailable failed: ");
                }
            });
        }
        if (!isReceivingUpdates) {
            startReceivingUpdates();
        }

    }

    /**
     * Stopping here pairs with the restart in onResume and clears isReceivingUpdates.
     */
    @Override
    public void onPause() {
        super.onPause();
        stopLocationUpdates();
    }

    /**
     * Built lazily and shared by the settings check and the location updates, so both use the same
     * intervals and priority.
     */
    private LocationRequest mLocationRequest;

    public LocationRequest getLocationRequest() {
        if (mLocationRequest == null) {
            mLocationRequest = LocationRequest.create();
            mLocationRequest.setInterval(LOCATION_RECEIVE_INTERVAL);
            mLocationRequest.setFastestInterval(LOCATION_RECEIVE_FASTEST_INTERVAL);
            mLocationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        }
        return mLocationRequest;
    }

    private LocationCallback mLocationCallback;

    /**
     * Cached so that stopLocationUpdates passes the instance that was registered.
     */
    public LocationCallback getLocationCallback() {
        if (mLocationCallback == null) {
            mLocationCallback = new LocationCallback() {
                @Override
                public void onLocationResult(LocationResult locationResult) {
                    Log.e(TAG, "onLocationResult: ");
                    if (locationResult.getLastLocation() != null) {
                        Log.e(TAG, "onLocationResult: " + locationResult.getLastLocation());
                    }
                }
            };
        }
        return mLocationCallback;
    }

    /**
     * A null image, such as when no sample image has been bound yet, shows a toast. Otherwise the
     * sample gallery opens for that image's item id.
     */
    @Override
    public void openSamplePhotos(QMSSampleImage currentImage) {
        if (currentImage == null) {
            Toast.makeText(getLifecycleActivity(), getContext().getString(R.string.no_example_photo_found_text), Toast.LENGTH_SHORT).show();
            return;
        }
        ((BaseActivity) getLifecycleActivity()).navigateToActivity(SamplePhotoGalleryActivity.newIntent(getLifecycleActivity(), currentImage.getIdQmsItem()), true);
    }

    /**
     * Tells the host to show the submit action for both modes.
     */
    @Override
    public boolean showSubmit() {
        return true;
    }
}
