/*
 * Shows a two-column grid of photos and videos for one checklist data record of the selected site.
 * Local pending uploads are listed first, then remote photos. The record comes from the session,
 * either from the selected punchlist or from the QMS details, depending on an intent extra.
 * Loading runs on the disk executor and posts the result to the main thread; it repeats on resume,
 * on swipe-to-refresh and on upload broadcasts for the same record. Tapping a video plays it;
 * tapping a photo stores the current list in the session and opens the viewer at that position.
 */
package com.caltetor.qms.ui.gallery;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.gms.maps.model.LatLng;
import com.caltetor.core.ui.BaseProtectedActivity;
import com.caltetor.core.utils.NXOCoreFileUtils;
import com.caltetor.data.AppExecutors;
import com.caltetor.data.Resource;
import com.caltetor.data.local.computed.PhotoItem;
import com.caltetor.data.local.dao.projectone.QMSDao;
import com.caltetor.data.local.entity.projectone.Photo;
import com.caltetor.data.local.entity.projectone.PhotoUpdate;
import com.caltetor.data.session.SessionManager;
import com.caltetor.data.utils.NXOFileUtils;
import com.caltetor.qms.R;
import com.caltetor.qms.databinding.ActivityPhotoGalleryBinding;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class PhotoGalleryActivity extends BaseProtectedActivity<ActivityPhotoGalleryBinding> implements SwipeRefreshLayout.OnRefreshListener, PhotoGalleryCallback {
    public static final String TAG = PhotoGalleryActivity.class.getSimpleName();
    public static final String KEY_IS_PUNCHLIST = "KEY_IS_PUNCHLIST";

    /**
     * Chooses which session object supplies the checklist data id and which one is bound to the
     * header.
     */
    boolean isPunchlist = false;

    public static Intent newIntent(Context context, boolean isPunch) {
        final Intent intent = new Intent(context, PhotoGalleryActivity.class);
        intent.putExtra(KEY_IS_PUNCHLIST, isPunch);
        return intent;
    }

    @Inject
    QMSDao qmsDao;

    @Inject
    AppExecutors appExecutors;

    /**
     * Query keys for both DAO calls; idQmsChecklistData also decides which upload broadcasts
     * trigger a reload.
     */
    long idProjectLocation, idQmsChecklistData;

    @Override
    public int getLayoutRes() {
        return R.layout.activity_photo_gallery;
    }

    @Override
    protected String getClassTag() {
        return TAG;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupActionBar(dataBinding.toolbar, true);
        isPunchlist = getIntent().getBooleanExtra(KEY_IS_PUNCHLIST, false);
        dataBinding.setIsPunchlist(isPunchlist);

        // Only one of punchlist or details is bound, matching the flag set just above.
        if (isPunchlist) {
            dataBinding.setPunchlist(SessionManager.getInstance().getSelectedPunchlist());
        } else {
            dataBinding.setDetails(SessionManager.getInstance().getSelectedQMSDetails());
        }

        dataBinding.setSite(SessionManager.getInstance().getSelectedQMSSite());
        dataBinding.setChecklist(SessionManager.getInstance().getSelectedChecklist());

        // A selected site, and the punchlist or details object used below, must already be in the
        // session, or these lookups fail.
        idProjectLocation = SessionManager.getInstance().getSelectedQMSSite().getIdProjectLocation();

        if (isPunchlist) {
            idQmsChecklistData = SessionManager.getInstance().getSelectedPunchlist().getIdQmsChecklistData();
        } else {
            idQmsChecklistData = SessionManager.getInstance().getSelectedQMSDetails().getIdQmsChecklistData();
        }

        getSupportActionBar().setTitle(getString(R.string.title_activity_photo_gallery));
        dataBinding.swipeRefreshView.setOnRefreshListener(this);
        final GridLayoutManager layoutManager = new GridLayoutManager(getActivityContext(), 2);
        dataBinding.recyclerView.setLayoutManager(layoutManager);
        dataBinding.recyclerView.setAdapter(new PhotoGalleryAdapter(this));
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume picks up uploads made while another screen was in front.
        load();
        LocalBroadcastManager.getInstance(getActivityContext()).registerReceiver(qmsPhotoUploadBroadcastReceiver,
                new IntentFilter("com.ralrimex.gtacv3.ACTION_QMS_PHOTO_UPLOAD"));
    }

    @Override
    protected void onPause() {
        super.onPause();
        LocalBroadcastManager.getInstance(getActivityContext()).unregisterReceiver(qmsPhotoUploadBroadcastReceiver);
    }

    private BroadcastReceiver qmsPhotoUploadBroadcastReceiver =
            new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    Log.e(TAG, "onReceive: ");
                    if (intent != null && "com.ralrimex.gtacv3.ACTION_QMS_PHOTO_UPLOAD".equalsIgnoreCase(intent.getAction())) {
                        // A broadcast without the extra reads as 0, which matches only a record
                        // whose id is also 0.
                        long idQmsChecklistData = intent.getLongExtra("id_qms_checklist_data", 0L);
                        // Broadcasts for other checklist records are ignored.
                        if (idQmsChecklistData == PhotoGalleryActivity.this.idQmsChecklistData) {
                            load();
                        }
                    }
                }
            };

    private void load() {
        // The spinner starts on the main thread. Both queries run on the disk executor, and the UI
        // is touched again only after posting back.
        dataBinding.swipeRefreshView.setRefreshing(true);
        appExecutors.diskIO().execute(() -> {
            final List<PhotoUpdate> data = qmsDao.getPhotoUpdates(idProjectLocation, idQmsChecklistData);
            final List<Photo> photos=qmsDao.getPhotos(idQmsChecklistData);
            // Order is local updates first, then remote photos, and grid positions follow it.
            final List<PhotoItem> photoItems = new ArrayList<>();
            if (data != null) {
                for (PhotoUpdate photo : data) {
                    PhotoItem item = new PhotoItem(photo.getPath(), PhotoItem.Type.LOCAL, null, photo.getPhotoByName());
                    // Local items are checked as video by their path; remote items below by their
                    // file name.
                    item.setVideo(NXOFileUtils.isVideoFile(item.getUrl()));
                    // Coordinates are set only when both are present and both parse. A bad value
                    // just leaves no location, and the photo is still listed.
                    if (!TextUtils.isEmpty(photo.getLatitude()) && !TextUtils.isEmpty(photo.getLongitude())) {
                        try {
                            final double lat = Double.parseDouble(photo.getLatitude());
                            final double lon = Double.parseDouble(photo.getLongitude());
                            item.setLatLng(new LatLng(lat, lon));
                        } catch (NumberFormatException ignored) {

                        }
                    }
                    photoItems.add(item);
                }
            }
            if(photos != null){
                for(Photo photo : photos){
                    Log.e(TAG, "doInBackground: online photos----------------------" );
                    PhotoItem item = new PhotoItem(photo.getPath(), PhotoItem.Type.REMOTE, null, photo.getQmsPhotoByName());
                    item.setPhotoComment(photo.getQmsPhotoComment());
                    item.setStatus(photo.getQmsPhotoStatus());
                    item.setStatusByName(photo.getQmsPhotoStatusByName());
                    item.setVideo(NXOCoreFileUtils.isVideoFileByFileName(photo.getQmsPhotoName()));
                    if (!TextUtils.isEmpty(photo.getQmsPhotoLatitude()) && !TextUtils.isEmpty(photo.getQmsPhotoLongitude())) {
                        try {
                            final double lat = Double.parseDouble(photo.getQmsPhotoLatitude());
                            final double lon = Double.parseDouble(photo.getQmsPhotoLongitude());
                            item.setLatLng(new LatLng(lat, lon));
                        } catch (NumberFormatException ignored) {

                        }
                    }
                    photoItems.add(item);
                }
            }
            // Binding and spinner updates go back to the main thread.
            appExecutors.mainThread().execute(() -> {
                dataBinding.setResource(Resource.success(photoItems));
                dataBinding.swipeRefreshView.setRefreshing(false);
            });
        });
    }

    @Override
    public View getContainer() {
        return dataBinding.container;
    }

    @Override
    public void onRefresh() {
        load();
    }

    @Override
    protected Activity getActivityContext() {
        return this;
    }

    @Override
    public void onSelectPhoto(PhotoItem item, int position) {
        // Videos play directly, and the early return keeps them out of the photo viewer.
        if (item.isVideo()) {
            // video
            if (item.getType() == PhotoItem.Type.REMOTE) {
                NXOCoreFileUtils.playVideo(getActivityContext(), SessionManager.getInstance().getVideoViewerEndpoint() + item.getUrl() + "&s=100&p=1");
            } else {
                NXOCoreFileUtils.playVideo(getActivityContext(), item.getUrl());
            }
            return;
        }
        // The whole current list is put in the session so the viewer and PhotoFragment can pick an
        // item by this position.
        SessionManager.getInstance().setSelectedPhotoList(dataBinding.getResource().data);
        navigateToActivity(PhotoViewerActivity.newIntent(getActivityContext(), position), true);
    }
}
