/*
 * Shows the comment thread of one ticket, or of a single workflow item of that ticket when a
 * positive item id is passed in, and lets the user post text or attach a photo or video. onCreate
 * reads the arguments. onViewCreated then starts observing the comments and, in the background,
 * loads the workflow item into a field. That field decides the attachment path: with no item, a
 * picked or captured file is uploaded directly; with an item, images go through an EXIF location
 * read and a distance check against the ticket's stored locations first. A successful upload
 * returns a comment that is written to the local comment table. The thread reloads when a matching
 * local broadcast or pushed JSON payload names this ticket.
 */
package com.ralrimex.taskone.ui.chat;

import android.Manifest;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.IntentSender;
import android.location.Location;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.FileProvider;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.tasks.Task;
import com.google.maps.android.SphericalUtil;
import com.ralrimex.taskone.R;
import com.ralrimex.taskone.databinding.FragmentChatBinding;
import com.ralrimex.taskone.ui.details.DetailViewModel;
import com.ralrimex.taskone.ui.details.OnMenuVisibilityChangeListener;
import com.caltetor.core.ui.BaseActivity;
import com.caltetor.core.ui.BaseFragment;
import com.caltetor.core.ui.BaseProtectedActivity;
import com.caltetor.core.ui.common.DialogueUtils;
import com.caltetor.core.ui.common.viewer.PhotoViewDialogueFragment;
import com.caltetor.core.utils.ExifUtils;
import com.caltetor.core.utils.NXOCoreFileUtils;
import com.caltetor.data.AppExecutors;
import com.caltetor.data.Status;
import com.caltetor.data.local.dao.taskone.CommentDao;
import com.caltetor.data.local.dao.taskone.TicketDao;
import com.caltetor.data.local.dao.taskone.WorkflowDao;
import com.caltetor.data.local.entity.taskone.CommentEntity;
import com.caltetor.data.local.entity.taskone.TicketLocationEntity;
import com.caltetor.data.local.entity.taskone.WorkflowItemEntity;
import com.caltetor.data.remote.model.BaseResponse;
import com.caltetor.data.remote.model.UploadResponse;
import com.caltetor.data.remote.services.taskone.TicketService;
import com.caltetor.data.repository.taskone.WorkflowRepository;
import com.caltetor.data.session.SessionManager;
import com.shaon2016.propicker.util.ProPickerWrapper;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

import org.json.JSONException;
import org.json.JSONObject;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The adapter is built with this fragment as its callback and the data binding receives it as
 * presenter, so list-item and layout actions both end up in the methods below.
 */
