/*
 * Shows the details of the approval chosen in the view model, with its photos in a two-column
 * grid. Three LiveData streams fill the data binding: the selected details, the photo list once it
 * loads successfully, and the result value. All three are observed with the view lifecycle, so
 * observers go away when the view is destroyed. The host activity must implement the detail
 * callback, which receives photo taps.
 */
package com.caltetor.qms.ui.approval;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;

import com.caltetor.core.ui.BaseFragment;
import com.caltetor.data.Resource;
import com.caltetor.data.Status;
import com.caltetor.data.local.computed.PhotoItem;
import com.caltetor.data.local.entity.projectone.Photo;
import com.caltetor.qms.R;
import com.caltetor.qms.databinding.FragmentQmsApprovalDetailBinding;
import com.caltetor.qms.ui.gallery.PhotoGalleryAdapter;
import com.caltetor.qms.ui.gallery.PhotoGalleryCallback;

import java.util.ArrayList;
import java.util.List;

public class QmsApprovalDetailFragment extends BaseFragment<QmsApprovalViewModel, FragmentQmsApprovalDetailBinding> implements PhotoGalleryCallback {

    private static final String TAG = QmsApprovalDetailFragment.class.getSimpleName();
    private ApprovalDetailFragmentCallback callback;

    public static QmsApprovalDetailFragment newInstance() {
        return new QmsApprovalDetailFragment();
    }

    @Override
    public Class<QmsApprovalViewModel> getViewModel() {
        return QmsApprovalViewModel.class;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_qms_approval_detail;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fails fast when the host activity does not implement the callback, so onSelectPhoto
        // never needs a null or type check.
        if (!(getLifecycleActivity() instanceof ApprovalDetailFragmentCallback)) {
            throw new IllegalStateException("Activity must implement " + ApprovalDetailFragmentCallback.class);
        }
        this.callback = (ApprovalDetailFragmentCallback) getLifecycleActivity();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        return dataBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Two columns. The adapter gets this fragment as its PhotoGalleryCallback, so grid taps
        // reach onSelectPhoto.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 2);
        dataBinding.recyclerView.setLayoutManager(gridLayoutManager);
        dataBinding.recyclerView.setAdapter(new PhotoGalleryAdapter(this));

        viewModel
                .getSelectedDetailsLiveData()
                .observe(getViewLifecycleOwner(), entity -> {
                    dataBinding.setItem(entity);
                });

        viewModel
                .getPhotosLiveData()
                .observe(getViewLifecycleOwner(), resource -> {
                    // Only SUCCESS updates the grid. Loading and error states leave the last
                    // photos on screen.
                    if (resource.status == Status.SUCCESS) {
                        formatPhotos(resource.data);
                    }
                });

        viewModel
                .getResultLiveData()
                .observe(getViewLifecycleOwner(), pair -> {
                    Log.e(TAG, "getResultLiveData: " + pair);
                    dataBinding.setResult(pair);
                });

    }

    /**
     * Turns each Photo into a PhotoItem of type REMOTE. For example, three photos give three items
     * in the same order. Null data gives an empty list, still wrapped as success, so the grid is
     * cleared rather than left stale.
     */
    private void formatPhotos(List<Photo> data) {
        List<PhotoItem> items = new ArrayList<>();

        if (data != null) {
            for (Photo photo : data) {
                items.add(photo.toPhotoItem(PhotoItem.Type.REMOTE));
            }
        }

        dataBinding.setPhotosResource(Resource.success(items));
    }

    @Override
    public void onSelectPhoto(PhotoItem item, int position) {
        // Passes the tapped item and its position to the host activity unchanged.
        callback.onPhotoSelected(item, position);
    }
}
