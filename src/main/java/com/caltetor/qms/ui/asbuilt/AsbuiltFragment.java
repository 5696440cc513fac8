/*
 * Lists the as-built photos for the session's selected site and QMS checklist in a two-column
 * grid. Pull-to-refresh reloads the list. Tapping a photo opens the drawing screen if the file is
 * already stored locally; otherwise it downloads the file first. Adding a photo goes through a
 * chain: camera permission, then storage permission, then the picker. Each picked image is
 * compressed, saved as an offline row, and followed by a queued sync work request. Each
 * EasyPermissions request code matches an @AfterPermissionGranted method, which EasyPermissions
 * calls again once that permission is granted.
 */
package com.caltetor.qms.ui.asbuilt;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.caltetor.core.ui.BaseActivity;
import com.caltetor.core.ui.BaseFragment;
import com.caltetor.core.utils.NXOCoreFileUtils;
import com.caltetor.core.viewmodel.MainViewModel;
import com.caltetor.core.workers.qms.asbuilt.AsbuiltSyncWorker;
import com.caltetor.data.AppExecutors;
import com.caltetor.data.Status;
import com.caltetor.data.local.dao.projectone.QMSDao;
import com.caltetor.data.local.entity.projectone.AsbuiltPhoto;
import com.caltetor.data.session.SessionManager;
import com.caltetor.data.translation.TranslationUtils;
import com.caltetor.qms.R;
import com.caltetor.qms.databinding.FragmentAsbuiltBinding;
import com.shaon2016.propicker.util.ProPickerWrapper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

public class AsbuiltFragment extends BaseFragment<MainViewModel, FragmentAsbuiltBinding> implements SwipeRefreshLayout.OnRefreshListener, AsbuiltPhotoListCallback, AsbuiltFragmentCallback {

    public static final String TAG = AsbuiltFragment.class.getSimpleName();
    /**
     * Created only when null, so the same adapter and its items are kept when the view is created
     * again.
     */
    private PhotoListAdapter adapter;

    @Inject
    AppExecutors appExecutors;

    @Inject
    QMSDao qmsDao;

    public static AsbuiltFragment newInstance() {
        return new AsbuiltFragment();
    }

    @Override
    public Class<MainViewModel> getViewModel() {
        return MainViewModel.class;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_asbuilt;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        dataBinding.swipeRefreshView.setOnRefreshListener(this);
        dataBinding.setCallback(this);
        // The site and checklist shown come from the session. load and saveAsbuiltPhoto read the
        // checklist id from a separate session getter, getSelectedQmsChecklist.
        dataBinding.setSite(SessionManager.getInstance().getSelectedQMSSite());
        dataBinding.setChecklist(SessionManager.getInstance().getSelectedChecklist());

        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 2);
        dataBinding.recyclerView.setLayoutManager(gridLayoutManager);
        if (adapter == null) {
            adapter = new PhotoListAdapter(this);
        }
        dataBinding.recyclerView.setAdapter(adapter);

        return dataBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        load();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onRefresh() {
        load();
    }

    /**
     * Runs again automatically once request 116 is granted. Without storage permission it only
     * asks for it and loads nothing.
     */
    @AfterPermissionGranted(116)
    public void load() {
        String[] perms = {Manifest.permission.READ_EXTERNAL_STORAGE};
        if (EasyPermissions.hasPermissions(getContext(), perms)) {
            dataBinding.swipeRefreshView.setRefreshing(true);

            viewModel.getAsbuiltPhotos(SessionManager.getInstance().getSelectedQMSSite().getIdProjectLocation(), SessionManager.getInstance().getSelectedQmsChecklist().getIdQmsChecklist())
                    .observe(getViewLifecycleOwner(), resource -> {
                        // The refresh spinner shows only while the resource is LOADING, so success
                        // and error both hide it.
                        dataBinding.swipeRefreshView.setRefreshing(resource.status == Status.LOADING);
                        dataBinding.setResource(resource);
                    });
        } else {
            EasyPermissions.requestPermissions(this, getString(R.string.storage_rationale), 116, perms);
        }
    }


    @Override
    public void onSelectPhoto(AsbuiltPhoto item, View view) {

        // A photo with no local file is downloaded in place, and the user has to tap again to open
        // it. Once the file exists, the drawing screen opens with the tapped view, the photo id
        // and the local path.
        if (!item.isHasLocalFile(getContext())) {
            loadImage(item);
        } else {
            String filePath = item.getLocalImagePath(getContext());
            // An empty local path means nothing happens on tap.
            if (!TextUtils.isEmpty(filePath)) {
                AsbuiltDrawingActivity.navigate(((AppCompatActivity) getLifecycleActivity()), view, item.getIdQmsAsbuilt(), filePath);
            }
        }

    }