public class ChatFragment extends BaseFragment<DetailViewModel, FragmentChatBinding>
        implements ChatListCallback, ChatPresenter {

    public static final String TAG = "ChatFragment";
    /**
     * Both argument keys are written only by newInstance and read in onCreate, so the fragment
     * must be created through newInstance or getArguments() is null there.
     */
    private static final String ARGUMENT_CHAT_TYPE = "ARGUMENT_CHAT_TYPE";
    private static final String ARGUMENT_ID_TICKET_WORKFLOW_ITEM = "ARGUMENT_ID_TICKET_WORKFLOW_ITEM";

    @Inject
    TicketDao ticketDao;

    @Inject
    CommentDao commentDao;
    @Inject
    WorkflowDao workflowDao;

    @Inject
    TicketService ticketService;

    @Inject
    AppExecutors appExecutors;
    /**
     * A value of 0 or less means the whole ticket's thread: comments are loaded per ticket and no
     * item id is sent with new comments. A positive value selects one workflow item's thread.
     */
    private int idTicketWorkflowItem;
    /**
     * Passed through to ChatListAdapter only; the one-argument factory leaves it at 0.
     */
    private int chatType = 0;

    /**
     * Convenience factory for the default chat type 0.
     */
    public static ChatFragment newInstance(int idTicketWorkflowItem) {
        return newInstance(idTicketWorkflowItem, 0);
    }

    public static ChatFragment newInstance(int idTicketWorkflowItem, int chatType) {
        ChatFragment fragment = new ChatFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(ARGUMENT_ID_TICKET_WORKFLOW_ITEM, idTicketWorkflowItem);
        bundle.putInt(ARGUMENT_CHAT_TYPE, chatType);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public Class<DetailViewModel> getViewModel() {
        return DetailViewModel.class;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_chat;
    }

    private ChatListAdapter adapter;

    private FusedLocationProviderClient mFusedLocationClient;
    /**
     * Stays null until loadWorkflowItem posts its result, and stays null for ticket-level chats or
     * when the item is missing; every attachment path checks it to choose between direct upload
     * and the geofence check.
     */
    private WorkflowItemEntity workflowItemEntity;

    /**
     * Bound to the main looper so the delayed geofence check in checkGeofence runs on the UI
     * thread and can touch the binding and show dialogs.
     */
    private Handler handler;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Called before super.onCreate and before the listener field is set, so the override below
        // only forwards to super at this point.
        setUserVisibleHint(false);
        super.onCreate(savedInstanceState);
        handler = new Handler(Looper.getMainLooper());
        // Used only by attachLocationExifData to stamp a camera photo with the last known
        // position.
        mFusedLocationClient = LocationServices.getFusedLocationProviderClient(getContext());

        // Throws if the fragment was created without arguments, because getArguments() would be
        // null.
        idTicketWorkflowItem = getArguments().getInt(ARGUMENT_ID_TICKET_WORKFLOW_ITEM);
        chatType = getArguments().getInt(ARGUMENT_CHAT_TYPE);

        // The listener is optional; every use below is null-guarded, so a host activity that does
        // not implement it just gets no menu or app-bar changes.
        if (getLifecycleActivity() instanceof OnMenuVisibilityChangeListener)
            onMenuVisibilityChangeListener = (OnMenuVisibilityChangeListener) getLifecycleActivity();

    }

    private OnMenuVisibilityChangeListener onMenuVisibilityChangeListener;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // Must happen after super.onCreateView, which is where dataBinding is expected to be
        // available.
        dataBinding.setPresenter(this);

        LinearLayoutManager layoutManager2 = new LinearLayoutManager(getContext());
        layoutManager2.setOrientation(LinearLayoutManager.VERTICAL);
        dataBinding.commentList.setLayoutManager(layoutManager2);
        adapter = new ChatListAdapter(this, chatType);
        dataBinding.commentList.setAdapter(adapter);

        // Hides the host's menu while the comment box has focus and shows it again once focus
        // leaves, leaving more room while typing.
        dataBinding.etComment.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                if (onMenuVisibilityChangeListener != null)
                    onMenuVisibilityChangeListener.onMenuVisibilityChanged(false);
            } else {
                if (onMenuVisibilityChangeListener != null)
                    onMenuVisibilityChangeListener.onMenuVisibilityChanged(true);
            }
        });

        return dataBinding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The workflow item load is asynchronous, so comments may appear before workflowItemEntity
        // is set; an attachment picked in that window is uploaded as if there were no item.
        loadWorkflowItem();
        loadComments();

        if (onMenuVisibilityChangeListener != null)
            onMenuVisibilityChangeListener.hideAppBarToTop();
    }

    private void loadWorkflowItem() {
        // Non-positive ids skip the query entirely, leaving workflowItemEntity null.
        if (idTicketWorkflowItem > 0) {
            appExecutors.diskIO().execute(() -> {

                // Queried on the disk executor to keep the DAO call off the main thread; the
                // result is posted back to the main thread so the field is only ever assigned
                // there.
                WorkflowItemEntity workflowItemEntity = workflowDao.getWorkflowItem(viewModel.getIdTicket(), idTicketWorkflowItem);

                appExecutors.mainThread().execute(() -> {
                    setWorkflowItem(workflowItemEntity);
                });
            });
        }
    }

    private void setWorkflowItem(WorkflowItemEntity workflowItemEntity) {
        // A missing item is logged but still stored as null, which turns the geofence check off
        // for later uploads.
        if (workflowItemEntity == null) {
            Log.e(TAG, "setWorkflowItem: workflow not found");
        }
        this.workflowItemEntity = workflowItemEntity;
    }


    /**
     * Picks the item-level or ticket-level comment source using the same positive-id rule as
     * loadWorkflowItem. Each emission refreshes the binding and schedules a scroll to the newest
     * comment. The method is called again from the broadcast receiver and from
     * onWorkflowCommentAdded to refresh the thread.
     */
    private void loadComments() {
        if (idTicketWorkflowItem > 0) {
            observeLatest(viewModel.getTicketWorkflowItemComments(viewModel.getIdTicket(), idTicketWorkflowItem),
                    getViewLifecycleOwner(),
                            listResource -> {
                                dataBinding.setResource(listResource);
                                this.scrollListViewToBottom();
                            });

        } else {
            observeLatest(viewModel.getTicketComments(viewModel.getIdTicket()),
                    getViewLifecycleOwner(),
                            listResource -> {
                                dataBinding.setResource(listResource);
                                this.scrollListViewToBottom();
                            });
        }


    }

    @Override
    public void onResume() {
        super.onResume();
        // Registered in onResume and removed in onPause, so comment-loaded broadcasts only trigger
        // a reload while the fragment is resumed.
        LocalBroadcastManager.getInstance(getContext()).registerReceiver(
                commentsLoadbroadcastReceiver,
                new IntentFilter("com.ralrimex.gtacv3.services.action.ACTION_TICKET_COMMENT_LOADED"));
    }

    @Override
    public void onPause() {
        super.onPause();
        LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(commentsLoadbroadcastReceiver);
    }

    private BroadcastReceiver commentsLoadbroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // The action is checked again in case the receiver gets other intents; the ticket id
            // extra is read as a long with default 0, so a broadcast without it matches no real
            // ticket.
            if ("com.ralrimex.gtacv3.services.action.ACTION_TICKET_COMMENT_LOADED".equalsIgnoreCase(action)) {
                if (viewModel.getIdTicket() == intent.getLongExtra(
                        "com.ralrimex.gtacv3.services.action.EXTRA_PARAM_ID_TICKET", 0L)) {
                    loadComments();
                }
            }
        }
    };

    @Override
    public void onWorkflowCommentAdded(Intent intent) {
        super.onWorkflowCommentAdded(intent);
    }

    @Override
    public void onWorkflowCommentAdded(JSONObject jsonObject) {
        super.onWorkflowCommentAdded(jsonObject);

        // Reloads only for this ticket. A payload without a positive item id reloads any thread of
        // the ticket. A payload with item 12 reloads only when this fragment shows item 12; for
        // example, a ticket-level fragment (id 0) ignores it.
        if (viewModel.getIdTicket() == getIntValue(jsonObject, "id_ticket")) {

            int idTicketWorkflowItem = this.idTicketWorkflowItem;
            int idTicketWorkFlowItemInResult = getIntValue(jsonObject, "id_ticket_workflow_item");
            if (idTicketWorkFlowItemInResult > 0) {
                if (idTicketWorkFlowItemInResult == idTicketWorkflowItem) {
                    loadComments();
                }
            } else {
                loadComments();
            }

        }
    }

    private void scrollListViewToBottom() {
        // Waits 1000 ms so the adapter has time to receive the new list, then jumps to the last
        // index; an empty list is left alone to avoid scrolling to position -1.
        dataBinding.commentList.postDelayed(() -> {
            if (adapter.getItemCount() > 0) {
                dataBinding.commentList.scrollToPosition(adapter.getItemCount() - 1);
            }
        }, 1000);
    }

    @Override
    public void onSendClicked(View view) {

        String comment = dataBinding.etComment.getText().toString();
        // Empty text sends nothing and leaves the status unchanged.
        if (TextUtils.isEmpty(comment)) return;

        JSONObject jsonObject = new JSONObject();

        try {
            // The item id is added only for item-level chats, so ticket-level comments carry just
            // the ticket id and the text.
            jsonObject.put("id_ticket", viewModel.getIdTicket());
            if (idTicketWorkflowItem > 0) {
                jsonObject.put("id_ticket_workflow_item", idTicketWorkflowItem);
            }
            jsonObject.put("ticket_comment", comment);

            // The host activity must be a BaseProtectedActivity. Its location is preferred and the
            // session's stored location is the fallback. If both are null, the coordinates are
            // left out of the payload rather than sent as zero.
            Location location = ((BaseProtectedActivity) getLifecycleActivity()).getLocation();
            if (location == null)
                location = SessionManager.getInstance().getLocation();
            if (location != null) {
                Log.e(TAG, "onSendClicked: " + location);
                jsonObject.put("ticket_comment_latitude", location.getLatitude());
                jsonObject.put("ticket_comment_longitude", location.getLongitude());
            }
            // The text box is cleared only on a successful HTTP response, so a failed send keeps
            // the typed comment for another try.
            dataBinding.setStatus(Status.LOADING);
            ticketService.saveTicketWfComment(jsonObject.toString())
                    .enqueue(new Callback<BaseResponse>() {

                        @Override
                        public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                            if (response.isSuccessful()) {
                                dataBinding.setStatus(Status.SUCCESS);
                                dataBinding.etComment.setText("");
                            } else {
                                dataBinding.setStatus(Status.ERROR);
                            }
                        }

                        @Override
                        public void onFailure(Call<BaseResponse> call, Throwable t) {
                            dataBinding.setStatus(Status.ERROR);
                        }
                    });
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * EasyPermissions runs this method again on its own once request 108 is granted. So the first
     * call only asks for the camera permission and returns, and the second call opens the picker.
     */
    @AfterPermissionGranted(108)
    private void dispatchTakePictureIntent() {
        String[] perms = {Manifest.permission.CAMERA};
        if (!EasyPermissions.hasPermissions(getLifecycleActivity(), perms)) {
            EasyPermissions.requestPermissions(this,
                    getString(R.string.camera_rationale),
                    108, perms);
            return;
        }

        // Only the first returned item is used. The image is compressed first. Without a workflow
        // item it is uploaded with no location. With one, it goes to the geofence check with the
        // camera flag set, so a missing EXIF location can still be filled in from the device.
        ProPickerWrapper.INSTANCE.open(ChatFragment.this, 0, uris -> {

            if (!uris.isEmpty()) {
                String uri = uris.get(0);
                Log.i(TAG, "onCreate: URI: camera: " + uri);

                dataBinding.setStatus(Status.LOADING);

                if (workflowItemEntity == null) {
                    NXOCoreFileUtils.compressImage(getContext(), uri, true, compressedImageUri -> {
                        uploadAttachment(compressedImageUri, null);
                    });
                } else {
                    NXOCoreFileUtils.compressImage(getContext(), uri, true, compressedUri -> checkGeofence(compressedUri, true, workflowItemEntity));
                }
            }
        });
    }

    /**
     * Create a file for saving an image or video
     */

    private File getOutputMediaFile(int type) {
        // Returns null when the folder cannot be created or the type is neither 1
        // (IMG_<timestamp>.png) nor 2 (VID_<timestamp>.mp4). On success it also stores a file: URI
        // of the new path in the view model, which onActivityResult later reads for request code
        // 203.
        File mediaStorageDir = new File(getLifecycleActivity().getFilesDir(), "Ralrimex");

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

    /**
     * On API 24 and up a FileProvider content URI is returned, using the authority "<package
     * name>.provider". Older versions get a plain file URI. Either way, getOutputMediaFile records
     * the path in the view model as a side effect.
     */
    public Uri getOutputMediaFileUri(int type) {


        if (Build.VERSION.SDK_INT >= 24) {

            return FileProvider.getUriForFile(getLifecycleActivity().getApplicationContext(),
                    getLifecycleActivity().getApplicationContext().getPackageName() + ".provider",
                    getOutputMediaFile(type)
            );
        } else {
            return Uri.fromFile(getOutputMediaFile(type));
        }


    }

    @Override
    public void onAttachmentClicked(View view) {

        // When the session disables the gallery, the user goes straight to the camera with no
        // choice dialog.
        if (SessionManager.getInstance().isGalleryOptionDisabled()) {
            dispatchTakePictureIntent();
        } else {
            DialogueUtils.showPhotoOptionSelectDialogue(getLifecycleActivity(), new DialogueUtils.PhotoOptionListener() {
                @Override
                public void onCameraSelected() {
                    dispatchTakePictureIntent();
                }

                @Override
                public void onGallerySelected() {
                    openFilePicker();
                }
            });

        }

    }

    /**
     * Same re-entry pattern as the camera, with request 109: the first call asks for storage read
     * access, and EasyPermissions calls the method again after it is granted.
     */
    @AfterPermissionGranted(109)
    public void openFilePicker() {
        String[] perms = {Manifest.permission.READ_EXTERNAL_STORAGE};
        if (!EasyPermissions.hasPermissions(getContext(), perms)) {
            EasyPermissions.requestPermissions(this,
                    getString(R.string.storage_rationale),
                    109, perms);
            return;
        }

        // Only the first selection is used. Videos are uploaded as picked. Images are uploaded
        // uncompressed when there is no workflow item. Otherwise they are compressed and checked
        // with the camera flag off, so a gallery image without EXIF location is never filled in
        // from the device.
        ProPickerWrapper.INSTANCE.open(ChatFragment.this, 1, 4, false, uris -> {
            if (!uris.isEmpty()) {
                dataBinding.setStatus(Status.LOADING);
                String uri = uris.get(0);
                if (WorkflowRepository.isVideoFile(uri)) {
                    // videos are uploaded without a geofence check
                    uploadAttachment(uri, null);
                } else {
                    if (workflowItemEntity == null) {
                        uploadAttachment(uri, null);
                    } else {
                        NXOCoreFileUtils.compressImage(getContext(), uri, false, compressedImageUri -> {
                            checkGeofence(compressedImageUri, false, workflowItemEntity);
                        });
                    }
                }
            } else {
                ((BaseActivity) getLifecycleActivity()).showMessage("Loading failed");
            }
        });
    }

    @Override
    public void onPlayAudio(CommentEntity commentEntity) {
        Uri intentUri = Uri.parse(SessionManager.getInstance().getAudioViewerEndpoint() + commentEntity.getTicketComment());
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        intent.setDataAndType(intentUri, "video/*");
        startActivity(intent);
    }

    @Override
    public void onPlayVideo(CommentEntity commentEntity) {
        Uri uri;

        // Comments of type 9 or 16 get the extra "&s3=1" parameter. Both branches append the
        // session token, so a session must exist when a video is played.
        if (commentEntity.getTicketCommentType() == 9 || commentEntity.getTicketCommentType() == 16)
            uri = Uri.parse(SessionManager.getInstance().getVideoViewerEndpoint()
                    + commentEntity.getTicketComment()
                    + "&s3=1" + "&token=" + SessionManager.getInstance().getSession().getToken());
        else
            uri = Uri.parse(SessionManager.getInstance().getVideoViewerEndpoint()
                    + commentEntity.getTicketComment() + "&token=" + SessionManager.getInstance().getSession().getToken());

        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, "video/*");
        startActivity(intent);
    }

    @Override
    public void onImageView(CommentEntity commentEntity) {
        FragmentManager manager = getLifecycleActivity().getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        // The comment text is passed as the photo reference the viewer dialog loads; the dialog is
        // shown through the activity's fragment manager, not this fragment's child manager.
        PhotoViewDialogueFragment.newInstance(commentEntity.getTicketComment()).show(transaction, PhotoViewDialogueFragment.TAG);

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Request code 203 uses the path stored earlier by getOutputMediaFile, so that method must
        // have run before the capture started. Request code 233 reads the "SELECTED_PHOTOS" list
        // and applies the same video, no-item and geofence choices as openFilePicker, but without
        // compression.
        if (requestCode == 203) {
            if (resultCode == Activity.RESULT_OK) {
                dataBinding.setStatus(Status.LOADING);
                if (workflowItemEntity == null) {
                    uploadAttachment(viewModel.getmCurrentFilePathUrl().getPath(), null);
                } else
                    checkGeofence(viewModel.getmCurrentFilePathUrl().getPath(), true, workflowItemEntity);
            } else {
                ((BaseActivity) getLifecycleActivity()).showMessage("Loading failed");
            }
        } else if (requestCode == 233) {
            if (resultCode == Activity.RESULT_OK) {
                if (data != null) {
                    List<String> photos = new ArrayList<>();
                    photos.addAll(data
                            .getStringArrayListExtra("SELECTED_PHOTOS"));

                    if (photos.size() > 0) {
                        dataBinding.setStatus(Status.LOADING);
                        String uri = photos.get(0);
                        if (WorkflowRepository.isVideoFile(uri)) {
                            uploadAttachment(uri, null);
                        } else {
                            if (workflowItemEntity == null) {
                                uploadAttachment(uri, null);
                            } else {
                                checkGeofence(uri, false, workflowItemEntity);
                            }
                        }
                    } else {
                        ((BaseActivity) getLifecycleActivity()).showMessage("Loading failed");
                    }
                } else {
                    ((BaseActivity) getLifecycleActivity()).showMessage("Loading failed");
                }
            } else {
                ((BaseActivity) getLifecycleActivity()).showMessage("Loading failed");
            }
        }
    }


    boolean mUserVisibleHint = true;

    /**
     * Each time the fragment becomes visible, the host is asked to collapse its app bar, matching
     * what onViewCreated does on first display.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            if (onMenuVisibilityChangeListener != null)
                onMenuVisibilityChangeListener.hideAppBarToTop();
        }
    }

    /**
     * After location permission (request 113), asks the settings client whether high-accuracy
     * updates at 10 s, or 5 s at fastest, can be served. If so, it goes on to the camera. If not
     * and the problem is resolvable, the system dialog is shown with request code 200.
     */
    @AfterPermissionGranted(113)
    private void checkLocationSettings() {

        String[] perms = {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};
        if (!EasyPermissions.hasPermissions(getContext(), perms)) {
            EasyPermissions.requestPermissions(this,
                    getString(R.string.location_rationale),
                    113, perms);
            return;
        }
        Log.e(TAG, "checkLocationSettings: ");

        LocationRequest locationRequest = LocationRequest.create();
        locationRequest.setInterval(10000);
        locationRequest.setFastestInterval(5000);
        locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder()
                .addLocationRequest(locationRequest);

        Task<LocationSettingsResponse> task = LocationServices
                .getSettingsClient(getContext())
                .checkLocationSettings(builder.build());

        task.addOnSuccessListener(getLifecycleActivity(), locationSettingsResponse -> {
            Log.e(TAG, "checkLocationSettings: sucess");
            dispatchTakePictureIntent();
        });
        task.addOnFailureListener(getLifecycleActivity(), e -> {
            if (e instanceof ResolvableApiException) {
                ResolvableApiException resolvable = (ResolvableApiException) e;
                try {
                    resolvable.startResolutionForResult(getLifecycleActivity(),
                            200);
                } catch (IntentSender.SendIntentException sendEx) {

                }
            }
        });
    }

    /**
     * Calls the callback exactly once on every path: when there is no location client, when the
     * last location is null, after trying to write EXIF (even if writing throws), and when the
     * location request fails. This lets the caller continue its geofence check no matter what. The
     * GPS latitude, longitude and their hemisphere refs are written into the file in place.
     */
    public void attachLocationExifData(String photoPath, ExifAttachCallback callback) {
        if (mFusedLocationClient == null) {
            callback.onSuccess();
            return;
        }

        mFusedLocationClient.getLastLocation().addOnSuccessListener(location -> {
            if (location == null) {
                callback.onSuccess();
                return;
            } else {
                try {
                    ExifInterface exifInterface = new ExifInterface(photoPath);
                    exifInterface.setAttribute(ExifInterface.TAG_GPS_LATITUDE, ExifUtils.convert(location.getLatitude()));
                    exifInterface.setAttribute(ExifInterface.TAG_GPS_LATITUDE_REF, ExifUtils.latitudeRef(location.getLatitude()));
                    exifInterface.setAttribute(ExifInterface.TAG_GPS_LONGITUDE, ExifUtils.convert(location.getLongitude()));
                    exifInterface.setAttribute(ExifInterface.TAG_GPS_LONGITUDE_REF, ExifUtils.longitudeRef(location.getLongitude()));
                    exifInterface.saveAttributes();
                } catch (Exception ex) {
                    ex.printStackTrace();
                    Log.e(TAG, "attachLocationExifData: error-------------> " + ex.getMessage());
                }
                callback.onSuccess();
            }
        }).addOnFailureListener(e -> {
            callback.onSuccess();
        });


    }

    /**
     * A single-method interface so attachLocationExifData's continuation can be given as a lambda.
     */
    private interface ExifAttachCallback {
        void onSuccess();
    }

    private void checkGeofence(
            String photoPath,
            boolean addBlankExifAndCheck,
            WorkflowItemEntity workflowItemEntity) {
        // Waits 1500 ms for camera images and 100 ms for gallery images before reading EXIF. The
        // status is set to SUCCESS when the timer fires, so the spinner stops until an upload
        // starts it again. Only camera images with no EXIF location get one attached from the last
        // known device position before the check continues.
        dataBinding.setStatus(Status.LOADING);
        handler.postDelayed(() -> {
            dataBinding.setStatus(Status.SUCCESS);
            LatLng photoLatLng = ExifUtils.getLatLng(photoPath);
            if (photoLatLng == null) {
                Log.e(TAG, "checkGeofence: photo latlng null, manually attach exif");
                if (addBlankExifAndCheck) {
                    attachLocationExifData(photoPath, () -> checkGeofenceWithTicketLocations(photoPath, workflowItemEntity, addBlankExifAndCheck, photoLatLng));
                } else {
                    checkGeofenceWithTicketLocations(photoPath, workflowItemEntity, addBlankExifAndCheck, photoLatLng);
                }
            } else {
                checkGeofenceWithTicketLocations(photoPath, workflowItemEntity, addBlankExifAndCheck, photoLatLng);
            }
        }, addBlankExifAndCheck ? 1500 : 100);
    }

    private void checkGeofenceWithTicketLocations(
            String photoPath,
            WorkflowItemEntity workflowItemEntity,
            boolean addBlankExifAndCheck, LatLng photoLatLng
    ) {
        LatLng newLatLng = ExifUtils.getLatLng(photoPath);
        if (newLatLng == null) {
            Log.e(TAG, "addItemCheckingGeofence: exif location still null ");
        } else {
            Log.e(TAG, "addItemCheckingGeofence: new exif location: " + newLatLng.latitude + " , " + newLatLng.longitude);
        }
        // Only workflow items with a positive geofence are checked; zero or less uploads straight
        // away. The check and the upload both use newLatLng, read again above after any EXIF
        // was written.
        if (workflowItemEntity.getWorkflowItemGeofence() > 0) {
            if (newLatLng == null) {
                if (addBlankExifAndCheck) {
                    DialogueUtils.showAlertDialogue(getLifecycleActivity(), "Geolocation Error", "Could not get photo location information. Please activate your device's current location and try again", () -> {

                    });

                } else {
                    DialogueUtils.showAlertDialogue(getLifecycleActivity(), "Geolocation Error", "Could not get photo location information. Please activate your device's current location and try again", () -> {

                    });
                }
                return;
            }

            // find the ticket location closest to where the photo was taken
            appExecutors.diskIO().execute(() -> {
                // The closest distance starts at 10000 m. With a null or empty location list it
                // stays 10000, so the photo passes only if the geofence is at least that large.
                // Example: a 50 m geofence and ticket locations 120 m and 30 m away give a closest
                // distance of 30, so the upload goes ahead. A closest distance of 75 shows the
                // error with "75.00".
                List<TicketLocationEntity> ticketLocations = ticketDao.getTicketLocations(workflowItemEntity.getIdTicket());
                double closestDistance = 10000;
                if (ticketLocations != null) {
                    for (TicketLocationEntity locationEntity : ticketLocations) {
                        // SphericalUtil.computeDistanceBetween gives the great-circle distance in
                        // meters, the same unit as the workflow item's geofence value.
                        double distance = SphericalUtil.computeDistanceBetween(newLatLng,
                                new LatLng(locationEntity.getTicketLocationLatitude(), locationEntity.getTicketLocationLongitude()));
                        Log.e(TAG, "doInBackground: distance: " + distance);
                        if (distance < closestDistance) {
                            closestDistance = distance;
                        }
                    }
                }
                double finalClosestDistance = closestDistance;

                // Switches back to the main thread, since both outcomes either show a dialog or
                // touch the binding. The comparison is strict, so a distance equal to the geofence
                // is accepted.
                appExecutors.mainThread().execute(() -> {
                    Log.e(TAG, "onPostExecute: closest distance: " + finalClosestDistance);
                    if (finalClosestDistance > workflowItemEntity.getWorkflowItemGeofence()) {
                        DialogueUtils.showAlertDialogue(getLifecycleActivity(), "Geofence Error", "Photo was taken " +
                                " " + String.format("%.2f", finalClosestDistance) + " meter from site which is out of geofence provision allowed " +
                                "(max. " + workflowItemEntity.getWorkflowItemGeofence() + " meter )", () -> {

                        });
                    } else {
                        uploadAttachment(photoPath, newLatLng);

                    }
                });
            });
        } else {
            uploadAttachment(photoPath, newLatLng);
        }
    }

    /**
     * A null location is sent as latitude 0 and longitude 0. On a successful response the returned
     * comment is stored locally before the success message. A non-successful HTTP response shows
     * the failure text but still sets SUCCESS; only a transport failure sets ERROR.
     */
    private void uploadAttachment(String attachmentUri, LatLng location) {
        double lat = 0;
        double lng = 0;
        if (location != null) {
            lat = location.latitude;
            lng = location.longitude;
        }
        dataBinding.setStatus(Status.LOADING);
        viewModel.uploadWorkflowAttachment(getContext(),
                attachmentUri, viewModel.getIdTicket(), idTicketWorkflowItem, lat, lng,
                new Callback<UploadResponse>() {
                    @Override
                    public void onResponse(Call<UploadResponse> call,
                                           Response<UploadResponse> response) {
                        if (response.isSuccessful()) {
                            saveComment(response.body());
                            ((BaseActivity) getLifecycleActivity()).showMessage("Successfully uploaded");
                        } else
                            ((BaseActivity) getLifecycleActivity()).showMessage(getResources().getString(R.string.failed_loading));
                        dataBinding.setStatus(Status.SUCCESS);
                    }

                    @Override
                    public void onFailure(Call call, Throwable t) {
                        ((BaseActivity) getLifecycleActivity()).showMessage(getResources().getString(R.string.failed_loading));
                        dataBinding.setStatus(Status.ERROR);
                    }
                });
    }

    private void saveComment(UploadResponse response) {

        // Writes only when the response body and its comment entity are both present; the insert
        // runs on the disk executor so the DAO call stays off the main thread.
        if (response != null && response.getCommentEntity() != null) {
            appExecutors.diskIO().execute(() -> {
                commentDao.saveComment(response.getCommentEntity());
            });
        }

    }
}
