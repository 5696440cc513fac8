/*
 * Loads the sample images of one QMS item from the local database and shows them in a two-column
 * grid with pull-to-refresh. load runs the query on the disk executor and turns each image into a
 * PhotoItem. That item points at a local file when one exists for the current customer, or at the
 * image's remote path otherwise. The list is then posted to the binding on the main thread. A tap
 * stores that list in SessionManager and opens PhotoViewerActivity at the tapped position.
 */
package com.caltetor.qms.ui.gallery;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.caltetor.core.ui.BaseProtectedActivity;
import com.caltetor.data.AppExecutors;
import com.caltetor.data.Resource;
import com.caltetor.data.local.computed.PhotoItem;
import com.caltetor.data.local.dao.projectone.QMSDao;
import com.caltetor.data.local.entity.projectone.QMSSampleImage;
import com.caltetor.data.session.SessionManager;
import com.caltetor.qms.R;
import com.caltetor.qms.databinding.ActivitySamplePhotoGalleryBinding;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class SamplePhotoGalleryActivity extends BaseProtectedActivity<ActivitySamplePhotoGalleryBinding> implements SwipeRefreshLayout.OnRefreshListener, PhotoGalleryCallback {
    public static final String TAG = SamplePhotoGalleryActivity.class.getSimpleName();
    private static final String ARG_ID_QMS_ITEM = "id_qms_item";

    @Inject
    QMSDao qmsDao;

    @Inject
    AppExecutors appExecutors;

    /**
     * Id of the QMS item whose images are shown; stays 0 when the intent lacks the extra.
     */
    private long idQmsItem;

    @Override
    public int getLayoutRes() {
        return R.layout.activity_sample_photo_gallery;
    }

    @Override
    protected String getClassTag() {
        return TAG;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setupActionBar(dataBinding.toolbar, true);

        if (getIntent() != null) {
            idQmsItem = getIntent().getLongExtra(ARG_ID_QMS_ITEM, 0);
        }

        getSupportActionBar().setTitle(getString(R.string.qms_sample_photo));

        dataBinding.swipeRefreshView.setOnRefreshListener(this);

        GridLayoutManager manager = new GridLayoutManager(getActivityContext(), 2);

        dataBinding.recyclerView.setLayoutManager(manager);

        // This activity is the tap callback, so a tapped cell ends up in onSelectPhoto.
        PhotoGalleryAdapter adapter = new PhotoGalleryAdapter(this);
        dataBinding.recyclerView.setAdapter(adapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every resume, so returning from the viewer or from another screen reads the
        // database again.
        load();
    }

    private void load(){
        // The spinner is turned off again only in the main-thread post at the end of load.
        dataBinding.swipeRefreshView.setRefreshing(true);

        appExecutors.diskIO().execute(() -> {
            List<QMSSampleImage> sampleImages = qmsDao.getSampleImages(idQmsItem);

            List<PhotoItem> photos = new ArrayList<>();

            // A null query result gives an empty list, which is still published as a success.
            if(sampleImages != null){
                for (QMSSampleImage image : sampleImages){
                    // A local copy wins when present: the item then carries the file path and is
                    // flagged to load from file. Otherwise it uses the image's remote path.
                    if(image.isHasLocalFile(SessionManager.getInstance().getIdCustomer(), this)){
                        Log.e(TAG, "doInBackground: has local file");
                        PhotoItem item = new PhotoItem(image.getLocalImagePath(SessionManager.getInstance().getIdCustomer(), this), PhotoItem.Type.LOCAL, null, "");
                        item.setLoadFromFile(true);
                        photos.add(item);
                    }else {
                        photos.add(new PhotoItem(image.getPath(), PhotoItem.Type.REMOTE, null, ""));
                    }
                }
            }

            // The binding and the refresh view are touched only on the main thread, after the disk
            // work ends.
            appExecutors.mainThread().execute(() -> {
                dataBinding.setResource(Resource.success(photos));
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

    public static Intent newIntent(Context context, long idQmsItem) {
        Intent intent = new Intent(context, SamplePhotoGalleryActivity.class);
        intent.putExtra(ARG_ID_QMS_ITEM, idQmsItem);
        return intent;
    }

    @Override
    protected Activity getActivityContext() {
        return this;
    }

    @Override
    public void onSelectPhoto(PhotoItem item, int position) {
        // Saves the list currently shown so PhotoViewerActivity can size its pager from it. This
        // must happen before the intent is sent, and the position indexes this same list.
        SessionManager.getInstance().setSelectedPhotoList(dataBinding.getResource().data);

        navigateToActivity(PhotoViewerActivity.newIntent(getActivityContext(), position), true);
    }
}