    private void loadImage(final AsbuiltPhoto item) {
        // Marks the item as downloading and redraws the whole list so its row shows the flag.
        // Every exit path below clears the flag again.
        item.setDownloading(true);
        adapter.notifyDataSetChanged();

        // Glide is bound to the host activity, so the request follows that activity's lifecycle.
        // The URL is the viewer endpoint joined directly to the path.
        Glide.with(getLifecycleActivity())
                .asBitmap()
                .load(SessionManager.getInstance().getViewerEndpoint() + item.getPath())
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                        item.setDownloading(false);
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {

                        if (resource != null) {

                            // The JPEG write runs on the disk executor. The flag reset is then
                            // posted to the main thread, because the adapter must be changed
                            // there.
                            appExecutors.diskIO().execute(() -> {
                                File pictureFile = item.generateLocalFile(getContext());

                                // A null target file skips the write but still clears the
                                // downloading flag.
                                if (pictureFile != null) {
                                    try (FileOutputStream fos = new FileOutputStream(pictureFile)) {
                                        resource.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                                    } catch (IOException e) {
                                        e.printStackTrace();
                                        Log.e(TAG, "doInBackground: " + e.getMessage());
                                    }

                                }

                                appExecutors.mainThread().execute(() -> {
                                    item.setDownloading(false);
                                    adapter.notifyDataSetChanged();
                                });

                            });

                        } else {
                            item.setDownloading(false);
                            adapter.notifyDataSetChanged();
                        }

                    }
                });
    }

    @Override
    public String getTitle() {
        return getResources().getString(R.string.title_asbuilt);
    }

    @Override
    public void onUploadAsbuiltPhoto() {
        cameraPermissionGate();
    }

    /**
     * First step of the add-photo chain. Once the camera permission under request 103 is granted,
     * it moves on to the storage check in openFilePicker.
     */
    @AfterPermissionGranted(103)
    public void cameraPermissionGate() {
        String[] perms = {Manifest.permission.CAMERA};
        if (EasyPermissions.hasPermissions(getContext(), perms)) {
            openFilePicker();
        } else {
            EasyPermissions.requestPermissions(this, getString(R.string.camera_rationale), 103, perms);
        }

    }

    @AfterPermissionGranted(109)
    public void openFilePicker() {
        String[] perms = {Manifest.permission.READ_EXTERNAL_STORAGE};

        if (EasyPermissions.hasPermissions(getContext(), perms)) {


            // Runs the picker with this fragment and the given options. The callback receives the
            // chosen image paths as strings.
            ProPickerWrapper.INSTANCE.open(
                    this,
                    2,
                    4,
                    true,
                    selectedPhotos -> {

                        // An empty selection shows a message, and the loop below then does
                        // nothing.
                        if (selectedPhotos.isEmpty()) {
                            ((BaseActivity) getLifecycleActivity()).showMessage("No Photo selected");
                        }

                        for (String selectedPhoto : selectedPhotos) {

                            try {
                                String packageName = getContext().getPackageName();
                                // The flag passed to compressImage is true exactly when the path
                                // string contains this app's package name.
                                boolean isPictureTaken = selectedPhoto.contains(packageName);
                                Log.i(TAG, "onCreate: URI: gallery: " + selectedPhoto);
                                Log.i(TAG, "onCreate: URI: gallery: package name " + packageName + " " + isPictureTaken);
                                // Each compressed result goes to saveAsbuiltPhoto. The surrounding
                                // catch means a failure on one path still lets the other paths be
                                // processed.
                                NXOCoreFileUtils.compressImage(getContext(), selectedPhoto, isPictureTaken, this::saveAsbuiltPhoto);

                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        }

                    }
            );


        } else {
            EasyPermissions.requestPermissions(this, getString(R.string.storage_rationale), 109, perms);
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Handles only results with request code 233. Of the SELECTED_PHOTOS list only the first
        // path is saved, so if two paths come back only the first becomes a photo.
        if (requestCode == 233) {
            if (resultCode == Activity.RESULT_OK && data != null) {
                List<String> propickerSelected = new ArrayList<>();
                ArrayList<String> selected = data.getStringArrayListExtra("SELECTED_PHOTOS");
                propickerSelected.addAll(selected);
                if (propickerSelected.size() > 0) {
                    String photoPath = propickerSelected.get(0);
                    saveAsbuiltPhoto(photoPath);
                } else {
                    ((BaseActivity) getLifecycleActivity()).showMessage(TranslationUtils.translate("No Photo selected"));
                }
            } else {
                ((BaseActivity) getLifecycleActivity()).showMessage(TranslationUtils.translate("Failed loading"));

            }
        }

    }

    /**
     * Builds an offline photo row whose id is the current time in milliseconds. The ids for the
     * checklist, site and QMS checklist come from the session.
     */
    private void saveAsbuiltPhoto(String photoPath) {
        AsbuiltPhoto photo = new AsbuiltPhoto();
        photo.setIdQmsAsbuilt(new Date().getTime());
        photo.setIdQms(SessionManager.getInstance().getSelectedChecklist().getIdQms());
        photo.setIdProjectLocation(SessionManager.getInstance().getSelectedQMSSite().getIdProjectLocation());
        photo.setIdQmsChecklist(SessionManager.getInstance().getSelectedQmsChecklist().getIdQmsChecklist());
        photo.setOffline(true);
        photo.setPath(photoPath);

        // The insert runs on the disk executor. The sync work request is queued on the main thread
        // only after the insert returns, so the worker starts with the new row already stored.
        appExecutors.diskIO().execute(() -> {
            qmsDao.saveAsbuiltPhoto(photo);
            appExecutors.mainThread().execute(() -> {
                ((BaseActivity) getLifecycleActivity()).workManager.enqueue(AsbuiltSyncWorker.getDefaultRequest());
            });

        });

    }
}
